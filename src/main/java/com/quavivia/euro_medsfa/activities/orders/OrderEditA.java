/*
 * Edits one draft sales order from the offline order list. The order is decoded from its JSON
 * entry, shown in the form, and its line items are listed and totalled. calculateProduct
 * recomputes every item's subtotal and the order totals from the item fields. It runs on creation
 * and again on each resume, after the model is re-read from the shared list, so item changes
 * stored there while this screen was hidden are picked up. Save validates the header fields into
 * member fields, which saveOrder copies into the model before writing the whole list back to
 * storage.
 */
package com.quavivia.euro_medsfa.activities.orders;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.activities.items.ItemDetailA;
import com.quavivia.euro_medsfa.adapter.SoAdapter;
import com.quavivia.euro_medsfa.controller.ActivityComposer;
import com.quavivia.euro_medsfa.database.PaperDbManager;
import com.quavivia.euro_medsfa.databinding.ActivityOrderEditBinding;
import com.quavivia.euro_medsfa.layout.CustomLayoutManager;
import com.quavivia.euro_medsfa.models.CustomerItem;
import com.quavivia.euro_medsfa.models.OrderItem;
import com.quavivia.euro_medsfa.models.OrderPlaceModel;
import com.quavivia.euro_medsfa.models.ProductItem;
import com.quavivia.euro_medsfa.shared_pref.SessionManager;
import com.quavivia.euro_medsfa.utils.Constants;
import com.quavivia.euro_medsfa.utils.Functions;
import com.quavivia.euro_medsfa.utils.NumberSeparator;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;

public class OrderEditA extends AppCompatActivity {
    /**
     * Formats money with exactly two decimals, so 156.5217 becomes "156.52" and 3 becomes "3.00".
     */
    private static final DecimalFormat df = new DecimalFormat("0.00");
    ActivityOrderEditBinding binding;
    Functions functions;
    Toolbar toolbar;
    SessionManager sessionManager;
    SoAdapter adapter;
    OrderItem orderItem;
    ArrayList<ProductItem> itemList = new ArrayList<>();
    ArrayList<String> draftOrderList = new ArrayList<>();
    /**
     * sales_code, po_number, instruction and terms are filled by validateInput and then read by
     * saveOrder, so saveOrder must run only after a successful validateInput.
     */
    String order_id, product_id, quantity, total_price, remarks, po_number, instruction, g_total, n_total, sales_code, order_date;
    /**
     * Scratch values for the item being totalled in calculateProduct; vat first holds the rate as
     * a fraction and is then overwritten with the tax amount.
     */
    double q, unit_price, net_total, gross_total, vat;
    String TAG = "OrderDetailA";
    /**
     * Index into the reversed shared list, not into the stored order list.
     */
    int orderPosition = 0;
    boolean isGPS = false;
    ActivityResultLauncher<Intent> resultLauncher;
    OrderPlaceModel model;
    String tax, discount;
    String user_id;
    CustomerItem customerItem;
    ProductItem productItem;
    CustomLayoutManager mLayoutManager;
    String current_date = "";
    /**
     * Order-wide accumulators that are reset at the start of every calculateProduct run; saveOrder
     * stores total_quantity, total_vat and total_net from the last run.
     */
    double total_vat = 0, total_gross = 0, total_net = 0, total_quantity = 0, total_discount = 0, total_additional_discount = 0;
    boolean isDraft = false, zero_vat = false, with_vat = false, is_over_price = false;
    String so_no = "";
    String customer_id = "";
    String terms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_edit);
        binding = ActivityOrderEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        sessionManager = new SessionManager(this);
        functions = new Functions(this);
        // The shared list is refilled from the stored list and then reversed, so positions count
        // from the end of the stored list. saveOrder reverses it back before writing.
        Constants.offline_so_data = "";
        Constants.offlineSoList.clear();
        Constants.offlineSoList.addAll(PaperDbManager.getOfflineOrderList());
        // With stored entries [A, B, C] the shared list becomes [C, B, A], so position 0 selects
        // C.
        Collections.reverse(Constants.offlineSoList);
        user_id = PaperDbManager.getUser().getUser_id();
        // A missing "position" extra yields 999, which the check below treats as an error.
        orderPosition = getIntent().getIntExtra("position", 999);
        if (orderPosition == 999 || Constants.offlineSoList.isEmpty()) {
            functions.showError(getString(R.string.something_went_wrong));
            finish();
            return;
        }
        Constants.offline_so_position = orderPosition;
        model = new Gson().fromJson(Constants.offlineSoList.get(orderPosition), OrderPlaceModel.class);
        setOfflineData();
        initView();
    }

    private void initView() {
        binding.imgBack.setOnClickListener(v -> finish());
        binding.btnCancel.setOnClickListener(v -> finish());
        binding.btnSave.setOnClickListener(v -> {
            if (validateInput()) {
                saveOrder();
            }
        });
        // The order number row is hidden whenever the session holds any transaction code.
        if (sessionManager.getTransactionCode() != null) {
            binding.orderNumberLayout.setVisibility(View.GONE);
        }
        // The special discount row stays hidden even though calculateProduct still writes its
        // total.
        binding.layoutSpecialDiscount.setVisibility(View.GONE);
    }

    private void setupRecycler() {
        mLayoutManager = new CustomLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        // Tapping a row passes that row's index to moveToItemDetail.
        adapter = new SoAdapter(this, itemList, this::moveToItemDetail);
        binding.recyclerView.setAdapter(adapter);
    }

    private void moveToItemDetail(int itemPosition) {
        Intent intent = new Intent(this, ItemDetailA.class);
        // so_position is the index in the reversed shared list; item_position is the row index,
        // which matches model.products because itemList is refilled from it in the same order.
        intent.putExtra("so_position", orderPosition);
        intent.putExtra("item_position", itemPosition);
        startActivity(intent);
    }

    private void setOfflineData() {
        binding.bottomLayout.setVisibility(View.VISIBLE);
        binding.etOrderNo.setText(model.getOrder_id());
        binding.etOrderDate.setText(model.getOrder_date());
        binding.txtPmr.setText(model.getUser_id());
        binding.etCustomer.setText(model.getCustomer_name());
        binding.etCustomerCode.setText(model.getCustomer_id());
        binding.etSalesCode.setText(model.getSales_code());
        binding.etInstruction.setText(model.getInstruction());
        binding.etTerms.setText(model.getTerms());

        binding.txtQuantity.setText(model.getQuantity());
        double tax = Functions.ParseDouble(model.getTax());
        double net_total = Functions.ParseDouble(model.getTotal_price());
        binding.etDiscount.setText(NumberSeparator.separateWithComma(model.getDiscount()));
        binding.txtVat.setText(Functions.df.format(tax));
        // These first totals come from the stored strings, with gross shown as stored total minus
        // stored tax (for example, 180 and 23.48 give 156.52). calculateProduct below overwrites
        // them from the items.
        binding.txtGrossTotal.setText(Functions.df.format(net_total - tax));
        binding.txtNetTotal.setText(NumberSeparator.separateWithComma(model.getTotal_price()));
        binding.txtTotal.setText(NumberSeparator.separateWithComma(model.getTotal_price()));
        binding.etPoNo.setText(model.getPo_number());
        binding.etSalesCode.setText(model.getSales_code());
        binding.etInstruction.setText(model.getInstruction());
        binding.txtStatus.setTextColor(ContextCompat.getColor(this, R.color.grey));
        binding.txtStatus.setText(getString(R.string.draft));
        itemList.addAll(model.products);
        // The adapter must exist before calculateProduct, which ends by calling
        // adapter.notifyDataSetChanged().
        setupRecycler();

        binding.btnCancel.setOnClickListener(v -> finish());
        calculateProduct();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code is handled: a successful result sets isGPS, and any other result
        // shows a message and closes the screen.
        if (requestCode == 123499) {
            if (resultCode == RESULT_OK) {
                isGPS = true;
            } else {
                Toast.makeText(this, "Please enable GPS", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * Returns false at the first empty field, checked in the order sales code, PO number,
     * instruction, terms; the discount text is read but not checked. An empty sales code gets a
     * general error message, while the others get an error on their own field with focus moved
     * there.
     */
    private boolean validateInput() {
        sales_code = binding.etSalesCode.getText().toString();
        po_number = binding.etPoNo.getText().toString();
        instruction = binding.etInstruction.getText().toString();
        terms = binding.etTerms.getText().toString();
        discount = binding.etDiscount.getText().toString();
        if (sales_code.isEmpty()) {
            functions.showError("Please enter Sales Code");
            return false;
        } else if (po_number.isEmpty()) {
            binding.etPoNo.setError("Please enter PO Number");
            binding.etPoNo.requestFocus();
            return false;
        } else if (instruction.isEmpty()) {
            binding.etInstruction.setError("Please enter instruction");
            binding.etInstruction.requestFocus();
            return false;
        } else if (terms.isEmpty()) {
            binding.etTerms.setError("Please enter terms");
            binding.etTerms.requestFocus();
            return false;
        }
        return true;
    }

    private void saveOrder() {
        model.setSales_code(sales_code);
        model.setPo_number(po_number);
        model.setInstruction(instruction);
        model.setTerms(terms);
        // Totals come from the last calculateProduct run; quantity is written with
        // Double.toString, so 5 items become "5.0".
        model.setQuantity(Double.toString(total_quantity));
        // This is the text of etDiscount, which calculateProduct fills with the comma-separated
        // total item discount.
        model.setDiscount(discount);
        model.setTax(df.format(total_vat));
        model.setTotal_price(df.format(total_net));

        String order = new Gson().toJson(model);
        // An order with no items is not written; the screen closes and storage keeps the previous
        // version of this order.
        if (model.products.isEmpty()) {
            functions.showError("Order can not save without items");
            finish();
        } else {
            Constants.offlineSoList.set(orderPosition, order);
            // The edited JSON replaces the entry at the reversed index, and reversing again
            // restores stored order before the whole list is written, so [C, B, A] with C edited
            // is saved as [A, B, C'].
            Collections.reverse(Constants.offlineSoList);
            PaperDbManager.setOfflineOrderList(Constants.offlineSoList);
            // The shared list is emptied once written; onCreate reloads it from storage the next
            // time this screen opens.
            Constants.offlineSoList.clear();
            new ActivityComposer(getApplicationContext()).createActivity(model.getOrder_id(), 2);
            functions.showSuccess(getString(R.string.order_saved));
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading replaces the in-memory model with whatever is stored at this position now;
        // this also runs straight after onCreate, so the totals are computed twice on start.
        model = new Gson().fromJson(Constants.offlineSoList.get(orderPosition), OrderPlaceModel.class);
        calculateProduct();
    }

    private void calculateProduct() {
        itemList.clear();
        // itemList holds the same ProductItem objects as model.products, so changes made to an
        // item below are also in the model that saveOrder serializes.
        itemList.addAll(model.products);
        binding.etOrderDate.setText(model.getOrder_date()); // order_date was never assigned here
        binding.txtPmr.setText(PaperDbManager.getUser().getUser_id());
        total_vat = 0;
        total_gross = 0;
        total_net = 0;
        total_quantity = 0;
        total_discount = 0;
        total_additional_discount = 0;
        is_over_price = false;
        double actual_discount = 0, special_discount = 0;
        for (int i = 0; i < itemList.size(); i++) {
            productItem = itemList.get(i);
            actual_discount = 0;
            special_discount = 0;
            // For a customer whose VAT is "0", an item with a non-zero rate has its price
            // converted by Functions.getZeroVatPrice and its rate set to "0". Because the item is
            // changed in place, later runs see rate 0 and do not convert it again.
            if (model.getCustomer_vat() != null) {
                if (model.getCustomer_vat().equals("0")) {
                    if (Functions.ParseDouble(productItem.vat) != 0) {
                        productItem.custom_price = Functions.getZeroVatPrice(productItem.custom_price, productItem.vat);
                        productItem.vat = "0";
                    }
                }
            }
            unit_price = Functions.ParseDouble(productItem.custom_price);
            q = Functions.ParseInteger(productItem.quantity);
            vat = Functions.ParseDouble(productItem.vat);
            vat = vat / 100;
            // Prices include VAT: with price 100, quantity 2, VAT 15 and discount 10, net is 200
            // minus 20 = 180, gross is 180 / 1.15 = 156.52 and VAT is 23.48.
            net_total = unit_price * q;
            if (productItem.discount != null) {
                double d = Functions.ParseDouble(productItem.discount);
                actual_discount = net_total * d / 100;
            }
            net_total = net_total - actual_discount;
            gross_total = net_total / (vat + 1);
            vat = net_total - gross_total;
            // Free quantity counts toward the total quantity but not toward the price.
            total_quantity = total_quantity + q + Functions.ParseInteger(productItem.free_quantity);
            // The special discount applies after VAT is split out, so it lowers the subtotal and
            // total_net but not the VAT; 5 percent of 180 takes 9, leaving 171.
            if (Functions.ParseDouble(productItem.special_discount) != 0) {
                special_discount = net_total * Functions.ParseDouble(productItem.special_discount) / 100;
                net_total = net_total - special_discount;
            }
            total_additional_discount = total_additional_discount + special_discount;
            productItem.is_over_price = false;
            // An item is flagged when its subtotal exceeds govt_price times quantity, for example
            // 171 against a govt price of 80 for 2 units (160). The order flag is set if any item
            // is flagged.
            if (net_total > (Functions.ParseDouble(productItem.govt_price) * q)) {
                productItem.is_over_price = true;
                is_over_price = true;
                Log.d(TAG, "calculateProduct: " + productItem.name + "is over price");
            }
            productItem.sub_total = Double.toString(net_total);
            itemList.set(i, productItem);
            total_discount = total_discount + actual_discount;
            total_vat = total_vat + vat;
            // The gross total adds price times quantity before any discount, 200 in the example
            // above, not the per-item gross_total.
            total_gross = total_gross + (unit_price * q);
            total_net = total_net + net_total;
        }

        binding.txtQuantity.setText(NumberSeparator.separateWithComma(Double.toString(total_quantity)));
        binding.txtVat.setText(NumberSeparator.separateWithComma(df.format(total_vat)));
        binding.txtGrossTotal.setText(NumberSeparator.separateWithComma(df.format(total_gross)));
        binding.txtNetTotal.setText(NumberSeparator.separateWithComma(df.format(total_net)));
        binding.txtTotal.setText(NumberSeparator.separateWithComma(df.format(total_net)));
        binding.etDiscount.setText(NumberSeparator.separateWithComma(df.format(total_discount)));
        binding.txtSpecialDiscount.setText(NumberSeparator.separateWithComma(df.format(total_additional_discount)));

        // Needed because every item in itemList, which the adapter shows, was replaced above.
        adapter.notifyDataSetChanged();
    }
}
