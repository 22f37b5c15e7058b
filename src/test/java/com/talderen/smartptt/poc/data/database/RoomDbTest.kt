/*
 * Tests that the Room database round-trips stored servers, login data and per-user settings, and
 * that its server-list Flow reacts to writes. Every test builds its own database from the
 * Robolectric application, runs its queries on the IO dispatcher and closes the database
 * afterwards.
 */
package com.talderen.smartptt.poc.data.database

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import com.talderen.smartptt.poc.data.database.data.ProfileAuthInfoDbData
import com.talderen.smartptt.poc.data.database.data.ProfileSettingsAppDbData
import com.talderen.smartptt.poc.data.database.data.ProfileSettingsHardwareDbData
import com.talderen.smartptt.poc.data.database.data.ServerDbData
import com.talderen.smartptt.poc.enums.settings.ProfileLanguageEnumData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

/** The database as AppModule.provideRoomDb builds it; Room refuses queries on the main thread, so they run on IO. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the data layer alone, without the app's start-up
class RoomDbTest {
    /**
     * JUnit creates a new instance for each test, so every test gets its own freshly built
     * database.
     */
    private val db = RoomDb.buildDb(RuntimeEnvironment.getApplication())

    @After
    fun close() = db.close()

    @Test
    fun storesServersAndProfileSettings() = runBlocking(Dispatchers.IO) {
        // No id is passed, so the database assigns one; the next line reads it back to build the
        // expected value.
        db.serverDao().addServerDbData(ServerDbData(name = "local", address = "127.0.0.1", port = 8080, useSSL = true))
        val server = db.serverDao().getServerDbDataList().single()
        assertEquals(ServerDbData(server.id, "local", "127.0.0.1", 8080, true), server)
        // Looking the server up by its generated id must return the same row that the list
        // returned.
        assertEquals(server, db.serverDao().getServerDbData(server.id!!))

        // the start screen finds a stored login by its username, which differs from the server's user id
        val auth = ProfileAuthInfoDbData("u1@server", "u1", "secret", true)
        db.profileAuthInfoDao().setProfileInformationDbData(auth)
        assertEquals(auth, db.profileAuthInfoDao().getProfileInformationDbDataByUsername("u1"))

        val app = ProfileSettingsAppDbData("u1", ProfileLanguageEnumData.ENGLISH, true, false, true, false, 15)
        db.profileSettingsAppDao().setProfileSettingsAppDbData(app)
        assertEquals(app, db.profileSettingsAppDao().getProfileSettingsAppDbData("u1"))

        // the settings without a user argument follow the current user kept in AppPropertyDbData
        val hardware = { user: String -> ProfileSettingsHardwareDbData(user, true, false, "24,25", "", "", "") }
        db.profileSettingsHardwareDao().setProfileSettingsHardwareDbData(hardware("u1"))
        // Two users' rows are stored, so the read below shows which user's row the current-user
        // setting selects.
        db.profileSettingsHardwareDao().setProfileSettingsHardwareDbData(hardware("u2"))
        db.appSettingsDao().setCurrentUserId("u2")
        assertEquals(hardware("u2"), db.profileSettingsHardwareDao().getProfileSettingsHardwareDbData())
    }

    @Test
    fun databaseStoredAtVersionTwoStillOpens() = runBlocking(Dispatchers.IO) {
        // an older install's file; no migration path leads from version 2 to the current version
        SQLiteDatabase.openOrCreateDatabase(RuntimeEnvironment.getApplication().getDatabasePath("SMART_PTT_DATABASE"), null)
            .apply { version = 2 }.close()
        // The first query opens the database over the version-2 file, so reaching the assertion
        // shows the open succeeded; the server table is then empty.
        assertTrue(db.serverDao().getServerDbDataList().isEmpty())
    }

    @Test
    fun serverListFlowEmitsAgainAfterInsert() = runBlocking(Dispatchers.IO) {
        // An unlimited buffer lets the collector's send never suspend, so no emission is lost
        // while the test body runs.
        val lists = Channel<List<ServerDbData>>(Channel.UNLIMITED)
        val job = launch { db.serverDao().getServerDbDataListFlow().collect { lists.send(it) } }
        // The timeout turns a missing emission into a failure instead of a hang.
        withTimeout(10_000) {
            // The Flow first emits the current contents, which are empty before the insert.
            assertTrue(lists.receive().isEmpty())
            db.serverDao().addServerDbData(ServerDbData(name = "a", address = "127.0.0.1", port = 1, useSSL = false))
            assertEquals(listOf("a"), lists.receive().map { it.name })
        }
        // The collector never ends on its own, so runBlocking would wait for it forever without
        // this cancel.
        job.cancel()
    }
}
