// Plain stand-in for the Baidu Map SDK's SDKInitializer: there is no Baidu map service here; it
// only hands the context on to the geocoder (see search.geocode.GeoCoder).
package com.baidu.mapapi;

import android.content.Context;

import com.baidu.mapapi.search.geocode.GeoCoder;

public class SDKInitializer {
    public static void initialize(Context context) {
        GeoCoder.setContext(context);
    }
}
