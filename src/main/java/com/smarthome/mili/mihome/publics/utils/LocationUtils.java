/*
 * One-shot location for the city picker. It takes the phone's last known position (or waits for
 * one network fix), turns it into province, city and district names with the platform Geocoder on
 * a worker thread and posts a MessageLocation on the EventBus: code 618 with the names, or 619
 * when there is no permission, no position or no address.
 */
package com.smarthome.mili.mihome.publics.utils;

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

import com.smarthome.mili.mihome.family.bean.MessageLocation;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Locale;

/**
 * Each call to initGaoDemap ends in at most one MessageLocation post: directly on a failed check,
 * or from resolve once a position is known.
 */
public class LocationUtils {

    /**
     * Result codes that subscribers compare against; 618 only ever comes out of resolve.
     */
    private static final int CODE_OK = 618;
    private static final int CODE_FAIL = 619;

    public static void initGaoDemap(Context context) {
        final Context app = context.getApplicationContext();
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // && binds tighter than ||, so either coarse or fine permission is enough; failing with no
        // LocationManager or no permission posts 619 at once.
        if (lm == null || app.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && app.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            EventBus.getDefault().post(new MessageLocation(CODE_FAIL));
            return;
        }
        // getLastKnownLocation and requestSingleUpdate throw SecurityException without permission
        // or IllegalArgumentException for a bad provider; either one becomes a 619 post.
        try {
            Location last = null;
            // Keeps the newest cached fix across enabled providers by getTime, e.g. a fix at 1000
            // ms and one at 2000 ms gives the 2000 ms one.
            for (String provider : lm.getProviders(true)) {
                Location providerLocation = lm.getLastKnownLocation(provider);
                if (providerLocation != null && (last == null || providerLocation.getTime() > last.getTime())) {
                    last = providerLocation;
                }
            }
            // A cached fix is resolved at once; with none, one network fix is requested, and with
            // the network provider off the call fails straight away.
            if (last != null) {
                resolve(app, last);
            } else if (lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                // Passing the main looper lets the update arrive even when the calling thread has
                // no looper of its own.
                lm.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        resolve(app, location);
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
                }, Looper.getMainLooper());
            } else {
                EventBus.getDefault().post(new MessageLocation(CODE_FAIL));
            }
        } catch (SecurityException | IllegalArgumentException e) {
            EventBus.getDefault().post(new MessageLocation(CODE_FAIL));
        }
    }

    /**
     * Geocoder.getFromLocation blocks on a lookup, so it runs on a new thread; each call posts
     * exactly one message, success or failure.
     */
    private static void resolve(final Context context, final Location location) {
        new Thread(() -> {
            // Starts as failure so an empty result or an exception still posts 619.
            MessageLocation msg = new MessageLocation(CODE_FAIL);
            try {
                List<Address> list = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (list != null && !list.isEmpty()) {
                    Address address = list.get(0);
                    String pro = address.getAdminArea() == null ? "" : address.getAdminArea();
                    // Province and district fall back to "", city falls back to the province:
                    // adminArea "X" with locality null gives city "X".
                    String city = address.getLocality() != null ? address.getLocality() : pro;
                    String dis = address.getSubLocality() == null ? "" : address.getSubLocality();
                    // The constructor takes longitude before latitude.
                    msg = new MessageLocation(CODE_OK, location.getLongitude(), location.getLatitude(), pro, city, dis);
                }
            } catch (Exception e) {
                LogUtils.e("LocationUtils geocode failed", e.getMessage());
            }
            // Posted from the worker thread; subscribers receive it there unless their EventBus
            // thread mode moves it.
            EventBus.getDefault().post(msg);
        }).start();
    }
}
