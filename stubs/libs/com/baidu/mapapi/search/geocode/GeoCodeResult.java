// Plain stand-in for the Baidu Map SDK's search.geocode.GeoCodeResult (address to location).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
