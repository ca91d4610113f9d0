/*
 * Turns the newest last-known fix from any enabled provider into the first address line from the
 * Geocoder.
 */
package com.cyvalor.traffichelp.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 取最近一次定位的地址
 */
public class LocationUtils {
    private static final LocationUtils INSTANCE = new LocationUtils();

    public static LocationUtils getInstance() {
        return INSTANCE;
    }

    /** 没有定位或查不到地址时返回 null；未授权时抛 SecurityException */
    @SuppressLint("MissingPermission")
    public String getLocations(Context context) throws IOException {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        // Fixes are compared by time, so a stale GPS fix loses to a newer network one; no fresh
        // fix is requested.
        for (String provider : manager.getProviders(true)) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null && (location == null || last.getTime() > location.getTime())) {
                location = last;
            }
        }
        if (location == null) {
            return null;
        }
        // One result is asked for; the lookup runs synchronously on the calling thread and its
        // IOException goes to the caller.
        List<Address> addresses = new Geocoder(context, Locale.getDefault())
                .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        return addresses == null || addresses.isEmpty() ? null : addresses.get(0).getAddressLine(0);
    }
}
