// Stand-in for the Baidu map SDK's Marker (com.baidu.mapapi.map): a marker on the map; nothing draws it here.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private final LatLng position;
    private BitmapDescriptor icon;
    private float alpha;

    Marker(BaiduMap map, LatLng position, BitmapDescriptor icon, float alpha) {
        super(map);
        this.position = position;
        this.icon = icon;
        this.alpha = alpha;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }
}
