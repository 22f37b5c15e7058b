package com.talderen.smartptt.poc.screen.contactcrosspatch

import android.widget.ListView
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.talderen.smartptt.poc.AppScreen
import com.talderen.smartptt.poc.R
import java.io.File
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.StubServer

/** A crosspatch that the user can't edit, opened from the home list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp") // tall enough for the whole contact list
class CrosspatchScreenTest {
    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun theInfoButtonOfACrosspatchThatCantBeEditedSaysSo() {
        // the stand-in's data with a crosspatch of Patrol and Team that has no editing support
        val mapper = ObjectMapper()
        val data = mapper.readTree(File(StubServer.DEFAULT_DATA)) as ObjectNode
        data.withArray("cross_patches").add(mapper.readTree("""{"id": "crosspatch:1", "name": "Locked patch",
            "owner_id": "bob@stub", "client_id": "bob@stub", "status": "active", "capabilities": "not", "resources":
            [{"id": "dmr:1@groups.1", "status": "ACTIVE"}, {"id": "smartptt:1@groups.2.global", "status": "ACTIVE"}]}"""))
        val file = File("target/crosspatch-data.json").apply { writeText(data.toString()) }
        val port = StubServer.start("127.0.0.1", 0, file.path)

        val activity = AppScreen.launch()
        AppScreen.addServer(activity, "127.0.0.1", port)
        AppScreen.login(activity, "alice", "alice1")
        AppScreen.runUntil(activity, "the crosspatch on the home screen") { "Locked patch" in AppScreen.texts(activity) }
        AppScreen.click(activity, R.id.btnMenuCrossPatch)
        // its menu's first item, Profile, opens the crosspatch
        (shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView).performItemClick(null, 0, 0)
        AppScreen.runUntil(activity, "the crosspatch screen") { AppScreen.shown(activity, R.id.btnMenuInformation) }

        AppScreen.click(activity, R.id.btnMenuInformation)
        AppScreen.runUntil(activity, "the reason") { "This crosspatch cannot be edited" in AppScreen.texts(activity) }
    }
}
