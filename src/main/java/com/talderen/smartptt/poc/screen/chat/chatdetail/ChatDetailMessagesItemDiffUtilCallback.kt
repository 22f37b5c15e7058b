package com.talderen.smartptt.poc.screen.chat.chatdetail

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.talderen.smartptt.poc.screen.chat.chatdetail.data.ChatDetailDateViewData
import com.talderen.smartptt.poc.screen.chat.chatdetail.data.ChatDetailGroupOppMsgViewData
import com.talderen.smartptt.poc.screen.chat.chatdetail.data.ChatDetailOwnMsgViewData
import com.talderen.smartptt.poc.screen.chat.chatdetail.data.ChatDetailPrivateOppMsgViewData
import org.threeten.bp.ZoneOffset

/**
 * Tells RecyclerView's DiffUtil how to match mixed chat rows: date headers by dateTime, other
 * people's messages by messageId, and own messages by messageId or, failing that, by text and
 * timing. Rows of different classes never match, and contents are compared with equals.
 */
class ChatDetailMessagesItemDiffUtilCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return if (oldItem is ChatDetailDateViewData && newItem is ChatDetailDateViewData) {
            oldItem.dateTime == newItem.dateTime
        } else if (oldItem is ChatDetailOwnMsgViewData && newItem is ChatDetailOwnMsgViewData &&
            oldItem.messageId == newItem.messageId
        ) {
            true
        } else if (oldItem is ChatDetailOwnMsgViewData && newItem is ChatDetailOwnMsgViewData) {
            // An own message whose id changed is treated as the same item when the text matches and it came within 3 seconds
            val isTimeEqual = newItem.dateTime.toEpochSecond(ZoneOffset.UTC) - oldItem.dateTime.toEpochSecond(ZoneOffset.UTC) < 3
            val isMsgEqual = oldItem.message == newItem.message

            isTimeEqual && isMsgEqual
        } else if (oldItem is ChatDetailPrivateOppMsgViewData && newItem is ChatDetailPrivateOppMsgViewData) {
            oldItem.messageId == newItem.messageId
        } else if (oldItem is ChatDetailGroupOppMsgViewData && newItem is ChatDetailGroupOppMsgViewData) {
            oldItem.messageId == newItem.messageId
        } else {
            false
        }
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
}
