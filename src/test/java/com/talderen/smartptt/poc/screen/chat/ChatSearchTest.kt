package com.talderen.smartptt.poc.screen.chat

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderen.smartptt.poc.AppScreen
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.repo.StubServerRule
import java.util.concurrent.Executor
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A message sent in an empty chat shows; search in the open chat shows a message that holds the typed text as a result row. */
@RunWith(RobolectricTestRunner::class)
class ChatSearchTest {
    @get:Rule
    val server = StubServerRule()

    // A busy phone: each list diff waits a moment, so the server's copy of the sent message comes before its own diff ends
    private fun diffExecutor(executor: Executor?) = Class.forName("androidx.recyclerview.widget.AsyncDifferConfig\$Builder")
        .getDeclaredField("sDiffExecutor").apply { isAccessible = true }.set(null, executor)

    @Before
    fun slowListDiffs() = diffExecutor { Thread { Thread.sleep(300); it.run() }.start() }

    @After
    fun usualListDiffs() = diffExecutor(null)

    /** Sends [message] in the empty chat with Bob, then types [query] in the chat's search. */
    private fun sendInChatWithBobThenSearch(message: String, query: String): Activity {
        val activity = AppScreen.home(server.port)
        AppScreen.click(activity, R.id.btnPrivate)
        AppScreen.chooseMenuItem(AppScreen.row(activity, "Bob").findViewById(R.id.btnMenuPhone), "Chat")
        AppScreen.runUntil(activity, "the empty chat with Bob") { AppScreen.shown(activity, R.id.etInputField) && "No messages" in AppScreen.texts(activity) }
        AppScreen.type(activity, R.id.etInputField, message)
        AppScreen.click(activity, R.id.btnSend)
        AppScreen.runUntil(activity, "the sent message") { message in AppScreen.texts(activity) }

        AppScreen.click(activity, R.id.btnSearch)
        // The soft keyboard comes up and covers the lower half of the window
        shadowOf(activity.windowManager.defaultDisplay).setHeight(activity.window.decorView.height / 2)
        val searchField = activity.findViewById<View>(R.id.searchField).findViewById<EditText>(R.id.etSearchField)
        // Typed one character at a time, as a user would, so each keystroke runs the search.
        query.forEach { searchField.append(it.toString()) }
        return activity
    }

    @Test
    fun messageFoundInTheOpenChatShowsAsAResultRow() {
        val activity = sendInChatWithBobThenSearch("meet at the north gate", "north")
        val results = activity.findViewById<RecyclerView>(R.id.rvFoundMessages)
        AppScreen.runUntil(activity, "the found message as a result row") {
            val row = results.findViewHolderForAdapterPosition(0)?.itemView
            // The row must be laid out and really on screen, not hidden under the keyboard.
            row != null && row.isShown && row.getGlobalVisibleRect(Rect()) && row.findViewById<TextView>(R.id.tvMessage).text.toString() == "meet at the north gate"
        }
    }

    @Test
    fun messageWhoseUpperCaseIsLongerIsFoundToo() {
        // "ß" upper-cases to "SS", one letter more
        val activity = sendInChatWithBobThenSearch("Straße to the north", "north")
        val results = activity.findViewById<RecyclerView>(R.id.rvFoundMessages)
        AppScreen.runUntil(activity, "the found message as a result row") {
            results.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tvMessage)?.text.toString() == "Straße to the north"
        }
    }
}
