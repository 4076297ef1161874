/*
 * Signs a user in, either against the remote login endpoint or, when offline, against a locally
 * cached user list, then routes to the daily DTR screen or the main screen. On start, a session
 * already marked logged in is forwarded at once; otherwise the role-4 user list and then the role
 * permission list are downloaded into PaperDb, where offline login and routing later read them.
 * Both login paths end in updateLoggedInUser, which records the login date per user and calls
 * moveNext. moveNext picks the destination from whether this user already logged in today and from
 * the DTR flag of the permission matching the user's role. A one-second repeating handler keeps
 * the date and online/offline label current until the activity is destroyed.
 */
package com.quavivia.euro_medsfa.activities.auth;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.activities.MainActivity;
import com.quavivia.euro_medsfa.calendar.DateTime;
import com.quavivia.euro_medsfa.controller.ActivityComposer;
import com.quavivia.euro_medsfa.database.PaperDbManager;
import com.quavivia.euro_medsfa.databinding.ActivityLoginBinding;
import com.quavivia.euro_medsfa.location.GPSTracker;
import com.quavivia.euro_medsfa.location.GpsUtils;
import com.quavivia.euro_medsfa.models.AllUserModel;
import com.quavivia.euro_medsfa.models.LoginModel;
import com.quavivia.euro_medsfa.models.PermissionModel;
import com.quavivia.euro_medsfa.models.UserModel;
import com.quavivia.euro_medsfa.shared_pref.SessionManager;
import com.quavivia.euro_medsfa.utils.Constants;
import com.quavivia.euro_medsfa.utils.Functions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginA extends AppCompatActivity {
    /**
     * Request code that onRequestPermissionsResult matches before it fetches the user list again.
     */
    private static final int PERMISSION_REQUEST_CODE = 101;
    ActivityLoginBinding binding;
    DateTime dateTime;
    Functions functions;
    GPSTracker gpsTracker;
    GpsUtils gpsUtils;
    SessionManager sessionManager;
    String TAG = "LoginA";
    /**
     * Refreshed on every keystroke in the user id field and again in isValidate, so findUser and
     * login always send the current text.
     */
    String user_id = "";
    /**
     * Holds the password returned by the user search; set in findUser and emptied when the search
     * finds no user.
     */
    String dbPwd = "";
    /**
     * Captured by isValidate; sent as a form field by login and compared as an exact string by
     * loginOffline.
     */
    String pwd = "";
    String current_date = "";
    String last_login_date = "";
    String isMoveToDTR = "";
    /**
     * User id stored in the session before this login; manageUserData compares it with the newly
     * saved id.
     */
    String previous_user_id = "";
    /**
     * Starts out from the session's DTR date in initView, but updateLoggedInUser resets and
     * recomputes it from the per-user record before moveNext reads it.
     */
    boolean isTodayLogin = false;
    boolean isPwdVisible = false;
    boolean isGPS = false;
    LoginModel loginModel = null;
    boolean allPermissionsGranted = false;
    /**
     * Created in setDateTime and drained in onDestroy.
     */
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        dateTime = new DateTime(this);
        functions = new Functions(this);
        gpsTracker = new GPSTracker(this);
        sessionManager = new SessionManager(this);
        // Permissions are checked only once, here; initView uses this result to decide whether to
        // fetch the user list.
        allPermissionsGranted = Functions.check_permissions(this);
        gpsUtils = new GpsUtils(this);
        // The callback shows a message only when GPS ends up enabled; a refusal is silent here.
        gpsUtils.turnGPSOn(isGPSEnable -> { // turn on
            if (isGPSEnable) {
                functions.showSuccess("gps enabled");
            }
        });
        initView();
    }


    //region init
    private void initView() {
        binding.imgMore.setOnClickListener(v -> {
            Log.d(TAG, "initView: clicked");
            startActivity(new Intent(this, AuthA.class));
        });
        // Online or offline login is chosen by connectivity at the moment of the click, not at
        // startup.
        binding.btnLogin.setOnClickListener(v -> {
            if (isValidate()) {
                if (functions.isNetworkConnected()) {
                    login();
                } else {
                    loginOffline();
                }
            }
        });

        binding.txtCancel.setOnClickListener(v -> finish());
        binding.etUserId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The search icon appears only above four characters, e.g. "12345" shows it while
                // "1234" hides it.
                user_id = binding.etUserId.getText().toString();
                if (user_id.length() > 4) {
                    binding.imgSearch.setVisibility(View.VISIBLE);
                } else {
                    binding.imgSearch.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //--------------- Date Handling ---------------------------------------------
        previous_user_id = sessionManager.getUserId();    // get last saved user id
        last_login_date = sessionManager.getDtr_date();  // get last login date
        current_date = dateTime.getDate(); // get current date
        Log.d(TAG, "initView: current date:" + current_date + " last login date:" + last_login_date);
        // set login state
        if (current_date.equalsIgnoreCase(last_login_date)) {
            isTodayLogin = true;
            isMoveToDTR = "MoveToDTR";
            Log.d(TAG, "initView: DTR logged in today");
        }
        // An existing session skips the form: a DTR date other than today goes to DtrA, today goes
        // to MainActivity, and finish keeps the login screen off the back stack.
        if (sessionManager.isLoggedIn()) {
            if (!dateTime.getDate().equals(sessionManager.getDtr_date())) {
                startActivity(new Intent(this, DtrA.class)); // user move to dtr page
            } else {
                startActivity(new Intent(this, MainActivity.class)); // user move to main page
            }

            finish();
        } else {
            // The user list is fetched only when online and when permissions were granted at
            // creation; otherwise offline login depends on a list cached earlier.
            if (functions.isNetworkConnected()) {
                if (allPermissionsGranted) {
                    callAllUserApi();
                }
            } else {
                functions.showError(getString(R.string.no_internet));
            }
        }

        // The search looks up whatever user id is currently typed and needs a connection.
        binding.imgSearch.setOnClickListener(view -> {
            if (functions.isNetworkConnected()) {
                findUser();
            } else {
                functions.showError(getString(R.string.no_internet));
            }

        });
        setData();
        setDateTime();

    }


    private void setData() {
        binding.txtDate.setText(dateTime.getDateByName());
    }

    /**
     * Builds a fresh tracker only when permissions are granted; the coordinates and address are
     * only logged.
     */
    private void getLocation() {
        if (Functions.check_permissions(this)) {
            GPSTracker gpsTracker = new GPSTracker(this);
            gpsTracker.getAddress();
            Log.d(TAG, "setData: " + gpsTracker.getLatitude() + ":" + gpsTracker.getLongitude());
            Log.d(TAG, "setData: " + gpsTracker.getAddress());
        }
    }

    /**
     * Uses the application context and finishes, so pressing back from DtrA does not return to
     * login.
     */
    private void moveToDtr() {
        startActivity(new Intent(getApplicationContext(), DtrA.class)); // user move to dtr page
        finish();
    }

    private void moveToMain() {
        startActivity(new Intent(getApplicationContext(), MainActivity.class)); // user move to main page
        finish();
    }

    // start setDate & Time handle
    private void setDateTime() {
        // The no-argument Handler binds to the calling thread's looper, here the main thread, so
        // the runnable may touch views.
        handler = new Handler();
        // Kept in a one-element array so the anonymous Runnable can read it as an effectively
        // final variable.
        final int[] delay = {1000}; //milliseconds

        handler.postDelayed(new Runnable() {
            public void run() {
                binding.txtDate.setText(dateTime.getDateByName());
                // Reposts itself before updating the status, so the label refreshes every second
                // until onDestroy removes the callbacks.
                handler.postDelayed(this, delay[0]);
                if (functions.isNetworkConnected()) {
                    binding.txtNetworkStatus.setText("YOU ARE ONLINE");
                    binding.txtNetworkStatus.setTextColor(getResources().getColor(R.color.green));
                } else {
                    binding.txtNetworkStatus.setText("YOU ARE OFFLINE");
                    binding.txtNetworkStatus.setTextColor(getResources().getColor(R.color.orange));
                }

            }
        }, delay[0]);
        // Refreshes current_date, which updateLoggedInUser and moveNext later store as the login
        // date.
        current_date = dateTime.getDate();
        Log.d(TAG, "setDateTime: " + current_date);
    }

    /**
     * Opens the system location settings only when permissions are granted and the tracker reports
     * GPS off.
     */
    private void checkGps() {
        if (Functions.check_permissions(this)) {
            // Check if GPS is enabled
            if (!gpsTracker.isGPSEnabled()) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Removes the repeating tick so it stops touching the binding once the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Sends a GET with the typed id URL-encoded, e.g. "a b" becomes "a%20b". On success it shows
     * the returned name, keeps the returned password in dbPwd and saves the user to PaperDb. When
     * status is false it hides the name and clears dbPwd, and a network error only hides the
     * loader.
     */
    private void findUser() {
        functions.showLoading();
        RequestQueue queue = Volley.newRequestQueue(this);

        StringRequest postRequest = new StringRequest(Request.Method.GET,
                "https://sfa-api.example/api/search-user" + "?user_id=" + Uri.encode(user_id),
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // response
                        Log.d(TAG, "callApi: " + response);
                        functions.hideLoading();
                        UserModel userModel = new Gson().fromJson(response, UserModel.class);
                        if (userModel.status) {
                            // Set name
                            binding.etName.setText(userModel.data.getUsername());
                            binding.etName.setVisibility(View.VISIBLE);
                            // save pwd
                            dbPwd = userModel.data.getPassword();
                            functions.showSuccess(userModel.msg);
                            PaperDbManager.setUser(userModel.data);
                        } else {
                            binding.etName.setVisibility(View.GONE);
                            dbPwd = "";
                            functions.showError(userModel.msg);
                        }

                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        functions.hideLoading();
                        // error
                        Log.d("error", error.toString());
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headersParam = new HashMap<>();
                // Each request in this class sends the same Authorization header value from
                // Constants.
                headersParam.put("Authorization", Constants.ACCESS_TOKEN);
                return headersParam;
            }
        };
        // Uses the shared socket timeout from Constants with Volley's default retry count and
        // backoff multiplier.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(postRequest);
    }

    /**
     * Reads both fields into the shared user_id and pwd and checks the user id first, so empty id
     * and password together show only the user id message.
     */
    private boolean isValidate() {
        user_id = binding.etUserId.getText().toString();
        pwd = binding.etPwd.getText().toString();
        if (user_id.isEmpty()) {
            functions.showError("Please enter PMR or user Id");
            return false;
        }
        if (pwd.isEmpty()) {
            functions.showError("Please enter password");
            return false;
        }
        return true;
    }

    /**
     * POSTs user_id and pwd as form fields. On success the session is marked logged in, the user
     * id is saved before manageUserData compares it with previous_user_id, the user is stored in
     * PaperDb, an activity entry is created, and updateLoggedInUser records the login and
     * navigates.
     */
    private void login() {
        functions.showLoading();
        RequestQueue queue = Volley.newRequestQueue(this);

        StringRequest postRequest = new StringRequest(Request.Method.POST,
                "https://sfa-api.example/api/login",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // response
                        Log.d(TAG, "callApi: " + response);
                        functions.hideLoading();
                        UserModel userModel = new Gson().fromJson(response, UserModel.class);
                        if (userModel.status) {
                            sessionManager.setLoggedIn(true);
                            sessionManager.setUserId(userModel.data.getUser_id());
                            manageUserData();
                            // Must precede updateLoggedInUser, because moveNext reads this user's
                            // role through isLoggedInUserPermission.
                            PaperDbManager.setUser(userModel.data);

                            ActivityComposer activityComposer = new ActivityComposer(getApplicationContext());
                            activityComposer.createActivity("", 4);
                            updateLoggedInUser(userModel.data, true, false);

                        } else {
                            functions.showError(userModel.msg);
                        }

                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        functions.hideLoading();
                        // error
                        Log.d("error", error.toString());
                        // Unlike findUser, a failed login request tells the user about the network
                        // error.
                        functions.showError(getString(R.string.network_error));
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headersParam = new HashMap<>();
                headersParam.put("Authorization", Constants.ACCESS_TOKEN);
                return headersParam;
            }

            @Override
            protected Map<String, String> getParams() {
                // Volley form-encodes this map as the POST body.
                HashMap<String, String> params = new HashMap<>();
                params.put("user_id", user_id);
                params.put("password", pwd);
                return params;
            }
        };
        postRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(postRequest);
    }

    /**
     * Scans the user list cached by callAllUserApi for an exact user id and password match; the
     * first match runs the same steps as online login. An empty cache asks for an online login
     * first.
     */
    private void loginOffline() {
        if (!PaperDbManager.getAllUser().isEmpty()) {
            for (int i = 0; i < PaperDbManager.getAllUser().size(); i++) {
                UserModel.UserItem userItem = PaperDbManager.getAllUser().get(i);
                if (user_id.equals(userItem.getUser_id()) && pwd.equals(userItem.getPassword())) {
                    sessionManager.setLoggedIn(true);
                    sessionManager.setUserId(userItem.getUser_id());
                    manageUserData();

                    ActivityComposer activityComposer = new ActivityComposer(getApplicationContext());
                    activityComposer.createActivity("", 4);
                    PaperDbManager.setUser(userItem);
                    updateLoggedInUser(userItem, true, false);
                    // Stops at the first match so the error below is shown only when no entry
                    // matched.
                    return; // Return if the condition is met
                }
            }

            // If no match is found, show an error message
            functions.showError("Wrong username or password");
        } else {
            functions.showError("Please login in online mode first");
        }
    }

    /**
     * Fetches users with role 4 and stores them in PaperDb for offline login, then chains the
     * permission request. A parse failure shows a generic error and skips the permission fetch.
     */
    private void callAllUserApi() {
        functions.showLoading();
        // creating a new variable for our request queue
        RequestQueue queue = Volley.newRequestQueue(this);

        StringRequest allUserRequest = new StringRequest(Request.Method.GET, "https://sfa-api.example/api/" + "user?role=4", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("SFA_", "callProductApi: " + response);
                functions.hideLoading();
                try {

                    AllUserModel allUserModel = new Gson().fromJson(response, AllUserModel.class);
                    PaperDbManager.setAllUser(allUserModel.data);
                    Log.d(TAG, "callAllUserApi: " + allUserModel.count);
                    // Permissions are fetched only after the user list has been stored
                    // successfully.
                    callPermissionApi();
                } catch (Exception e) {
                    Log.d(TAG, "callAllUserApi: " + e.getMessage());
                    functions.showError(getString(R.string.something_went_wrong));
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("SFA_", "callProductApi: " + error);
                functions.hideLoading();
                functions.showError(getString(R.string.network_error));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headersParam = new HashMap<>();
                headersParam.put("Authorization", Constants.ACCESS_TOKEN);
                return headersParam;
            }
        };

        allUserRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(allUserRequest);
    }

    /**
     * A user who already logged in today goes straight to the main screen. Otherwise the
     * permission for the user's role decides: a dtr value of "1" (case-insensitive) leads to DtrA,
     * anything else leads to MainActivity. With no matching permission the session is marked
     * logged out and the screen stays.
     */
    private void moveNext() {
        if (isTodayLogin) { // Move to main page if user already logins today
            moveToMain();
        } else {

            if (isLoggedInUserPermission()) {
                if (PaperDbManager.getUserPermission().dtr.equalsIgnoreCase("1")) {
                    moveToDtr();
                } else {
                    moveToMain();
                }
            } else {
                sessionManager.setLoggedIn(false);
                functions.showError("User permissions not loaded, please try again");
            }
        }
        // Runs on every branch, including the one where permissions failed to load.
        sessionManager.setLogin_at(current_date);   // save current date

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code is handled; RESULT_OK sets isGPS and any other result just shows
        // a toast.
        if (requestCode == 123499) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    isGPS = true;
                    Toast.makeText(this, "Gps enabled", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    Toast.makeText(this, "Gps not enabled", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    /**
     * Works on a copy of the stored logged-in list. For an existing user id, isTodayLogin becomes
     * true only when the stored login date equals current_date; that date and both flags are then
     * overwritten and the whole list is saved. For example, a record dated today routes to
     * MainActivity, while a record from an earlier day goes through the permission check. An
     * unknown user is appended as a new record, so isTodayLogin stays false.
     */
    private void updateLoggedInUser(UserModel.UserItem user, boolean isLoggedIn, boolean isDtrLoggedIn) {
        ArrayList<LoginModel> loggedInUserList = new ArrayList<>();
        loggedInUserList.addAll(PaperDbManager.getLoggedInUserList());
        // Reset here so the value derived from the session's DTR date in initView does not decide
        // routing for this user.
        isTodayLogin = false;
        for (int i = 0; i < loggedInUserList.size(); i++) {
            LoginModel loginModel = loggedInUserList.get(i);
            if (user.getUser_id().equals(loginModel.user_id)) {

                last_login_date = loginModel.login_at;

                if (last_login_date.equalsIgnoreCase(current_date)) {
                    isTodayLogin = true;
                }
                loginModel.login_at = current_date;
                loginModel.isLoggedIn = isLoggedIn;
                loginModel.dtrLoggedIn = isDtrLoggedIn;
                // Set the user back on the array list
                loggedInUserList.set(i, loginModel);
                // Permanently save the updated array to Paperdb
                PaperDbManager.setLoggedInUserList(loggedInUserList);
                Log.d(TAG, "updateLoggedInUser: Existing user updated");
                // Returns right after navigating so the new-user branch below never also runs for
                // a matched id.
                moveNext();
                return;
            }
        }
        LoginModel loginUser = new LoginModel();
        loginUser.user_id = user.getUser_id();
        loginUser.email = user.getEmail();
        loginUser.username = user.getUsername();
        loginUser.login_at = current_date;  //login date
        loginUser.created_at = user.getCreated_at();
        loginUser.isLoggedIn = isLoggedIn;
        loginUser.dtrLoggedIn = isDtrLoggedIn;
        loggedInUserList.add(loginUser);
        PaperDbManager.setLoggedInUserList(loggedInUserList);
        Log.d(TAG, "updateLoggedInUser: New user added");
        moveNext();
    }

    // Clear the logged-in user data when a different user than the previous one logs in

    private void manageUserData() {
        // Must run after the new user id has been saved to the session; a different user clears
        // the stored logged-in user data, while the same user keeps it.
        if (!sessionManager.getUserId().equals(previous_user_id)) {
            PaperDbManager.clearLoggedInUserData();
        }
    }

    /**
     * Returns false at the first permission not granted; an empty array yields true.
     */
    private boolean arePermissionsGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Requests only permissions not yet granted, and shows no dialog when the filtered list is
     * empty.
     */
    private void requestAllPermissions(String[] permissions, int requestCode) {
        List<String> permissionsToRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(permission);
            }
        }

        if (!permissionsToRequest.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionsToRequest.toArray(new String[0]), requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the dialog for this request code, the user list is fetched again when a connection
        // is available.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    break;
                }
            }

            if (functions.isNetworkConnected()) {
                callAllUserApi();
            }
        }
    }

    /**
     * Fetches the role permission list and stores it only when status is true; it shows no loader,
     * and parse or network failures show an error message.
     */
    private void callPermissionApi() {
// creating a new variable for our request queue
        RequestQueue queue = Volley.newRequestQueue(this);

        StringRequest permissionRequest = new StringRequest(Request.Method.GET, "https://sfa-api.example/api/" + "app-permission", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("SFA_", "callPermissionApi: " + response);
                try {
                    PermissionModel permissionModel = new Gson().fromJson(response, PermissionModel.class);
                    if (permissionModel.status) {
                        PaperDbManager.setPermissionList(permissionModel.data);
                    }

                } catch (Exception e) {
                    Log.d(TAG, "callPermissionApi: " + e.getMessage());
                    functions.showError(getString(R.string.something_went_wrong));
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("SFA_", "callPermissionApi: " + error);
                functions.showError(getString(R.string.network_error));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headersParam = new HashMap<>();
                headersParam.put("Authorization", Constants.ACCESS_TOKEN);
                return headersParam;
            }
        };

        permissionRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(permissionRequest);
    }

    /**
     * Looks up the saved user's role and stores the first permission entry whose role_id equals it
     * as the current user permission. Entries with a null role_id are skipped, and an empty list
     * or a null role gives false.
     */
    private boolean isLoggedInUserPermission() {
        String userRole = PaperDbManager.getUser().getRole();

        for (PermissionModel.PermissionItem permissionItem : PaperDbManager.getPermissionList()) {
            if (permissionItem.role_id != null && userRole != null && userRole.equals(permissionItem.role_id)) {
                PaperDbManager.setUserPermission(permissionItem);
                return true;
            }
        }
        return false;
    }

}
