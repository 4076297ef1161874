/*
 * Wraps LocationManager to report whether the GPS provider is on and to expose one cached fix. The
 * constructor takes the newer of the GPS and network last-known locations. The coordinate and
 * address getters all read that cached Location, so they describe the same moment until a new
 * tracker is made.
 */
package com.quavivia.euro_medsfa.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

/**
 * GPS state and the device's last known position, read once at construction. Without location
 * permission or a known position the coordinates are 0 and the address is empty.
 */
public class GPSTracker {

    Context context;
    LocationManager locationManager;
    Location location;

    public GPSTracker(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        location = getLastKnownLocation(context, locationManager);
    }

    /**
     * Checked live on each call, unlike the location, which is never refreshed.
     */
    public boolean isGPSEnabled() {
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public double getLatitude() {
        return location != null ? location.getLatitude() : 0.0;
    }

    public double getLongitude() {
        return location != null ? location.getLongitude() : 0.0;
    }

    /**
     * Builds a fresh GpsAddress on every call, so each call runs a new Geocoder lookup on the
     * calling thread; a failed lookup gives "".
     */
    public String getAddress() {
        if (location == null) return "";
        return new GpsAddress(context, location.getLatitude(), location.getLongitude()).getUserAddress();
    }

    static boolean hasLocationPermission(Context context) {
        // Either fine or coarse permission is enough.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The newer of the GPS and network fixes, or null when there is none or no permission.
     */
    static Location getLastKnownLocation(Context context, LocationManager locationManager) {
        if (locationManager == null || !hasLocationPermission(context)) return null;
        Location best = null;
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location candidate = locationManager.getLastKnownLocation(provider);
                // Strict > keeps the GPS fix on a tie. Example: GPS time 1000 and network time
                // 2000 gives the network fix.
                if (candidate != null && (best == null || candidate.getTime() > best.getTime())) {
                    best = candidate;
                }
            }
        } catch (SecurityException e) {
            // A SecurityException from the lookup is treated the same as having no fix.
            return null;
        }
        return best;
    }
}
