package com.talderen.smartptt.poc

import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the program in its host, Robolectric, as a phone does: the application and the launcher
 * activity come from the manifest. The main looper runs for a while (-Dapp.runMillis, 5000 ms);
 * then the texts on the screen are printed and the screen is saved as target/app-screen.png.
 * With -Dapp.server=127.0.0.1:8080 and -Dapp.login=alice:alice1 it first adds that server entry
 * and logs in, through the screens, like a user (the stand-in server must be running there).
 *
 *   mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 *
 * Surefire's default includes (*Test, Test*) leave it out of the normal test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val activity = AppScreen.launch()
        // One second for the start screen to come up before the screens are driven.
        AppScreen.run(1000)
        System.getProperty("app.server")?.takeIf { it.isNotEmpty() }?.let { server ->
            AppScreen.addServer(activity, server.substringBefore(':'), server.substringAfter(':').toInt())
            val login = System.getProperty("app.login", "alice:alice1")
            // The password is all after the first colon, so it may hold colons itself.
            AppScreen.login(activity, login.substringBefore(':'), login.substringAfter(':'))
            // Stops on either outcome: login succeeded, or a snackbar explains why not.
            AppScreen.runUntil(activity, "the home screen or a message") { !AppScreen.shown(activity, R.id.btnLogin) || AppScreen.shown(activity, com.google.android.material.R.id.snackbar_text) }
        }
        AppScreen.run(System.getProperty("app.runMillis", "5000").toLong())
        println("Screen texts:")
        AppScreen.texts(activity).forEach { println("  $it") }
        // Relative to the working directory, the project root under mvn.
        val png = File("target/app-screen.png")
        AppScreen.savePng(activity, png)
        println("Screen picture: ${png.absolutePath}")
    }
}
