/*
 * Shows search-hit messages and a progress row in one RecyclerView list of Any items, diffed by
 * ChatDetailFoundMessagesItemDiffUtilCallback. getItemViewType maps each item's class to an int,
 * and onCreateViewHolder inflates the matching binding. onBindViewHolder fills only found-message
 * rows, because the progress row has nothing to bind. Tapping a found row passes its messageId to
 * the callback given at construction.
 */
package com.talderen.smartptt.poc.screen.chat.chatdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.talderen.smartptt.poc.databinding.FragmentChatDetailItemFoundMsgBinding
import com.talderen.smartptt.poc.databinding.FragmentChatDetailItemProgressBinding
import com.talderen.smartptt.poc.screen.chat.chatdetail.data.ChatDetailFoundMsgViewData
import com.talderen.smartptt.poc.screen.chat.chatdetail.data.ChatDetailProgressViewData
import com.talderen.smartptt.poc.utils.LocaleUtils

class ChatDetailFoundMessagesListAdapter(private var foundMsgClickCallback: (messageId: Long) -> Unit) :
    ListAdapter<Any, ViewHolder>(ChatDetailFoundMessagesItemDiffUtilCallback()) {

    /**
     * Any item that is neither view-data class throws here, so submitted lists may hold only those
     * two types.
     */
    override fun getItemViewType(position: Int): Int {
        return when (currentList[position]) {
            is ChatDetailFoundMsgViewData -> FOUND_MESSAGE_VIEW_TYPE
            is ChatDetailProgressViewData -> PROGRESS_VIEW_TYPE
            else -> throw Exception("Wrong view type, item = ${currentList[position]}")
        }

    }

    /**
     * Progress holders fall through the when untouched; the cast holds because this position's
     * view type was chosen from the same item's class.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is ChatDetailFoundMessageViewHolder -> holder.bind(currentList[position] as ChatDetailFoundMsgViewData)
        }
    }

    /**
     * viewType is one of the two companion constants returned by getItemViewType; any other value
     * throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            FOUND_MESSAGE_VIEW_TYPE -> {
                // attachToParent is false because RecyclerView attaches the view itself.
                val binding = FragmentChatDetailItemFoundMsgBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ChatDetailFoundMessageViewHolder(binding)
            }

            PROGRESS_VIEW_TYPE -> {
                val binding = FragmentChatDetailItemProgressBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ChatDetailProgressViewHolder(binding)
            }

            else -> {
                throw Exception("There is no ViewHolder for this viewType")
            }
        }
    }

    inner class ChatDetailProgressViewHolder(private val viewBinding: FragmentChatDetailItemProgressBinding) :
        ViewHolder(viewBinding.root)

    /**
     * Inner so bind can reach the adapter's click callback.
     */
    inner class ChatDetailFoundMessageViewHolder(private val viewBinding: FragmentChatDetailItemFoundMsgBinding) :
        ViewHolder(viewBinding.root) {
        fun bind(chatDetailFoundMsgViewData: ChatDetailFoundMsgViewData) {
            // The listener is replaced on each bind, so a recycled row reports the messageId of
            // the item it was bound to last.
            viewBinding.root.setOnClickListener {
                foundMsgClickCallback.invoke(chatDetailFoundMsgViewData.messageId)
            }
            viewBinding.tvName.text = chatDetailFoundMsgViewData.name
            // Date and time come from the same dateTime, split into two short locale-formatted
            // strings.
            viewBinding.tvDate.text =
                LocaleUtils.getShortLocalDateString(chatDetailFoundMsgViewData.dateTime)
            viewBinding.tvTime.text =
                LocaleUtils.getShortLocalTimeString(chatDetailFoundMsgViewData.dateTime)
            viewBinding.tvMessage.text = chatDetailFoundMsgViewData.text
        }

    }

    companion object {
        private const val FOUND_MESSAGE_VIEW_TYPE = 0
        private const val PROGRESS_VIEW_TYPE = 1
    }
}
