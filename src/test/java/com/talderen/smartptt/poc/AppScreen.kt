package com.talderen.smartptt.poc

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Test-side helpers that drive the app as Robolectric hosts it: launch from the manifest, the main
 * looper, the screen's texts, typing and clicking, and a picture of the screen.
 */
object AppScreen {
    /** The permissions the app asks for on its way to the home screen, granted up front as a user would. */
    val PERMISSIONS = arrayOf(
        Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.RECORD_AUDIO,
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * Starts the launcher activity of the manifest, as the phone's launcher does, on a phone with
     * an internet connection whose user has granted the app's permissions.
     */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        // Granted before start, so no permission dialog stops the way to the home screen.
        shadowOf(app).grantPermissions(*PERMISSIONS)
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // The active network is given the internet capability, so the app sees itself online.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().apply {
            shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        // This is the manifest's launcher activity; the !! fails the test if there is none.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() takes the activity through create, start, resume and visible, so its window has
        // views to find and click.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Runs the main looper for [millis], its clock kept with the real time the app's other threads (IO, sockets) run in. */
    fun run(millis: Long) {
        var left = millis
        while (left > 0) {
            // Each step advances the looper clock 50 ms and then lets real threads run as long.
            // Time goes in 50 ms steps: run(120) takes three steps, 150 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
            left -= 50
        }
    }

    /** Runs the main looper until [done] holds; fails after [timeoutMillis] of real time. */
    fun runUntil(activity: Activity, what: String, timeoutMillis: Long = 60_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!done()) {
            // The message lists what the screen shows, to tell which screen it stopped on.
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what; the screen shows ${texts(activity)}" }
            run(100)
        }
    }

    /** The texts of the shown views, in the order the view tree holds them. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(root: View): List<String> = shownTexts(root).map { it.text.toString() }

    /** The shown views with a text under [root], in the order the view tree holds them. */
    fun shownTexts(root: View): List<TextView> {
        val out = mutableListOf<TextView>()
        fun walk(v: View) {
            // A view that is not shown hides its whole subtree, so nothing beneath it is walked.
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** The list row (a RecyclerView's item) that shows [text], once it is shown. */
    fun row(activity: Activity, text: String): View {
        fun find(v: View): View? = when {
            !v.isShown -> null
            // Only direct children of a RecyclerView count as rows; the first whose texts include
            // [text] wins.
            v is RecyclerView -> (0 until v.childCount).map(v::getChildAt).firstOrNull { text in texts(it) }
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        runUntil(activity, "a row that shows $text") { find(activity.window.decorView) != null }
        // Searched again because the wait only reports that a row exists.
        return find(activity.window.decorView)!!
    }

    /** Taps [menuButton], then the item titled [title] of the popup menu it opens. */
    fun chooseMenuItem(menuButton: View, title: String) {
        check(menuButton.performClick()) { "nothing handles a click on the menu button" }
        run(300)
        fun lists(v: View): List<AdapterView<*>> = when (v) {
            is AdapterView<*> -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
            else -> emptyList()
        }
        // Popup menus are separate windows; the last list holding [title] is taken as the newest
        // popup.
        val list = WindowManagerGlobal.getInstance().windowViews.flatMap(::lists)
            .last { l -> (0 until l.count).any { l.getItemAtPosition(it).toString() == title } }
        val position = (0 until list.count).first { list.getItemAtPosition(it).toString() == title }
        list.performItemClick(null, position, list.getItemIdAtPosition(position))
        run(300)
    }

    fun shown(activity: Activity, id: Int): Boolean = activity.findViewById<View>(id)?.isShown == true

    fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<TextView>(id).text = text
    }

    fun click(activity: Activity, id: Int) {
        check(activity.findViewById<View>(id).performClick()) { "nothing handles a click on ${activity.resources.getResourceEntryName(id)}" }
        run(300)
    }

    /** Taps the middle of view [id] through the window, as a finger does: the touch goes to whatever is drawn on top there. */
    fun tap(activity: Activity, id: Int) {
        val view = activity.findViewById<View>(id)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        // DOWN then UP at the view's centre, dispatched to the decor view. Whatever lies on top at
        // that point gets the touch, even if it is not [id].
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) activity.window.decorView.dispatchTouchEvent(
            MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        run(300)
    }

    /** Clicks the shown row or button that carries [text]: the nearest clickable view around it. */
    fun clickText(activity: Activity, text: String) {
        // first() throws if no shown text equals [text].
        var view: View? = shownTexts(activity.window.decorView).first { it.text.toString() == text }
        // Climbs from the text view to the nearest clickable ancestor, such as the row holding it.
        while (view != null && !view.isClickable) view = view.parent as? View
        check(view!!.performClick())
        run(300)
    }

    /**
     * On the home screen: opens the drawer with the toolbar's menu button and taps [id] in it, as a user does.
     * The drawer slides only while the window is drawn, so the looper runs with the window drawn.
     */
    fun openFromDrawer(activity: Activity, id: Int) {
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawerLayout)
        val root = activity.window.decorView
        // An off-screen bitmap the size of the window; drawing into it is what lets the drawer
        // slide.
        val canvas = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        val toolbar = activity.findViewById<ViewGroup>(R.id.toolbar)
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick()
        runUntil(activity, "the open drawer") { root.draw(canvas); drawer.isOpen }
        click(activity, id)
        runUntil(activity, "the closed drawer") { root.draw(canvas); !drawer.isOpen }
        run(300)
    }

    /** On the home screen: opens Settings from the drawer, then its [section]. */
    fun openSettings(activity: Activity, section: Int) {
        openFromDrawer(activity, R.id.btnSettings)
        val label = activity.getString(section)
        runUntil(activity, "$label in the settings list") {
            val list = activity.findViewById<RecyclerView>(R.id.rvSettings)
            (label in texts(activity)).also { if (!it) list?.scrollBy(0, list.height / 2) }
        }
        clickText(activity, label)
    }

    /** From the start screen: opens the server screens and saves a server entry for [address]:[port]. */
    fun addServer(activity: Activity, address: String, port: Int) {
        runUntil(activity, "the start screen") { shown(activity, R.id.btnServers) }
        click(activity, R.id.btnServers)
        runUntil(activity, "the server screen") { shown(activity, R.id.et_address) }
        type(activity, R.id.et_address, address)
        type(activity, R.id.et_port, port.toString())
        // Cleared so the entry connects without SSL.
        activity.findViewById<CheckBox>(R.id.checkBoxUseSSL).isChecked = false
        click(activity, R.id.btnCreateServer)
        // The saved entry shows as "address:port" in the list, which proves it was stored.
        runUntil(activity, "the start screen with the server") { texts(activity).any { "$address:$port" in it } }
    }

    /** On the start screen: types a login and sends it. */
    fun login(activity: Activity, username: String, password: String) {
        type(activity, R.id.et_username, username)
        type(activity, R.id.et_password, password)
        click(activity, R.id.btnLogin)
    }

    /** Starts the app, adds the stand-in server at 127.0.0.1:[port] and logs in as alice, up to the home screen's contacts. */
    fun home(port: Int): Activity {
        val activity = launch()
        addServer(activity, "127.0.0.1", port)
        login(activity, "alice", "alice1")
        runUntil(activity, "the home screen's contacts") { "Team" in texts(activity) }
        return activity
    }

    /** The app's navigation, which its screens move through. */
    fun nav(activity: Activity): NavController =
        ((activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** Draws the window into a PNG file. */
    fun savePng(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
