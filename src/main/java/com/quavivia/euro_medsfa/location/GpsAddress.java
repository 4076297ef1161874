package com.quavivia.euro_medsfa.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.quavivia.euro_medsfa.listener.ResponseListener;

import java.util.List;
import java.util.Locale;

/**
 * Street address of a coordinate pair through the platform Geocoder: address lines of the first
 * match joined with ", ".
 */
public class GpsAddress {

    private static final int REQUEST_CODE = 101;

    Context context;
    double latitude, longitude;
    String userAddress;

    public GpsAddress(Context context, double latitude, double longitude) {
        this.context = context;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Looked up once, then kept; "" when no address is found.
     */
    public String getUserAddress() {
        if (userAddress == null) {
            try {
                userAddress = lookUp(latitude, longitude);
            } catch (Exception e) {
                userAddress = "";
            }
        }
        return userAddress;
    }

    /**
     * Looks up in the background and answers on the main thread: onResponse with the address, or
     * onError when none is found or the lookup fails.
     */
    public void getAddress(double latitude, double longitude, ResponseListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String address;
            try {
                address = lookUp(latitude, longitude);
            } catch (Exception e) {
                String error = String.valueOf(e.getMessage());
                handler.post(() -> listener.onError(REQUEST_CODE, error));
                return;
            }
            if (address.isEmpty()) {
                handler.post(() -> listener.onError(REQUEST_CODE, "Address not available"));
            } else {
                handler.post(() -> listener.onResponse(REQUEST_CODE, address));
            }
        }).start();
    }

    private String lookUp(double latitude, double longitude) throws Exception {
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
        if (addresses == null || addresses.isEmpty()) return "";
        Address address = addresses.get(0);
        StringBuilder addressText = new StringBuilder();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            addressText.append(address.getAddressLine(i));
            if (i < address.getMaxAddressLineIndex()) {
                addressText.append(", ");
            }
        }
        return addressText.toString();
    }
}
