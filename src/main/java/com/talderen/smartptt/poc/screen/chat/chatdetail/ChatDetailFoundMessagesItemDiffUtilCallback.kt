/*
 * Tells DiffUtil how to match rows in the found-messages list, which mixes found-message items
 * with a progress item. Two found messages are the same row when their messageId values are equal.
 * Any two progress items count as the same row.
 */
package com.talderen.smartptt.poc.screen.chat.chatdetail

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.talderen.smartptt.poc.screen.chat.chatdetail.data.ChatDetailFoundMsgViewData
import com.talderen.smartptt.poc.screen.chat.chatdetail.data.ChatDetailProgressViewData

class ChatDetailFoundMessagesItemDiffUtilCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        if (oldItem is ChatDetailFoundMsgViewData && newItem is ChatDetailFoundMsgViewData) {
            oldItem.messageId == newItem.messageId
        } else {
            // A found message and a progress item never match. Two progress items always match, so
            // the list holds at most one progress row that DiffUtil tracks as the same item.
            oldItem is ChatDetailProgressViewData && newItem is ChatDetailProgressViewData
        }

    /**
     * Silences lint's warning about using == on items typed Any. Contents equality therefore rests
     * on each view-data class's own equals.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
}
