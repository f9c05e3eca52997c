// Plain stand-in for the Baidu Map SDK's search.geocode.GeoCoder. With no Baidu search service
// here, reverse geocoding asks Android's Geocoder; the answer comes to the listener on the main
// thread: NO_ERROR with the address, RESULT_NOT_FOUND when it knows none, NETWORK_ERROR when it
// can't be reached.
package com.baidu.mapapi.search.geocode;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class GeoCoder {
    private static android.content.Context appContext;
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    /** The context Android's geocoder needs; set by SDKInitializer.initialize and new LocationClient. */
    public static void setContext(android.content.Context context) {
        appContext = context.getApplicationContext();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(final ReverseGeoCodeOption option) {
        if (option == null || option.location == null) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            ReverseGeoCodeResult result = new ReverseGeoCodeResult();
            result.location = option.location;
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            if (appContext != null && Geocoder.isPresent()) {
                try {
                    List<Address> found = new Geocoder(appContext, Locale.CHINA)
                            .getFromLocation(option.location.latitude, option.location.longitude, 1);
                    if (found != null && !found.isEmpty()) {
                        Address a = found.get(0);
                        result.error = SearchResult.ERRORNO.NO_ERROR;
                        result.address = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : a.getLocality();
                        result.sematicDescription = a.getFeatureName() == null ? "" : a.getFeatureName();
                    }
                } catch (IOException | IllegalArgumentException e) {
                    result.error = SearchResult.ERRORNO.NETWORK_ERROR;
                }
            }
            if (listener != null) {
                listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
