/*
 * Builds a new draft order by copying a stored offline order, which arrives as JSON in the intent.
 * The source order's products and customer are loaded, and totals and a sales code are recomputed
 * from the product lines. The user then fills in the SO, sales code, PO, instruction and terms
 * fields. The order number is the user id's first letter plus the current time, extended with a
 * suffix derived from the session's transaction code, which is fetched from the server when
 * online. Cart items can be appended, and saving needs a photo and signature from the attachment
 * screen; it appends the serialized order to the stored offline list.
 */
package com.quavivia.euro_medsfa.activities.orders;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.activities.CartA;
import com.quavivia.euro_medsfa.activities.items.ProductDetailA;
import com.quavivia.euro_medsfa.adapter.SoAdapter;
import com.quavivia.euro_medsfa.database.PaperDbManager;
import com.quavivia.euro_medsfa.databinding.ActivityOrderCopyBinding;
import com.quavivia.euro_medsfa.layout.CustomLayoutManager;
import com.quavivia.euro_medsfa.models.CustomerItem;
import com.quavivia.euro_medsfa.models.OrderItem;
import com.quavivia.euro_medsfa.models.OrderPlaceModel;
import com.quavivia.euro_medsfa.models.ProductItem;
import com.quavivia.euro_medsfa.models.ResponseModel;
import com.quavivia.euro_medsfa.shared_pref.SessionManager;
import com.quavivia.euro_medsfa.utils.Constants;
import com.quavivia.euro_medsfa.utils.Functions;
import com.quavivia.euro_medsfa.utils.NumberSeparator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrderCopyA extends AppCompatActivity {

    ActivityOrderCopyBinding binding;
    Functions functions;
    Toolbar toolbar;
    ProductItem productItem;
    /**
     * Product lines of the copy: starts with the source order's products and grows when items come
     * back from the cart; calculateProduct rewrites each entry in place.
     */
    ArrayList<ProductItem> itemList = new ArrayList<>();
    SoAdapter adapter;
    CustomerItem customerItem;
    OrderItem orderItem;
    String instruction;
    /**
     * The stored offline orders as JSON strings, loaded by getOrderPosition; saveOrder appends the
     * copy to this list and writes the whole list back.
     */
    ArrayList<String> draftOrderList = new ArrayList<>();
    SessionManager sessionManager;
    CustomLayoutManager mLayoutManager;
    String TAG = "OrderDetailA";
    /**
     * Index of the source order in draftOrderList, or 0 if no stored order has its id.
     */
    int orderPosition = 0;
    boolean isGPS = false;
    
    // Attachment variables
    private boolean hasAttachments = false;
    private String photoBase64 = "";
    private String signatureBase64 = "";
    private double attachmentLatitude = 0.0;
    private double attachmentLongitude = 0.0;
    private String attachmentAddress = "";
    
    /**
     * Per-line scratch values of calculateProduct; vat holds a rate fraction first and then the
     * line's VAT amount.
     */
    double unit_price, vat, gross_total, net_total, q;
    /**
     * Order-wide totals, rebuilt by calculateProduct on each run, except
     * total_additional_discount, which it only adds to.
     */
    double total_vat = 0, total_gross = 0, total_net = 0, 
    total_quantity = 0, total_discount = 0, total_additional_discount = 0;
    boolean isDraft = false, zero_vat = false, with_vat = false, is_over_price = false;
    OrderPlaceModel model;
    /**
     * order_no starts as the prefix built in onCreate; generateOrderNumber or saveOrder later
     * append a suffix to it.
     */
    String order_date = "", order_no, newTransactionCode = "", user_id = "";
    ActivityResultLauncher<Intent> resultLauncher;
    private ActivityResultLauncher<Intent> attachmentLauncher;
    String prefixOrderId = "", so_no, sales_code, po_number, terms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_copy);
        binding = ActivityOrderCopyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        sessionManager = new SessionManager(OrderCopyA.this);
        functions = new Functions(this);
        // Takes the uppercased first character of the user id and appends the current time in
        // milliseconds, e.g. user "abc" at 123 ms gives "A123".
        user_id = PaperDbManager.getUser().getUser_id();

        order_no = PaperDbManager.getUser().getUser_id().substring(0,1).toUpperCase()  + Long.toString(System.currentTimeMillis());
        prefixOrderId = order_no;

        // model is set only on this path, and the totals, attachment and save code all read it, so
        // the screen depends on the offline_data extra.
        if (getIntent().getStringExtra("offline_data") != null) {
            String data = getIntent().getStringExtra("offline_data");
            model = new Gson().fromJson(data, OrderPlaceModel.class);
            setOfflineData();
            getOrderPosition();
        }

        // Runs after setOfflineData, so its order-number code overwrites anything written to the
        // order number field earlier.
        initView();
    }

    private void initView() {
        binding.imgBack.setOnClickListener(v -> finish());
        binding.btnCancel.setOnClickListener(v -> {
            finish();
        });
        binding.btnSave.setOnClickListener(v -> {
            if (validateInput()) {
                if (hasAttachments) {
                // A valid form alone is not enough; the attachment screen must first have returned
                // hasAttachments true.
                saveOrder();
                } else {
                    functions.showError("Please upload photo and signature");
                }
            }
        });

        // Results come back through resultLauncher, which getActivityResult registers further
        // down; that is still during onCreate, so it is registered before any click can happen.
        binding.imgAdd.setOnClickListener(v -> resultLauncher.launch(new Intent(OrderCopyA.this, CartA.class)
                    .putExtra("copy_item", "cart_item")));

            if (PaperDbManager.getUserPermission() != null && PaperDbManager.getUserPermission().so_autofill.equalsIgnoreCase("1")) {
                // Writes a random "Z" number into the order number field; generateOnlineOrderId
                // below replaces it with "Loading..." when online.
                autoFillOrderDetail();
            }

            getActivityResult();
            
            // Attachments button click listener
            binding.layoutAttachments.setOnClickListener(v -> {
                // validateInput shows its own message for the first empty field, and this branch
                // then adds a terms error whichever field failed.
                if (validateInput()) {
                    // Launch attachment activity with order data
                    Intent attachmentIntent = new Intent(OrderCopyA.this, OrderAttachmentA.class);
                    
                    // Pass order data (with null checks)
                    attachmentIntent.putExtra("orderNumber", order_no != null ? order_no : "");
                    attachmentIntent.putExtra("customerName", customerItem != null ? customerItem.name : "");
                    // Read from model, so this click relies on the offline_data extra having been
                    // passed.
                    attachmentIntent.putExtra("orderDate", model.getOrder_date());
                    attachmentIntent.putExtra("terms", terms != null ? terms : "");
                    attachmentIntent.putExtra("poNumber", po_number != null ? po_number : "");
                    // total_net here is the last value computed by calculateProduct.
                    attachmentIntent.putExtra("orderTotal", Functions.df.format(total_net));
                    
                    attachmentLauncher.launch(attachmentIntent);
                } else {
                    functions.showError("Please enter valid terms");
                }

            });

            // Both paths end in generateOrderNumber; online, it runs only after the server's reply
            // or error has been handled.
            if (functions.isNetworkConnected()) {
                generateOnlineOrderId();
            } else {
                generateOrderNumber();
            }

            // With a stored transaction code and no network, the order number row is hidden,
            // though generateOrderNumber has still built a number.
            if (sessionManager.getTransactionCode() != null && !functions.isNetworkConnected()) {
                binding.orderNumberLayout.setVisibility(View.GONE);
            }

        // Overwrites the date setOfflineData chose moments earlier; this is the date saveOrder
        // stores.
        order_date =  Functions.getDate_YYYY_mm_dd_hh_mm_ss();

    }

    private void setupRecycler() {

        mLayoutManager = new CustomLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(mLayoutManager);

        // Clicking a row opens the product detail screen with that product serialized as JSON.
        adapter = new SoAdapter(this, itemList, position -> {
            String data = new Gson().toJson(itemList.get(position));
            startActivity(new Intent(this, ProductDetailA.class).putExtra("data", data));
        });

        binding.recyclerView.setAdapter(adapter);

    }


    /**
     * Fills the header from the source order, then loads its products and recomputes. The labels
     * set from the stored tax and total are replaced by calculateProduct at the end.
     */
    private void setOfflineData() {

        binding.bottomLayout.setVisibility(View.VISIBLE);

        order_date = Functions.getDate_YYYY_mm_dd_hh_mm_ss(); // initView sets it only after this runs
        binding.etOrderDate.setText(order_date);
        binding.txtPmr.setText(model.getUser_id());
        binding.etCustomer.setText(model.getCustomer_name());
        binding.etCustomerCode.setText(model.getCustomer_id());
        // The copy's customer is the source order's customer, looked up in the stored customers.
        for (CustomerItem c : PaperDbManager.getCustomerList()) {
            // No break, so if several stored customers share the code the last one wins; with no
            // match customerItem stays null, and findSalesCode then never picks code 3.
            if (c.code.equals(model.getCustomer_id())) {
                customerItem = c;
            }
        }

        binding.txtQuantity.setText(model.getQuantity());

        double tax = functions.ParseDouble(model.getTax());
        double net_total = functions.ParseDouble(model.getTotal_price());

        binding.etDiscount.setText(model.getDiscount());

        binding.txtVat.setText(Functions.df.format(tax));
        // Treats the stored total as VAT-inclusive: gross shown is total minus tax, e.g. total 198
        // and tax 18 give 180.
        binding.txtGrossTotal.setText(Functions.df.format(net_total - tax));
        binding.txtNetTotal.setText(NumberSeparator.separateWithComma(model.getTotal_price()));
        binding.txtTotal.setText(NumberSeparator.separateWithComma(model.getTotal_price()));
        binding.txtStatus.setTextColor(ContextCompat.getColor(OrderCopyA.this, R.color.grey));
        binding.txtStatus.setText(getString(R.string.draft));
        itemList.addAll(model.products);
        setupRecycler();

        // initView sets the same finish action again later.
        binding.btnCancel.setOnClickListener(v -> finish());
        calculateProduct();

    }

    /**
     * Loads the stored offline orders into draftOrderList, which saveOrder later extends, and
     * records where the source order sits in that list.
     */
    private void getOrderPosition() {

        draftOrderList.clear();

        draftOrderList.addAll(PaperDbManager.getOfflineOrderList());

        for (int i = 0; i < draftOrderList.size(); i++) {  //find order object position via order_id
            OrderPlaceModel item = new Gson().fromJson(draftOrderList.get(i), OrderPlaceModel.class);
            // Compares every entry without stopping, so a repeated id leaves the index of the last
            // match.
            if (model.getOrder_id().equals(item.getOrder_id())) {
                orderPosition = i;
                Log.d(TAG, "getOrderPosition: " + orderPosition);
            }
        }


    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the request with this code: OK marks GPS as enabled; any other result shows a
        // toast and closes the screen.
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
     * Copies the five text fields into fields used by saveOrder and the attachment intent, then
     * checks them in order and stops at the first empty one. SO number and sales code errors go
     * through showError; the others mark the field and focus it.
     */
    private boolean validateInput() {

        so_no = binding.etOrderNo.getText().toString();
        sales_code = binding.etSalesCode.getText().toString();
        po_number = binding.etPoNo.getText().toString();
        instruction = binding.etInstruction.getText().toString();
        terms = binding.etTerms.getText().toString();

        if (so_no.isEmpty()) {
            functions.showError("Please enter SO Number");
            return false;
        }
        if (sales_code.isEmpty()) {
            functions.showError("Please enter Sales Code");
            return false;
        }
        if (po_number.isEmpty()) {
            binding.etPoNo.setError("Please enter PO Number");
            binding.etPoNo.requestFocus();
            return false;
        }
        if (instruction.isEmpty()) {
            binding.etInstruction.setError("Please enter instruction");
            binding.etInstruction.requestFocus();
            return false;
        }
        if (terms.isEmpty()) {
            binding.etTerms.setError("Please enter terms");
            binding.etTerms.requestFocus();
            return false;
        }
        return true;
    }


    private void saveOrder() {

        // With no transaction code generateOrderNumber returned early, so order_no is still the
        // bare prefix and gets the SO number instead, e.g. "A123" and "Z1234567" give
        // "A123-Z1234567". With a code, order_no already carries the generated suffix.
        if (sessionManager.getTransactionCode() == null) {
            order_no = order_no + "-" + so_no;
        }

        model.setOrder_id(order_no);
        model.setOrder_date(order_date);

        model.setSales_code(sales_code);
        model.setPo_number(po_number);
        model.setInstruction(instruction);
        model.setTerms(terms);
        // productItem is whichever line calculateProduct handled last.
        model.setProduct_id(productItem.code);

        model.setQuantity(Double.toString(total_quantity));
        model.setDiscount(binding.etDiscount.getText().toString());
        model.setTax(Functions.df.format(total_vat));
        model.setTotal_price(Functions.df.format(total_net));
        model.setPo_number(binding.etPoNo.getText().toString());
        model.setSales_code(sales_code);
        model.setInstruction(instruction);
        model.setTerms(terms);
        model.products = itemList;
        
        // Set attachment data
        model.photoBase64 = photoBase64;
        model.signatureBase64 = signatureBase64;
        model.latitude = Double.toString(attachmentLatitude);
        model.longitude = Double.toString(attachmentLongitude);
        model.address = attachmentAddress;
        String order = new Gson().toJson(model);

        // The copy is added as a new entry; the source order's entry at orderPosition is left as
        // it was.
        draftOrderList.add(order);
        PaperDbManager.setOfflineOrderList(draftOrderList);
        if (sessionManager.getTransactionCode() != null) {
            // Stores the code generated for this order number in the session, so the next order's
            // number is generated from it.
            sessionManager.setTransactionCode(newTransactionCode);
        }
        functions.showSuccess(getString(R.string.order_saved));
        finish();
    }


    private void autoFillOrderDetail() {

        // The field is made non-focusable so the random number can't be edited.
        String orderNumber = "Z" + Functions.generateSevenDigitRandomNumber();
        binding.etOrderNo.setText(orderNumber);
        binding.etOrderNo.setFocusable(false);

    }


    private void getActivityResult() {

        // When the cart screen returns "copy" (case-insensitive), cart items are appended to this
        // order and the stored cart is emptied, so the same items aren't added again.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                Intent data = result.getData();
                assert data != null;

                String copy = data.getStringExtra("result");

                if (Functions.getNonNullValues(copy).equalsIgnoreCase("copy")) {
                    itemList.addAll(PaperDbManager.getCartList());
                    PaperDbManager.setCartList(new ArrayList<>());
                    adapter.notifyDataSetChanged();
                    calculateProduct();
                }

            }

        });
        
        // Setup attachment launcher
        attachmentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                Intent data = result.getData();
                
                // Get attachment data from result
                hasAttachments = data.getBooleanExtra("hasAttachments", false);
                if (hasAttachments) {
                    photoBase64 = data.getStringExtra("photoBase64");
                    signatureBase64 = data.getStringExtra("signatureBase64");
                    attachmentLatitude = data.getDoubleExtra("latitude", 0.0);
                    attachmentLongitude = data.getDoubleExtra("longitude", 0.0);
                    attachmentAddress = data.getStringExtra("address");
                    
                    // Update UI to show attachments added
                    updateAttachmentUI();
                    
                    Log.d(TAG, "Attachments received: Photo and Signature captured");
                }
            }
        });


    }


    /**
     * Recomputes every line and the order totals. Prices are VAT-inclusive: with price 110,
     * quantity 2, discount 10% and VAT 10%, net is 220 minus 22 = 198, ex-VAT gross 180 and VAT
     * 18. Special discount comes off after the VAT split, so the VAT excludes it.
     */
    private void calculateProduct() {

        total_vat = 0;
        total_gross = 0;
        total_net = 0;
        total_quantity = 0;
        total_discount = 0;
        is_over_price = false;
        double actual_discount = 0, special_discount = 0;

        for (int i = 0; i < itemList.size(); i++) {
            productItem = itemList.get(i);
            actual_discount = 0;
            special_discount = 0;

            // For a zero-VAT customer, the price is converted once and VAT set to "0" on the item
            // itself, so later recalculations skip it.
            if (model.getCustomer_vat() != null && model.getCustomer_vat().equals("0")) {
                if (functions.ParseDouble(productItem.vat) != 0) {
                    productItem.custom_price = Functions.getZeroVatPrice(productItem.custom_price, productItem.vat);
                    productItem.vat = "0";
                }
            }

            unit_price = functions.ParseDouble(productItem.custom_price);
            // Quantity is parsed as a whole number, unlike the price fields.
            q = functions.ParseInteger(productItem.quantity);
            vat = functions.ParseDouble(productItem.vat);
            vat /= 100;

            net_total = (unit_price * q);

            if (productItem.discount != null) {
                double d = functions.ParseDouble(productItem.discount);
                actual_discount = (net_total * d / 100);
            }

            net_total = net_total - actual_discount;
            gross_total = net_total / (vat + 1);
            vat = net_total - gross_total;
            // Free quantity counts toward the total quantity but not toward any price.
            total_quantity += q + Functions.ParseInteger(productItem.free_quantity);

            if (functions.ParseDouble(productItem.special_discount) != 0) {
                special_discount = net_total * Functions.ParseDouble(productItem.special_discount) / 100;
                net_total -= special_discount;
            }

            total_additional_discount += special_discount;

            productItem.is_over_price = false;
            // Flags a line whose net after all discounts exceeds the government price times the
            // quantity.
            if (net_total > (functions.ParseDouble(productItem.govt_price) * q)) {
                productItem.is_over_price = true;
                is_over_price = true;
                Log.d(TAG, "calculateProduct: " + productItem.name + "is over price");
            }

            productItem.sub_total = Double.toString(net_total);
            itemList.set(i, productItem);

            total_discount += actual_discount;
            total_vat += vat;
            // The displayed gross total is the undiscounted price times quantity, not the ex-VAT
            // gross_total computed above.
            total_gross += (unit_price * q);
            total_net += net_total;
        }

        binding.txtQuantity.setText(NumberSeparator.separateWithComma(Double.toString(total_quantity)));
        binding.txtVat.setText(NumberSeparator.separateWithComma(Functions.df.format(total_vat)));
        binding.txtGrossTotal.setText(NumberSeparator.separateWithComma(Functions.df.format(total_gross)));
        binding.txtNetTotal.setText(NumberSeparator.separateWithComma(Functions.df.format(total_net)));
        binding.txtTotal.setText(NumberSeparator.separateWithComma(Functions.df.format(total_net)));
        // Overwrites the discount field with the summed line discounts; saveOrder stores this text
        // as the order discount.
        binding.etDiscount.setText(NumberSeparator.separateWithComma(Functions.df.format(total_discount)));

        // Runs after the totals, so every recalculation also resets the sales code field.
        findSalesCode();
    }

    /**
     * Code 1 means list price with no discount, free quantity or special discount; otherwise code
     * 2, or 3 for customer type "G". sales_code is overwritten on each pass, so only the last item
     * decides; an empty list leaves the previous value.
     */
    private void findSalesCode() {
        for (ProductItem p: itemList) {
            double unit_price = functions.ParseDouble(p.unit_price);
            double custom_price = functions.ParseDouble(p.custom_price);
            double discount = functions.ParseDouble(p.discount);
            int free_qty = functions.ParseInteger(p.free_quantity);

            if (discount == 0 && free_qty == 0 && !p.is_special_discount && unit_price == custom_price) {
                sales_code = "1";
            } else {
                sales_code = "2";

                if (customerItem != null && customerItem.type != null && customerItem.type.equalsIgnoreCase("G")) {
                    sales_code = "3";
                }
            }
        }

        binding.etSalesCode.setText(sales_code);
    }
    
    private void updateAttachmentUI() {
        if (hasAttachments) {
            // Hide status icon, show check
            binding.imgAttachmentStatus.setVisibility(android.view.View.GONE);
            binding.imgAttachmentCheck.setVisibility(android.view.View.VISIBLE);
            
            // Update text
            binding.txtAttachmentTitle.setText("Attachments Added");
            binding.txtAttachmentSubtitle.setText("Photo and signature captured successfully");
            binding.txtAttachmentSubtitle.setTextColor(getResources().getColor(android.R.color.holo_green_dark));
        } else {
            // Show status icon, hide check
            binding.imgAttachmentStatus.setVisibility(android.view.View.VISIBLE);
            binding.imgAttachmentCheck.setVisibility(android.view.View.GONE);
            
            // Reset text
            binding.txtAttachmentTitle.setText("Add Photo & Signature");
            binding.txtAttachmentSubtitle.setText("Tap to capture photo and signature");
            binding.txtAttachmentSubtitle.setTextColor(getResources().getColor(android.R.color.darker_gray));
        }
    }

    /**
     * Requests a transaction code for this user with the access token header. Success stores the
     * returned code in the session; both success and error clear the "Loading..." text and call
     * generateOrderNumber. After an error, any code already in the session is used.
     */
    private void generateOnlineOrderId(){
        binding.etOrderNo.setText("Loading...");
        RequestQueue queue = Volley.newRequestQueue(this);
        StringRequest request = new StringRequest("https://sfa-backend.example/api/generate-order-number?user_id=" + user_id, response -> {
            Log.d("SFA_", "getOrderIdResponse: " + response);
            functions.hideLoading();
            binding.etOrderNo.setText("");

            ResponseModel model = new Gson().fromJson(response, ResponseModel.class);
            sessionManager.setTransactionCode(model.transaction_code);

            generateOrderNumber();
        }, error -> {
            Log.d("SFA_", "getOrderCount: " + error);
            functions.hideLoading();
            binding.etOrderNo.setText("");
            generateOrderNumber();
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headersParam = new HashMap<>();
                headersParam.put("Authorization", Constants.ACCESS_TOKEN);
                return headersParam;
            }
        };

        // Uses the app's socket timeout with Volley's default retry count and backoff.
        request.setRetryPolicy(new DefaultRetryPolicy(Constants.MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
        // The loading indicator is shown after queuing; both callbacks hide it.
        functions.showLoading();
    }

    /**
     * Does nothing without a session transaction code, leaving order_no as the bare prefix.
     * Otherwise it appends the generated id to order_no, shows it in a field locked against touch
     * editing, and keeps the id in newTransactionCode for saveOrder.
     */
    private void generateOrderNumber() {
        if (sessionManager.getTransactionCode() == null){
            return;
        }
        try {
            // Only logged below; it does not affect the number.
            int orderCount = sessionManager.getOrderCount() + PaperDbManager.getOfflineOrderList().size();
            String orderNumber = Functions.generateOrderId(sessionManager.getTransactionCode());
            newTransactionCode = orderNumber;
            orderNumber = order_no + "-" + orderNumber;
            binding.etOrderNo.setText(orderNumber);
            binding.etOrderNo.setTextSize(11);
            binding.etOrderNo.setPadding(6, 8, 4, 4);
            binding.etOrderNo.setFocusableInTouchMode(false);
            // order_no now holds the full number; calling this again would append another suffix.
            order_no = orderNumber;

            Log.d(TAG, "initView: Order Count: " + orderCount);

        } catch (Exception e) {
            Log.d(TAG, "generateOrderNumber: " + e.getMessage());
        }
    }
}
