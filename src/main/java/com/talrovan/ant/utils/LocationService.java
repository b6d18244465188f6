/*
 * Wraps one Baidu LocationClient per instance and passes listener registration, options, start and
 * stop straight to it. getDefaultLocationClientOption builds an option that callers can hand to
 * setLocationOption. Options, listeners and start/stop all act on the same client, so an option
 * set here affects the updates that start begins.
 */
package com.talrovan.ant.utils;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * The app's one location client.
 */
public class LocationService {
    /**
     * Built in the constructor and never replaced; every method delegates to this client.
     */
    private final LocationClient client;

    public LocationService(Context context) {
        client = new LocationClient(context);
    }

    public void registerListener(BDAbstractLocationListener listener) {
        client.registerLocationListener(listener);
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        client.unregisterLocationListener(listener);
    }

    public void setLocationOption(LocationClientOption option) {
        client.setLocOption(option);
    }

    /**
     * GPS on, Baidu coordinates ("bd09ll"), a fix every 10 s.
     */
    public LocationClientOption getDefaultLocationClientOption() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(10000);
        return option;
    }

    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }
}
