package com.talderen.smartptt.poc.screen.chat.chatslist

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.databinding.FragmentChatsListItemChatBinding
import com.talderen.smartptt.poc.enums.text.ContactType
import com.talderen.smartptt.poc.enums.text.MessageDataStatus
import com.talderen.smartptt.poc.screen.chat.chatslist.data.ChatsListChatViewData
import com.talderen.smartptt.poc.utils.LocaleUtils
import org.threeten.bp.LocalDate

class ChatsListAdapter(private val itemClickCallback: (String) -> Unit) :
    RecyclerView.Adapter<ChatsListAdapter.ChatsListChatViewHolder>() {

    inner class ChatsListChatViewHolder(
        private val viewBinding: FragmentChatsListItemChatBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(viewData: ChatsListChatViewData) {
            viewBinding.apply {

                val contactIconImageId: Int =
                    when {
                        (viewData.contactType == ContactType.MOBILE && !viewData.contactIsEmergency) ->
                            R.drawable.shape_circle_phone
                        (viewData.contactType == ContactType.MOBILE && viewData.contactIsEmergency) ->
                            R.drawable.shape_circle_phone_emergency
                        (viewData.contactType == ContactType.DYNAMIC_GROUP && !viewData.contactIsEmergency) ->
                            R.drawable.shape_circle_dynamic_group
                        (viewData.contactType == ContactType.DYNAMIC_GROUP && viewData.contactIsEmergency) ->
                            R.drawable.shape_circle_dynamic_group_emergency
                        else ->
                            throw Exception("Wrong contact type (value = ${viewData.contactType})")
                    }

                val messageStatusImageId: Int? =
                    when (viewData.lastMessageStatus) {
                        MessageDataStatus.SENT -> R.drawable.ic_sent_24
                        MessageDataStatus.DELIVERED -> R.drawable.ic_delivered_24
                        MessageDataStatus.READ -> R.drawable.ic_read_24
                        MessageDataStatus.SENT_TO_AIR -> null
                        MessageDataStatus.NOT_DELIVERED -> R.drawable.ic_baseline_error_red_24
                        else -> R.drawable.ic_unknown_24
                    }

                val attachmentsText: String =
                    when (viewData.lastMessageAttachmentsCount) {
                        0L -> ""
                        1L -> root.resources.getString(R.string.frag_chats_list_tv_attachment)
                        else -> root.resources.getString(R.string.frag_chats_list_tv_attachments)
                    }

                // Separator only when both attachments and message text are present
                val delimiterText: String =
                    when {
                        viewData.lastMessageAttachmentsCount <= 0L -> ""
                        viewData.lastMessage.isNullOrEmpty() -> ""
                        else -> ", "
                    }

                val spannableMessageText: SpannableStringBuilder =
                    SpannableStringBuilder(attachmentsText).apply {
                        setSpan(
                            ForegroundColorSpan(
                                root.resources.getColor(R.color.colorPrimary, null)
                            ),
                            0,
                            attachmentsText.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        append("$delimiterText${viewData.lastMessage.orEmpty()}")
                    }

                ivAttachmentSign.visibility =
                    if (viewData.lastMessageAttachmentsCount > 0L) View.VISIBLE else View.GONE
                ivIcon.setImageResource(contactIconImageId)
                tvName.text = viewData.contactName
                tvMessage.text = spannableMessageText
                if (viewData.lastMessageIsOutgoing && messageStatusImageId != null)
                    ivStatus.apply {
                        setImageResource(messageStatusImageId)
                        visibility = View.VISIBLE
                    }
                else ivStatus.visibility = View.GONE
                tvDateTime.text =
                    if (viewData.lastMessageCreated.toLocalDate() == LocalDate.now())
                        LocaleUtils.getShortLocalTimeString(viewData.lastMessageCreated)
                    else
                        LocaleUtils.getShortLocalDateString(viewData.lastMessageCreated)
                tvUnreadMessages.text =
                    if (viewData.unreadMessageCount <= 9L)
                        viewData.unreadMessageCount.toString()
                    else
                        "9+"
                tvUnreadMessages.visibility =
                    if (viewData.unreadMessageCount > 0L) View.VISIBLE else View.GONE
            }
        }

    }

    var chatListItems: List<ChatsListChatViewData> = mutableListOf()
    set(value) {
        field = value
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ChatsListChatViewHolder, position: Int) {
        holder.bind(chatListItems[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatsListChatViewHolder {
        val itemViewBinding: FragmentChatsListItemChatBinding =
            FragmentChatsListItemChatBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ChatsListChatViewHolder(itemViewBinding).apply {
            itemView.setOnClickListener { chatListItems.getOrNull(bindingAdapterPosition)?.let { itemClickCallback(it.contactId) } }
        }
    }

    override fun getItemCount(): Int = chatListItems.size

}
