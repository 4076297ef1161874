/*
 * Holds typed references to the views of the item_test layout: a LinearLayout root and four
 * TextViews found by ID. Both inflate overloads create the layout and hand its root to bind. bind
 * looks up each child in a fixed order and either builds the instance or throws, naming the first
 * ID it could not find. All fields are final and set once, so a binding always refers to one view
 * tree.
 */
package com.quavivia.euro_medsfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavivia.euro_medsfa.R;

public final class ItemTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root view and passes it for both arguments.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView txtGate;

  @NonNull
  public final TextView txtId;

  @NonNull
  public final TextView txtPallet;

  @NonNull
  public final TextView txtPieces;

  private ItemTestBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout parentLayout,
      @NonNull TextView txtGate, @NonNull TextView txtId, @NonNull TextView txtPallet,
      @NonNull TextView txtPieces) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.txtGate = txtGate;
    this.txtId = txtId;
    this.txtPallet = txtPallet;
    this.txtPieces = txtPieces;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, but attaching is done
    // separately below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestBinding bind(@NonNull View rootView) {
    LinearLayout parentLayout = (LinearLayout) rootView;

    // id always holds the ID being looked up, so when a lookup returns null the exception below
    // names that ID; for example, if txt_gate is found but txt_id is not, id is R.id.txt_id at the
    // throw.
    int id = R.id.txt_gate;
    TextView txtGate = ViewBindings.findChildViewById(rootView, id);
    if (txtGate != null) {
      id = R.id.txt_id;
      TextView txtId = ViewBindings.findChildViewById(rootView, id);
      if (txtId != null) {
        id = R.id.txt_pallet;
        TextView txtPallet = ViewBindings.findChildViewById(rootView, id);
        if (txtPallet != null) {
          id = R.id.txt_pieces;
          TextView txtPieces = ViewBindings.findChildViewById(rootView, id);
          if (txtPieces != null) {
            return new ItemTestBinding((LinearLayout) rootView, parentLayout, txtGate, txtId,
                txtPallet, txtPieces);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
