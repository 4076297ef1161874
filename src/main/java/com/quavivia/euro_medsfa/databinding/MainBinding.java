package com.quavivia.euro_medsfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.quavivia.euro_medsfa.R;

/**
 * Binding for main: the DrawerLayout that holds the included app bar (app_bar_main, which in turn
 * includes activity_main) and the navigation drawer.
 */
public final class MainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The root itself, under the id drawer_layout. It and getRoot() return the same object.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppBarMainBinding main;

  @NonNull
  public final NavigationView navView;

  private MainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull AppBarMainBinding main, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.main = main;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so root is the drawer and not the parent.
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so after a break it names the missing one.
    int id;
    missingId: {
      // drawer_layout is the root, which findChildViewById does not search, so it is cast instead.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // The include's id replaces the id of app_bar_main's root, so the included root is found
      // under main and bound by its own binding.
      id = R.id.main;
      View main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }
      AppBarMainBinding binding_main = AppBarMainBinding.bind(main);

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new MainBinding((DrawerLayout) rootView, drawerLayout, binding_main, navView);
    }
    // A missing include reports its include id, main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
