// Plain stand-in for the Baidu Map SDK's map.MapStatusUpdate: a change of where the map looks.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
