package com.quavivia.euro_medsfa.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * Hands one position to its listener on the main thread: the last known one at once, or else the
 * first new fix from GPS or network. Without location permission nothing is reported.
 */
public class LocationTracker {

    /**
     * Receives the position found by getLastLocation.
     */
    public interface OnLocationListener {
        void onLocation(double latitude, double longitude);
    }

    Context context;
    OnLocationListener listener;
    LocationManager locationManager;

    public LocationTracker(Context context, OnLocationListener listener) {
        this.context = context;
        this.listener = listener;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void getLastLocation() {
        if (locationManager == null || !GPSTracker.hasLocationPermission(context)) return;

        Location location = GPSTracker.getLastKnownLocation(context, locationManager);
        if (location != null) {
            listener.onLocation(location.getLatitude(), location.getLongitude());
            return;
        }

        // No fix known yet: wait for the first one, then stop listening
        LocationListener oneShot = new LocationListener() {
            boolean delivered = false;

            @Override
            public void onLocationChanged(Location newLocation) {
                locationManager.removeUpdates(this);
                if (delivered) return;
                delivered = true;
                listener.onLocation(newLocation.getLatitude(), newLocation.getLongitude());
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {}

            @Override
            public void onProviderEnabled(String provider) {}

            @Override
            public void onProviderDisabled(String provider) {}
        };
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (locationManager.isProviderEnabled(provider)) {
                    locationManager.requestLocationUpdates(provider, 0, 0, oneShot, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            locationManager.removeUpdates(oneShot);
        }
    }
}
