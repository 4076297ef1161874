/*
 * Checks that GPS location is available and, if it is not, asks Play services location settings to
 * let the user turn it on. The constructor builds one high-accuracy LocationRequest and wraps it
 * in a LocationSettingsRequest. turnGPSOn reuses that request on every call. The onGpsListener
 * hears true when the GPS provider is already on or the settings check passes. On failure it is
 * not called: a resolution dialog is started, or a toast is shown. The context must be an
 * Activity, because turnGPSOn casts it to register listeners and start the dialog.
 */
package com.quavivia.euro_medsfa.location;

import static android.content.ContentValues.TAG;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.location.LocationManager;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;

public class GpsUtils {
    Context context;
    LocationManager locationManager;
    SettingsClient mSettingsClient;
    LocationSettingsRequest mLocationSettingsRequest;
    LocationRequest locationRequest;

    /**
     * Values in milliseconds, fed into the request below. Updates come no faster than 1000 ms
     * apart and are delayed at most 2000 ms.
     */
    long locationFastestInterval = 1000;
    long locationMaxWaitTime = 2000;

    public GpsUtils(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        mSettingsClient = LocationServices.getSettingsClient(context);
        // Asks for updates every 10000 ms at high accuracy, without waiting for an accurate first
        // fix.
        locationRequest = new LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 10000) // Priority and interval in milliseconds
                .setWaitForAccurateLocation(false) // Set whether to wait for an accurate location
                .setMinUpdateIntervalMillis(locationFastestInterval) // Minimum interval for location updates
                .setMaxUpdateDelayMillis(locationMaxWaitTime) // Maximum wait time for location updates
                .build();
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        // Asks Play services to always show the enable-location dialog when resolution is
        // possible.
        builder.setAlwaysShow(true);
        mLocationSettingsRequest = builder.build();
    }

    public void turnGPSOn(final onGpsListener onGpsListener) {
        // Only the GPS provider is tested. If it is on, the settings check is skipped and the
        // listener gets true at once.
        boolean isGPSEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (isGPSEnable) {

            // A null listener is allowed; the state is then only checked.
            if (onGpsListener != null) {
                onGpsListener.gpsStatus(true);
            }

        } else {

            // Listeners are tied to the Activity, so they are removed when it stops. The cast
            // throws if the context is not an Activity.
            mSettingsClient
                    .checkLocationSettings(mLocationSettingsRequest)
                    .addOnSuccessListener((Activity) context, locationSettingsResponse -> {
                        if (onGpsListener != null) {
                            onGpsListener.gpsStatus(true);
                        }
                    })
                    .addOnFailureListener((Activity) context, new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            // Failures are expected to be ApiException; the status code selects
                            // the branch below.
                            int statusCode = ((ApiException) e).getStatusCode();
                            switch (statusCode) {
                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                    // Show the dialog by calling startResolutionForResult().
                                    try {

                                        ResolvableApiException rae = (ResolvableApiException) e;
                                        // Shows the system dialog. Its outcome arrives in the
                                        // Activity's onActivityResult under request code 123499,
                                        // not through onGpsListener.
                                        rae.startResolutionForResult((Activity) context, 123499);
                                    } catch (IntentSender.SendIntentException sie) {

                                        Log.i(TAG, "PendingIntent unable to execute request.");
                                    }
                                    break;
                                // Cannot be fixed from a dialog, so the user is only told via log
                                // and toast. Any other status code does nothing.
                                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                    String errorMessage = "Location settings are inadequate, and cannot be fixed here. Fix in Settings.";
                                    Log.e(TAG, errorMessage);

                                    Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
                            }
                        }
                    });

        }

    }

    /**
     * Receives true when location is available. No code path here passes false.
     */
    public interface onGpsListener {
        void gpsStatus(boolean isGPSEnable);
    }
}
