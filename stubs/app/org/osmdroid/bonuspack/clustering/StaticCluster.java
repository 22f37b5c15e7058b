// Stand-in for osmbonuspack's StaticCluster (org.osmdroid.bonuspack.clustering), which no registry reached here
// serves: the markers that RadiusMarkerClusterer grouped around one point.
package org.osmdroid.bonuspack.clustering;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Marker;

import java.util.ArrayList;
import java.util.List;

public class StaticCluster {
    private final GeoPoint position;
    private final List<Marker> items = new ArrayList<>();

    StaticCluster(GeoPoint position) {
        this.position = position;
    }

    void add(Marker marker) {
        items.add(marker);
    }

    GeoPoint getPosition() {
        return position;
    }

    public Marker getItem(int index) {
        return items.get(index);
    }

    public int getSize() {
        return items.size();
    }
}
