// Plain stand-in for the Baidu Map SDK's map.OverlayOptions: something drawn on the map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
