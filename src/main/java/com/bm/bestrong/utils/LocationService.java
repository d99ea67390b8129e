/*
 * Wraps one Baidu LocationClient built on the application context. Callers register a listener,
 * set an option (often the shared default) and then start; fixes keep coming to the registered
 * listeners until stop.
 */
package com.bm.bestrong.utils;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * The app's one Baidu location client; screens add their listener and start it.
 */
public class LocationService {

    private final LocationClient client;
    private LocationClientOption defaultOption;

    /**
     * The application context keeps the client from holding on to the screen that created the
     * service.
     */
    public LocationService(Context context) {
        client = new LocationClient(context.getApplicationContext());
    }

    /**
     * A null listener is ignored here and in unregisterListener, as is a null option in
     * setLocationOption.
     */
    public void registerListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            client.registerLocationListener(listener);
        }
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    public void setLocationOption(LocationClientOption option) {
        if (option != null) {
            client.setLocOption(option);
        }
    }

    /** Baidu coordinates (bd09ll) with the address, so province and city are filled. */
    public LocationClientOption getDefaultLocationClientOption() {
        // Built once and shared, so a caller who changes the returned option changes it for every
        // later caller.
        if (defaultOption == null) {
            defaultOption = new LocationClientOption();
            defaultOption.setCoorType("bd09ll");
            defaultOption.setIsNeedAddress(true);
        }
        return defaultOption;
    }

    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }
}
