/*
 * Shows the attachments the user has picked on a chat detail screen as a RecyclerView list, either
 * as document rows with a file name or as multimedia tiles with an image preview. A caller passes
 * in a whole list through one of the two setters. That call also fixes a single view type for
 * every row and redraws everything. onCreateViewHolder inflates the binding that matches that
 * type, and onBindViewHolder fills it from the list entry at the given position. Delete and
 * preview taps go back to the three constructor callbacks along with the row's item, and the list
 * stays unchanged until a setter is called again.
 */
package com.talderen.smartptt.poc.screen.chat.chatdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.databinding.FragmentChatDetailItemAttachmentDocBinding
import com.talderen.smartptt.poc.databinding.FragmentChatDetailItemAttachmentMultimediaBinding
import com.talderen.smartptt.poc.screen.chat.chatdetail.data.ChatDetailPickedAttachmentViewData

/**
 * The callbacks are only called from click listeners, and the adapter never changes its own list
 * in response, so after a delete the caller must pass the new list to a setter.
 */
class ChatDetailPickedAttachmentsAdapter(
    val delDocAttachmentCallback: (ChatDetailPickedAttachmentViewData) -> Unit,
    val delMultimediaAttachmentCallback: (ChatDetailPickedAttachmentViewData) -> Unit,
    val onMultimediaAttachmentClickCallback: (ChatDetailPickedAttachmentViewData) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts at -1, but the default list is empty, so no rows exist and no holder is created
     * before a setter assigns a real type.
     */
    private var attachmentsType = TYPE_NOT_INITIALIZED
    private var attachmentsList: List<ChatDetailPickedAttachmentViewData> = emptyList()

    /**
     * Picks the bind call by holder class rather than by view type, and a holder of any other
     * class is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DocumentAttachmentViewHolder -> {
                holder.bind(attachmentsList[position])
            }
            is MultimediaAttachmentViewHolder -> {
                holder.bind(attachmentsList[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_DOCUMENT -> {
                val binding: FragmentChatDetailItemAttachmentDocBinding =
                    FragmentChatDetailItemAttachmentDocBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                DocumentAttachmentViewHolder(binding)
            }
            TYPE_MULTIMEDIA -> {
                val binding: FragmentChatDetailItemAttachmentMultimediaBinding =
                    FragmentChatDetailItemAttachmentMultimediaBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                MultimediaAttachmentViewHolder(binding)
            }
            else -> {
                // Only reached if getItemViewType returned TYPE_NOT_INITIALIZED or some other
                // value, which the empty default list prevents.
                throw Exception("There is no ViewHolder for this attachmentsType")
            }
        }
    }

    /**
     * Keeps the given list reference, and notifyDataSetChanged rebinds every row; for example,
     * switching from three multimedia items to two documents drops the tiles and creates document
     * holders for both rows.
     */
    fun setDocAttachments(pickedAttachments: List<ChatDetailPickedAttachmentViewData>) {
        attachmentsType = TYPE_DOCUMENT
        attachmentsList = pickedAttachments
        notifyDataSetChanged()
    }

    /**
     * Works like setDocAttachments but marks every row as multimedia.
     */
    fun setMultimediaAttachments(pickedAttachments: List<ChatDetailPickedAttachmentViewData>) {
        attachmentsType = TYPE_MULTIMEDIA
        attachmentsList = pickedAttachments
        notifyDataSetChanged()
    }


    override fun getItemCount() = attachmentsList.size

    // All items share the type of the last list that was set
    override fun getItemViewType(position: Int): Int {
        return attachmentsType
    }

    inner class DocumentAttachmentViewHolder(private val viewBinding: FragmentChatDetailItemAttachmentDocBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(chatDetailPickedAttachmentViewData: ChatDetailPickedAttachmentViewData) {
            viewBinding.tvFile.text = chatDetailPickedAttachmentViewData.name
            // The listener captures this bind's item, so after a recycled holder is rebound, the
            // delete reports the attachment it currently shows.
            viewBinding.ivDel.setOnClickListener {
                delDocAttachmentCallback(chatDetailPickedAttachmentViewData)
            }
        }

    }

    inner class MultimediaAttachmentViewHolder(private val viewBinding: FragmentChatDetailItemAttachmentMultimediaBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(chatDetailPickedAttachmentViewData: ChatDetailPickedAttachmentViewData) {
            // Shows the placeholder until the preview loads, and thumbnail(0.25f) first displays a
            // quarter-size version of the same image.
            Glide.with(viewBinding.root)
                .load(chatDetailPickedAttachmentViewData.preview)
                .placeholder(R.drawable.ic_preview_24)
                .thumbnail(0.25f)
                .into(viewBinding.ivPreview)
            // The foreground is set for videos and cleared otherwise, so a recycled holder that
            // last showed a video does not keep the play overlay when rebound to a non-video item.
            if (chatDetailPickedAttachmentViewData.isVideo) {
                viewBinding.ivPreview.foreground =
                    ContextCompat.getDrawable(viewBinding.root.context, R.drawable.shape_circle_play)
            } else {
                viewBinding.ivPreview.foreground = null
            }
            viewBinding.ivPreview.setOnClickListener {
                onMultimediaAttachmentClickCallback(chatDetailPickedAttachmentViewData)
            }
            viewBinding.ivDel.setOnClickListener {
                delMultimediaAttachmentCallback(chatDetailPickedAttachmentViewData)
            }

        }

    }

    companion object {
        /**
         * Differs from both real types, so it never matches a branch in onCreateViewHolder.
         */
        const val TYPE_NOT_INITIALIZED = -1
        const val TYPE_DOCUMENT = 0
        const val TYPE_MULTIMEDIA = 1
    }

}
