/*
 * Looks up the phone's current city once and hands its name to ResponseUtils.setCity. init picks
 * the providers that the granted permission allows and uses the first enabled one. It either
 * resolves that provider's last known location at once, or waits on the main looper for one fix,
 * after which the listener unregisters itself. resolveCity turns a location into a locality name
 * with Geocoder on a new thread. A single shared instance holds the context and location manager
 * that these steps use.
 */
package com.mirilin.suishoupai.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.mirilin.suishoupai.bean.ResponseUtils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Finds the city the phone is in, once, and stores it through ResponseUtils.setCity. Does nothing
 * while the location permission is not granted.
 */
public class LocationService {
    private static final String TAG = "LocationService";
    private static final LocationService INSTANCE = new LocationService();
    private Context context;
    /**
     * Stays null when init returns for lack of permission; in that case the listener is never
     * registered.
     */
    private LocationManager locationManager;

    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // One fix is enough: the city is all the app keeps.
            locationManager.removeUpdates(this);
            resolveCity(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public static LocationService get() {
        return INSTANCE;
    }

    public void init(Context context) {
        // The application context is kept rather than the caller's, so this singleton does not
        // hold on to an activity.
        this.context = context.getApplicationContext();
        // GPS needs the fine permission; the network provider takes either.
        String[] wanted;
        if (granted(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            wanted = new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
        } else if (granted(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            wanted = new String[]{LocationManager.NETWORK_PROVIDER};
        } else {
            Log.d(TAG, "no location permission");
            return;
        }
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only enabled providers are listed. With the fine permission, GPS is tried before
        // network, and only the first enabled one is used.
        List<String> providers = locationManager.getProviders(true);
        for (String provider : wanted) {
            if (!providers.contains(provider)) {
                continue;
            }
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null) {
                resolveCity(last);
            } else {
                // Zero minimum time and distance mean the first fix is delivered as soon as the
                // provider has one; the listener then stops updates.
                locationManager.requestLocationUpdates(provider, 0, 0, listener, Looper.getMainLooper());
            }
            return;
        }
        Log.d(TAG, "no location provider");
    }

    private static boolean granted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The geocoder may go to the network, so it runs off the main thread.
     */
    private void resolveCity(Location location) {
        new Thread(() -> {
            try {
                List<Address> addresses = new Geocoder(context, Locale.CHINA)
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                // Only the first address is requested; a missing address or locality leaves the
                // stored city unchanged.
                if (addresses != null && !addresses.isEmpty() && addresses.get(0).getLocality() != null) {
                    ResponseUtils.setCity(addresses.get(0).getLocality());
                }
            } catch (IOException e) {
                Log.e(TAG, "geocoder: " + e.getMessage());
            }
        }).start();
    }
}
