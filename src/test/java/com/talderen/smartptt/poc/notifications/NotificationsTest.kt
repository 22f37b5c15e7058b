/*
 * Opens the home screen on a fresh StubServer's port, and bob sends a chat message or makes and
 * cancels a private call from his own StubClient. The app then runs until the notifications that
 * Robolectric records from NotificationManager include the matching one. Both messages target
 * alice@stub, the user the home screen is expected to be logged in as.
 */
package com.talderen.smartptt.poc.notifications

import android.app.Notification
import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import com.talderen.smartptt.poc.AppScreen
import com.talderen.smartptt.poc.data.webscoket.data.call.TransmitRequestDto
import com.talderen.smartptt.poc.data.webscoket.data.core.PromiseCancelDto
import com.talderen.smartptt.poc.data.webscoket.data.text.MessageRequestDto
import com.talderen.smartptt.poc.enums.call.CallModifiers
import com.talderen.smartptt.poc.enums.text.TextModifier
import com.talderen.smartptt.poc.repo.StubClient
import com.talderen.smartptt.poc.repo.StubServerRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Notifications of what another user did while this user was on the home screen: a chat message, a missed call. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    @get:Rule
    val server = StubServerRule()

    /**
     * Reads every notification posted so far from Robolectric's shadow of the system
     * NotificationManager.
     */
    private fun notifications(): List<Notification> =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun chatMessageFromAnotherUserWhileTheChatIsClosedGivesANotification() {
        val activity = AppScreen.home(server.port)
        val bob = StubClient(server.port).apply { login("bob", "bob1") }
        // Sent with promise id 1, addressed to alice with the NOT modifier, straight through bob's
        // WebSocketApi.
        bob.webSocketApi.sendMessage(MessageRequestDto(1, "alice@stub", "hi alice", modifiers = listOf(TextModifier.NOT)))
        AppScreen.runUntil(activity, "the chat notification") {
            // Passes only for a MessagingStyle notification whose messages are exactly the one
            // text that was sent.
            notifications().any { n ->
                NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(n)?.messages?.map { it.text.toString() } == listOf("hi alice")
            }
        }
    }

    @Test
    fun missedPrivateCallGivesTheMissedCallNotification() {
        val activity = AppScreen.home(server.port)
        val bob = StubClient(server.port).apply { login("bob", "bob1") }
        bob.webSocketApi.sendMessage(TransmitRequestDto(1, "alice@stub", CallModifiers.NOT, null))
        // Lets the app run for a while, so the incoming call is taken up before bob cancels
        // promise 1.
        AppScreen.run(500)
        bob.webSocketApi.sendMessage(PromiseCancelDto(1))
        // the call ends after the stand-in's hang time, unanswered
        AppScreen.runUntil(activity, "the missed-call notification") {
            // Matches both the missed-call channel and bob's display name as the notification
            // text.
            notifications().any { it.channelId == "ELCOM_NOTIFICATION_CHANNEL_MISSED_CALL" && it.extras.getCharSequence(Notification.EXTRA_TEXT) == "Bob" }
        }
    }
}
