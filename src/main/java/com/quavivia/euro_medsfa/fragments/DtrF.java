/*
 * Shows a DTR screen with a date label refreshed every second, the current GPS position as a map
 * marker with its address, and a time-out button handled by the DTR controller's logoutConfirm.
 * The map loads asynchronously. getLocation first runs from the map callback after googleMap is
 * stored, and onResume repeats the lookup only when googleMap is set, so showLocation always has a
 * map. The GPS settings screen opens at most once per fragment, guarded by isGpsAsked. The date
 * ticker started in onCreateView is cancelled in onDestroyView.
 */
package com.quavivia.euro_medsfa.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.quavivia.euro_medsfa.R;
import com.quavivia.euro_medsfa.calendar.DateTime;
import com.quavivia.euro_medsfa.controller.DTR;
import com.quavivia.euro_medsfa.database.PaperDbManager;
import com.quavivia.euro_medsfa.location.GPSTracker;
import com.quavivia.euro_medsfa.utils.Functions;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DtrF extends Fragment {


    View view;
    Functions functions;
    DateTime dateTime;
    GPSTracker gpsTracker;
    DTR dtr;
    String userId;

    TextView date_txt, address_txt;
    ImageView imgCamera;

    /**
     * getLocation and getDateTime fill these. created_at is year-month-day, and logout_time stays
     * empty here.
     */
    String latitude, longitude, address, login_time, logout_time, created_at;
    String TAG = "DtrA";
    ActivityResultLauncher<Intent> resultLauncher;


    private GoogleMap googleMap;

    /**
     * Base64 of the last picked image, written by showImage.
     */
    String imageBase64 = "";

    Handler handler;
    boolean isGpsAsked = false;

    public DtrF() {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.f_dtr, container, false);
        functions = new Functions(getActivity());
        dateTime = new DateTime(getActivity());
        gpsTracker = new GPSTracker(getActivity());
        // The user must already be in the cache, because getUser() is dereferenced here.
        userId = PaperDbManager.getUser().getUser_id();
        dtr = new DTR(getActivity());
        initView();
        return view;
    }

    private void initView() {

        date_txt = view.findViewById(R.id.txt_date);
        address_txt = view.findViewById(R.id.txt_address);
        imgCamera = view.findViewById(R.id.img_camera);
        // Time-out goes through the DTR controller's confirmation step instead of logging out
        // directly.
        view.findViewById(R.id.btn_time_out).setOnClickListener(view -> dtr.logoutConfirm());
        initMap();

        getDateTime();


    }

    private void getLocation() {
        // Permission is checked before GPS. Without it only an error appears, and no coordinates
        // or address are set.
        if (Functions.check_permissions(getActivity())) {
            if (gpsTracker.isGPSEnabled()) {
                // Coordinates are kept as strings from Double.toString, so 12.5 becomes "12.5".
                latitude = Double.toString(gpsTracker.getLatitude());
                longitude = Double.toString(gpsTracker.getLongitude());
                address = gpsTracker.getAddress();
                Log.d(TAG, "setData: " + gpsTracker.getAddress());
                address_txt.setText(gpsTracker.getAddress());
                showLocation(gpsTracker.getLatitude(), gpsTracker.getLongitude());
            } else {
                // Prompt the user to enable GPS
                Log.d(TAG, "getLocation: Please enable gps");
                // The flag is set before the settings screen opens, so onResume does not open it
                // again on return.
                isGpsAsked = true;
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        } else {
            functions.showError("Please allow location permission");
        }
    }

    private void getDateTime() {
        // Refreshes the date text every 1000 ms. The runnable reposts itself, so it keeps ticking
        // until onDestroyView.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The first tick happens after 1000 ms, so the label keeps its layout text for the
                // first second.
                date_txt.setText(dateTime.getDateByName());
                handler.postDelayed(this, 1000);
            }
        }, 1000);

        // The date and login_time are captured once, when the view is created. They record when
        // this screen opened, using the default locale's formatting.
        created_at = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        login_time = dateTime.getTime();
        logout_time = "";
        Log.d(TAG, "getDateTime: " + created_at);
    }

    private void onActivityResult() {
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    Intent data = result.getData();
                    showImage(data);
                });
    }

    private void showImage(Intent data) {
        imgCamera.setVisibility(View.VISIBLE);
        Uri filePath = data.getData();
        Bitmap bitmap;
        // A result with a URI is shown from that URI, and its bitmap is read back from the
        // ImageView's drawable. Without a URI, the bitmap comes from the "data" extra. Either way
        // it is base64-encoded into imageBase64.
        if (filePath != null) {
            imgCamera.setImageURI(filePath);
            bitmap = ((BitmapDrawable) imgCamera.getDrawable()).getBitmap();
        } else {
            bitmap = (Bitmap) data.getExtras().get("data");
            imgCamera.setImageBitmap(bitmap);
        }
        imageBase64 = functions.convertToBase64(bitmap);
    }

    private void initMap() {
        // The layout must hold a SupportMapFragment with id google_map, found through this
        // fragment's child manager.
        SupportMapFragment supportMapFragment = (SupportMapFragment)
                getChildFragmentManager().findFragmentById(R.id.google_map);
        supportMapFragment.getMapAsync(googleMap -> {
            DtrF.this.googleMap = googleMap;
            getLocation();
        });
    }

    private void showLocation(Double latitude, Double longitude) {
        LatLng currentLocation = new LatLng(latitude, longitude);
        // Each call adds another marker without removing earlier ones, then centres the camera and
        // animates to zoom level 15.
        googleMap.addMarker(new MarkerOptions().position(currentLocation).title("Current Location"));
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(currentLocation));
        googleMap.animateCamera(CameraUpdateFactory.zoomTo(15));

    }

    @Override
    public void onResume() {
        super.onResume();
        if (googleMap != null) {
            // A new tracker reads the GPS state again, for example after the user returns from the
            // settings screen.
            gpsTracker = new GPSTracker(getActivity());
            if (gpsTracker.isGPSEnabled()) {
                getLocation();
            } else if (!isGpsAsked) {
                // Prompt the user to enable GPS, once, so returning without it does not loop
                isGpsAsked = true;
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the self-reposting date runnable, which would otherwise keep writing to the old
        // view's label.
        handler.removeCallbacksAndMessages(null);
    }


}
