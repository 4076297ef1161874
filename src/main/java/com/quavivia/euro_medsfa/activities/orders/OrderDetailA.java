/*
 * Shows one sales order, either a synced order read as OrderItem JSON from the "data" intent extra
 * or a locally stored draft read as OrderPlaceModel JSON from "offline_data", and fills the
 * header, totals, status and product list from it. For a draft, the sync button asks for
 * confirmation, then uploads any stored time-in records one at a time, and only after that posts
 * the order. A placed order is removed from the stored offline order list at the index found
 * during onCreate. The mode flags set in onCreate decide which buttons and attachment data
 * initView wires up, so they must be set before initView runs.
 */
package com.quavivia.euro_medsfa.activities.orders;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.activities.items.ProductDetailA;
import com.quavivia.euro_medsfa.adapter.SoAdapter;
import com.quavivia.euro_medsfa.api.RequestApi;
import com.quavivia.euro_medsfa.controller.ActivityComposer;
import com.quavivia.euro_medsfa.database.PaperDbManager;
import com.quavivia.euro_medsfa.databinding.ActivityOrderDetailBinding;
import com.quavivia.euro_medsfa.layout.CustomLayoutManager;
import com.quavivia.euro_medsfa.listener.ResponseListener;
import com.quavivia.euro_medsfa.location.GPSTracker;
import com.quavivia.euro_medsfa.location.GpsAddress;
import com.quavivia.euro_medsfa.location.GpsUtils;
import com.quavivia.euro_medsfa.models.DtrModel;
import com.quavivia.euro_medsfa.models.OrderItem;
import com.quavivia.euro_medsfa.models.OrderPlaceModel;
import com.quavivia.euro_medsfa.models.ProductItem;
import com.quavivia.euro_medsfa.models.ResponseModel;
import com.quavivia.euro_medsfa.shared_pref.SessionManager;
import com.quavivia.euro_medsfa.utils.Functions;
import com.quavivia.euro_medsfa.utils.NumberSeparator;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONObject;

public class OrderDetailA extends AppCompatActivity {

    ActivityOrderDetailBinding binding;
    Toolbar toolbar;
    Functions functions;
    SessionManager sessionManager;
    /**
     * Products shown by the recycler. It is filled once, by setData or setOfflineData, and the row
     * click handler indexes into it by adapter position.
     */
    ArrayList<ProductItem> itemList = new ArrayList<>();
    SoAdapter adapter;
    CustomLayoutManager mLayoutManager;
    String TAG = "OrderDetailA";

    /**
     * Copied from whichever source was loaded and handed to OrderStatusA. It stays empty when
     * neither intent extra is present.
     */
    String order_id = "";
    /**
     * Index of this draft in the stored offline order list. syncOrder removes the entry at this
     * index once the server accepts the order.
     */
    int orderPosition = 0;
    boolean isGPS = false;
    /**
     * True only when the order came from the "data" extra. Otherwise initView hides the
     * track-approval button.
     */
    boolean isApprovalTracking = false;
    /**
     * True only for a draft. It makes the attachments click send base64 photo and signature
     * instead of server attachment data.
     */
    boolean isOfflineData = false;

    private ActivityResultLauncher<Intent> attachmentLauncher;
    private static final DecimalFormat df = new DecimalFormat("0.00");

    OrderItem orderItem;
    OrderPlaceModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);

        binding = ActivityOrderDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        functions = new Functions(this);
        sessionManager = new SessionManager(this);

        // "data" is checked first, so if both extras are present the order is shown as synced and
        // "offline_data" is ignored.
        if (getIntent().getStringExtra("data") != null) {

            String data = getIntent().getStringExtra("data");
            orderItem = new Gson().fromJson(data, OrderItem.class);
            isApprovalTracking = true;
            setData();

        } else if (getIntent().getStringExtra("offline_data") != null) {

            String data = getIntent().getStringExtra("offline_data");
            model = new Gson().fromJson(data, OrderPlaceModel.class);
            isOfflineData = true;
            setOfflineData();
            // Runs after model is parsed, because the search matches stored orders against model's
            // order id.
            getOrderPosition();
        }

        // Called after the branch above because it reads isApprovalTracking and isOfflineData to
        // decide what the buttons do.
        initView();
    }

    private void initView() {

        binding.imgBack.setOnClickListener(v -> finish());
        binding.btnCancel.setOnClickListener(v -> finish());

        binding.btnSync.setOnClickListener(v -> {

            // With no network the tap does nothing and shows no message.
            if (functions.isNetworkConnected()) {
                manageOrder();
            }
        });

        binding.btnTrackApproval.setOnClickListener(v -> {
            Intent intent = new Intent(OrderDetailA.this, OrderStatusA.class)
                    .putExtra("order_id", order_id);
            startActivity(intent);
        });

        if (!isApprovalTracking) {
            binding.btnTrackApproval.setVisibility(View.GONE);
        }

        // A synced order passes its attachments re-serialized to JSON under "attachmentURL" and
        // opens only when attachments exist. A draft opens only when both photo and signature
        // base64 strings are present.
        binding.layoutAttachments.setOnClickListener(view -> {

            Intent intent = new Intent(OrderDetailA.this, OrderAttachmentA.class);

            if (!isOfflineData) {
                if (orderItem.attachments != null) {
                    String data = new Gson().toJson(orderItem.attachments);
                    intent.putExtra("attachmentURL", data);
                    startActivity(intent);
                }
            } else {
                if (model.photoBase64 != null && model.signatureBase64 != null) {
                    intent.putExtra("photoBase64", model.photoBase64);
                    intent.putExtra("signatureBase64", model.signatureBase64);
                    startActivity(intent);
                }
            }
        });
    }

    private void setData() {

        // Synced orders without attachments hide the attachments entry entirely.
        if (orderItem.attachments == null) {
            binding.layoutAttachments.setVisibility(View.GONE);
        }

        order_id = orderItem.order_id;

        binding.etOrderNo.setText(orderItem.order_id);
        binding.etOrderDate.setText(orderItem.created_at);

        binding.txtPmr.setText(orderItem.user_id);
        binding.etCustomer.setText(orderItem.customer_name);
        binding.etCustomerCode.setText(orderItem.customer_id);

        binding.txtProductName.setText(orderItem.product_name);
        binding.txtCode.setText(orderItem.product_id);

        binding.txtProductQnty.setText(orderItem.quantity);
        binding.txtUnitPrice.setText(orderItem.unit_price);
        binding.txtQuantity.setText(orderItem.quantity);
        // Gross total is total price minus tax. For example, tax "150" and total_price "1150" give
        // 1000.0, which is formatted with Functions.df and passed through separateWithComma. Net
        // and total show total_price as received, without reformatting.
        double tax = Functions.ParseDouble(orderItem.tax);
        double net_total = Functions.ParseDouble(orderItem.total_price);
        binding.etDiscount.setText(orderItem.discount);
        binding.txtVat.setText(NumberSeparator.separateWithComma(Functions.df.format(tax)));
        binding.txtGrossTotal.setText(NumberSeparator.separateWithComma(Functions.df.format(net_total - tax)));
        binding.txtNetTotal.setText(NumberSeparator.separateWithComma(orderItem.total_price));
        binding.txtTotal.setText(NumberSeparator.separateWithComma(orderItem.total_price));

        binding.etPoNo.setText(orderItem.po_number);
        binding.etSalesCode.setText(orderItem.sales_code);
        binding.etInstruction.setText(orderItem.instruction);
        binding.etTerms.setText(orderItem.terms);
        binding.etTerms.setText(orderItem.terms);

        // Status codes are compared ignoring case. "P" is shown as pending and keeps the secondary
        // status text visible.
        if (orderItem.status.equalsIgnoreCase("P")) {
            binding.txtStatus.setTextColor(ContextCompat.getColor(this, R.color.yellow));
            binding.txtStatus.setText(getString(R.string.sent_for_approval));

            binding.layoutStatusBadge.setBackgroundColor(ContextCompat.getColor(this, R.color.light_yellow));
            binding.viewStatusDot.setBackgroundColor(ContextCompat.getColor(this, R.color.yellow));
            binding.txtStatusBadge.setTextColor(ContextCompat.getColor(this, R.color.yellow));
            binding.txtStatusBadge.setText("PENDING");

        } else if (orderItem.status.equalsIgnoreCase("R") || orderItem.status.equalsIgnoreCase("D")) {
            binding.txtStatus.setTextColor(ContextCompat.getColor(this, R.color.red));
            binding.txtStatus.setText(getString(R.string.rejected));

            binding.layoutStatusBadge.setBackgroundColor(ContextCompat.getColor(this, R.color.light_red));
            binding.viewStatusDot.setBackgroundColor(ContextCompat.getColor(this, R.color.red));
            binding.txtStatusBadge.setTextColor(ContextCompat.getColor(this, R.color.red));
            binding.txtStatusBadge.setText("REJECTED");
            binding.txtStatus.setVisibility(View.GONE);

        } else {
            binding.txtStatus.setTextColor(ContextCompat.getColor(this, R.color.green));
            binding.txtStatus.setText(getString(R.string.approved));

            binding.layoutStatusBadge.setBackgroundColor(ContextCompat.getColor(this, R.color.light_green));
            binding.viewStatusDot.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
            binding.txtStatusBadge.setTextColor(ContextCompat.getColor(this, R.color.green));
            binding.txtStatusBadge.setText("APPROVED");
            binding.txtStatus.setVisibility(View.GONE);
        }

        itemList.addAll(orderItem.products);
        setupRecycler();
    }

    private void setupRecycler() {
        mLayoutManager = new CustomLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(mLayoutManager);

        // Tapping a row serializes that product to JSON and opens ProductDetailA with it under
        // "data".
        adapter = new SoAdapter(this, itemList, position -> {
            String data = new Gson().toJson(itemList.get(position));
            startActivity(new Intent(OrderDetailA.this, ProductDetailA.class).putExtra("data", data));
        });
        binding.recyclerView.setAdapter(adapter);
    }

    private void setOfflineData() {

        // When the session holds a transaction code, the order number row is hidden for drafts.
        if (sessionManager.getTransactionCode() != null) {
            binding.orderNumberLayout.setVisibility(View.GONE);
        }
        binding.bottomLayout.setVisibility(View.VISIBLE);
        order_id = model.getOrder_id();
        binding.etOrderNo.setText(model.getOrder_id());
        binding.etOrderDate.setText(model.getOrder_date());

        binding.txtPmr.setText(model.getUser_id());
        binding.etCustomer.setText(model.getCustomer_name());
        binding.etCustomerCode.setText(model.getCustomer_id());
        binding.etSalesCode.setText(model.getSales_code());
        binding.etInstruction.setText(model.getInstruction());
        binding.etTerms.setText(model.getTerms());

        // Same derivation as for synced orders: the gross total shown is total price minus tax.
        double tax = Functions.ParseDouble(model.getTax());
        double net_total = Functions.ParseDouble(model.getTotal_price());
        binding.txtQuantity.setText(NumberSeparator.separateWithComma(model.getQuantity()));
        binding.etDiscount.setText(model.getDiscount());
        binding.txtVat.setText(NumberSeparator.separateWithComma(Functions.df.format(tax)));
        binding.txtGrossTotal.setText(NumberSeparator.separateWithComma(Functions.df.format(net_total - tax)));
        binding.txtNetTotal.setText(NumberSeparator.separateWithComma(model.getTotal_price()));
        binding.txtTotal.setText(NumberSeparator.separateWithComma(model.getTotal_price()));

        binding.etPoNo.setText(model.getPo_number());
        binding.etSalesCode.setText(model.getSales_code());
        binding.etInstruction.setText(model.getInstruction());

        // Drafts always show the grey draft status. The status badge is not set here.
        binding.txtStatus.setTextColor(ContextCompat.getColor(this, R.color.grey));
        binding.txtStatus.setText(getString(R.string.draft));

        itemList.addAll(model.products);
        setupRecycler();

        // initView later sets the same finish action on this button, so the result is unchanged.
        binding.btnCancel.setOnClickListener(v -> finish());

    }

    private void getOrderPosition() {

        // Each stored entry is a JSON string parsed into a model and matched by order id. If
        // several entries match, the last matching index is kept.
        for (int i = 0; i < PaperDbManager.getOfflineOrderList().size(); i++) {

            OrderPlaceModel item = new Gson().fromJson(PaperDbManager.getOfflineOrderList().get(i), OrderPlaceModel.class);

            if (model.getOrder_id().equals(item.getOrder_id())) {
                this.orderPosition = i;
                Log.d(TAG, "getOrderPosition: " + orderPosition);
            }
        }
    }

    private void syncOrder() {

        // The whole draft model is serialized as the request body and converted into a JSONObject
        // for RequestApi.
        String body = new Gson().toJson(model);
        try {
            JSONObject object = new JSONObject(body);

            new RequestApi(OrderDetailA.this, new ResponseListener() {
                @Override
                public void onResponse(int requestCode, String response) {

                    ResponseModel responseModel = new Gson().fromJson(response, ResponseModel.class);

                    // When status is false nothing is shown, and the draft stays in the stored
                    // list.
                    if (responseModel.status) {

                        functions.showSuccess("Order Placed");

                        // The stored list is read, the entry at orderPosition is removed, and the
                        // list is written back, so the draft no longer appears offline.
                        ArrayList<String> offlineOrderList = PaperDbManager.getOfflineOrderList();
                        offlineOrderList.remove(orderPosition);
                        PaperDbManager.setOfflineOrderList(offlineOrderList);

                        ActivityComposer activityComposer = new ActivityComposer(getApplicationContext());
                        // Records the placed order through ActivityComposer using its order id and
                        // the value 1.
                        activityComposer.createActivity(model.getOrder_id(), 1);

                        finish();
                    }
                }

                @Override
                public void onError(int requestCode, String error) {
                    Log.d(TAG, "onError: " + error);
                    // On a request error the stored list is left unchanged, so the sync can be
                    // tried again.
                    functions.showError("SO SYNC ERROR: " + error);
                }
            }).requestJson("https://sfa-backend.example/api/order", object, 101);


        } catch (Exception e) {
            // Reached when the model JSON cannot be turned into a JSONObject. The failure is only
            // logged and no request is sent.
            Log.d(TAG, "syncOrder: " + e.getMessage());
        }

    }

    private void manageOrder() {

        // The dialog cannot be dismissed by tapping outside it, so the user must choose Yes or No.
        new AlertDialog.Builder(this)
                .setMessage("Are you sure want to sync order ?")
                .setCancelable(false).setPositiveButton("Yes", (dialogInterface, i) -> {
                    // Pending time-in records are uploaded before the order. With none stored, the
                    // order is posted directly.
                    if (PaperDbManager.getOfflineDtrList().isEmpty()) {
                        syncOrder();
                    } else {
                        manageOfflineDTR();
                    }
                })
                .setNegativeButton("No", (dialogInterface, i) -> dialogInterface.dismiss()).show();
    }

    private void manageOfflineDTR() {

        GPSTracker gpsTracker = new GPSTracker(this);
        // When GPS is off, the user is asked to turn it on and the callback does nothing. Work
        // resumes only through onActivityResult.
        if (!gpsTracker.isGPSEnabled()) {
            GpsUtils gpsUtils = new GpsUtils(this);
            gpsUtils.turnGPSOn(isGPSEnable -> {
            });
        } else {
            if (!PaperDbManager.getOfflineDtrList().isEmpty()) {

                // The first stored time-in record is sent. An accepted one is removed and the next
                // sent, and the order syncs once none is left.
                DtrModel.DtrItem item = new Gson().fromJson(PaperDbManager.getOfflineDtrList().get(0), DtrModel.DtrItem.class);

                // The stored latitude and longitude strings are parsed to doubles and
                // reverse-geocoded into an address.
                GpsAddress gpsAddress = new GpsAddress(this,
                        Functions.ParseDouble(item.latitude),
                        Functions.ParseDouble(item.longitude));

                Log.d(TAG, "manageOfflineDTR: " + item.latitude);
                Log.d(TAG, "manageOfflineDTR: " + item.longitude);
                Log.d(TAG, "manageOfflineDTR: address:" + gpsAddress.getUserAddress());

                // The address is set on the record before serialization, so it is part of the
                // request body.
                item.address = gpsAddress.getUserAddress();

                try {
                    String body = new Gson().toJson(item);
                    JSONObject object = new JSONObject(body);

                    new RequestApi(OrderDetailA.this, new ResponseListener() {
                        @Override
                        public void onResponse(int requestCode, String response) {
                            Log.d(TAG, "onResponse: " + response);
                            functions.hideLoading();
                            ResponseModel responseModel = new Gson().fromJson(response, ResponseModel.class);
                            // Codes 1 and 2 count as accepted: the first stored record is removed,
                            // the list is saved, and this method runs again for the next one. For
                            // example, with two records both answered with code 1, both are
                            // removed in turn and the empty list then triggers syncOrder. Any
                            // other code posts the order at once and leaves the remaining records
                            // stored.
                            if (responseModel.code == 1 || responseModel.code == 2) {
                                ArrayList<String> offlineDtrList = PaperDbManager.getOfflineDtrList();
                                offlineDtrList.remove(0);
                                PaperDbManager.setOfflineDTR(offlineDtrList);
                                manageOfflineDTR();
                            } else {
                                syncOrder();
                            }
                        }

                        @Override
                        public void onError(int requestCode, String error) {
                            Log.d(TAG, "onError: " + error);
                            // On error only the loading indicator is hidden. Neither the remaining
                            // records nor the order are sent.
                            functions.hideLoading();
                        }
                    }).requestJson("https://sfa-backend.example/api/time_in", object, 101);

                    // The loading indicator is shown after the request is issued, and either
                    // callback hides it.
                    functions.showLoading();

                } catch (Exception e) {
                    Log.d(TAG, "manageOfflineDTR: " + e.getMessage());
                }
            } else {
                syncOrder();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles results carrying request code 123499. On success the time-in upload is retried;
        // otherwise a toast asks for GPS and the screen closes.
        if (requestCode == 123499) {
            if (resultCode == RESULT_OK) {
                isGPS = true;
                manageOfflineDTR();
            } else {
                Toast.makeText(this, "Please enable GPS", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

}
