// Plain stand-in for the Baidu Map SDK's search.core.PoiInfo: a named place (name, address, city,
// location).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public String city;
    public LatLng location;
}
