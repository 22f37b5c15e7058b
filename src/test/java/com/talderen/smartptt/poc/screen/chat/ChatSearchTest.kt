package com.talderen.smartptt.poc.screen.chat

import android.graphics.Rect
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talderen.smartptt.poc.AppScreen
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.repo.StubServerRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Search in an open chat: a message of the chat that holds the typed text shows as a result row. */
@RunWith(RobolectricTestRunner::class)
class ChatSearchTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun messageFoundInTheOpenChatShowsAsAResultRow() {
        val activity = AppScreen.launch()
        AppScreen.addServer(activity, "127.0.0.1", server.port)
        AppScreen.login(activity, "alice", "alice1")
        AppScreen.runUntil(activity, "the home screen") { AppScreen.shown(activity, R.id.btnPrivate) }
        AppScreen.click(activity, R.id.btnPrivate)
        AppScreen.runUntil(activity, "Bob among the private contacts") { "Bob" in AppScreen.texts(activity) }
        val contacts = activity.findViewById<RecyclerView>(R.id.rvContacts)
        (0 until contacts.childCount).map { contacts.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tvNamePhone)?.text?.toString() == "Bob" }
            .findViewById<View>(R.id.btnMenuPhone).performClick()
        AppScreen.run(300)
        // The row's menu is a popup window: its "Chat" item is tapped
        val menu = findList(WindowManagerGlobal.getInstance().windowViews.last())!!
        val chatItem = (0 until menu.count).single { (menu.adapter.getItem(it) as MenuItem).itemId == R.id.action_contact_chat }
        menu.performItemClick(menu.getChildAt(chatItem), chatItem, menu.adapter.getItemId(chatItem))
        AppScreen.runUntil(activity, "the chat with Bob") { AppScreen.shown(activity, R.id.etInputField) }
        AppScreen.type(activity, R.id.etInputField, "meet at the north gate")
        AppScreen.click(activity, R.id.btnSend)
        AppScreen.runUntil(activity, "the sent message") { "meet at the north gate" in AppScreen.texts(activity) }

        AppScreen.click(activity, R.id.btnSearch)
        // The soft keyboard comes up and covers the lower half of the window
        shadowOf(activity.windowManager.defaultDisplay).setHeight(activity.window.decorView.height / 2)
        val searchField = activity.findViewById<View>(R.id.searchField).findViewById<EditText>(R.id.etSearchField)
        "north".forEach { searchField.append(it.toString()) }
        val results = activity.findViewById<RecyclerView>(R.id.rvFoundMessages)
        AppScreen.runUntil(activity, "the found message as a result row") {
            val row = results.findViewHolderForAdapterPosition(0)?.itemView
            row != null && row.isShown && row.getGlobalVisibleRect(Rect()) && row.findViewById<TextView>(R.id.tvMessage).text.toString() == "meet at the north gate"
        }
    }

    private fun findList(view: View): ListView? = when (view) {
        is ListView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }
}
