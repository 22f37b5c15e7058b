package com.talderen.smartptt.poc.screen.map

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.talderen.smartptt.poc.AppScreen
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.repo.LocationRepository
import com.talderen.smartptt.poc.repo.StubClient
import com.talderen.smartptt.poc.repo.StubServerRule
import com.talderen.smartptt.poc.screen.map.osm.MapOsmFragment
import java.time.Instant
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** On the OSM map, two contacts a few metres apart draw as one cluster, and a tap on it lists them both. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class MapOsmScreenTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun aClusterOfTwoContactsListsThemWhenTapped() {
        // Bob and Carol share their positions, as the app's LocationRepository sends them
        val bob = StubClient(server.port).apply { login("bob", "bob1") }
        LocationRepository(bob.connectionInstance, bob.webSocketApi).sendPositionUpdateRequest(55.75, 37.62, 0.0, Instant.now().toString())
        val carol = StubClient(server.port).apply { login("carol", "carol1") }
        // 0.0001° away from Bob: about 11 m north and about 6 m east at this latitude.
        LocationRepository(carol.connectionInstance, carol.webSocketApi).sendPositionUpdateRequest(55.7501, 37.6201, 0.0, Instant.now().toString())
        val activity = AppScreen.home(server.port)

        // the map opens on Bob at its closest zoom, where a cluster tap lists its members
        AppScreen.nav(activity).navigate(R.id.action_homeFragment_to_mapOsmFragment, MapOsmFragment.createBundle(bob.connectionInstance.userId))
        AppScreen.run(2000)
        val mapView = activity.findViewById<MapView>(R.id.mapView)
        val window = activity.window.decorView
        // One full draw, so the map and its overlays are laid out before the tap is placed.
        window.draw(Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)))
        // Screen pixel of Bob's position, where the cluster is drawn.
        val at = mapView.projection.toPixels(GeoPoint(55.75, 37.62), null)
        val time = SystemClock.uptimeMillis()
        // Down and up 50 ms apart at the same point make a tap.
        mapView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.x.toFloat(), at.y.toFloat(), 0))
        mapView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, at.x.toFloat(), at.y.toFloat(), 0))

        val list = activity.findViewById<View>(R.id.frameLocationsList)
        AppScreen.runUntil(activity, "the cluster's members in the list") {
            // A height above zero means the list pane has opened.
            list.height > 0 && AppScreen.texts(activity).containsAll(listOf("Bob", "Carol"))
        }
    }
}
