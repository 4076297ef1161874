/*
 * Hosts the main screen of the app. It swaps fragments into one frame from a navigation drawer and
 * a bottom bar, and shows or hides menu items from a role permission list that is cached in
 * PaperDbManager and refreshed from the server on each resume. A manual sync downloads home data
 * and replaces the cached product, customer, order, discount and banner lists on a worker thread.
 * It then uploads queued offline DTR records one at a time, each with a reverse-geocoded address.
 * offlineDtrList, offlineDTRCount and activeFragment are shared by the sync steps, and onCreate
 * must run initView before onResume uses the binding and functions.
 */
package com.quavivia.euro_medsfa.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.activities.auth.DtrA;
import com.quavivia.euro_medsfa.activities.auth.LoginA;
import com.quavivia.euro_medsfa.activities.calls.CallPlanA;
import com.quavivia.euro_medsfa.activities.calls.CallSubmit;
import com.quavivia.euro_medsfa.api.RequestApi;
import com.quavivia.euro_medsfa.controller.DTR;
import com.quavivia.euro_medsfa.database.PaperDbManager;
import com.quavivia.euro_medsfa.databinding.MainBinding;
import com.quavivia.euro_medsfa.dialog.CustomLoading;
import com.quavivia.euro_medsfa.dialog.MessageDialog;
import com.quavivia.euro_medsfa.fragments.CustomerF;
import com.quavivia.euro_medsfa.fragments.DashboardF;
import com.quavivia.euro_medsfa.fragments.DtrF;
import com.quavivia.euro_medsfa.fragments.OrderF;
import com.quavivia.euro_medsfa.fragments.ProductF;
import com.quavivia.euro_medsfa.fragments.ProfileF;
import com.quavivia.euro_medsfa.fragments.ReportF;
import com.quavivia.euro_medsfa.fragments.UpdateF;
import com.quavivia.euro_medsfa.listener.ResponseListener;
import com.quavivia.euro_medsfa.location.GPSTracker;
import com.quavivia.euro_medsfa.location.GpsAddress;
import com.quavivia.euro_medsfa.models.DtrModel;
import com.quavivia.euro_medsfa.models.HomeModel;
import com.quavivia.euro_medsfa.models.PermissionModel;
import com.quavivia.euro_medsfa.models.ResponseModel;
import com.quavivia.euro_medsfa.shared_pref.SessionManager;
import com.quavivia.euro_medsfa.utils.Constants;
import com.quavivia.euro_medsfa.utils.Functions;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    String TAG = MainActivity.class.getSimpleName();
    Functions functions;
    GPSTracker gpsTracker;
    SessionManager sessionManager;
    MessageDialog messageDialog;
    DTR dtr;
    boolean isGPS;
    /**
     * Role permissions that isLoggedInUserPermission searches. onCreate seeds the list from the
     * cache, and callPermissionApi clears and refills it when online.
     */
    ArrayList<PermissionModel.PermissionItem> permissionList = new ArrayList<>();
    /**
     * Last fragment passed to loadFragmentX. saveData and syncDTR pass it back in so the visible
     * screen rebuilds after stored data changes.
     */
    Fragment activeFragment;
    TextView username_txt, user_id_txt;
    View view;
    MainBinding binding;
    /**
     * Working copy of queued DTR records, each a JSON string. syncDTR removes the records the
     * server accepted and, once done, writes the rest back as the stored queue.
     */
    ArrayList<String> offlineDtrList = new ArrayList<>();
    boolean isSync = false;
    /**
     * Queue length captured by showData and used as the total in the sync progress message. It is
     * not updated during a sync.
     */
    int offlineDTRCount = 0;
    /**
     * Created lazily by showLoadingDialog and reused for every later progress message.
     */
    private CustomLoading customLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        // The binding root becomes the content view, and every later view lookup goes through
        // binding.
        binding = MainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        functions = new Functions(this);
        messageDialog = new MessageDialog(this);
        gpsTracker = new GPSTracker(this);
        dtr = new DTR(this);
        // Loading the cached permissions here lets initView apply menu access before the request
        // started in onResume returns.
        permissionList.addAll(PaperDbManager.getPermissionList());
        initView();
    }

    /**
     * Sets up both navigation listeners, shows the dashboard, sends users without a session to the
     * login screen, and applies menu visibility by role.
     */
    private void initView() {
        binding.main.activityMain.imgNavIcon.setOnClickListener(v -> binding.drawerLayout.openDrawer(Gravity.START));
        binding.navView.setItemIconTintList(null);
        // Each drawer item sets the toolbar title and then either swaps a fragment in place or
        // starts another activity. Returning true marks the tapped item as selected.
        binding.navView.setNavigationItemSelectedListener(item -> {

            int id = item.getItemId();
            if (id == R.id.profile) {
                binding.main.activityMain.txtTitle.setText(getString(R.string.profile));
                loadFragmentX(new ProfileF(), false);
                binding.drawerLayout.closeDrawer(Gravity.START);

            } else if (id == R.id.dtr) {
                binding.main.activityMain.txtTitle.setText(getString(R.string.dtr));
                binding.drawerLayout.closeDrawer(Gravity.START);
                loadFragmentX(new DtrF(), false);

            } else if (id == R.id.calls) {
                binding.main.activityMain.txtTitle.setText(getString(R.string.calls));
                binding.drawerLayout.closeDrawer(Gravity.START);
                moveToCall();

            } else if (id == R.id.planning) {
                binding.main.activityMain.txtTitle.setText(getString(R.string.planning));
                binding.drawerLayout.closeDrawer(Gravity.START);
                moveToCallPlan();

            } else if (id == R.id.report) {
                binding.main.activityMain.txtTitle.setText(getString(R.string.report));
                binding.drawerLayout.closeDrawer(Gravity.START);
                loadFragmentX(new ReportF(), false);

            } else if (id == R.id.update) {
                binding.main.activityMain.txtTitle.setText(getString(R.string.update));
                binding.drawerLayout.closeDrawer(Gravity.START);
                loadFragmentX(new UpdateF(), false);

            } else if (id == R.id.manage_data) {
                // Opening the data management screen closes this activity, so coming back
                // recreates it through onCreate.
                startActivity(new Intent(this, AdminMenuA.class));
                binding.drawerLayout.closeDrawer(Gravity.START);
                finish();

            } else if (id == R.id.logout) {
                binding.drawerLayout.closeDrawer(Gravity.START);
                // With no cached permission, logout does nothing. When the role's dtr flag is "1",
                // the user goes to DtrA with isTimeOut set to "true" instead of seeing the logout
                // dialog.
                if (PaperDbManager.getUserPermission() != null) {
                    if (PaperDbManager.getUserPermission().dtr.equalsIgnoreCase("1")) {
                        startActivity(new Intent(this, DtrA.class).putExtra("isTimeOut", "true"));
                        finish();
                    } else {
                        logout();
                    }
                }
            }

            return true;
        });

        // Bottom bar items replace the frame content without adding to the back stack, so Back
        // leaves the activity instead of stepping through tabs.
        binding.main.activityMain.bView.setOnItemSelectedListener(item -> {

            int id = item.getItemId();
            if (id == R.id.dashboard) {
                binding.main.activityMain.txtTitle.setText(getString(R.string.dashboard));
                loadFragmentX(new DashboardF(), false);

            } else if (id == R.id.product) {

                binding.main.activityMain.txtTitle.setText(getString(R.string.product));
                loadFragmentX(new ProductF(), false);

            } else if (id == R.id.order) {
                binding.main.activityMain.txtTitle.setText(getString(R.string.orders));
                loadFragmentX(new OrderF(), false);
            } else if (id == R.id.customer) {
                binding.main.activityMain.txtTitle.setText(getString(R.string.customer));
                loadFragmentX(new CustomerF(), false);
            }

            return true;
        });

        loadFragmentX(new DashboardF(), false);
        setUserDetail();

        sessionManager = new SessionManager(this);

        // finish() does not return early, so the listener and menu setup below still run on this
        // instance before it closes.
        if (!sessionManager.isLoggedIn()) {
            startActivity(new Intent(this, LoginA.class));
            finish();
        } else {
            sessionManager.isDTR();
        }

        binding.main.activityMain.layoutCart.setOnClickListener(view -> {
            startActivity(new Intent(this, CartA.class));
        });

        // hideMenu hides items unconditionally. manageUserAccess then shows again only the bottom
        // items and the calls and planning entries that the matched permission allows.
        hideMenu();
        if (PaperDbManager.getUserPermission() != null) {
            manageUserAccess();
        }

        binding.main.activityMain.imgSync.setOnClickListener(v -> {

            // The sync needs network access for both the home download and the DTR upload that
            // follows it.
            if (functions.isNetworkConnected()) {
                confirmSync();
            } else {
                functions.showError("Please enable internet connection");
            }
        });
    }


    // Load Fragment
    public void loadFragmentX(Fragment fragment, boolean isReturnBack) {

        // When isReturnBack is true, the transaction joins the back stack, so Back restores the
        // previous fragment.
        activeFragment = fragment;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (isReturnBack) {
            ft.addToBackStack(null);
        }
        // A fragment already shown is detached, then attached again, so that it rebuilds its view.
        if (fragment.isAdded()) {
            // commitNow runs the detach right away, so the attach queued in ft finds the fragment
            // already detached when ft commits.
            getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
            ft.attach(fragment);
        } else ft.replace(R.id.frameLayout, fragment);
        ft.commit();

    }

    private void moveToList() {
        startActivity(new Intent(this, ListActivity.class).putExtra("pageName", "soList"));
    }

    private void moveToCall() {
        startActivity(new Intent(this, CallSubmit.class));
    }

    private void moveToCallPlan() {
        startActivity(new Intent(this, CallPlanA.class));
    }

    private void setUserDetail() {

        // Header index 0 is the drawer header. If no user is cached, both text views keep their
        // layout defaults.
        View hView = binding.navView.getHeaderView(0);
        username_txt = hView.findViewById(R.id.txt_username);
        user_id_txt = hView.findViewById(R.id.txt_user_id);

        if (PaperDbManager.getUser() != null) {
            username_txt.setText(PaperDbManager.getUser().getUsername());
            String userId = "PMR : " + PaperDbManager.getUser().getUser_id();
            user_id_txt.setText(userId);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK sets isGPS. Nothing in this class resets it to false.
        if (requestCode == 123499) {
            if (resultCode == RESULT_OK) {
                isGPS = true;
                Toast.makeText(this, "Gps enabled", Toast.LENGTH_SHORT).show();
            } else { //user does not enable the gps
                Toast.makeText(this, "Gps not enabled", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void hideMenu() {
        // update, dtr, manger_log_in, report, planning and calls are hidden here. manage_data
        // stays visible only when the cached user's role is "1".
        binding.navView.getMenu().findItem(R.id.update).setVisible(false);
        if (PaperDbManager.getUser() == null || !PaperDbManager.getUser().getRole().equalsIgnoreCase("1")) {
            binding.navView.getMenu().findItem(R.id.manage_data).setVisible(false);
        }


        binding.navView.getMenu().findItem(R.id.dtr).setVisible(false);
        binding.navView.getMenu().findItem(R.id.manger_log_in).setVisible(false);
        binding.navView.getMenu().findItem(R.id.report).setVisible(false);
        binding.navView.getMenu().findItem(R.id.planning).setVisible(false);
        binding.navView.getMenu().findItem(R.id.calls).setVisible(false);
    }


    public void clearCacheWarn() {
        // The confirm button wipes stored data through clearAllCache. Cancel only closes the
        // dialog.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.clear_cache))
                .setMessage(getString(R.string.clear_cache_warn))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.confirm), (dialogInterface, i) -> clearAllCache())
                .setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> dialogInterface.dismiss()).show();
    }

    // Clear all cache from storage
    private void clearAllCache() {

        // Clear all basic use table
        PaperDbManager.clearAllData();
        functions.showSuccess(getString(R.string.cache_cleared));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen. Permissions refresh only when online, while both
        // badges are always redrawn from storage, so changes made in other screens show up.
        if (functions.isNetworkConnected()) {
            callPermissionApi();
        }
        showData();
    }

    private void callPermissionApi() {

        // The list is emptied before the request goes out. If the request fails or the status is
        // false, it stays empty in memory until the next resume, though the cached copy is kept.
        permissionList.clear();
        // A fresh queue is built per call and stopped in both callbacks, so its worker threads do
        // not outlive the request.
        RequestQueue queue = Volley.newRequestQueue(this);
        StringRequest request = new StringRequest("https://sfa.example/api/app-permission",
                response -> {
                    Log.d("SFA_", "callPermissionApi: " + response);
                    try {
                        Gson gson = new Gson();
                        PermissionModel model = gson.fromJson(response, PermissionModel.class);
                        // Only a true status replaces the cached list and reapplies menu access. A
                        // parse exception is logged and leaves the menu as it was.
                        if (model.status) {
                            PaperDbManager.setPermissionList(model.data);

                            permissionList.addAll(model.data);
                            manageUserAccess();
                        }
                    } catch (Exception e) {
                        Log.d(TAG, "callPermissionApi: " + e.getMessage());
                    }
                    queue.stop();

                }, error -> {
            Log.d("SFA_", "callPermissionApi: " + error);
            queue.stop();
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headersParam = new HashMap<>();
                // Every request in this class sends the same Authorization value from
                // Constants.ACCESS_TOKEN.
                headersParam.put("Authorization", Constants.ACCESS_TOKEN);
                return headersParam;
            }
        };

        queue.add(request);
    }


    /**
     * Finds the first entry whose role_id equals the user's role, ignoring case, and caches it as
     * the user permission. With no user, no role or no match it returns false and leaves any
     * previously cached permission in place.
     */
    private boolean isLoggedInUserPermission() {

        boolean isFound = false;

        String userRole = PaperDbManager.getUser() != null ? PaperDbManager.getUser().getRole() : null;

        for (PermissionModel.PermissionItem permissionItem : permissionList) {
            if (permissionItem.role_id != null && userRole != null) {
                if (userRole.equalsIgnoreCase(permissionItem.role_id)) {
                    isFound = true;
                    PaperDbManager.setUserPermission(permissionItem);
                    break;
                }
            }
        }
        return isFound;
    }

    /**
     * Hides all role-controlled items first, so only flags equal to "1" bring them back. The calls
     * flag controls both calls and planning, and the dashboard item is never touched here.
     */
    private void manageUserAccess() {

        hideAllBottomMenu();
        binding.navView.getMenu().findItem(R.id.calls).setVisible(false);
        binding.navView.getMenu().findItem(R.id.planning).setVisible(false);
        if (isLoggedInUserPermission()) {
            PermissionModel.PermissionItem permissionItem = PaperDbManager.getUserPermission();



            if (permissionItem.products.equalsIgnoreCase("1")) {
                binding.main.activityMain.bView.getMenu().findItem(R.id.product).setVisible(true);
            }
            if (permissionItem.orders.equalsIgnoreCase("1")) {
                binding.main.activityMain.bView.getMenu().findItem(R.id.order).setVisible(true);

            }
            if (permissionItem.customer.equalsIgnoreCase("1")) {
                binding.main.activityMain.bView.getMenu().findItem(R.id.customer).setVisible(true);

            }
            if (permissionItem.calls.equalsIgnoreCase("1")) {
                binding.navView.getMenu().findItem(R.id.calls).setVisible(true);
                binding.navView.getMenu().findItem(R.id.planning).setVisible(true);
            }
        }
    }

    private void hideAllBottomMenu() {
        binding.main.activityMain.bView.getMenu().findItem(R.id.product).setVisible(false);
        binding.main.activityMain.bView.getMenu().findItem(R.id.order).setVisible(false);
        binding.main.activityMain.bView.getMenu().findItem(R.id.customer).setVisible(false);
    }

    /**
     * Confirming clears the login, DTR and downloaded flags, the transaction code and the order
     * count, then closes this activity without opening the login screen.
     */
    public void logout() {
        new AlertDialog.Builder(this).setTitle(getString(R.string.logout)).setMessage("Are you sure wants to logout?")
                .setCancelable(false).setPositiveButton(getString(R.string.confirm), (dialogInterface, i) -> {
                    sessionManager.setLoggedIn(false);
                    sessionManager.setDTR(false);
                    sessionManager.setApp_data_downloaded(false);

                    sessionManager.setTransactionCode(null);
                    sessionManager.setOrderCount(0);
                    finish();
                }).setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> dialogInterface.dismiss()).show();
    }


    private void confirmSync() {
        new AlertDialog.Builder(this).setTitle("Sync ?").setMessage("Are you sure want to sync all data from cloud")
                .setCancelable(false).setPositiveButton(getString(R.string.confirm), (dialogInterface, i) -> callHomeApi())
                .setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> dialogInterface.dismiss()).show();
    }

    /**
     * Downloads home data for the cached user, so a user must be cached. The loader is shown after
     * queuing and hidden in both callbacks. Parsing runs on the main thread, and storage happens
     * in saveData.
     */
    private void callHomeApi() {
        RequestQueue queue = Volley.newRequestQueue(this);
        StringRequest request = new StringRequest("https://sfa.example/api/home?user_id=" + PaperDbManager.getUser().getUser_id() + "&app_data=true",
                response -> {
                    Log.d("SFA_", "callHomeApi: " + response);

                    functions.hideLoading();
                    try {
                        Gson gson = new Gson();
                        HomeModel model = gson.fromJson(response, HomeModel.class);
                        if (model.status) {
                            saveData(model);
                        }
                    } catch (Exception e) {
                        Log.d(TAG, "callHomeApi: " + e.getMessage());
                    }

                }, error -> {
            Log.d("SFA_", "callHomeApi: " + error);
            functions.hideLoading();
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headersParam = new HashMap<>();
                headersParam.put("Authorization", Constants.ACCESS_TOKEN);
                return headersParam;
            }
        };
        // Sets a 60000 ms initial timeout with Volley's default retry count and backoff
        // multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(
                60000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        queue.add(request);
        functions.showLoading();
    }


    /**
     * Makes a blocking OkHttp call and streams the body to destinationPath in 1024-byte chunks. A
     * non-successful response writes nothing, and an IOException is only printed. Android rejects
     * network calls on the main thread, so callers must run this on a worker thread.
     */
    public void downloadJsonFile(String fileUrl, String destinationPath) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(fileUrl)
                .build();

        try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful()) {
                assert response.body() != null;
                try (InputStream inputStream = response.body().byteStream();
                     OutputStream outputStream = new FileOutputStream(destinationPath)) {
                    byte[] buffer = new byte[1024];
                    int bytesRead;
                    // read returns -1 at end of stream, and bytesRead limits each write to what
                    // was read, so the final partial chunk is copied exactly.
                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, bytesRead);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the same request as callHomeApi, but parses the JSON on a new thread and posts back to
     * the UI thread to hide the loader and call saveData. The timeout comes from
     * Constants.MY_SOCKET_TIMEOUT_MS.
     */
    private void callHomeApiNew() {
        RequestQueue queue = Volley.newRequestQueue(this);
        StringRequest request = new StringRequest(
            "https://sfa.example/api/home?user_id=" + PaperDbManager.getUser().getUser_id() + "&app_data=true",
            response -> {
                new Thread(() -> {
                    try {
                        Gson gson = new Gson();
                        HomeModel model = gson.fromJson(response, HomeModel.class);
                        runOnUiThread(() -> {
                            functions.hideLoading();
                            if (model.status) {
                                saveData(model);
                            }
                        });
                    } catch (Exception e) {
                        Log.d("SFA_", "callHomeApi parsing error: " + e.getMessage());
                        runOnUiThread(() -> functions.hideLoading());
                    }
                }).start();
            },
            error -> {
                Log.d("SFA_", "callHomeApi error: " + error);
                functions.hideLoading();
            }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headersParam = new HashMap<>();
                headersParam.put("Authorization", Constants.ACCESS_TOKEN);
                return headersParam;
            }
        };

        request.setRetryPolicy(new DefaultRetryPolicy(
            Constants.MY_SOCKET_TIMEOUT_MS,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
        functions.showLoading();
    }


    /**
     * Each cached list is replaced by the downloaded one, or by an empty list when the download
     * has none, so no stale entries survive a sync. Runs on a new thread and relies on
     * sessionManager having been set in initView.
     */
    private void saveData(HomeModel model) {

        try {
            // Start background thread
            new Thread(() -> {
                // An exception here, such as a null list hitting isEmpty, skips the remaining
                // saves and the UI step, and is only logged.
                try {
                    if (!model.data.product.isEmpty()) {
                        PaperDbManager.setProductList(model.data.product);
                    } else {
                        PaperDbManager.setProductList(new ArrayList<>());
                    }

                    if (!model.data.customer.isEmpty()) {
                        PaperDbManager.setCustomerList(model.data.customer);
                    } else {
                        PaperDbManager.setCustomerList(new ArrayList<>());
                    }

                    if (!model.data.order.isEmpty()) {
                        PaperDbManager.setOrderList(model.data.order);
                    } else {
                        PaperDbManager.setOrderList(new ArrayList<>());
                    }

                    if (!model.data.discounts.isEmpty()) {
                        PaperDbManager.setCustomerDiscountList(model.data.discounts);
                    } else {
                        PaperDbManager.setCustomerDiscountList(new ArrayList<>());
                    }

                    if (!model.data.banner.isEmpty()) {
                        PaperDbManager.setBannerList(model.data.banner);
                    } else {
                        PaperDbManager.setBannerList(new ArrayList<>());
                    }


                    // The transaction code is stored only when Functions.getNonNullValues gives a
                    // non-empty string for it. Otherwise it is cleared to null.
                    if (!Functions.getNonNullValues(model.data.transaction_code).isEmpty()) {
                        sessionManager.setTransactionCode(model.data.transaction_code);
                    } else {
                        sessionManager.setTransactionCode(null);
                    }

                    sessionManager.setOrderCount(model.data.order_count);


                    // Go back to UI thread
                    runOnUiThread(() -> {
                        // The success toast appears only while the downloaded flag is false, which
                        // is after first install or after logout resets it.
                        if (!sessionManager.isApp_data_downloaded()) {
                            functions.showSuccess(getString(R.string.data_downloaded));
                            sessionManager.setApp_data_downloaded(true);
                        }
                        loadFragmentX(activeFragment, false);
                        // The DTR upload is chained after the download only when the network and
                        // GPS are both on. Otherwise queued records wait for the next sync.
                        if (functions.isNetworkConnected() && gpsTracker.isGPSEnabled()) {
                            manageOfflineDTR();
                        }
                    });

                } catch (Exception e) {
                    Log.d(TAG, "saveData error: " + e.getMessage());
                }
            }).start();

        } catch (Exception e) {
            Log.d(TAG, "saveData: " + e.getMessage());
        }
    }


    private void showData() {
        showCartItemCount();
        // Captures the queue length before a sync so syncDTR can show progress against it.
        offlineDTRCount = PaperDbManager.getOfflineDtrList().size();

        binding.main.activityMain.txtSyncCount.setVisibility(View.GONE);
        // The badge stays hidden for an empty queue and otherwise shows the number of queued DTR
        // records.
        if (!PaperDbManager.getOfflineDtrList().isEmpty()) {
            int dtrCount = PaperDbManager.getOfflineDtrList().size();
            binding.main.activityMain.txtSyncCount.setText(String.valueOf(dtrCount));
            binding.main.activityMain.txtSyncCount.setVisibility(View.VISIBLE);
        }
    }

    private void showCartItemCount() {

        int count = PaperDbManager.getCartList().size();
        binding.main.activityMain.txtItemCount.setText(String.valueOf(count));

    }

    /**
     * Appends the stored queue to offlineDtrList, adds a second copy of its first entry, and saves
     * the result. If both lists are empty, get(0) throws IndexOutOfBoundsException.
     */
    private void duplicateDTR() {
        offlineDtrList.addAll(PaperDbManager.getOfflineDtrList());

        // Get the current parent item
        String duplicateData = offlineDtrList.get(0);

        // Add the duplicate item to the ArrayList
        offlineDtrList.add(duplicateData);
        PaperDbManager.setOfflineDTR(offlineDtrList);
        functions.showSuccess("Data duplicated");
    }


    public void manageOfflineDTR() {

        // The check is repeated here because saveData only tests connectivity when it makes the
        // call, and this method is public.
        if (!functions.isNetworkConnected()) {
            functions.showError(getString(R.string.no_internet));
            return;
        }


        // Reloading from storage drops anything left from an earlier run, so each sync starts from
        // the stored queue.
        offlineDtrList.clear();
        offlineDtrList.addAll(PaperDbManager.getOfflineDtrList());

        if (!offlineDtrList.isEmpty()) {
            syncDTR(0);
        } else {
            Log.d(TAG, "manageOfflineDTR: empty offline DTR");
            // With nothing to upload, the message reports only that the download finished.
            messageDialog.setMessage(getString(R.string.data_downloaded));
            messageDialog.showDialog();
        }
    }

    /**
     * Walks offlineDtrList asynchronously and recursively. A record the server accepts is removed,
     * so the next record slides into the same index. Any failure leaves the record and moves to
     * index + 1. Example: [A,B,C] with A accepted, B rejected and C accepted goes index0 A removed
     * to [B,C], index0 B kept, then index1 C removed to [B]. Index 1 then reaches size 1, and [B]
     * is saved as the new queue.
     */
    private void syncDTR(int index) {
        int dtrSize = offlineDtrList.size();
        if (index >= dtrSize) {
            dismissLoadingDialog();
            PaperDbManager.setOfflineDTR(offlineDtrList);
            functions.showSuccess("DTR sync successfully");
            messageDialog.setMessage(getString(R.string.data_synced));
            messageDialog.showDialog();
            loadFragmentX(activeFragment, false);
            showData();
            return; // Stop recursion when index exceeds size
        }

        Gson gson = new Gson();
        // A record that fails to parse throws before the try block, which stops the walk, so the
        // loading dialog and the final save are skipped.
        DtrModel.DtrItem item = gson.fromJson(offlineDtrList.get(index), DtrModel.DtrItem.class);

        try {

            String latitude = "";
            String longitude = "";
            // A record with a login time uses the login coordinates. Otherwise it is treated as a
            // logout and uses the logout coordinates.
            if (item.login_time != null) {
                latitude = item.latitude;
                longitude = item.longitude;
            } else {
                latitude = item.logout_latitude;
                longitude = item.logout_longitude;
            }


            GpsAddress gpsAddress = new GpsAddress(this, Functions.ParseDouble(latitude),
                    Functions.ParseDouble(longitude));
            // The synchronous lookup fills the address first as a fallback. The async callback
            // below overwrites it when it succeeds.
            item.address = gpsAddress.getUserAddress();

            // Shows records processed out of offlineDTRCount. With offlineDTRCount 3: at the
            // start, index 0 and size 3 give 1 of 3. After the first record is removed, index 0
            // and size 2 give 2 of 3. After a failure, index 1 and size 3 also give 2 of 3.
            showLoadingDialog("Syncing DTR " + (offlineDTRCount - offlineDtrList.size() + index + 1) + " of " + offlineDTRCount);

            gpsAddress.getAddress(Functions.ParseDouble(latitude), Functions.ParseDouble(longitude), new ResponseListener() {
                @Override
                public void onResponse(int requestCode, String response) {
                    item.address = response;

                    try {
                        Gson gson = new Gson();
                        String body = gson.toJson(item);
                        JSONObject object = new JSONObject(body);
                        new RequestApi(MainActivity.this, new ResponseListener() {
                            @Override
                            public void onResponse(int requestCode, String response) {
                                Log.d(TAG, "onResponse: " + response);
                                try {

                                    Gson gson = new Gson();
                                    ResponseModel model = gson.fromJson(response, ResponseModel.class);
                                    // Codes 1 and 2 both count as accepted, so the record leaves
                                    // the queue. Any other code keeps it for a later sync.
                                    boolean isSuccessResponse = model.code == 1 || model.code == 2;

                                    if (isSuccessResponse) {
                                        removeItemFromOfflineDtrList(index);
                                        syncDTR(index);
                                    } else {
                                        syncDTR(index + 1);
                                    }
                                } catch (Exception e) {
                                    Log.e(TAG, "JSON parsing error: " + e.getMessage());
                                    syncDTR(index + 1); // Proceed to next DTR on failure
                                }
                            }

                            @Override
                            public void onError(int requestCode, String error) {
                                // Stop loading dialog
                                Log.d(TAG, "onError: " + error);
                                // The dialog is dismissed here, but the next syncDTR call shows it
                                // again unless the walk has reached the end.
                                dismissLoadingDialog();
                                // Move on to the next DTR
                                syncDTR(index + 1);
                            }
                        }).requestJson("https://sfa.example/api/dtr", object, 101);

                    } catch (Exception e) {
                        syncDTR(index + 1); // Proceed to next DTR on failure
                    }
                }

                @Override
                public void onError(int requestCode, String error) {
                    // If the address lookup fails, the record is skipped without uploading and
                    // stays in the queue.
                    syncDTR(index + 1); // Proceed to next DTR on failure
                }
            });

        } catch (Exception e) {
            Log.d(TAG, "manageOfflineDTR: " + e.getMessage());
            syncDTR(index + 1);
        }
    }

    private void removeItemFromOfflineDtrList(int index) {

        // The bounds check makes removal a no-op for an index the list no longer holds.
        if (index >= 0 && index < offlineDtrList.size()) {
            offlineDtrList.remove(index);
        }
    }



    /**
     * Reuses one dialog instance so each sync step only updates its message instead of stacking
     * new dialogs.
     */
    private void showLoadingDialog(String message) {
        if (customLoadingDialog == null) {
            customLoadingDialog = new CustomLoading(this);
        }
        customLoadingDialog.setMessage(message);
        customLoadingDialog.show();
    }

    private void dismissLoadingDialog() {
        if (customLoadingDialog != null) {
            customLoadingDialog.dismiss();
        }
    }
}
