/*
 * Builds the home dashboard: totals for orders, products, customers, drafts and discounts, a
 * banner slider, today's activity, notifications, and links to lists, search, voice search and a
 * pie chart. On each onResume it first fills the totals and the offline DTR banner from the
 * PaperDbManager cache. Then, if a network is connected, it calls the home endpoint, whose
 * response overwrites the totals and replaces every cached list. The speech recognizer starts with
 * request code 1, and its first result goes to the search screen. The activity section's
 * visibility follows the user permission already stored in the cache.
 */
package com.quavivia.euro_medsfa.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.activities.ListActivity;
import com.quavivia.euro_medsfa.activities.MainActivity;
import com.quavivia.euro_medsfa.activities.PieChartA;
import com.quavivia.euro_medsfa.activities.SearchA;
import com.quavivia.euro_medsfa.activities.dtr.OfflineDtrA;
import com.quavivia.euro_medsfa.controller.ImageSliderView;
import com.quavivia.euro_medsfa.controller.MyActivity;
import com.quavivia.euro_medsfa.controller.Notification;
import com.quavivia.euro_medsfa.database.PaperDbManager;
import com.quavivia.euro_medsfa.databinding.FDashboardBinding;
import com.quavivia.euro_medsfa.location.GPSTracker;
import com.quavivia.euro_medsfa.models.HomeModel;
import com.quavivia.euro_medsfa.models.PermissionModel;
import com.quavivia.euro_medsfa.shared_pref.SessionManager;
import com.quavivia.euro_medsfa.utils.Constants;
import com.quavivia.euro_medsfa.utils.Functions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class DashboardF extends Fragment {

    View view;
    FDashboardBinding binding;
    ImageSliderView imageSlider;
    Functions functions;
    Context context;
    SessionManager sessionManager;
    String pageName = "";
    GPSTracker gpsTracker;
    /**
     * Sent as the app_data query parameter. onCreateView sets it to "true" only while the session
     * says app data is not yet downloaded. It is not checked again until the view is recreated, so
     * later calls from the same view keep sending it.
     */
    String app_data = "";
    String TAG = "DashboardF";

    ArrayList<String> offlineDtrList = new ArrayList<>();

    public DashboardF() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.f_dashboard, container, false);

        // From here on every widget comes from the binding, and its root is what the fragment
        // returns.
        binding = FDashboardBinding.inflate(getLayoutInflater());
        view = binding.getRoot();
        // context is the host activity. showOfflineDTR later casts it to MainActivity, so this
        // fragment expects MainActivity as its host.
        context = getActivity();
        functions = new Functions(context);
        gpsTracker = new GPSTracker(context);
        sessionManager = new SessionManager(context);
        if (!sessionManager.isApp_data_downloaded())
            app_data = "true";
        initView();

        return view;
    }

    private void initView() {

        MyActivity myActivity = new MyActivity(context, binding.activityView);
        myActivity.showTodayActivity();

        imageSlider = new ImageSliderView(context, binding.getRoot());
        Notification notification = new Notification(context, binding.notificationView, false);

        binding.txtViewMoreDtr.setOnClickListener(view -> moveToViewMore());

        binding.txtViewMoreNotification.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), ListActivity.class).putExtra("pageName", "Notification"));
        });

        binding.txtViewMoreActivity.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), ListActivity.class).putExtra("pageName", "Activity"));
        });


        // Hide dtr
        binding.layoutDtr.setVisibility(View.GONE);

        binding.pieChartView.setOnClickListener(view -> startActivity(new Intent(getActivity(), PieChartA.class)));

        binding.searchView.setOnClickListener(view -> moveToSearch(""));

        binding.imgMic.setOnClickListener(view -> openSTT());

        manageUserAccess();

    }

    private void moveToViewMore() {
        startActivity(new Intent(getActivity(), ListActivity.class).putExtra("pageName", Constants.dtr));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cached counts show first, so the screen has numbers when offline or while the request
        // runs. A successful response replaces them later.
        showOfflineDTR();
        showOfflineData();
        if (functions.isNetworkConnected())
            callHomeApi();

    }

    /**
     * Loads dashboard totals and refreshes every cached list. A new request queue is built on each
     * call and stopped once its answer or error has arrived.
     */
    private void callHomeApi() {
        // The spinner is hidden again in both the success and the error callback.
        binding.pb.setVisibility(View.VISIBLE);
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        StringRequest stringRequest = new StringRequest("https://sfa-backend.example/api/home?user_id=" + PaperDbManager.getUser().getUser_id() + "&app_data=" + app_data,
                response -> {
                    Log.d("SFA_", "callHomeApi: " + response);
                    binding.pb.setVisibility(View.GONE);
                    try {
                        Gson gson = new Gson();
                        HomeModel model = gson.fromJson(response, HomeModel.class);
                        // A parsed answer whose status is false changes nothing, so the cached
                        // counts from onResume stay on screen. A parse failure is only logged by
                        // the catch below, and the queue is still stopped afterwards.
                        if (model.status) {
                            showData(model);
                        }
                    } catch (Exception e) {
                        Log.d(TAG, "callHomeApi: " + e.getMessage());
                    }
                    requestQueue.stop();
                }, error -> {
            Log.d("SFA_", "callHomeApi: " + error);
            binding.pb.setVisibility(View.GONE);
            // On failure the totals are read again from the cache, which gives the same values
            // onResume already showed.
            showOfflineData();
            requestQueue.stop();
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headersParam = new HashMap<>();
                // Every request sends the shared access token from Constants as its Authorization
                // header.
                headersParam.put("Authorization", Constants.ACCESS_TOKEN);
                return headersParam;
            }
        };
        // The socket timeout comes from Constants. The retry count and backoff multiplier are
        // Volley's defaults.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Order, product, customer and discount totals come from the server. The draft total, here and
     * in showOfflineData, counts the locally stored offline orders.
     */
    private void showData(HomeModel model) {
        try {
            binding.txtTotalOrder.setText(String.valueOf(model.data.order_count));
            binding.txtTotalProduct.setText(String.valueOf(model.data.product_count));
            binding.txtTotalCustomer.setText(String.valueOf(model.data.customer_count));
            binding.txtTotalDraft.setText(String.valueOf(PaperDbManager.getOfflineOrderList().size()));
            binding.txtTotalDiscount.setText(String.valueOf(model.data.discount_count));

            // Each cached list is replaced outright: with the server list when it has entries,
            // otherwise with an empty list, so an empty answer clears old entries. A null list
            // makes isEmpty throw, and the outer catch then skips every later step, including
            // setting the download flag.
            if (!model.data.product.isEmpty())
                PaperDbManager.setProductList(model.data.product);
            else
                PaperDbManager.setProductList(new ArrayList<>());
            if (!model.data.customer.isEmpty())
                PaperDbManager.setCustomerList(model.data.customer);
            else
                PaperDbManager.setCustomerList(new ArrayList<>());
            if (!model.data.order.isEmpty())
                PaperDbManager.setOrderList(model.data.order);
            else
                PaperDbManager.setOrderList(new ArrayList<>());
            if (!model.data.discounts.isEmpty())
                PaperDbManager.setCustomerDiscountList(model.data.discounts);
            else
                PaperDbManager.setCustomerDiscountList(new ArrayList<>());
            // The slider refreshes only when banners arrive. With none, the cache is cleared but
            // the slider keeps what it already shows.
            if (!model.data.banner.isEmpty()) {
                PaperDbManager.setBannerList(model.data.banner);
                imageSlider.updateImage(model.data.banner);
            } else
                PaperDbManager.setBannerList(new ArrayList<>());
            // The first successful load shows the downloaded message and sets the flag, so the
            // next onCreateView leaves app_data empty.
            if (!sessionManager.isApp_data_downloaded()) {
                functions.showSuccess(getString(R.string.data_downloaded));
                sessionManager.setApp_data_downloaded(true);

            }
            // The transaction code is stored only when getNonNullValues returns a non-empty value.
            // Otherwise the stored code is cleared to null.
            if (!Functions.getNonNullValues(model.data.transaction_code).isEmpty())
                sessionManager.setTransactionCode(model.data.transaction_code);
            else
                sessionManager.setTransactionCode(null);
            sessionManager.setOrderCount(model.data.order_count);
        } catch (Exception e) {
            Log.d(TAG, "showData: " + e.getMessage());
        }
    }

    /**
     * Fills the five totals from the sizes of the cached lists. Any exception is logged and stops
     * the remaining text updates.
     */
    private void showOfflineData() {
        try {
            binding.txtTotalOrder.setText(String.valueOf(PaperDbManager.getOrderList().size()));
            binding.txtTotalProduct.setText(String.valueOf(PaperDbManager.getProductList().size()));
            binding.txtTotalCustomer.setText(String.valueOf(PaperDbManager.getCustomerList().size()));
            binding.txtTotalDraft.setText(String.valueOf(PaperDbManager.getOfflineOrderList().size()));
            binding.txtTotalDiscount.setText(String.valueOf(PaperDbManager.getCustomerDiscountList().size()));
        } catch (Exception e) {
            Log.d(TAG, "showOfflineData: " + e.getMessage());
        }


    }

    private void openSTT() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // The recognition language follows the device's default locale as a BCP 47 tag, for
        // example en-US.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak to search");

        try {
            // Request code 1 must match the case in onActivityResult. If no app can handle the
            // recognizer intent, the launch throws and its message appears as a toast.
            startActivityForResult(intent, 1);
        } catch (Exception e) {
            Toast.makeText(getActivity(), " " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1: {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                    // Only the first hypothesis is used, since recognizers list results best
                    // first. A missing result list throws NullPointerException here, and no search
                    // opens.
                    String spokenText = Objects.requireNonNull(result).get(0);
                    moveToSearch(spokenText);
                }
                break;
            }

        }
    }

    private void moveToSearch(String searchText) {
        // The search bar passes an empty string and voice search passes the spoken text, both
        // under Constants.SEARCHED_DATA.
        startActivity(new Intent(getActivity(), SearchA.class).putExtra(Constants.SEARCHED_DATA, searchText));
    }

    /**
     * Fetches the role permissions and caches the list when status is true. Errors are only
     * logged, and no retry policy is set, so Volley's default applies.
     */
    private void callPermissionApi() {
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        StringRequest stringRequest = new StringRequest("https://sfa-backend.example/api/app-permission?user_id=" + PaperDbManager.getUser().getUser_id(),
                response -> {
                    Log.d("SFA_", "callPermissionApi: " + response);
                    Gson gson = new Gson();
                    PermissionModel model = gson.fromJson(response, PermissionModel.class);
                    if (model.status) {
                        PaperDbManager.setPermissionList(model.data);
                    }
                }, error -> Log.d("SFA_", "callPermissionApi: " + error)) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headersParam = new HashMap<>();
                headersParam.put("Authorization", Constants.ACCESS_TOKEN);
                return headersParam;
            }
        };

        requestQueue.add(stringRequest);
    }

    /**
     * Scans the cached permissions for the first entry whose role_id equals the user's role,
     * stores it as the user permission and returns true. An entry with a null role_id, or a user
     * with a null role, never matches. An empty list or no match returns false and leaves the
     * stored permission as it was.
     */
    private boolean isLoggedInUserPermission() {
        String userRole = PaperDbManager.getUser().getRole();
        // Find the permission entry matching the user's role
        for (PermissionModel.PermissionItem permissionItem : PaperDbManager.getPermissionList()) {
            if (permissionItem.role_id != null && userRole != null) {
                if (userRole.equals((permissionItem.role_id))) {
                    PaperDbManager.setUserPermission(permissionItem);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The activity section starts hidden. It is shown only when a stored permission exists and its
     * activities flag is "1" (case ignored), so with no stored permission it stays hidden.
     */
    private void manageUserAccess() {
        binding.layoutActivity.setVisibility(View.GONE);
        if (PaperDbManager.getUserPermission() != null) {
            PermissionModel.PermissionItem permissionItem = PaperDbManager.getUserPermission();
            if (permissionItem.activities.equalsIgnoreCase("1"))
                binding.layoutActivity.setVisibility(View.VISIBLE);


        }

    }

    private void showOfflineDTR() {
        // The banner is hidden first, so it disappears once the offline DTR list is empty. With 3
        // entries it reads "You have 3 offline DTR".
        binding.layoutOfflineDtr.setVisibility(View.GONE);
        // Show offline DTR
        int dtrCount = PaperDbManager.getOfflineDtrList().size();
        if (dtrCount > 0) {
            String dtrMessage = "You have " + String.valueOf(dtrCount) + " offline DTR";
            binding.txtOfflineDtrCount.setText(dtrMessage);
            binding.layoutOfflineDtr.setVisibility(View.VISIBLE);

        }

        // The cast requires MainActivity as the host. Any other host throws ClassCastException on
        // every resume.
        MainActivity activity = (MainActivity) context;
        // Listeners are set again on every resume and replace the previous ones. Sync runs through
        // MainActivity only when a network is connected; otherwise an error message appears.
        binding.txtSyncDtr.setOnClickListener(view -> {
            if (functions.isNetworkConnected()) {
                activity.manageOfflineDTR();
            } else
                functions.showError(context.getString(R.string.no_internet));
        });

        binding.layoutOfflineDtr.setOnClickListener(view -> startActivity(new Intent(getActivity(), OfflineDtrA.class)));
    }
}
