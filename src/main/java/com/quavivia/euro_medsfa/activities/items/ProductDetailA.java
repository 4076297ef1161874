/*
 * Shows one product and lets the user add it to the cart persisted through PaperDbManager, update
 * it there, or remove it. onCreate picks one of three intent extras holding product JSON: "data"
 * for a product to add, "cart_item" for an existing cart entry, or "order_item", which is only
 * parsed. checkProductInCart reloads the cart and, when a stored entry has the same code, swaps
 * productItem for that entry and records its index, so the buttons update or remove that entry
 * instead of adding a new one. initView binds watchers that write quantity, discount, free
 * quantity and an edited price into productItem. It shows price editing and the per-warehouse
 * stock list only when the matching user permission is "1".
 */
package com.quavivia.euro_medsfa.activities.items;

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
import com.quavivia.euro_medsfa.databinding.ActivityProductDetailBinding;
import com.quavivia.euro_medsfa.dialog.ListDialog;
import com.quavivia.euro_medsfa.models.ListItem;
import com.quavivia.euro_medsfa.models.ProductItem;
import com.quavivia.euro_medsfa.utils.Functions;
import com.quavivia.euro_medsfa.utils.InputValidator;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ProductDetailA extends AppCompatActivity {
    private static final DecimalFormat df = new DecimalFormat("0.00");
    ActivityProductDetailBinding binding;
    Functions functions;
    ProductItem productItem;
    int productCount = 1;
    int cartPosition = 0;
    /**
     * total_item_stock is the sum of stock across all of the product's warehouses, built in
     * setProductDetail.
     */
    int free_quantity = 0, total_item_stock = 0;
    double discount = 0;
    boolean isProductFound = false;
    ArrayList<ProductItem> cartList = new ArrayList<>();
    String TAG = "ProductDetailA";
    boolean isCartItem = false, isCustomPrice = false;
    ListDialog listDialog;
    ArrayList<ListItem> itemList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        binding = ActivityProductDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        functions = new Functions(this);
        if (getIntent().getStringExtra("data") != null) {
            String data = getIntent().getStringExtra("data");
            productItem = new Gson().fromJson(data, ProductItem.class);
            // A fresh product starts with no discount and no free quantity. checkProductInCart
            // runs first, so that if the cart already holds this code, setProductDetail shows the
            // stored entry's values.
            productItem.discount = "0";
            productItem.free_quantity = "0";
            checkProductInCart();
            setProductDetail();
        } else if (getIntent().getStringExtra("cart_item") != null) {
            String data = getIntent().getStringExtra("cart_item");
            productItem = new Gson().fromJson(data, ProductItem.class);
            isCartItem = true;
            // Here the passed JSON is displayed first. checkProductInCart then swaps in the stored
            // entry and its index, and it clears isCartItem if no stored entry has this code.
            setProductDetail();
            checkProductInCart();
        } else if (getIntent().getStringExtra("order_item") != null) {
            String data = getIntent().getStringExtra("order_item");
            // This branch does not call setProductDetail, so the fields keep their layout defaults
            // and the cart flags stay false.
            productItem = new Gson().fromJson(data, ProductItem.class);
        }
        initView();
    }

    private void initView() {
        new ProductSlider(this, binding.viewPager, binding.layoutBars, productItem);
        if (productItem.quantity == null) {
            productItem.quantity = Integer.toString(productCount);
        }
        // A cart entry keeps its stored free flag and shows it.
        if (!isCartItem || productItem.free_item == null) productItem.free_item = "N";
        binding.checkboxFree.setChecked("Y".equalsIgnoreCase(productItem.free_item));
        binding.checkboxFree.setOnCheckedChangeListener((compoundButton, b) -> {
            if (productItem.quantity != null) {
                if (b) {
                    productItem.free_item = "Y";
                } else {
                    productItem.free_item = "N";
                }
            }
        });

        // For a product outside the cart, cancel just closes the screen; for a cart entry it
        // deletes that entry.
        binding.btnCancel.setOnClickListener(v -> {
            if (!isCartItem)
                finish();
            else
                removeItem();
        });
        // Outside the cart this adds the product. For a cart entry it rewrites the entry at
        // cartPosition.
        binding.btnNext.setOnClickListener(v -> {
            if (!isCartItem)
                manageCart();
            else
                updateCart();
        });
        binding.etDiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                discount = Functions.ParseDouble(binding.etDiscount.getText().toString());
                // A value outside 0 to 100 shows an error and stores 0, so "150" is saved as "0.0"
                // while the field still shows 150.
                if (discount > 100 || discount < 0) {
                    binding.etDiscount.setError("Please enter valid discount rate");
                    discount = 0;
                }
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
                // A parsed value of zero or less is ignored, so the item keeps its last positive
                // quantity.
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
                // An empty field stores "0"; any other text stores its parsed value.
                if (!binding.etFreeQuantity.getText().toString().isEmpty()) {
                    free_quantity = Functions.ParseInteger(binding.etFreeQuantity.getText().toString());
                    productItem.free_quantity = Integer.toString(free_quantity);
                } else
                    productItem.free_quantity = "0";
            }
        });
        binding.txtCustomPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit is validated at once. Only accepted values reach
                // productItem.custom_price.
                validateUnitPrice();
            }
        });
        binding.imgEdit.setOnClickListener(v -> {
            if (!isCustomPrice)
                binding.layoutCustomPrice.setVisibility(View.VISIBLE);
            else
                binding.layoutCustomPrice.setVisibility(View.GONE);

            // isCustomPrice mirrors whether the price field is shown, so each tap flips both.
            // setProductDetail may already have set it to true for a stored custom price.
            isCustomPrice = !isCustomPrice;
        });

        if (isCartItem) {
            binding.btnCancel.setText(getString(R.string.remove));
            binding.btnNext.setText(getString(R.string.update));
        }
        // The edit icon stays hidden unless the user's edit_price permission is "1".
        binding.imgEdit.setVisibility(View.GONE);
        if (Functions.getNonNullValues(PaperDbManager.getUserPermission().edit_price).equals("1"))
            binding.imgEdit.setVisibility(View.VISIBLE);

        binding.layoutInventory.setVisibility(View.GONE);
        if (Functions.getNonNullValues(PaperDbManager.getUserPermission().inventory).equals("1"))
            binding.layoutInventory.setVisibility(View.VISIBLE);

        // listDialog exists only when the product had inventories, so a tap does nothing
        // otherwise.
        binding.layoutInventory.setOnClickListener(v -> {
            if (listDialog != null)
                listDialog.showDialog();
        });
        addKeyboardListener();
    }

    private void setProductDetail() {
        // check if custom price 0 then set unit price as default
        if (Functions.ParseDouble(productItem.custom_price) == 0) {
            // A zero custom price falls back to the list price. For example, custom "0" with unit
            // "45.00" becomes "45.00", and the custom price field stays hidden.
            productItem.custom_price = productItem.unit_price;
        } else if ("1".equals(Functions.getNonNullValues(PaperDbManager.getUserPermission().edit_price))) { // custom price is set, so show custom price field to a user allowed to edit it
            binding.layoutCustomPrice.setVisibility(View.VISIBLE);
            isCustomPrice = true;
        }

        binding.txtTitle.setText(productItem.name);
        binding.txtCode.setText(productItem.code);
        binding.txtUnit1.setText(productItem.unit1);
        binding.txtUnit2.setText(productItem.unit2);
        binding.txtSize.setText(productItem.size);
        binding.txtUnitPrice.setText(productItem.unit_price);
        binding.txtGovtPrice.setText(productItem.govt_price);
        binding.txtCustomPrice.setText(productItem.custom_price);
        String vat = productItem.vat + "%";
        binding.txtVat.setText(vat);
        binding.txtClass.setText(productItem.category_name);
        // Only cart entries carry meaningful quantity, discount and free quantity. A fresh product
        // keeps the layout's defaults in these fields.
        if (isCartItem) {
            binding.etFreeQuantity.setText(productItem.free_quantity);
            binding.etDiscount.setText(productItem.discount);
            binding.txtQuantity.setText(productItem.quantity);
        }


        double unit_price = Functions.ParseDouble(productItem.unit_price);
        double govt_price = Functions.ParseDouble(productItem.govt_price);
        double custom_price = Functions.ParseDouble(productItem.custom_price);


        // The raw texts set above are replaced by two-decimal forms, e.g. 45 becomes "45.00".
        binding.txtUnitPrice.setText(df.format(unit_price));
        binding.txtGovtPrice.setText(df.format(govt_price));
        binding.txtCustomPrice.setText(df.format(custom_price));


        // prepare inventory list
        if (productItem.inventories != null && !productItem.inventories.isEmpty()) {
            for (ProductItem.InventoryItem inventory : productItem.inventories) {
                // Each warehouse becomes one dialog row labeled with its name, its stock and
                // unit1. The stock string is also added to the total, so stocks "5" and "7" show
                // 12.
                itemList.add(new ListItem("", inventory.warehouse_name + " : " + inventory.item_stock + productItem.unit1, inventory.item_stock));
                total_item_stock += Functions.ParseInteger(inventory.item_stock);
            }
            // setProductDetail runs at most once per onCreate, so the total starts from 0.
            binding.txtStockQuantity.setText(String.valueOf(total_item_stock));
            initListDialog();
        }
    }

    private void setProductQuantity() {
        binding.txtQuantity.setText(Integer.toString(productCount));
        productItem.quantity = Integer.toString(productCount);
    }

    /**
     * Adds the product to the reloaded cartList and saves the whole list. checkProductInCart then
     * rereads it so that cartPosition and productItem point at the stored entry before the screen
     * closes.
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
        checkProductInCart();
        finish();
    }

    /**
     * Overwrites the entry at cartPosition, which checkProductInCart located, with the edited
     * product, then saves the list and closes.
     */
    private void updateCart() {
        Log.d(TAG, "updateCart: " + new Gson().toJson(productItem));
        cartList.set(cartPosition, productItem);
        PaperDbManager.setCartList(cartList);
        functions.showSuccess(getString(R.string.updated));
        finish();
    }

    /**
     * Deletes the entry at cartPosition and saves the shortened list. Later entries move down one
     * index.
     */
    private void removeItem() {
        cartList.remove(cartPosition);
        PaperDbManager.setCartList(cartList);
        functions.showError(getString(R.string.removed_from_cart));
        finish();
    }

    private void moveNext() {
        String data = new Gson().toJson(productItem);
        startActivity(new Intent(this, OrderPlaceA.class).putExtra("data", data));
    }

    /**
     * Reloads the saved cart into cartList and looks up the product by code. On a match,
     * productItem becomes the stored entry, so the edits and the update or remove that follow act
     * on it. If nothing matches, isCartItem stays false and cartPosition keeps its old value.
     */
    private void checkProductInCart() {
        cartList.clear();
        cartList.addAll(PaperDbManager.getCartList());
        Log.d(TAG, "checkProductInCart: " + cartList.size());
        isCartItem = false;
        for (int i = 0; i < cartList.size(); i++) {
            // Only the first entry with a matching code is used; any later duplicates are never
            // reached.
            if (productItem.code.equals(cartList.get(i).code)) {
                isProductFound = true;
                isCartItem = true;
                cartPosition = i;
                productItem = cartList.get(i);
                binding.btnNext.setText(getString(R.string.update));
                return;
            }
        }
    }

    private void addKeyboardListener() {
        // The keyboard counts as open when more than 15% of the root height lies below the visible
        // frame. In that case the bottom buttons hide and the quantity cursor shows, for example
        // 800 px hidden out of 2000.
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

    private void initListDialog() {
        // The selection callback is empty, so the dialog only displays the per-warehouse stock
        // rows.
        listDialog = new ListDialog(this, itemList, position -> {

        });
    }

    private void validateUnitPrice() {
        double unit_price = Functions.ParseDouble(productItem.unit_price);
        double edited_price = Functions.ParseDouble(binding.txtCustomPrice.getText().toString().trim());

        // The edited price must be above zero and no higher than unit_price. For example, with a
        // unit price of 100, typing 120 or 0 shows an error and leaves custom_price unchanged,
        // while typing 80 stores "80.0" and marks the price as edited.
        if (edited_price > unit_price)
            InputValidator.setError(binding.txtCustomPrice, "Price should not be greater than actual price");
        else if (edited_price == 0)
            InputValidator.setError(binding.txtCustomPrice, "Price cannot be zero");
        else {
            productItem.is_price_edited = true;
            productItem.custom_price = String.valueOf(edited_price); // validation success
        }
    }
}
