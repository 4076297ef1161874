/*
 * Turns the locally stored cart into a sales order: cart lines are loaded from PaperDbManager,
 * split by VAT, priced with per-customer discounts, and totalled into the summary fields and a
 * sales code each time the list, the customer or the discounts change. allItemList holds the whole
 * cart, and itemList is the filtered subset that the adapter shows, that the totals cover and that
 * is sent as the order's products. Confirm needs a network connection and a Yes in a dialog, then
 * sends any stored DTR records one at a time before posting the order. Draft, or a lost
 * connection, stores the order's JSON body in the offline order list instead. The order ID starts
 * as a user prefix and is rebuilt from the SO number field on each validation.
 */
package com.quavivia.euro_medsfa.activities.orders;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.activities.ListActivity;
import com.quavivia.euro_medsfa.adapter.CartAdapter;
import com.quavivia.euro_medsfa.api.RequestApi;
import com.quavivia.euro_medsfa.controller.ActivityComposer;
import com.quavivia.euro_medsfa.database.PaperDbManager;
import com.quavivia.euro_medsfa.databinding.ActivityOrderPlaceBinding;
import com.quavivia.euro_medsfa.dialog.VatFilterDialog;
import com.quavivia.euro_medsfa.layout.CustomLayoutManager;
import com.quavivia.euro_medsfa.listener.ResponseListener;
import com.quavivia.euro_medsfa.location.GPSTracker;
import com.quavivia.euro_medsfa.location.GpsAddress;
import com.quavivia.euro_medsfa.location.GpsUtils;
import com.quavivia.euro_medsfa.models.CustomerItem;
import com.quavivia.euro_medsfa.models.CustomerModel;
import com.quavivia.euro_medsfa.models.DiscountModel;
import com.quavivia.euro_medsfa.models.DtrModel;
import com.quavivia.euro_medsfa.models.OrderPlaceModel;
import com.quavivia.euro_medsfa.models.ProductItem;
import com.quavivia.euro_medsfa.models.ResponseModel;
import com.quavivia.euro_medsfa.shared_pref.SessionManager;
import com.quavivia.euro_medsfa.utils.Constants;
import com.quavivia.euro_medsfa.utils.Functions;
import com.quavivia.euro_medsfa.utils.NumberSeparator;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The customer reaches this screen through Constants.customerItem, which setCustomerDetail reads
 * on every onResume. Most fields are shared between the callbacks, so the order of calls in
 * initView and onResume decides which values each step sees.
 */
public class OrderPlaceA extends AppCompatActivity {

    ActivityOrderPlaceBinding binding;
    Functions functions;
    SessionManager sessionManager;
    CustomLayoutManager mLayoutManager;
    CartAdapter adapter;
    /**
     * Assigned only from Constants.customerItem in setCustomerDetail. It is null until a customer
     * is applied, and validateInput refuses the order while it is null.
     */
    CustomerItem customerItem;
    /**
     * Set from the "data" extra and then reassigned by the loops in calculateProduct,
     * removeProduct, applyDiscount and filterProduct. After any of those loops it refers to the
     * last item visited, and placeOrder reads its code as the order's product_id.
     */
    ProductItem productItem;
    /**
     * Holds the discount rows to apply, either parsed from the server response or built from the
     * stored list by the offline filter. applyDiscount reads only its data list.
     */
    DiscountModel discountModel;
    /**
     * Rounds to exactly two decimals with no grouping, so 1234.5 becomes "1234.50".
     * NumberSeparator adds the thousands commas for display.
     */
    final static DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Launches the customer list. Its result callback only logs; the customer shown comes from
     * Constants.customerItem when onResume runs setCustomerDetail.
     */
    ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Receives the photo, the signature and the capture location from OrderAttachmentA, which
     * placeOrder later copies into the payload.
     */
    private ActivityResultLauncher<Intent> attachmentLauncher;

    // Order details
    String discount, order_id, order_date, current_date, user_id, customer_id, sales_code,product_id,quantity,total_price,tax,so_no="",po_number="",g_total,n_total,remarks, instruction,terms;
    String TAG = "OrderPlaceA";
    
    // Attachment data
    private boolean hasAttachments = false;
    /**
     * These are filled only when the attachment screen returns hasAttachments true. placeOrder
     * sends the coordinates as strings, which stay "0.0" when no location came back.
     */
    private String photoBase64 = "";
    private String signatureBase64 = "";
    private double attachmentLatitude = 0.0;
    private double attachmentLongitude = 0.0;
    private String attachmentAddress = "";

    /**
     * zeroVatProductList and withVatProductList are rebuilt from allItemList on every
     * filterProduct call. itemList is the same list object the adapter holds, so it is changed in
     * place rather than replaced.
     */
    ArrayList<ProductItem> allItemList = new ArrayList<>(), itemList = new ArrayList<>(),  zeroVatProductList = new ArrayList<>(), withVatProductList = new ArrayList<>();
    /**
     * The total_* values are running sums that calculateProduct resets to zero on each call.
     * unit_price, q, vat, gross_total and net_total are per-line scratch values inside that loop.
     */
    double unit_price, q, vat, gross_total, total_vat = 0, total_gross = 0, total_net = 0,net_total, total_quantity = 0, total_discount = 0, total_additional_discount = 0;
    ArrayList<OrderPlaceModel> orderList = new ArrayList<>();
    /**
     * JSON order bodies waiting to be uploaded. The list is loaded in onCreate so that placeOrder
     * appends to the stored entries instead of overwriting them.
     */
    ArrayList<String> offlineOrderList = new ArrayList<>();
    /**
     * The Draft button sets isDraft and Confirm clears it, and placeOrder reads it to choose
     * between queueing and posting. is_over_price is recomputed by calculateProduct and blocks
     * both buttons while any visible line exceeds its government price.
     */
    boolean isDraft = false, zero_vat = false, with_vat = false, is_over_price = false;
    VatFilterDialog vatFilterDialog;
    /**
     * The chosen filter is remembered so that setCustomerDetail and applyDiscount can reapply it
     * after the cart is reloaded or repriced.
     */
    int filter_type = 2; // 0-> with vat, 1-> zero vat, 2-> both
    /**
     * isSoAutoFill comes from the user permission; when it is true, the customer and the SO number
     * are filled automatically and customer selection is disabled.
     */
    boolean isGPS = false, isSoAutoFill = false;

    /**
     * newTransactionCode is the code generated for the displayed order number, and it is saved to
     * the session only once an order is placed or queued. prefixOrderId keeps the first generated
     * order_id so that validateInput can rebuild order_id from it on every call.
     */
    String newTransactionCode = "", prefixOrderId = "";
    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_place);
        binding = ActivityOrderPlaceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        sessionManager = new SessionManager(OrderPlaceA.this);
        functions = new Functions(OrderPlaceA.this);
        // Both lists are read before initView, because setupRecycler and the totals depend on the
        // cart being loaded.
        offlineOrderList.addAll(PaperDbManager.getOfflineOrderList());
        allItemList.addAll(PaperDbManager.getCartList());

        // Auto-fill is on only when a permission record exists and its so_autofill value equals
        // "1", ignoring case.
        if(PaperDbManager.getUserPermission()!=null && PaperDbManager.getUserPermission().so_autofill.equalsIgnoreCase("1")){
            isSoAutoFill = true;
        }

        if(getIntent().getStringExtra("data")!=null){
            String data = getIntent().getStringExtra("data");
            productItem = new Gson().fromJson(data, ProductItem.class);
            Log.d(TAG, "onCreate: single product");
        }
        // After this reset, the first setCustomerDetail shows no customer until one is picked from
        // the list or auto-filled.
        Constants.customerItem = null;

        // The first character of the user ID is upper-cased and followed by the current epoch
        // milliseconds. For example, user "ab7" at 1234567 ms gives "A1234567". The user ID must
        // be non-empty, or substring throws.
        order_id = PaperDbManager.getUser().getUser_id().substring(0,1).toUpperCase() + Long.toString(System.currentTimeMillis()); // auto generate order id
        prefixOrderId = order_id;
        initView();
    }

    /**
     * Wires the click handlers, builds the list and the totals, sets up the VAT filter, optionally
     * auto-fills the customer and SO number, and starts order number generation.
     */
    private void initView() {

        binding.imgBack.setOnClickListener(view -> finish());

        binding.imgFilter.setOnClickListener(view -> {
            if (vatFilterDialog != null) {
                vatFilterDialog.showDialog();
            }
        });

        // Draft goes through the same validation, over-price and attachment checks as Confirm, but
        // it shows no confirmation dialog and sends no DTR records. isDraft makes placeOrder queue
        // the order offline even when a network is available.
        binding.btnDraft.setOnClickListener(view -> {
            if (validateInput()) {
                isDraft = true;
                if (!is_over_price) {
                    if (hasAttachments) {
                        placeOrder();
                    } else {
                        functions.showError("Please upload photo and signature");
                    }

                } else {
                    functions.showError(getString(R.string.over_price_warn));
                }

            }
        });

        binding.btnConfirm.setOnClickListener(view -> {
            isDraft = false; // a refused Draft must not turn this Confirm into a queued draft
            // The network check comes first, so with no connection Confirm shows only "No
            // Internet" and never reaches validation. manageOrder then asks for confirmation.
            if (functions.isNetworkConnected()) {
                if (validateInput()) {
                    if (!is_over_price) {
                        if (hasAttachments) {
                            manageOrder();
                        } else {
                            functions.showError("Please upload photo and signature");
                        }

                    } else {
                        functions.showError(getString(R.string.over_price_warn));
                    }

                }

            } else {
                functions.showError("No Internet");
            }
        });

        // With auto-fill on, the customer comes from the API or the local store, so tapping the
        // field does nothing.
        binding.etCustomer.setOnClickListener(view -> {
            if(!isSoAutoFill)
                openCustomer();
        });

        // Setup attachments click listener
        binding.layoutAttachments.setOnClickListener(view -> {
            // Validation runs first so that order_id, terms and po_number are rebuilt from the
            // current form before they are passed to the attachment screen.
            if (validateInput()) {
                Intent attachmentIntent = new Intent(OrderPlaceA.this, OrderAttachmentA.class);
                attachmentIntent.putExtra("orderNumber", order_id != null ? order_id : "");
                attachmentIntent.putExtra("customerName", customerItem != null ? customerItem.name : "");
                attachmentIntent.putExtra("orderDate", order_date != null ? order_date : "");
                attachmentIntent.putExtra("terms", terms != null ? terms : "");
                attachmentIntent.putExtra("poNumber", po_number != null ? po_number : "");
                // The attachment screen receives the current net total, already rounded by df,
                // e.g. "204.82".
                attachmentIntent.putExtra("orderTotal", df.format(total_net));
                attachmentLauncher.launch(attachmentIntent);
            } else {
                functions.showError("Please enter valid terms");
            }
        });


        // Both launchers must be registered before the activity is started, which is why this runs
        // during onCreate.
        getActivityResult();

        // The order matters: setupRecycler creates the adapter that filterProduct notifies, and
        // initFilterDialog must run before filterProduct, which changes the dialog's radio
        // buttons.
        setupRecycler();
        calculateProduct();
        initFilterDialog();
        // Type 2 shows the with-VAT lines when there are any, and otherwise the zero-VAT lines.
        filterProduct(2);

        if(isSoAutoFill){
            if(functions.isNetworkConnected()){
                // Online, the first customer mapped to the user is fetched. Offline, the first
                // stored customer is used, if any. The SO number is auto-filled right away without
                // waiting for the request.
                callCustomerApi();
            } else
                if(!PaperDbManager.getCustomerList().isEmpty()){
                    Constants.customerItem = PaperDbManager.getCustomerList().get(0); // first customer from db
                    setCustomerDetail();
                }

            autoFillOrderDetail();
        }

        binding.etRemarks.setVisibility(View.GONE);

        // Online, the server is first asked for a transaction code; offline, any stored code is
        // used directly.
        if(functions.isNetworkConnected()){
            generateOnlineOrderId();
        } else
            generateOrderNumber();


        // hide order number layout if transaction code is not null and no internet
        if(sessionManager.getTransactionCode()!=null){
            if(!functions.isNetworkConnected())
                binding.orderNumberLayout.setVisibility(View.GONE);
        }


    }

    /**
     * itemList starts as the whole cart, and filterProduct narrows it later. The adapter's
     * callback recomputes the totals whenever a line changes, such as its quantity.
     */
    private void setupRecycler() {
        itemList.clear();
        itemList.addAll(PaperDbManager.getCartList());
        binding.recyclerView.setHasFixedSize(true);
        mLayoutManager = new CustomLayoutManager(OrderPlaceA.this, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        adapter = new CartAdapter(OrderPlaceA.this, itemList, position -> calculateProduct());
        binding.recyclerView.setAdapter(adapter);
        Log.d(TAG, "setupRecycler: " + itemList.size());
    }

    /**
     * Only itemList, the current filter's lines, is priced, so the totals describe the visible
     * subset. A full example: price 110, quantity 2, VAT "10", discount "5" and special "2" give a
     * net of 220, minus 11, equal to 209. That yields gross 190 and VAT 19, then 209 minus 4.18
     * equals 204.82 as the line's sub_total.
     */
    private void calculateProduct() {
        order_date = functions.getDate_YYYY_mm_dd_hh_mm_ss();
        current_date = functions.getDate_YYYY_mm_dd();
        user_id = PaperDbManager.getUser().getUser_id();
        binding.etOrderDate.setText(order_date);
        binding.txtPmr.setText(PaperDbManager.getUser().getUser_id());
        // is_over_price is reset here and set again only by lines that exceed their price cap, so
        // removing such a line clears the block.
        total_vat = 0.0;total_gross = 0.0;total_net = 0.0;total_quantity = 0.0;total_discount = 0.0;is_over_price=false;total_additional_discount =0.0;
        double actual_discount = 0;
        double special_discount = 0;
        for (int i = 0; i < itemList.size(); i++) {
             productItem = itemList.get(i);
             // discounts are computed per product
             actual_discount = 0;
             special_discount = 0;

            // convert price to zero vat
            if(customerItem!=null && (customerItem.vat.equals("0") && Functions.ParseDouble(productItem.vat)!=0)){
                productItem.custom_price = Functions.getZeroVatPrice(productItem.custom_price,productItem.vat);
                productItem.vat = "0";
            }

             unit_price = Functions.ParseDouble(productItem.custom_price);
             // Quantity is parsed as an integer. Free quantity adds only to total_quantity and
             // never to the price.
             q = Functions.ParseInteger(productItem.quantity);
             vat = Functions.ParseDouble(productItem.vat);
             vat = vat / 100;
             net_total = unit_price * q;

             // calculate actual discount
             if(productItem.discount!=null){
                 actual_discount =Functions.ParseDouble(productItem.discount);
                 actual_discount = net_total * actual_discount/ 100 ;
             }
             net_total -= actual_discount;

            // The price is treated as VAT-inclusive, so the VAT share is taken out of the
            // discounted amount, e.g. 209 / 1.10 = 190, leaving 19 as VAT. The special discount
            // below comes after this step and does not lower the VAT.
            gross_total = net_total / (vat + 1);
            vat = net_total - gross_total;

            total_quantity += (q + Functions.ParseInteger(productItem.free_quantity));

            // calculate special_discount
            if(Functions.ParseDouble(productItem.special_discount)!=0){
                special_discount = net_total * Functions.ParseDouble(productItem.special_discount) / 100 ;
                net_total -= special_discount;
            }

            total_additional_discount += special_discount ;

            // update is_over_price status with govt price
            productItem.is_over_price = false;
            // The cap is government price × quantity, compared with the net after both discounts.
            // For 204.82 against a govt_price of 120 × 2 = 240, the line passes.
            if(net_total >  Functions.ParseDouble(productItem.govt_price) * q) {
                productItem.is_over_price = true;
                is_over_price = true;
                Log.d(TAG, "calculateProduct: "+productItem.name +"is over price");
            }

            // Double.toString keeps full precision here, unlike the totals, which are formatted
            // with df.
            productItem.sub_total = Double.toString(net_total);
            itemList.set(i,productItem);

            total_discount+= actual_discount;
            total_vat += vat;
            // total_gross adds the undiscounted price × quantity, e.g. 220, not the gross_total
            // computed above.
            total_gross +=unit_price * q;
            total_net +=net_total;
        }

        // total_quantity is a double, so it is shown as e.g. "5.0" before the comma grouping.
        binding.txtQuantity.setText(NumberSeparator.separateWithComma(Double.toString(total_quantity)));
        binding.txtVat.setText(NumberSeparator.separateWithComma(df.format(total_vat)));
        binding.txtGrossTotal.setText(NumberSeparator.separateWithComma(df.format(total_gross)));
        binding.txtNetTotal.setText(NumberSeparator.separateWithComma(df.format(total_net)));
        binding.txtTotal.setText(NumberSeparator.separateWithComma(df.format(total_net)));
        binding.etDiscount.setText(NumberSeparator.separateWithComma(df.format(total_discount)));
        binding.txtSpecialDiscount.setText(NumberSeparator.separateWithComma(df.format(total_additional_discount)));

        // The sales code depends on the discounts just applied to itemList, so it is recomputed
        // after every pricing pass.
        findSalesCode();
    }


    public void openCustomer(){
        Intent intent = new Intent(OrderPlaceA.this, ListActivity.class);
        intent.putExtra("pageName", "Customer");
        resultLauncher.launch(intent);
    }


    private void getActivityResult() {
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // The returned extra is read only into a local, and the screen takes no
                        // action on it.
                        String data = result.getData().getStringExtra("result");

                        Log.d(TAG, "onActivityResult: " + result);
                    }
                });
                
        attachmentLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // A cancelled result changes nothing. An OK result with hasAttachments false
                    // clears the flag, so Draft and Confirm require a new capture.
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        Intent data = result.getData();
                        hasAttachments = data.getBooleanExtra("hasAttachments", false);
                        if (hasAttachments) {
                            photoBase64 = data.getStringExtra("photoBase64");
                            signatureBase64 = data.getStringExtra("signatureBase64");
                            attachmentLatitude = data.getDoubleExtra("latitude", 0.0);
                            attachmentLongitude = data.getDoubleExtra("longitude", 0.0);
                            attachmentAddress = data.getStringExtra("address");
                            
                            updateAttachmentUI();
                            Log.d(TAG, "Attachments received: Photo and Signature captured");
                        }
                    }
                });
    }

    /**
     * Copies every form field into the string fields before any check, so they are refreshed even
     * when validation fails. The checks run in order: SO number, customer, discount text, sales
     * code. The first failure shows its error and returns false.
     */
    private boolean validateInput() {
        so_no = binding.etOrderNo.getText().toString();
        discount = binding.etDiscount.getText().toString();
        sales_code = binding.etSalesCode.getText().toString();
        instruction = binding.etInstruction.getText().toString();
        terms = binding.etTerms.getText().toString();
        remarks = binding.etRemarks.getText().toString();
        po_number = binding.etPoNo.getText().toString();

        if (so_no.isEmpty()) {
            functions.showError("Please enter SO Number");
            return false;
        }

        if (customerItem == null) {
            functions.showError("Please select customer");
            return false;
        }

        // calculateProduct always writes a formatted total here, so this field is empty only when
        // the user clears it.
        if (discount.isEmpty()) {
            binding.etDiscount.setError("invalid discount");
            binding.etDiscount.requestFocus();
            return false;
        }

        if (sales_code.isEmpty()) {
            binding.etSalesCode.setError("Please enter sales code");
            binding.etSalesCode.requestFocus();
            return false;
        }

        // With auto-fill or a stored transaction code, the field already holds the complete
        // number. Otherwise the prefix is joined to the SO number, e.g. "A1234567" and "45" give
        // "A1234567-45".
        if(isSoAutoFill || sessionManager.getTransactionCode()!=null){
            order_id = so_no; // get order id from SO number
        } else{
            order_id = prefixOrderId + "-" + so_no; // generate order id
        }

        return true;
    }

    /**
     * The dialog can only be closed with a button. Yes places the order directly when no DTR
     * records are stored; otherwise manageOfflineDTR sends those records first and then calls
     * placeOrder itself.
     */
    private void manageOrder() {
        new AlertDialog.Builder(OrderPlaceA.this).setMessage("Are you sure want to place order ?").setCancelable(false).setPositiveButton("Yes", (dialogInterface, i) -> {
                if(PaperDbManager.getOfflineDtrList().isEmpty()){
                    placeOrder();
                } else{
                    manageOfflineDTR();
                }

        }).setNegativeButton("No", (dialogInterface, i) -> {
            dialogInterface.dismiss();
        }).show();
    }

    /**
     * Serialises the order once with Gson. That same string is either posted as JSON or stored
     * unchanged in the offline queue, so both paths upload the same shape.
     */
    private void placeOrder() {
        OrderPlaceModel orderPlaceModel = new OrderPlaceModel();
        orderPlaceModel.setOrder_id(order_id);
        orderPlaceModel.setOrder_date(order_date);
        orderPlaceModel.setUser_id(PaperDbManager.getUser().getUser_id());
        orderPlaceModel.setCustomer_id(customerItem.code);
        orderPlaceModel.setCustomer_name(binding.etCustomer.getText().toString());
        orderPlaceModel.setCustomer_vat(customerItem.vat);
        orderPlaceModel.setProduct_id(productItem.code);
        // The quantity includes free quantity, matching the summary field, e.g. 2 bought plus 1
        // free gives "3.0".
        orderPlaceModel.setQuantity(Double.toString(total_quantity)); // add total quantity with free quantity
        // This is the text of the discount field, which carries NumberSeparator's comma grouping.
        orderPlaceModel.setDiscount(discount);
        orderPlaceModel.setTax(df.format(total_vat)); // total vat
        orderPlaceModel.setTotal_price(df.format(total_net)); // total sub total
        orderPlaceModel.setPo_number(binding.etPoNo.getText().toString());
        orderPlaceModel.setRemarks(remarks);
        orderPlaceModel.setSales_code(sales_code);
        orderPlaceModel.setInstruction(instruction);
        orderPlaceModel.setTerms(terms);
        // Only the lines of the current VAT filter are sent; lines hidden by the filter stay out
        // of this order.
        orderPlaceModel.products = itemList;
        // Add attachment data
        orderPlaceModel.photoBase64 = photoBase64;
        orderPlaceModel.signatureBase64 = signatureBase64;
        orderPlaceModel.latitude = Double.toString(attachmentLatitude);
        orderPlaceModel.longitude = Double.toString(attachmentLongitude);
        orderPlaceModel.address = attachmentAddress;

        String body = new Gson().toJson(orderPlaceModel);
        Log.d(TAG, "placeOrder: " + body);

        try {
            JSONObject jsonObject = new JSONObject(body);
            RequestApi request = new RequestApi(OrderPlaceA.this, new ResponseListener() {
                @Override
                public void onResponse(int requestCode, String response) {
                    Log.d(TAG, "onResponse: " + response);
                    functions.hideLoading();
                    ResponseModel model = new Gson().fromJson(response, ResponseModel.class);
                    // Only a true status removes the lines and closes the screen. A false status
                    // just hides the loading indicator.
                    if (model.status) {
                        functions.showSuccess("Order Placed Successfully");
                        removeProduct();
                        ActivityComposer composer = new ActivityComposer(getApplicationContext());
                        // The second argument is 1 on this online path and 0 on the offline path
                        // below.
                        composer.createActivity(order_id, 1);

                        // The code generated in generateOrderNumber becomes the stored code only
                        // when a code already existed, so the next order builds on it.
                        if(sessionManager.getTransactionCode()!=null){
                            sessionManager.setTransactionCode(newTransactionCode);
                        }

                    }
                }

                @Override
                public void onError(int requestCode, String error) {
                    Log.d(TAG, "onError: " + error);
                    functions.hideLoading();
                    functions.showError("SO ERROR: "+error);
                }
            });

            // A Draft, or a Confirm whose connection dropped after the button check, goes to the
            // offline queue instead of the server.
            if (functions.isNetworkConnected() && !isDraft) {
                request.requestJson("https://sfa-server.example/api/order", jsonObject, 101);
                functions.showLoading();
            } else {
                offlineOrderList.add(body);
                PaperDbManager.setOfflineOrderList(offlineOrderList);
                functions.showSuccess("Order Placed offline");
                removeProduct();
                ActivityComposer composer = new ActivityComposer(getApplicationContext());
                composer.createActivity(order_id, 0);

                if(sessionManager.getTransactionCode()!=null){
                    sessionManager.setTransactionCode(newTransactionCode);
                }
            }


        } catch (Exception e) {
            // A JSON conversion failure is only logged: nothing is queued or shown, and the screen
            // stays open.
            Log.d(TAG, "placeOrder: " + e.getMessage());
        }

    }

    /**
     * Removes from the stored cart every entry whose code matches an ordered line, then saves the
     * cart and closes the screen. Lines hidden by the VAT filter stay in the cart for a later
     * order.
     */
    private void removeProduct() {
        for (int i = 0; i < itemList.size(); i++) {
            productItem = itemList.get(i);
            for (int j = 0; j < allItemList.size(); j++) {
                if(productItem.code.equals(allItemList.get(j).code)){
                    allItemList.remove(j);
                }
            }
        }

        PaperDbManager.setCartList(allItemList);
        finish();
    }

    /**
     * Runs after onCreate and again on return from the customer list or the attachment screen, so
     * the customer and the attachment state are reapplied each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        setCustomerDetail();
        updateAttachmentUI();
    }

    @SuppressLint("SetTextI18n")
    private void setCustomerDetail() {
        allItemList.clear();
        allItemList.addAll(PaperDbManager.getCartList());

        if (Constants.customerItem != null) {
            customerItem = Constants.customerItem;
            binding.etCustomer.setText(customerItem.name);
            binding.etCustomerCode.setText(customerItem.code);

            calculateProduct(); // to apply zero vat when customer has zero vat type

            // calculateProduct has just set current_date, which the online discount request sends
            // as the validity date.
            if (functions.isNetworkConnected()) {
                getCustomerDiscount(); // call discount api only when customer is available
            } else getCustomerDiscountOffline();

        }

        // The filter is reapplied at once; on the online path applyDiscount filters again when the
        // response arrives.
        filterProduct(filter_type);
        if (allItemList.isEmpty()) {
            functions.showError(getString(R.string.please_add_product_to_cart));
            finish();

        }
    }

    /**
     * Keeps only stored discount rows for this customer that Functions.isValidDiscount accepts
     * against today's date, then applies them. customerItem must already be set, as it is when
     * setCustomerDetail calls this.
     */
    private void getCustomerDiscountOffline() {
        discountModel = new DiscountModel();
        discountModel.data = new ArrayList<>();
        String currentDate = Functions.getDate_YYYY_mm_dd();

        // filter the stored discount list in offline mode
        for (DiscountModel.Discount discount : PaperDbManager.getCustomerDiscountList()) {
            boolean isValid = Functions.isValidDiscount(discount.valid_till, currentDate);
            Log.d(TAG, "getCustomerDiscountOffline: is discount valid? " + isValid);

            if (discount.customer_code.equals(customerItem.code)) {
                if (Functions.isValidDiscount(discount.valid_till, currentDate)) {
                    discountModel.data.add(discount);
                }
            }
        }

        Log.d(TAG, "getCustomerDiscountOffline: filtered records: " + discountModel.data.size());
        applyDiscount();
    }

    /**
     * Each call builds its own request queue and stops it in both callbacks. A response with a
     * false status leaves the earlier prices in place.
     */
    private void getCustomerDiscount() {
        RequestQueue queue = Volley.newRequestQueue(OrderPlaceA.this);
        String url = "https://sfa-server.example/api/customer-discount?customer_id=" + customerItem.code + "&valid_till=" + current_date;
        StringRequest request = new StringRequest(Request.Method.GET, url, response -> {
            Log.d("SFA_", "getCustomerDiscount: " + response);
            functions.hideLoading();
            discountModel = new Gson().fromJson(response, DiscountModel.class);
            if (discountModel.status) {
                // Fresh cart lines, as offline: a special price is converted for a zero-VAT customer too.
                allItemList.clear();
                allItemList.addAll(PaperDbManager.getCartList());
                applyDiscount();
            }
            queue.stop();
        }, error -> {
            Log.d("SFA_", "getCustomerDiscount: " + error);
            functions.hideLoading();
            queue.stop();
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headersParam = new HashMap<>();
                headersParam.put("Authorization", Constants.ACCESS_TOKEN);
                return headersParam;
            }
        };

        // The timeout comes from Constants, with Volley's default retry count and backoff
        // multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(Constants.MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);

        functions.showLoading();

    }

    /**
     * For each discount row, every cart line with the same product code is updated. A nonzero
     * pre_app_disc becomes the special_discount percentage, and a nonzero special_price replaces
     * custom_price. If a product has several rows, the later nonzero values win.
     */
    private void applyDiscount() {
        for (int i = 0; i < discountModel.data.size(); i++) {
            for (int j = 0; j < allItemList.size(); j++) {
                if (discountModel.data.get(i).product_code.equals(allItemList.get(j).code)) {
                    productItem = allItemList.get(j);
                    if (Functions.ParseDouble(discountModel.data.get(i).pre_app_disc) != 0) {
                        productItem.special_discount = discountModel.data.get(i).pre_app_disc;
                    }
                    if (Functions.ParseDouble(discountModel.data.get(i).special_price) != 0) {
                        productItem.custom_price = discountModel.data.get(i).special_price;
                        productItem.special_price = discountModel.data.get(i).special_price;
                    }

                    // The line is marked even when both values are zero, which is enough for
                    // findSalesCode to treat it as not plainly priced.
                    productItem.is_special_discount = true;
                    allItemList.set(j,productItem);
                }
            }
        }

        // filterProduct rebuilds itemList from the updated allItemList and recomputes the totals
        // with the new prices.
        filterProduct(filter_type);
    }

    /**
     * Each radio choice refilters at once; the OK button only hides the dialog.
     */
    private void initFilterDialog() {
        vatFilterDialog = new VatFilterDialog(OrderPlaceA.this);

        vatFilterDialog.okayBtn.setOnClickListener(v -> vatFilterDialog.hideDialog());

        vatFilterDialog.radioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            if (vatFilterDialog.rbVat.isChecked()) {
                Log.d(TAG, "initFilterDialog: VAT selected");
                filterProduct(0);
            } else if (vatFilterDialog.rbZeroVat.isChecked()) {
                Log.d(TAG, "initFilterDialog: Zero VAT selected");
                filterProduct(1);
            }else if (vatFilterDialog.rbBoth.isChecked()) {
                Log.d(TAG, "initFilterDialog: Both selected");
                filterProduct(2);
            }
        });
    }

    /**
     * Splits allItemList by parsed VAT rate and fills itemList for the given type: 0 for with-VAT,
     * 1 for zero-VAT, 2 for with-VAT if any exist and otherwise zero-VAT, and any other value for
     * all lines. For example, three 15% lines and one 0% line under type 2 show only the three.
     */
    private void filterProduct(int filterType) {
        filter_type = filterType;
        itemList.clear();
        zeroVatProductList.clear();
        withVatProductList.clear();

        for (int j = 0; j < allItemList.size(); j++) {
            productItem = allItemList.get(j);
            vat = Functions.ParseDouble(productItem.vat);
            if (vat == 0) {
                zeroVatProductList.add(productItem);
            } else {
                withVatProductList.add(productItem);
            }
        }

        if (filterType == 0) { // with vat products
            itemList.addAll(withVatProductList);
        } else if (filterType ==1) { // zero vat products
            itemList.addAll(zeroVatProductList);
        } else if (filterType == 2) {
            if(!withVatProductList.isEmpty())
                itemList.addAll(withVatProductList);
            else if(!zeroVatProductList.isEmpty())
                itemList.addAll(zeroVatProductList);
        } else {
            // all products
            itemList.addAll(allItemList);
        }

        Log.d(TAG, "separateVatProduct: zero vat product:" + zeroVatProductList.size());
        Log.d(TAG, "separateVatProduct: with vat product:" + withVatProductList.size());

        // When one bucket is empty, only the other bucket's option stays visible. When both have
        // lines, the with-VAT and zero-VAT options show and the both option stays hidden.
        if (zeroVatProductList.isEmpty()) {
            vatFilterDialog.rbZeroVat.setVisibility(View.GONE);
            vatFilterDialog.rbBoth.setVisibility(View.GONE);
            vatFilterDialog.rbVat.setVisibility(View.VISIBLE);
        } else if(withVatProductList.isEmpty()){
            vatFilterDialog.rbVat.setVisibility(View.GONE);
            vatFilterDialog.rbBoth.setVisibility(View.GONE);
            vatFilterDialog.rbZeroVat.setVisibility(View.VISIBLE);
        }else{
            vatFilterDialog.rbVat.setVisibility(View.VISIBLE);
            vatFilterDialog.rbZeroVat.setVisibility(View.VISIBLE);
            vatFilterDialog.rbBoth.setVisibility(View.GONE);
        }
        
        // The adapter shares itemList, so notifying it is enough to show the new subset before the
        // totals are recomputed.
        adapter.notifyDataSetChanged();
        calculateProduct();
    }

    /**
     * With GPS off, this only shows the enable prompt and returns; onActivityResult calls it again
     * once GPS is on. Each call sends only the first stored DTR record, with an address looked up
     * from its coordinates.
     */
    private void manageOfflineDTR() {
        GPSTracker gpsTracker = new GPSTracker(this);
        if (!gpsTracker.isGPSEnabled()) {
            GpsUtils gpsUtils = new GpsUtils(OrderPlaceA.this);
            gpsUtils.turnGPSOn(isGPSEnable -> {
            });
            return;
        }

        if(!PaperDbManager.getOfflineDtrList().isEmpty()){
            // Records are sent one at a time, oldest first; an accepted record leaves the stored list
            // and the next one is sent before the order.
            String data = PaperDbManager.getOfflineDtrList().get(0); // get first jsonstring
            DtrModel.DtrItem dtrItem = new Gson().fromJson(PaperDbManager.getOfflineDtrList().get(0), DtrModel.DtrItem.class); // convert string to object

            // get latitude, longitude from dtr item depending on its type
            String lat ="", lng = "";
            // A record with a login time uses the plain coordinates, and any other record uses the
            // logout coordinates.
            if(dtrItem.login_time!=null){
                lat = dtrItem.latitude;
                lng = dtrItem.longitude;
            } else {
                lat = dtrItem.logout_latitude;
                lng = dtrItem.logout_longitude;
            }

            GpsAddress gpsAddress = new GpsAddress(this, Functions.ParseDouble(lat), Functions.ParseDouble(lng));

            Log.d(TAG, "manageOfflineDTR: " + lat);
            Log.d(TAG, "manageOfflineDTR: " + lng);
            Log.d(TAG, "manageOfflineDTR: address:" + gpsAddress.getUserAddress());
            // The address is looked up from the record's own coordinates, not the device's current
            // position.
            dtrItem.address = gpsAddress.getUserAddress();

            try{
                String json = new Gson().toJson(dtrItem); // convert dtr object to json string
                JSONObject jsonObject = new JSONObject(json); // convert json string to json object
                RequestApi apiRequest = new RequestApi(this, new ResponseListener() {
                    @Override
                    public void onResponse(int requestCode, String response) {
                        Log.d(TAG, "onResponse: " + response);
                        functions.hideLoading();
                        ResponseModel model = new Gson().fromJson(response, ResponseModel.class);
                        // Code 1 or 2 accepts the record; a refused one stays stored for a later sync.
                        if (model.code == 1 || model.code == 2) {
                            ArrayList<String> dtrList = PaperDbManager.getOfflineDtrList();
                            dtrList.remove(0);
                            PaperDbManager.setOfflineDTR(dtrList);
                            if (!dtrList.isEmpty()) {
                                manageOfflineDTR(); // send the next stored record
                                return;
                            }
                        }
                        // This line is reached after the last record is accepted, and also when
                        // the server refuses one, so a refused record does not hold back the
                        // order.
                        placeOrder(); // place the pending order
                    }

                    @Override
                    public void onError(int requestCode, String error) {
                        // A failed DTR request only hides the loading indicator, so the order is
                        // not placed until Confirm is pressed again.
                        Log.d(TAG, "onError: " + error);
                        functions.hideLoading();
                    }
                });
                apiRequest.requestJson("https://sfa-server.example/api/dtr", jsonObject, 101);
                functions.showLoading();
            } catch (Exception e){
                Log.d(TAG, "manageOfflineDTR: "+ e.getMessage());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // request code of the GPS enable prompt
        if (requestCode == 123499) {
            // OK runs manageOfflineDTR again, which checks GPS once more. A refusal closes the
            // screen without placing the order.
            if (resultCode == RESULT_OK) {
                isGPS = true; // flag maintain before get location
                manageOfflineDTR();
            } else{
                Toast.makeText(this, "Please enable GPS", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * Fetches the customers mapped to the user and applies the first one as if it had been picked
     * from the list. An empty list, a false status or a parse error leaves no customer.
     */
    private void callCustomerApi() {
        RequestQueue queue = Volley.newRequestQueue(this);
       String url = "https://sfa-server.example/api/customer-map?user_id=" + PaperDbManager.getUser().getUser_id();
        StringRequest request = new StringRequest(Request.Method.GET, url, response -> {
            Log.d("SFA_", "callCustomerApi: " + response);
            functions.hideLoading();
            try {
                CustomerModel model = new Gson().fromJson(response, CustomerModel.class);
                if (model.status) {
                    if(!model.data.isEmpty()){
                        Constants.customerItem = model.data.get(0); // first customer from api
                        setCustomerDetail();
                    }
                }
            } catch (Exception e) {
                Log.d(TAG, "callCustomerApi: " + e.getMessage());
            }

        }, error -> {
            Log.d("SFA_", "callCustomerApi: " + error);
            functions.hideLoading();
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headersParam = new HashMap<>();
                headersParam.put("Authorization", Constants.ACCESS_TOKEN);
                return headersParam;
            }
        };
        queue.add(request);
        functions.showLoading();
    }

    /**
     * The local so_no hides the field of the same name; validateInput copies the text into the
     * field later. Making the field non-focusable stops the number from being edited by hand.
     */
    private void autoFillOrderDetail() {
        String so_no = "Z"  + Functions.generateSevenDigitRandomNumber();
        binding.etOrderNo.setText(so_no);
        binding.etOrderNo.setFocusable(false);
    }

    /**
     * The first item with a discount, free goods or special terms decides: "2", or "3" for customers
     * of type "G". "1" only when every item has plain price. An empty list leaves the previous value.
     */
    private void findSalesCode() {
        // The loop ends at the first line that is not plainly priced. For example, a line at 50/50
        // with no discount, free goods or special flag gives "1", and a next line with discount
        // "5" gives "2".
        for (ProductItem p : itemList) {
            double unit = Functions.ParseDouble(p.unit_price);
            double custom_price = Functions.ParseDouble(p.custom_price);
            double discount = Functions.ParseDouble(p.discount);
            int freeQty = Functions.ParseInteger(p.free_quantity);
            if (discount == 0 && freeQty == 0 && !p.is_special_discount && unit == custom_price) {
                sales_code = "1";
            } else {
                sales_code = "2";
                if (customerItem!=null && customerItem.type!=null && customerItem.type.equalsIgnoreCase("G")) {
                    sales_code = "3";
                }
                break;
            }
        }


        // validateInput reads the code back from this field, so whatever the field holds at submit
        // time is what gets sent.
        binding.etSalesCode.setText(sales_code);
    }



    /**
     * When the customer's VAT is "0", every visible line's custom_price is converted in place and
     * the same itemList is returned.
     */
    private ArrayList<ProductItem> getZeroVatPrice() {
        if(customerItem!=null && customerItem.vat.equals("0")){
            for (int i = 0; i < itemList.size(); i++) {
                ProductItem item = itemList.get(i);
                item.custom_price = Functions.getZeroVatPrice(item.custom_price,item.vat);
                itemList.set(i,item);
            }
        }

        return itemList;
    }

    /**
     * Runs after a capture and on every onResume, so the card always matches hasAttachments.
     */
    private void updateAttachmentUI() {
        if (hasAttachments) {
            binding.imgAttachmentStatus.setVisibility(View.GONE);
            binding.imgAttachmentCheck.setVisibility(View.VISIBLE);
            binding.txtAttachmentTitle.setText("Attachments Added");
            binding.txtAttachmentSubtitle.setText("Photo and signature captured successfully");
            binding.txtAttachmentSubtitle.setTextColor(getResources().getColor(android.R.color.holo_green_dark));
        } else {
            binding.imgAttachmentStatus.setVisibility(View.VISIBLE);
            binding.imgAttachmentCheck.setVisibility(View.GONE);
            binding.txtAttachmentTitle.setText("Add Photo & Signature");
            binding.txtAttachmentSubtitle.setText("Tap to capture photo and signature");
            binding.txtAttachmentSubtitle.setTextColor(getResources().getColor(android.R.color.darker_gray));
        }
    }
    private void generateOnlineOrderId() {
        String filledSoNo = binding.etOrderNo.getText().toString(); // an auto-filled SO number, or empty
        binding.etOrderNo.setText("Loading...");
        RequestQueue queue = Volley.newRequestQueue(OrderPlaceA.this);
        // user_id is set by calculateProduct, which initView runs before this method.
        String url = "https://sfa-server.example/api/generate-order-number?user_id=" + user_id;

        // A returned transaction code is stored before the number is built. On an error the number
        // is built from any previously stored code. Without a code the field gets its earlier text back.
        StringRequest request = new StringRequest(Request.Method.GET, url, response -> {
            Log.d("SFA_", "getOrderIdResponse: " + response);
            functions.hideLoading();
            // The saved text is restored before the response is parsed, so an auto-filled SO
            // number survives even when no code comes back.
            binding.etOrderNo.setText(filledSoNo);
            ResponseModel responseModel = new Gson().fromJson(response, ResponseModel.class);
            if (responseModel.transaction_code!=null) {
                sessionManager.setTransactionCode(responseModel.transaction_code);
                generateOrderNumber();
            }
        }, error -> {
            Log.d("SFA_", "getOrderCount: " + error);
            functions.hideLoading();
            binding.etOrderNo.setText(filledSoNo);
            generateOrderNumber();
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headersParam = new HashMap<>();
                headersParam.put("Authorization", Constants.ACCESS_TOKEN);
                return headersParam;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(Constants.MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
        functions.showLoading();
    }

    /**
     * Without a stored transaction code, this leaves the field unchanged. Otherwise the field
     * shows order_id, which is still the prefix at this stage, plus "-" and a new code derived
     * from the stored one, and it is locked against touch editing.
     */
    private void generateOrderNumber() {
        if(sessionManager.getTransactionCode() == null) return;

        try {
            int order_count = sessionManager.getOrderCount() + PaperDbManager.getOfflineOrderList().size();
            String tncode = Functions.generateOrderId(sessionManager.getTransactionCode());
            // The new code is kept and saved to the session only after placeOrder succeeds or
            // queues the order. Until then, reopening the screen derives the number from the same
            // stored code.
            newTransactionCode = tncode;
            String id = order_id + "-" + tncode;
            binding.etOrderNo.setText(id);
            binding.etOrderNo.setTextSize(11);
            binding.etOrderNo.setPadding(6,8,4,4);
            binding.etOrderNo.setFocusableInTouchMode(false);
            Log.d(TAG, "newTransactionCode: " + newTransactionCode);
        } catch (Exception e){
            // A failure is only logged, and the field keeps its previous text.
            Log.d(TAG, "generateOrderNumber: " + e.getMessage());
        }
    }
}
