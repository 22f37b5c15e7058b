// Stand-in for osmbonuspack's RadiusMarkerClusterer (org.osmdroid.bonuspack.clustering), which no registry
// reached here serves. An osmdroid overlay that groups its markers for real: at each zoom level, markers
// closer on screen than a radius join one cluster, drawn as the cluster icon with the count on it; a marker
// alone is drawn as itself. osmdroid's Marker does the drawing and the tap handling.
package org.osmdroid.bonuspack.clustering;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;

import java.util.ArrayList;
import java.util.List;

public class RadiusMarkerClusterer extends Overlay {
    protected final ArrayList<Marker> mItems = new ArrayList<>();
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int radiusPx;
    private Bitmap clusterIcon;
    private double clusteredZoom = -1;
    /** What is drawn now: a cluster marker or a lone item marker each. */
    private final List<Marker> shown = new ArrayList<>();

    public RadiusMarkerClusterer(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        radiusPx = (int) (50 * density);
        mTextPaint.setColor(0xFFFFFFFF);
        mTextPaint.setTextSize(15 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void setIcon(Bitmap icon) {
        clusterIcon = icon;
    }

    public void add(Marker marker) {
        mItems.add(marker);
    }

    /** Groups again on the next draw (after items were added or removed). */
    public void invalidate() {
        clusteredZoom = -1;
    }

    /** Each marker joins the first cluster whose first marker lies within the radius on screen. */
    List<StaticCluster> clusterer(MapView mapView) {
        List<StaticCluster> clusters = new ArrayList<>();
        List<Point> seeds = new ArrayList<>();
        for (Marker marker : mItems) {
            Point p = mapView.getProjection().toPixels(marker.getPosition(), null);
            int found = -1;
            for (int i = 0; i < seeds.size() && found < 0; i++) {
                Point s = seeds.get(i);
                long dx = p.x - s.x, dy = p.y - s.y;
                if (dx * dx + dy * dy <= (long) radiusPx * radiusPx) found = i;
            }
            if (found < 0) {
                clusters.add(new StaticCluster(marker.getPosition()));
                seeds.add(p);
                found = clusters.size() - 1;
            }
            clusters.get(found).add(marker);
        }
        return clusters;
    }

    public Marker buildClusterMarker(StaticCluster cluster, MapView mapView) {
        Marker marker = new Marker(mapView);
        marker.setPosition(cluster.getPosition());
        marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER);
        if (clusterIcon != null) {
            Bitmap icon = clusterIcon.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(icon);
            float y = icon.getHeight() / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
            canvas.drawText(String.valueOf(cluster.getSize()), icon.getWidth() / 2f, y, mTextPaint);
            marker.setIcon(new BitmapDrawable(mapView.getContext().getResources(), icon));
        }
        return marker;
    }

    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        if (shadow) return;
        if (clusteredZoom != mapView.getZoomLevelDouble()) {
            shown.clear();
            for (StaticCluster cluster : clusterer(mapView)) {
                shown.add(cluster.getSize() > 1 ? buildClusterMarker(cluster, mapView) : cluster.getItem(0));
            }
            clusteredZoom = mapView.getZoomLevelDouble();
        }
        for (Marker marker : shown) marker.draw(canvas, mapView, false);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event, MapView mapView) {
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).onSingleTapConfirmed(event, mapView)) return true;
        }
        return false;
    }
}
