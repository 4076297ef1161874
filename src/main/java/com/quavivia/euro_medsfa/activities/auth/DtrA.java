/*
 * Records a user's daily time-in or time-out with a camera photo and the current location, sends
 * it to the server, and falls back to local storage when offline. onCreate loads the unsent
 * records, starts GPS updates and the map, and the map callback and onResume fill the coordinate
 * and address fields through getCoordinate. The camera result fills imageBase64 and reveals the
 * next button. That button sends timeIn or timeOut, chosen by the isTimeOut extra. Both paths
 * update SessionManager flags and end by leaving this screen, either through moveToMain or
 * finish().
 */
package com.quavivia.euro_medsfa.activities.auth;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.activities.MainActivity;
import com.quavivia.euro_medsfa.api.RequestApi;
import com.quavivia.euro_medsfa.calendar.DateTime;
import com.quavivia.euro_medsfa.controller.ActivityComposer;
import com.quavivia.euro_medsfa.controller.NotificationComposer;
import com.quavivia.euro_medsfa.database.PaperDbManager;
import com.quavivia.euro_medsfa.databinding.ActivityDtrBinding;
import com.quavivia.euro_medsfa.listener.ResponseListener;
import com.quavivia.euro_medsfa.location.GPSTracker;
import com.quavivia.euro_medsfa.location.GpsAddress;
import com.quavivia.euro_medsfa.location.LocationTracker;
import com.quavivia.euro_medsfa.models.LoginModel;
import com.quavivia.euro_medsfa.models.ResponseModel;
import com.quavivia.euro_medsfa.models.UserModel;
import com.quavivia.euro_medsfa.shared_pref.SessionManager;
import com.quavivia.euro_medsfa.utils.Constants;
import com.quavivia.euro_medsfa.utils.Functions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Activity that hosts the map and the capture flow; its fields carry state between the location
 * callbacks, the camera result and the request builders.
 */
public class DtrA extends FragmentActivity implements OnMapReadyCallback {

    private ActivityDtrBinding binding;
    String TAG = "DtrA";

    DateTime dateTime;

    GPSTracker gpsTracker;
    ActivityResultLauncher<Intent> resultLauncher;

    private GoogleMap mMap;

    SessionManager sessionManager;
    Functions functions;

    String created_at, login_time, logout_time;

    boolean isGPS = false;
    String latitude = "", longitude = "";
    String address = "";
    /**
     * Full-size photo as Base64; the next button only appears once this is non-empty.
     */
    String imageBase64 = "";

    /**
     * Stored records as JSON strings, one per time-in, possibly merged with logout fields by
     * timeOutOffline; the whole list is persisted after each change.
     */
    ArrayList<String> dtrList = new ArrayList<>();

    /**
     * image_base64_mini is the thumbnail handed to every NotificationComposer call.
     */
    String image_base64_mini = "", userId, dtr_time = "";
    boolean isTimeOut = false;

    /**
     * Unsent logout records as JSON strings, persisted as a whole by timeOutOffline.
     */
    ArrayList<String> logoutList = new ArrayList<>();

    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDtrBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        functions = new Functions(this);
        dateTime = new DateTime(this);

        userId = PaperDbManager.getUser().getUser_id();

        sessionManager = new SessionManager(this);

        // Both lists start from storage so that new entries are appended to earlier unsent ones
        // instead of replacing them on save.
        dtrList.addAll(PaperDbManager.getOfflineDtrList());
        logoutList.addAll(PaperDbManager.getOfflineDtrLogoutList());


        initLocationListener();
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.google_map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }


        // Any non-null value of the isTimeOut extra switches the screen to time-out mode; the
        // value itself is never read.
        if (getIntent().getStringExtra("isTimeOut") != null) {
            isTimeOut = true;
        }

        // finish() inside moveToMain does not stop onCreate, so initView still runs after the
        // redirect.
        if (!PaperDbManager.getUserPermission().dtr.equalsIgnoreCase("1")) {
            moveToMain();
        }

        initView();

    }

    private void initView() {

        // The photo must come first: the next button stays hidden until showImage produces a
        // non-empty image.
        binding.btnTimeIn.setOnClickListener(v -> openCamera());

        if (isTimeOut) binding.btnTimeIn.setText(getString(R.string.time_out));

        binding.imgMoveNext.setOnClickListener(v -> {
            // Both checks show the same error; a request is built only when both coordinate
            // strings are non-empty after getNonNullValues. Before any fix arrives, they are still
            // the initial "", so this branch blocks sending.
            if (latitude == null && longitude == null) {
                functions.showError("Unable to get location \n Restart app to continue");

            } else if (Functions.getNonNullValues(latitude).isEmpty() || Functions.getNonNullValues(longitude).isEmpty()) {
                functions.showError("Unable to get location \n Restart app to continue");
            } else {

                if (!isTimeOut)
                    timeIn();
                else
                    timeOut();

            }
        });

        binding.imgMoveNext.setVisibility(View.GONE);

        getDateTime();
        // registerForActivityResult has to run before the activity reaches STARTED, which is why
        // it is called from onCreate through initView and not from the click handler.
        onActivityResult();
    }


    /**
     * Reads coordinates from gpsTracker. It fills the fields only when the permission check passes
     * and GPS is enabled; without network it stores coordinates but leaves address unchanged.
     */
    private void getLocation() {
        if (Functions.check_permissions(this)) {
            Log.d(TAG, "getLocation: permission granted");
            if (gpsTracker.isGPSEnabled()) {
                latitude = Double.toString(gpsTracker.getLatitude());
                longitude = Double.toString(gpsTracker.getLongitude());

                Log.d(TAG, "getLocation: " + latitude + ":" + longitude);

                if (functions.isNetworkConnected()) {
                    showLocation(gpsTracker.getLatitude(), gpsTracker.getLongitude());
                    address = gpsTracker.getAddress();
                    Log.d(TAG, "setData: " + gpsTracker.getAddress());

                    binding.txtAddress.setText(gpsTracker.getAddress());
                } else {
                    binding.txtAddress.setText(getString(R.string.no_internet));
                }

            }
        }
    }


    private void getCoordinate() {

        // The callback stores the fix as strings in the fields read by timeIn and timeOut.
        // Example: a fix of 14.5, 121.0 becomes latitude "14.5" and longitude "121.0". Without
        // network the coordinates are still kept, but address keeps its previous value ("" at
        // first) while the label shows the no-internet text.
        LocationTracker locationTracker = new LocationTracker(this, (latitude, longitude) -> {

            Log.d(TAG, "getCoordinate: " + Double.toString(latitude) + ":" + Double.toString(longitude));

            this.latitude = Double.toString(latitude);
            this.longitude = Double.toString(longitude);

            if (functions.isNetworkConnected()) {
                showLocation(latitude, longitude);

                GpsAddress gpsAddress = new GpsAddress(this, latitude, longitude);
                address = gpsAddress.getUserAddress();
                Log.d(TAG, "getCoordinate: " + address);

                binding.txtAddress.setText(address);
            } else {
                binding.txtAddress.setText(getString(R.string.no_internet));
            }
        });

        // Runs from both onMapReady and onResume, so a fix may arrive before or after the map
        // exists.
        locationTracker.getLastLocation();

    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        getCoordinate();
    }

    private void showLocation(Double latitude, Double longitude) {
        if (mMap == null) return; // onResume's fix can come before onMapReady

        // Each call adds another marker without clearing earlier ones, then centres the camera and
        // zooms to level 10.
        LatLng currentLocation = new LatLng(latitude, longitude);
        mMap.addMarker(new MarkerOptions()
                .position(currentLocation)
                .title("Current Location"));
        mMap.moveCamera(CameraUpdateFactory.newLatLng(currentLocation));
        mMap.animateCamera(CameraUpdateFactory.zoomTo(10));
    }

    private void moveToMain() {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        getCoordinate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending runnable, which stops the once-a-second date refresh from touching
        // the view after destroy.
        handler.removeCallbacksAndMessages(null);
        // The listener stays null when initLocationListener returned early for missing permission,
        // hence the guard.
        if (locationListenerGPS != null) locationManager.removeUpdates(locationListenerGPS);
    }


    private void getDateTime() {

        // refresh the displayed date every second
        handler = new Handler();
        // The first refresh runs after 1000 ms, and each run re-posts itself for another 1000 ms
        // until onDestroy clears the handler.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.txtDate.setText(dateTime.getDateByName());
                handler.postDelayed(this, 1000);
            }
        }, 1000);

        Date cDate = new Date();
        // created_at is the day in yyyy-MM-dd form. getDTR and getDtrIndex match on it, so a
        // time-out finds only a record made on the same calendar day.
        created_at = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(cDate);

        login_time = dateTime.getTime();


        Constants.dtr_time = Functions.getTimeAMPM();
        Constants.dtr_date = Functions.getDateYYYYMMDD_HHMMSS();

        // This overwrites the earlier dateTime.getTime() value; the time sent is the getTimeAMPM
        // result, also kept in Constants.dtr_time.
        login_time = Constants.dtr_time;
        logout_time = "";

        Log.d(TAG, "getDateTime: " + created_at);
    }


    private void openCamera() {
        Intent camera_intent
                = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        resultLauncher.launch(camera_intent);
    }

    private void onActivityResult() {

        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {

                    // resultCode is not examined; only a null data intent ends the handling here.
                    Intent data = result.getData();


                    // getting bundle object from the intent returned from camera
                    if (data == null) {
                        return; // the user backed out of the camera
                    }

                    showImage(data);

                });

    }


    private void showImage(Intent data) {

        binding.imgCamera.setVisibility(View.VISIBLE);

        Bitmap bitmap;
        // Some camera apps return a content Uri, while a plain ACTION_IMAGE_CAPTURE without an
        // output location returns a small bitmap in the "data" extra; both cases are handled.
        Uri filePath = data.getData();

        if (filePath != null) {
            binding.imgCamera.setImageURI(filePath);
            // setImageURI must run first so that the view's drawable holds the decoded bitmap read
            // here.
            bitmap = ((BitmapDrawable) binding.imgCamera.getDrawable()).getBitmap();
        } else {
            Bundle photo = data.getExtras();
            // requireNonNull throws if the intent carries neither a Uri nor extras.
            bitmap = (Bitmap) Objects.requireNonNull(photo).get("data");
            binding.imgCamera.setImageBitmap(bitmap);
        }


        // The photo is shrunk with 300 and 480 before encoding, and the thumbnail is then made
        // from that already-reduced bitmap with 128 and 128.
        bitmap = functions.resizeBitmap(Objects.requireNonNull(bitmap), 300, 480);

        imageBase64 = functions.convertToBase64(bitmap);

        if (!imageBase64.isEmpty())
            binding.imgMoveNext.setVisibility(View.VISIBLE);


        Bitmap miniBitmap = functions.resizeBitmap(bitmap, 128, 128);
        image_base64_mini = functions.convertToBase64(miniBitmap);

    }


    private void timeIn() {

        try {
            JSONObject object = new JSONObject();
            object.put("user_id", userId);
            object.put("latitude", latitude);
            object.put("longitude", longitude);
            object.put("address", address);
            object.put("login_time", login_time);
            // logout_time is sent as the literal "NA" on time-in; the time-out request fills the
            // logout fields later.
            object.put("logout_time", "NA");
            object.put("image", imageBase64);
            object.put("created_at", created_at);

            functions.showLoading();
            RequestApi api = new RequestApi(this, new ResponseListener() {
                @Override
                public void onResponse(int requestCode, String response) {
                    functions.hideLoading();

                    try {
                        Gson gson = new Gson();
                        ResponseModel responseModel = gson.fromJson(response, ResponseModel.class);

                        // Codes 1 and 2 both count as success; any other code, for example 0,
                        // shows the retry error and changes no session state.
                        boolean isSuccessResponse = responseModel.code == 1 || responseModel.code == 2;

                        if (isSuccessResponse) {

                            sessionManager.setDTR(true);
                            sessionManager.setDtr_date(dateTime.getDate());

                            new NotificationComposer(getApplicationContext()).setNotification("", 6, image_base64_mini);

                            // updateLoggedInUser ends with moveToMain, so a successful time-in
                            // always leaves this screen.
                            updateLoggedInUser(PaperDbManager.getUser(), true, true);
                        } else {
                            functions.showError("Something went wrong \n Please try again");
                        }


                    } catch (Exception e) {
                        // A reply that fails to parse is only logged; the loader is already hidden
                        // and the user stays on this screen.
                        Log.d(TAG, "onResponse: " + e.getMessage());
                    }

                }

                @Override
                public void onError(int requestCode, String error) {
                    Log.d(TAG, "onError: " + error);
                    functions.hideLoading();

                    // A failed request is stored locally instead, so the user is still marked as
                    // timed in.
                    timeInOffline(object);
                }
            });

            boolean isNetworkConnected = functions.isNetworkConnected();
            if (isNetworkConnected)
                api.requestJson("https://sfa-backend.example/api/dtr", object, 101);
            else
                timeInOffline(object);

        } catch (Exception e) {
            Log.d(TAG, "timeIn: " + e.getMessage());
        }
    }

    private void timeInOffline(JSONObject object) {
        // Mirrors the online success path, so offline time-in gives the same session flags,
        // notification and navigation as a server success.
        dtrList.add(object.toString());
        PaperDbManager.setOfflineDTR(dtrList);
        sessionManager.setDTR(true);
        sessionManager.setDtr_date(dateTime.getDate());
        new NotificationComposer(getApplicationContext()).setNotification("", 6, image_base64_mini);
        updateLoggedInUser(PaperDbManager.getUser(), true, true);
    }

    private void timeOut() {

        try {

            // Starts from today's stored time-in record for this user when one exists, otherwise
            // from an empty object, so an offline time-in and its logout can end up in one
            // combined record.
            JSONObject object = getDTR();

            object.put("user_id", userId);
            object.put("logout_latitude", latitude);
            object.put("logout_longitude", longitude);
            object.put("logout_address", address);
            // The logout time written here comes from the same login_time field set in
            // getDateTime.
            object.put("logout_time", login_time);
            object.put("logout_image", imageBase64);
            object.put("created_at", created_at);

            functions.showLoading();
            RequestApi api = new RequestApi(this, new ResponseListener() {
                @Override
                public void onResponse(int requestCode, String response) {
                    functions.hideLoading();

                    try {
                        Gson gson = new Gson();
                        ResponseModel responseModel = gson.fromJson(response, ResponseModel.class);

                        boolean isSuccessResponse = responseModel.code == 1 || responseModel.code == 2;


                        if (isSuccessResponse) {
                            // Notification type 7 and activity type 5 mark the logout; the values
                            // that follow clear the session so the next launch starts logged out.
                            new NotificationComposer(getApplicationContext()).setNotification("", 7, image_base64_mini);

                            new ActivityComposer(getApplicationContext()).createActivity("", 5);

                            sessionManager.setApp_data_downloaded(false);

                            sessionManager.setLoggedIn(false);
                            sessionManager.setDTR(false);
                            sessionManager.setTransactionCode(null);
                            sessionManager.setOrderCount(0);

                            functions.showSuccess("Logout success");

                            // Unlike time-in, success only finishes this activity and does not
                            // open MainActivity.
                            finish();
                        } else {
                            functions.showError("Something went wrong \n Please try again");
                        }


                    } catch (Exception e) {
                        Log.d(TAG, "onResponse: " + e.getMessage());
                    }
                }

                @Override
                public void onError(int requestCode, String error) {
                    Log.d(TAG, "onError: " + error);
                    functions.hideLoading();

                    timeOutOffline(object);

                }
            });
            boolean isNetworkConnected = functions.isNetworkConnected();
            if (isNetworkConnected) {
                api.requestJson("https://sfa-backend.example/api/dtr", object, 101);
                // The logged-in flag is cleared on a success reply, or by timeOutOffline on a
                // network error.
            } else timeOutOffline(object);


        } catch (Exception e) {
            Log.d(TAG, "timeIn: " + e.getMessage());
        }
    }

    private void timeOutOffline(JSONObject object) {
        // logoutList was loaded from storage in onCreate, so earlier unsent logouts are kept.
        logoutList.add(object.toString());
        PaperDbManager.setOfflineDTRLogout(logoutList);

        // Today's entry in dtrList is replaced by the merged record when present, otherwise the
        // record is appended; getDtrIndex rescans the list on each call.
        if (getDtrIndex() != -1)
            dtrList.set(getDtrIndex(), object.toString());
        else dtrList.add(object.toString());

        PaperDbManager.setOfflineDTR(dtrList);

        sessionManager.setLoggedIn(false);
        sessionManager.setDTR(false);
        new NotificationComposer(getApplicationContext()).setNotification("", 7, image_base64_mini);

        new ActivityComposer(getApplicationContext()).createActivity("", 5);

        functions.showSuccess("Logout success");
        finish();
    }


    LocationManager locationManager;
    LocationListener locationListenerGPS;

    /**
     * Without fine or coarse location permission it shows an error and returns, leaving
     * locationListenerGPS null.
     */
    private void initLocationListener() {

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // check permission
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            functions.showError("Please allow location permission");
            return;
        }
        // initialize gps listener
        locationListenerGPS = new LocationListener() {
            // The coordinates read here stay local; the fields used by the requests are filled
            // only by getCoordinate and getLocation.
            public void onLocationChanged(Location location) {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                String msg = "New Latitude: " + latitude + "New Longitude: " + longitude;
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {

            }

            @Override
            public void onProviderEnabled(String provider) {
                functions.showSuccess("Location enabled");
            }

            @Override
            public void onProviderDisabled(String provider) {
                functions.showError("Location disabled");
            }
        };
        // Asks the GPS provider for updates no more often than every 1000 ms and only after at
        // least 10 metres of movement.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 10, locationListenerGPS);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results with request code 123499 are handled, setting isGPS on RESULT_OK or showing
        // a toast otherwise.
        if (requestCode == 123499) {
            if (resultCode == RESULT_OK){
                isGPS = true;
            } else {
                Toast.makeText(this, "Gps not enabled", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Updates the stored entry whose user_id matches the given user and rewrites the whole list
     * for each match; a user without an entry is not added. The method always ends by moving to
     * MainActivity.
     */
    private void updateLoggedInUser(UserModel.UserItem loggedUser, boolean isLoggedIn, boolean isDtrLoggedIn) {
        ArrayList<LoginModel> loggedInUserList = new ArrayList<>();
        // The stored list is copied into a new ArrayList before changes, so the list returned by
        // PaperDbManager is not edited in place.
        loggedInUserList.addAll(PaperDbManager.getLoggedInUserList());

        String current_date = dateTime.getDate();
        for (int i = 0; i < loggedInUserList.size(); i++) {
            LoginModel model = loggedInUserList.get(i);
            if (loggedUser.getUser_id().equals(model.user_id)) {
                model.login_at = current_date;
                model.isLoggedIn = isLoggedIn;
                model.dtrLoggedIn = isDtrLoggedIn;
                loggedInUserList.set(i, model);
                PaperDbManager.setLoggedInUserList(loggedInUserList);
                Log.d(TAG, "updateLoggedInUser: Existing user updated");
            }
        }


        moveToMain();
    }


    /**
     * Returns the first stored record whose user_id and created_at both equal this screen's
     * values, or a new empty object when none match.
     */
    private JSONObject getDTR() {
        for (int i = 0; i < dtrList.size(); i++) {

            try {
                JSONObject object = new JSONObject(dtrList.get(i));
                if (object.getString("user_id").equals(userId) && object.getString("created_at").equals(created_at)) {
                    return object;
                }

            } catch (Exception e) {
                // An entry that cannot be parsed, or lacks either key, throws here and is skipped,
                // so the search goes on with the next entry.
                Log.d(TAG, "findTodayDTR: " + e.getMessage());
            }
        }

        return new JSONObject();
    }


    /**
     * Same match rule as getDTR but returns the position, or -1 when no entry matches, so
     * timeOutOffline can replace that entry in place.
     */
    private int getDtrIndex() {
        for (int i = 0; i < dtrList.size(); i++) {

            try {
                JSONObject object = new JSONObject(dtrList.get(i));
                if (object.getString("user_id").equals(userId) && object.getString("created_at").equals(created_at)) {
                    return i;
                }

            } catch (Exception e) {
                Log.d(TAG, "findTodayDTR: " + e.getMessage());
            }
        }

        return -1;
    }


}
