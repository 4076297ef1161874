/*
 * Edits one product line inside an offline SO record, which is an OrderPlaceModel kept as a JSON
 * string in Constants.offlineSoList. onCreate reads the record index and the item index from the
 * intent, parses that record with Gson, picks the product and fills the screen. initView then
 * binds listeners that write each edit (quantity, discount, free quantity, free flag) straight
 * into that product object. The update button puts the product back into the record and the remove
 * button drops it. In both cases the re-serialized record is written into the shared list and
 * Constants.offline_so_data, and returned to the caller as the "result" extra.
 */
package com.quavivia.euro_medsfa.activities.items;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.activities.orders.OrderPlaceA;
import com.quavivia.euro_medsfa.controller.ProductSlider;
import com.quavivia.euro_medsfa.database.PaperDbManager;
import com.quavivia.euro_medsfa.databinding.ActivityItemDetailBinding;
import com.quavivia.euro_medsfa.models.OrderPlaceModel;
import com.quavivia.euro_medsfa.models.ProductItem;
import com.quavivia.euro_medsfa.utils.Constants;
import com.quavivia.euro_medsfa.utils.Functions;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ItemDetailA extends AppCompatActivity {
    /**
     * Formats prices with exactly two decimals, e.g. 12.5 shows as "12.50".
     */
    private static final DecimalFormat df = new DecimalFormat("0.00");
    ActivityItemDetailBinding binding;
    Functions functions;
    ProductItem productItem;
    /**
     * Holds the last positive quantity typed. It starts at 1, which becomes the quantity when the
     * stored item has none.
     */
    int productCount = 1;
    int cartPosition = 0;
    int free_quantity = 0;
    double discount = 0;
    boolean isProductFound = false;
    ArrayList<ProductItem> cartList = new ArrayList<>();
    String TAG = "ItemDetailA";
    boolean isCartItem = false;
    OrderPlaceModel model;
    boolean isOfflineSoItem = false;
    int so_position = 0, item_position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_detail);
        binding = ActivityItemDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        functions = new Functions(this);
        // 9999 is the default used when an extra is absent. The screen goes on only when both
        // indexes were supplied; otherwise it shows an error and closes before initView, so no
        // listener is ever bound to a null product.
        so_position = getIntent().getIntExtra("so_position", 9999);
        item_position = getIntent().getIntExtra("item_position", 9999);
        if (so_position != 9999 && item_position != 9999) {
            // Each list element is one serialized record. Edits made on the parsed copy reach the
            // list only when updateOfflineSoItem or removeItem re-serializes the model.
            model = new Gson().fromJson(Constants.offlineSoList.get(so_position), OrderPlaceModel.class);
            productItem = model.products.get(item_position);
            isOfflineSoItem = true;
            Log.d(TAG, "onCreate: " + productItem.name);
            // This must run before initView. The setText calls fill the fields before any
            // TextWatcher is attached, so loading the stored values does not fire the watchers and
            // rewrite the product.
            setProductDetail();
        } else {
            functions.showError(getString(R.string.something_went_wrong));
            finish();
            return;
        }
        initView();
    }

    private void initView() {
        new ProductSlider(this, binding.viewPager, binding.layoutBars, new ProductItem());
        // An item stored without a quantity is given productCount, which is "1" at this point.
        if (productItem.quantity == null) {
            productItem.quantity = Integer.toString(productCount);
        }
        // The checkbox shows the stored free_item ("N" when the order held none); after that only
        // the checkbox changes it.
        if (productItem.free_item == null) productItem.free_item = "N";
        binding.checkboxFree.setChecked("Y".equalsIgnoreCase(productItem.free_item));
        // The listener is attached after setChecked, so the initial state never passes through it.
        // The quantity check always passes here, because the quantity was made non-null just
        // above.
        binding.checkboxFree.setOnCheckedChangeListener((compoundButton, b) -> {
            if (productItem.quantity != null) {
                if (b) {
                    productItem.free_item = "Y";
                } else {
                    productItem.free_item = "N";
                }
            }
        });

        binding.btnCancel.setOnClickListener(v -> removeItem());
        binding.btnNext.setOnClickListener(v -> updateOfflineSoItem());
        binding.etDiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // There is no range check in this class, so any parsed value is stored as text;
                // for example, 5 becomes "5.0".
                discount = Functions.ParseDouble(binding.etDiscount.getText().toString());
                productItem.discount = Double.toString(discount);
            }
        });
        binding.txtQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int q = Functions.ParseInteger(binding.txtQuantity.getText().toString());
                // A parsed value of zero or less is ignored and the item keeps its previous
                // quantity; for example, typing 0 after 3 leaves "3".
                if (q > 0) {
                    productCount = q;
                    productItem.quantity = Integer.toString(productCount);
                }
            }
        });
        binding.etFreeQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field stores "0". Otherwise the parsed value is stored without the
                // positive check that the quantity gets.
                if (!binding.etFreeQuantity.getText().toString().isEmpty()) {
                    free_quantity = Functions.ParseInteger(binding.etFreeQuantity.getText().toString());
                    productItem.free_quantity = Integer.toString(free_quantity);
                } else
                    productItem.free_quantity = "0";
            }
        });

        // This is always true when initView runs, since onCreate returns early in every other
        // case. The buttons are relabeled for editing an existing line.
        if (isOfflineSoItem) {
            binding.btnCancel.setText(getString(R.string.remove));
            binding.btnNext.setText(getString(R.string.update));
        }
        addKeyboardListener();
    }

    private void setProductDetail() {
        binding.txtTitle.setText(productItem.name);
        binding.txtCode.setText(productItem.code);
        binding.txtUnit1.setText(productItem.unit1);
        binding.txtUnit2.setText(productItem.unit2);
        binding.txtSize.setText(productItem.size);
        // The unit price field shows custom_price, not unit_price.
        binding.txtUnitPrice.setText(productItem.custom_price);
        binding.txtGovtPrice.setText(productItem.govt_price);
        binding.txtVat.setText(productItem.vat);
        binding.txtClass.setText(productItem.category_name);
        binding.etFreeQuantity.setText(productItem.free_quantity);
        binding.etDiscount.setText(productItem.discount);
        binding.txtQuantity.setText(productItem.quantity);

        double unit_price = Functions.ParseDouble(productItem.custom_price);
        double govt_price = Functions.ParseDouble(productItem.govt_price);


        // The raw texts set above are replaced by two-decimal forms of the ParseDouble results.
        binding.txtUnitPrice.setText(df.format(unit_price));
        binding.txtGovtPrice.setText(df.format(govt_price));
    }

    private void setProductQuantity() {
        binding.txtQuantity.setText(Integer.toString(productCount));
        productItem.quantity = Integer.toString(productCount);
    }

    /**
     * Toggles the product's presence in the local cartList, relabels the buttons to match, and
     * then saves the whole list through PaperDbManager.
     */
    private void manageCart() {
        if (isCartItem == false) {
            cartList.add(productItem);
            functions.showSuccess(getString(R.string.added_to_cart));
            binding.btnCancel.setText(getString(R.string.remove));
            binding.btnNext.setText(getString(R.string.update));
            isCartItem = true;
        } else {
            cartList.remove(cartPosition);
            functions.showError(getString(R.string.removed_from_cart));
            binding.btnNext.setText(getString(R.string.add_to_cart));
            isCartItem = false;
        }
        PaperDbManager.setCartList(cartList);
    }

    /**
     * Overwrites the cart entry at cartPosition with the edited product, saves the list and closes
     * the screen.
     */
    private void updateCart() {
        Log.d(TAG, "updateCart: " + new Gson().toJson(productItem));
        cartList.set(cartPosition, productItem);
        PaperDbManager.setCartList(cartList);
        functions.showSuccess(getString(R.string.updated));
        finish();
    }

    /**
     * soList is the same list object as Constants.offlineSoList, so the set call already changes
     * the shared list, and the reassignment keeps that reference. For example, so_position 2 with
     * item_position 0 replaces the first product of the third stored record.
     */
    private void updateOfflineSoItem() {
        ArrayList<String> soList = Constants.offlineSoList;
        model.products.set(item_position, productItem);
        String data = new Gson().toJson(model);
        soList.set(so_position, data);
        Constants.offlineSoList = soList;
        functions.showSuccess(getString(R.string.updated));
        Constants.offline_so_data = data;
        returnBack(data);
    }

    /**
     * Hands the serialized record back to the starting activity under "result" with RESULT_OK,
     * then closes this screen.
     */
    public void returnBack(String result) {
        Intent intent = new Intent();
        intent.putExtra("result", result);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void removeItem() {
        ArrayList<String> soList = Constants.offlineSoList;
        // Removing the item shifts the later products down by one. The record stays in the list
        // even when this leaves it with no products.
        model.products.remove(item_position);
        String data = new Gson().toJson(model);
        soList.set(so_position, data);
        Constants.offlineSoList = soList;
        functions.showSuccess(getString(R.string.item_removed));
        Constants.offline_so_data = data;
        returnBack(data);
    }
    /**
     * Opens OrderPlaceA with the current product serialized under "data".
     */
    private void moveNext() {
        String data = new Gson().toJson(productItem);
        startActivity(new Intent(this, OrderPlaceA.class).putExtra("data", data));
    }

    /**
     * This runs on every layout pass of parentLayout. The keyboard counts as open when the visible
     * frame's bottom sits more than 15% of the root height above the root's bottom. For example, a
     * 2000 px root with its visible bottom at 1200 gives 800 > 300, so the bottom buttons hide and
     * the quantity cursor shows.
     */
    private void addKeyboardListener() {
        binding.parentLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            binding.parentLayout.getWindowVisibleDisplayFrame(r);
            int screenHeight = binding.parentLayout.getRootView().getHeight();
            int keypadHeight = screenHeight - r.bottom;
            if (keypadHeight > screenHeight * 0.15) {
                binding.bottomLayout.setVisibility(View.GONE);
                binding.txtQuantity.setCursorVisible(true);
            } else {
                binding.bottomLayout.setVisibility(View.VISIBLE);
                binding.txtQuantity.setCursorVisible(false);
            }
        });
    }
}
