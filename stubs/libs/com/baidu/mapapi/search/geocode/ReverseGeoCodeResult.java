// Plain stand-in for the Baidu Map SDK's search.geocode.ReverseGeoCodeResult: the address found
// for a location and a short description of the place.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    String address;
    String sematicDescription;
    LatLng location;

    public String getAddress() {
        return address;
    }

    public String getSematicDescription() {
        return sematicDescription;
    }

    public LatLng getLocation() {
        return location;
    }

    @Override
    public String toString() {
        return "ReverseGeoCodeResult{error=" + error + ", address=" + address
                + ", sematicDescription=" + sematicDescription + ", location=" + location + "}";
    }
}
