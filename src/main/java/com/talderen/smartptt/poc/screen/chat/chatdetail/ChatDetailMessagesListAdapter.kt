/*
 * Renders a chat conversation in a RecyclerView from a mixed list of own messages, incoming
 * private and group messages, date separators and a progress row, with one layout per item class.
 * Message rows show text plus attachments, built in code on every bind either as a column of
 * document rows or as a grid of image previews. While a message row is attached to the window, it
 * observes the view model's single attachment transfer-state LiveData with observeForever. Each
 * emitted state is routed to the document row whose tag equals the state's filePointer. Observers
 * are added on attach and removed on detach, and cleanViewHoldersActiveSubscriptions removes every
 * observer still tracked; incoming messages that are not yet read are reported through
 * msgReadCallback whenever they are bound.
 */
package com.talderen.smartptt.poc.screen.chat.chatdetail

import android.content.Context
import android.graphics.PorterDuff
import android.text.TextUtils
import android.text.format.Formatter
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.databinding.FragmentChatDetailItemDateBinding
import com.talderen.smartptt.poc.databinding.FragmentChatDetailItemGroupOppMsgBinding
import com.talderen.smartptt.poc.databinding.FragmentChatDetailItemOwnMsgBinding
import com.talderen.smartptt.poc.databinding.FragmentChatDetailItemPrivateOppMsgBinding
import com.talderen.smartptt.poc.databinding.FragmentChatDetailItemProgressBinding
import com.talderen.smartptt.poc.enums.text.ContactType
import com.talderen.smartptt.poc.enums.text.MessageDataStatus
import com.talderen.smartptt.poc.extensions.toPx
import com.talderen.smartptt.poc.manager.AttachmentsManager
import com.talderen.smartptt.poc.screen.chat.chatdetail.data.ChatDetailAttachmentViewData
import com.talderen.smartptt.poc.screen.chat.chatdetail.data.ChatDetailDateViewData
import com.talderen.smartptt.poc.screen.chat.chatdetail.data.ChatDetailGroupOppMsgViewData
import com.talderen.smartptt.poc.screen.chat.chatdetail.data.ChatDetailOwnMsgViewData
import com.talderen.smartptt.poc.screen.chat.chatdetail.data.ChatDetailPrivateOppMsgViewData
import com.talderen.smartptt.poc.screen.chat.chatdetail.data.ChatDetailProgressViewData
import com.talderen.smartptt.poc.utils.LocaleUtils
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import timber.log.Timber

/**
 * Both attachment callbacks receive, in order, the messageId, attachment id, name and size, and
 * the position key built from the messageId and the attachment's index. The diff callback passed
 * to ListAdapter decides which list changes rebind which rows.
 */
class ChatDetailMessagesListAdapter(
    private var chatDetailViewModel: ChatDetailViewModel,
    private var msgReadCallback: Function1<Long, Unit>,
    private val multimediaAttachmentClickCallback: Function5<Long, String?, String, Long, String, Unit>,
    private val documentAttachmentClickCallback: Function5<Long, String?, String, Long, String, Unit>
) : ListAdapter<Any, RecyclerView.ViewHolder>(ChatDetailMessagesItemDiffUtilCallback()) {

    /**
     * Holders currently observing attachmentTransferStateLiveData, so that
     * cleanViewHoldersActiveSubscriptions can reach rows that are still attached.
     * onViewDetachedFromWindow alone would not reach those rows. The set is insertion-ordered and
     * keeps no duplicates, so a holder added twice is stored once.
     */
    private val subscribedViewHoldersSet: LinkedHashSet<RecyclerView.ViewHolder> =
        LinkedHashSet<RecyclerView.ViewHolder>()

    /**
     * Removes the transfer-state observer of each tracked holder. observeForever ties the observer
     * to no lifecycle, so it stays registered until removed. The set itself is not emptied here,
     * so a later detach still finds the holder and removes it.
     */
    fun cleanViewHoldersActiveSubscriptions() {
        subscribedViewHoldersSet.forEach { holder ->
            if (holder is ChatDetailOwnMsgViewHolder) {
                holder.unsubscribeFromAttachmentTransferStateLiveData(chatDetailViewModel.attachmentTransferStateLiveData)
            } else if (holder is ChatDetailPrivateOppMsgViewHolder) {
                holder.unsubscribeFromAttachmentTransferStateLiveData(chatDetailViewModel.attachmentTransferStateLiveData)
            } else if (holder is ChatDetailGroupOppMsgViewHolder) {
                holder.unsubscribeFromAttachmentTransferStateLiveData(chatDetailViewModel.attachmentTransferStateLiveData)
            }
        }
    }

    /**
     * Maps the item's class to the code that onCreateViewHolder turns back into a layout: 0 for
     * own messages, 1 for private incoming, 2 for group incoming, 3 for date and 4 for progress.
     * The two methods must agree on these codes. Any other item class throws, so the list may only
     * hold these five classes.
     */
    override fun getItemViewType(position: Int): Int {
        val currentList = currentList
        val item = currentList[position]

        return when (item) {
            is ChatDetailOwnMsgViewData -> {
                0
            }
            is ChatDetailPrivateOppMsgViewData -> {
                1
            }
            is ChatDetailGroupOppMsgViewData -> {
                2
            }
            is ChatDetailDateViewData -> {
                3
            }
            is ChatDetailProgressViewData -> {
                4
            }
            else -> {
                throw Exception("Wrong view type, item = ${currentList[position]}")
            }
        }
    }

    /**
     * Each cast holds because getItemViewType picked this holder from the same item's class.
     * Progress holders have nothing to bind and fall through every branch.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentList = currentList
        if (holder is ChatDetailOwnMsgViewHolder) {
            val item = currentList[position] as ChatDetailOwnMsgViewData
            holder.bind(item)
        } else if (holder is ChatDetailPrivateOppMsgViewHolder) {
            val item = currentList[position] as ChatDetailPrivateOppMsgViewData
            holder.bind(item)
        } else if (holder is ChatDetailGroupOppMsgViewHolder) {
            val item = currentList[position] as ChatDetailGroupOppMsgViewData
            holder.bind(item)
        } else if (holder is ChatDetailDateViewHolder) {
            val item = currentList[position] as ChatDetailDateViewData
            holder.bind(item)
        }
    }

    /**
     * Inflates the layout for the code from getItemViewType with attachToParent false, since
     * RecyclerView attaches item views itself. A code outside 0 to 4 throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == 0 -> {
                val binding = FragmentChatDetailItemOwnMsgBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                ChatDetailOwnMsgViewHolder(binding)
            }
            viewType == 1 -> {
                val binding = FragmentChatDetailItemPrivateOppMsgBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                ChatDetailPrivateOppMsgViewHolder(binding)
            }
            viewType == 2 -> {
                val binding = FragmentChatDetailItemGroupOppMsgBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                ChatDetailGroupOppMsgViewHolder(binding)
            }
            viewType == 3 -> {
                val binding = FragmentChatDetailItemDateBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                ChatDetailDateViewHolder(binding)
            }
            viewType == 4 -> {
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

    /**
     * Starts transfer-state updates for a message row as it becomes visible and records the row
     * for cleanup. Each holder registers one fixed observer instance, so the matching
     * removeObserver call removes exactly that registration.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is ChatDetailOwnMsgViewHolder) {
            holder.subscribeOnAttachmentTransferStateLiveData(chatDetailViewModel.attachmentTransferStateLiveData)
            subscribedViewHoldersSet.add(holder)
        } else if (holder is ChatDetailPrivateOppMsgViewHolder) {
            holder.subscribeOnAttachmentTransferStateLiveData(chatDetailViewModel.attachmentTransferStateLiveData)
            subscribedViewHoldersSet.add(holder)
        } else if (holder is ChatDetailGroupOppMsgViewHolder) {
            holder.subscribeOnAttachmentTransferStateLiveData(chatDetailViewModel.attachmentTransferStateLiveData)
            subscribedViewHoldersSet.add(holder)
        }
    }

    /**
     * Stops updates when the row leaves the window, so an off-screen or recycled holder receives
     * no states while detached.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is ChatDetailOwnMsgViewHolder) {
            holder.unsubscribeFromAttachmentTransferStateLiveData(chatDetailViewModel.attachmentTransferStateLiveData)
            subscribedViewHoldersSet.remove(holder)
        } else if (holder is ChatDetailPrivateOppMsgViewHolder) {
            holder.unsubscribeFromAttachmentTransferStateLiveData(chatDetailViewModel.attachmentTransferStateLiveData)
            subscribedViewHoldersSet.remove(holder)
        } else if (holder is ChatDetailGroupOppMsgViewHolder) {
            holder.unsubscribeFromAttachmentTransferStateLiveData(chatDetailViewModel.attachmentTransferStateLiveData)
            subscribedViewHoldersSet.remove(holder)
        }
    }

    /**
     * Keys each attachment by the text "msgId = <msgId>, docAttachmentPos = <index>", the same
     * text createDocumentsAttachmentsViews sets as a row tag. For message 7 with two attachments,
     * the keys are "msgId = 7, docAttachmentPos = 0" and "msgId = 7, docAttachmentPos = 1". A
     * transfer state reaches a row only when its filePointer equals this key and each attachment's
     * messageId equals the msgId passed here.
     */
    private fun createAttachmentsViewDataMap(
        msgId: Long,
        attachmentsList: List<ChatDetailAttachmentViewData>
    ): Map<String, ChatDetailAttachmentViewData> {

        return attachmentsList.mapIndexed { index, attachment ->
            val docAttachmentPos = "msgId = $msgId, docAttachmentPos = $index"

            docAttachmentPos to attachment
        }.toMap()
    }

    /**
     * Builds one 48dp FrameLayout per attachment, placed by top margin inside the documents
     * container. Each row shows a spinner or an icon, the file name, and a size or progress line.
     * The first look comes from a snapshot of attachmentTransferStatesMap keyed by attachment id.
     * Later changes reach these rows only through updateDocAttachmentView, which finds the
     * children by the fixed ids set here.
     */
    private fun createDocumentsAttachmentsViews(
        parentView: View,
        attachments: List<ChatDetailAttachmentViewData>
    ): List<View> {
        // Read once per build. An attachment with no entry gets a null state and is shown idle,
        // with the file icon and the size text.
        val attachmentTransferStatesMap = chatDetailViewModel.attachmentTransferStatesMap
        val attachmentViews = mutableListOf<View>()
        // Top margin of the next row. Rows land at 0, 56dp, 112dp and so on, leaving 8dp between
        // 48dp rows.
        var y = 0

        attachments.forEachIndexed { index, attachment ->
            val transferState = attachmentTransferStatesMap[attachment.id]
            val docAttachmentPos = "msgId = ${attachment.messageId}, docAttachmentPos = $index"
            val attachmentLoadProgress = transferState is AttachmentsManager.AttachmentTransferState.TransferProgress
            var attachmentText = ""

            // Only a TransferProgress state shows the percent and bytes done; every other state,
            // null included, shows the total size in parentheses.
            if (attachmentLoadProgress) {
                val progressablePercent =
                    (transferState as AttachmentsManager.AttachmentTransferState.TransferProgress).progress
                attachmentText = getAttachmentLoadProgressString(
                    parentView.context,
                    attachment.size,
                    progressablePercent
                )
            } else {
                attachmentText = getAttachmentSizeString(parentView.context, attachment.size)
            }

            // Both error states switch to the red error icon and red tint; every other state, null
            // included, uses the attach-file icon in the primary color.
            val attachmentIcon = when {
                transferState is AttachmentsManager.AttachmentTransferState.TransferDownloadError || transferState is AttachmentsManager.AttachmentTransferState.TransferUploadError -> {
                    R.drawable.ic_baseline_error_red_24
                }
                else -> {
                    R.drawable.ic_baseline_attach_file_24
                }
            }

            val iconTintColor = when {
                transferState is AttachmentsManager.AttachmentTransferState.TransferDownloadError || transferState is AttachmentsManager.AttachmentTransferState.TransferUploadError -> {
                    R.color.colorRed
                }
                else -> {
                    R.color.colorPrimary
                }
            }


            // The spinner and the icon share the same 24dp slot at the top-left, and their
            // visibility conditions keep them apart. Waiting or progress shows the spinner; null,
            // success, error or cancelled shows the icon. A state matching neither list hides
            // both.
            val pbLoadind = ProgressBar(parentView.context).apply {
                id = R.id.pb_doc_attachment_loading
                layoutParams = FrameLayout.LayoutParams(24.toPx(), 24.toPx())
                visibility = if (transferState is AttachmentsManager.AttachmentTransferState.TransferWaiting || attachmentLoadProgress) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            val ivAttachmentIcon = ImageView(parentView.context).apply {
                id = R.id.iv_doc_attachment_icon
                layoutParams = FrameLayout.LayoutParams(24.toPx(), 24.toPx())
                // SRC_IN tints the drawable entirely in the chosen color, whatever its own colors.
                setColorFilter(ContextCompat.getColor(context, iconTintColor), PorterDuff.Mode.SRC_IN)
                setImageResource(attachmentIcon)
                visibility = if (
                    transferState == null ||
                    transferState is AttachmentsManager.AttachmentTransferState.TransferDownloadSuccess ||
                    transferState is AttachmentsManager.AttachmentTransferState.TransferUploadSuccess ||
                    transferState is AttachmentsManager.AttachmentTransferState.TransferDownloadError ||
                    transferState is AttachmentsManager.AttachmentTransferState.TransferUploadError ||
                    transferState is AttachmentsManager.AttachmentTransferState.TransferCancelled
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            val tvAttachmentName = TextView(parentView.context).apply {
                id = R.id.tv_doc_attachment_title
                // The 32dp start margin clears the 24dp icon slot; the name stays on one line and
                // is cut with an ellipsis at the end.
                layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, 24.toPx()).apply {
                    marginStart = 32.toPx()
                }
                isSingleLine = true
                ellipsize = TextUtils.TruncateAt.END
                setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                text = attachment.name
            }

            val tvAttachmentInfo = TextView(parentView.context).apply {
                id = R.id.tv_doc_attachment_info
                // The second line sits 24dp below the row's top. updateDocAttachmentView rewrites
                // this text through the id tv_doc_attachment_info.
                layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, 24.toPx()).apply {
                    topMargin = 24.toPx()
                }
                isSingleLine = true
                ellipsize = TextUtils.TruncateAt.END
                textSize = 12f
                text = attachmentText
            }

            val flAttachment = FrameLayout(parentView.context).apply {
                // Observers search for this tag with findViewWithTag. Changing its format stops
                // live updates unless createAttachmentsViewDataMap builds the same text.
                tag = docAttachmentPos
                layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, 48.toPx())
                    .apply {
                        topMargin = y
                    }
                addView(pbLoadind)
                addView(ivAttachmentIcon)
                addView(tvAttachmentName)
                addView(tvAttachmentInfo)
                setOnClickListener {
                    documentAttachmentClickCallback(
                        attachment.messageId,
                        attachment.id,
                        attachment.name,
                        attachment.size,
                        docAttachmentPos
                    );
                }
            }

            // Row height plus spacing to the next document row
            y += 56.toPx()

            attachmentViews.add(flAttachment)
        }

        return attachmentViews
    }

    /**
     * Lays out image previews in a two-column grid inside the multimedia container, using absolute
     * margins rather than a layout manager. A lone attachment gets a single 272dp square.
     * Otherwise each preview is 128dp on a 144dp pitch, leaving 16dp gaps. Previews carry no tag,
     * so transfer-state observers never update them.
     */
    private fun createMultimediaAttachmentsViews(
        parentView: View,
        attachments: List<ChatDetailAttachmentViewData>
    ): List<View> {
        val singleItem = attachments.size == 1
        val imageSize = (if (singleItem) 272 else 128).toPx()
        val attachmentViews = mutableListOf<View>()
        // Position of the current preview, advanced after each view is built. With four
        // attachments, the previews land at (0,0), (144dp,0), (0,144dp) and (144dp,144dp).
        var x = 0
        var y = 0

        attachments.forEachIndexed { index, attachment ->
            val docAttachmentPos = "msgId = ${attachment.messageId}, docAttachmentPos = $index"

            val ivAttachmentPreview = ImageView(parentView.context).apply {
                layoutParams = FrameLayout.LayoutParams(imageSize, imageSize).apply {
                    marginStart = x
                    topMargin = y
                }
                scaleType = ImageView.ScaleType.CENTER
                id = View.generateViewId()

                // This path runs only when every preview is non-blank, so preview holds text here.
                // Text that Base64 cannot decode throws IllegalArgumentException and is replaced
                // by an empty array. Glide then shows shape_glide_error_image when the load fails.
                val imageByteArray = try {
                    Base64.decode(attachment.preview, Base64.DEFAULT)
                } catch (e: IllegalArgumentException) {
                    byteArrayOf()
                }

                Glide.with(parentView)
                    .load(imageByteArray)
                    .error(R.drawable.shape_glide_error_image)
                    .fitCenter()
                    .into(this)
            }

            // Two previews per row: even index moves right, odd index starts a new row
            if (index % 2 == 0) {
                x = 144.toPx()
            } else {
                x = 0
                y += 144.toPx()
            }

            // A click sends the same five values as a document row, including the position key.
            ivAttachmentPreview.setOnClickListener {
                multimediaAttachmentClickCallback(
                    attachment.messageId,
                    attachment.id,
                    attachment.name,
                    attachment.size,
                    docAttachmentPos
                );
            }

            attachmentViews.add(ivAttachmentPreview)
        }

        return attachmentViews
    }

    /**
     * Shows the percent, the bytes done and the total. Bytes done is (fileSize / 100) *
     * loadProgress in Long arithmetic: 2000 bytes at 40% gives 20 * 40 = 800. The text is "40% ",
     * then 800 bytes formatted, " / ", and 2000 bytes formatted. Formatter picks the units and
     * number style from the context's locale.
     */
    private fun getAttachmentLoadProgressString(context: Context, fileSize: Long, loadProgress: Int): String {
        return "$loadProgress% " +
                "${Formatter.formatFileSize(context, (fileSize / 100) * loadProgress )} / " +
                Formatter.formatFileSize(context, fileSize)
    }

    /**
     * The size alone, in parentheses, used for idle, finished, failed and cancelled rows.
     */
    private fun getAttachmentSizeString(context: Context, fileSize: Long): String {
        return "(${Formatter.formatFileSize(context, fileSize)})"
    }

    /**
     * Applies one transfer state to an existing document row, finding its parts by the ids set in
     * createDocumentsAttachmentsViews. Waiting swaps the icon for the spinner. Progress rewrites
     * only the text, so the spinner stays. Success and error states restore the size text, set the
     * icon and tint, and swap the spinner for the icon. Cancelled restores the text and visibility
     * but keeps the earlier icon and tint. Any other state changes nothing.
     */
    private fun updateDocAttachmentView(
        docAttachmentView: View,
        attachmentViewData: ChatDetailAttachmentViewData,
        attachmentTransferState: AttachmentsManager.AttachmentTransferState,
    ) {
        val tvAttachmentInfo = docAttachmentView.findViewById<TextView>(R.id.tv_doc_attachment_info)
        val ivAttachmentIcon = docAttachmentView.findViewById<ImageView>(R.id.iv_doc_attachment_icon)
        val pbLoading = docAttachmentView.findViewById<ProgressBar>(R.id.pb_doc_attachment_loading)

        // The text is left as it is, so the row keeps its size or last progress text until a
        // progress state arrives.
        if (attachmentTransferState is AttachmentsManager.AttachmentTransferState.TransferWaiting) {
            ivAttachmentIcon.visibility = View.GONE
            pbLoading.visibility =  View.VISIBLE
        } else if (attachmentTransferState is AttachmentsManager.AttachmentTransferState.TransferProgress) {
            // The is-check smart-casts the state, so progress is read without an explicit cast.
            tvAttachmentInfo.text = getAttachmentLoadProgressString(
                docAttachmentView.context,
                attachmentViewData.size,
                attachmentTransferState.progress
            )
        } else if (attachmentTransferState is AttachmentsManager.AttachmentTransferState.TransferUploadSuccess) {
            tvAttachmentInfo.text = getAttachmentSizeString(
                docAttachmentView.context,
                attachmentViewData.size
            )
            ivAttachmentIcon.setColorFilter(
                ContextCompat.getColor(ivAttachmentIcon.context, R.color.colorPrimary),
                PorterDuff.Mode.SRC_IN
            )
            ivAttachmentIcon.setImageResource(R.drawable.ic_baseline_attach_file_24)
            pbLoading.visibility = View.GONE
            ivAttachmentIcon.visibility = View.VISIBLE
        } else if (attachmentTransferState is AttachmentsManager.AttachmentTransferState.TransferDownloadSuccess) {
            tvAttachmentInfo.text = getAttachmentSizeString(
                docAttachmentView.context,
                attachmentViewData.size
            )
            ivAttachmentIcon.setColorFilter(
                ContextCompat.getColor(ivAttachmentIcon.context, R.color.colorPrimary),
                PorterDuff.Mode.SRC_IN
            )
            ivAttachmentIcon.setImageResource(R.drawable.ic_baseline_attach_file_24)
            pbLoading.visibility = View.GONE
            ivAttachmentIcon.visibility = View.VISIBLE
        } else if (attachmentTransferState is AttachmentsManager.AttachmentTransferState.TransferDownloadError) {
            tvAttachmentInfo.text = getAttachmentSizeString(
                docAttachmentView.context,
                attachmentViewData.size
            )
            ivAttachmentIcon.setColorFilter(
                ContextCompat.getColor(ivAttachmentIcon.context, R.color.colorRed),
                PorterDuff.Mode.SRC_IN
            )
            ivAttachmentIcon.setImageResource(R.drawable.ic_baseline_error_red_24)
            pbLoading.visibility = View.GONE
            ivAttachmentIcon.visibility = View.VISIBLE
        } else if (attachmentTransferState is AttachmentsManager.AttachmentTransferState.TransferUploadError) {
            tvAttachmentInfo.text = getAttachmentSizeString(
                docAttachmentView.context,
                attachmentViewData.size
            )
            ivAttachmentIcon.setColorFilter(
                ContextCompat.getColor(ivAttachmentIcon.context, R.color.colorRed),
                PorterDuff.Mode.SRC_IN
            )
            ivAttachmentIcon.setImageResource(R.drawable.ic_baseline_error_red_24)
            pbLoading.visibility = View.GONE
            ivAttachmentIcon.visibility = View.VISIBLE
        } else if (attachmentTransferState is AttachmentsManager.AttachmentTransferState.TransferCancelled) {
            tvAttachmentInfo.text = getAttachmentSizeString(
                docAttachmentView.context,
                attachmentViewData.size
            )
            pbLoading.visibility = View.GONE
            ivAttachmentIcon.visibility = View.VISIBLE
        }
    }

    /**
     * Row for a message the user sent, with a delivery-status icon, time, text and attachments.
     */
    inner class ChatDetailOwnMsgViewHolder(
        private val viewBinding: FragmentChatDetailItemOwnMsgBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Maps position keys to attachment data for the bound message. It is rebuilt on each bind
         * that passes the license check, and the observer reads it for sizes when updating rows.
         */
        private var attachmentsDomainDataMap: Map<String, ChatDetailAttachmentViewData> = mapOf()

        fun bind(chatDetailOwnMsgViewData: ChatDetailOwnMsgViewData) {
            viewBinding.apply {
                // Every status sets an image, so a recycled row never keeps the icon of its
                // previous message.
                when (chatDetailOwnMsgViewData.status) {
                    MessageDataStatus.SENT -> ivStatus.setImageResource(R.drawable.ic_sent_24)
                    MessageDataStatus.DELIVERED -> ivStatus.setImageResource(R.drawable.ic_delivered_24)
                    MessageDataStatus.READ -> ivStatus.setImageResource(R.drawable.ic_read_24)
                    MessageDataStatus.NOT_DELIVERED -> ivStatus.setImageResource(R.drawable.ic_baseline_error_red_24)
                    // SENT_TO_AIR shows the layout's default dot, so ivStatus drops whatever the
                    // recycled holder showed before.
                    MessageDataStatus.SENT_TO_AIR -> ivStatus.setImageResource(R.drawable.shape_circle_gray)
                    else -> ivStatus.setImageResource(R.drawable.ic_unknown_24)
                }

                tvTime.text = LocaleUtils.getShortLocalTimeString(chatDetailOwnMsgViewData.dateTime)

                // Timber logs at debug level: the raw message time, its short local form, the
                // current local time, the daylight-saving flag and the default zone id. Display is
                // unaffected.
                Timber.d("--chatDetailOwnMsgViewData.dateTime: ${chatDetailOwnMsgViewData.dateTime}")
                Timber.d("--chatDetailOwnMsgViewData short local: ${LocaleUtils.getShortLocalTimeString(chatDetailOwnMsgViewData.dateTime)}")
                Timber.d("--LocalDateTime.now(): ${LocalDateTime.now()}")
                Timber.d("--isDST: ${ZoneId.systemDefault().rules.isDaylightSavings(Clock.systemUTC().instant())}")
                Timber.d("--ZoneId.systemDefault().id: ${ZoneId.systemDefault().id}")

                // Removes the previous message's attachment views from this recycled holder before
                // any early return. This way a row never shows another message's attachments.
                flDocumentsAttachments.removeAllViews()
                flMultimediaAttachments.removeAllViews()

                // When the attachment module is off, a message with attachments shows a fixed
                // notice instead of its text and attachments. attachmentsDomainDataMap is not
                // rebuilt, but both containers are already empty, so transfer states find no row
                // to update.
                if (
                    !chatDetailViewModel.isAttachmentModuleEnable() &&
                    chatDetailOwnMsgViewData.attachments.isNotEmpty()
                ) {
                    tvMessage.text = root.resources.getString(R.string.frag_chat_detail_tv_attachment_no_license)
                    return
                }

                tvMessage.text = chatDetailOwnMsgViewData.message

                attachmentsDomainDataMap = createAttachmentsViewDataMap(
                    chatDetailOwnMsgViewData.messageId,
                    chatDetailOwnMsgViewData.attachments
                )

                // Any attachment without a preview makes all of them shown as documents
                val documentsAsAttachments = chatDetailOwnMsgViewData.attachments.any { attachment ->
                    attachment.preview.isNullOrBlank()
                }

                // An empty attachment list makes any() false, so such messages take the multimedia
                // branch, which adds no views.
                val attachmentViewGroup = if (documentsAsAttachments) {
                    flDocumentsAttachments
                } else {
                    flMultimediaAttachments
                }

                val attachmentViews = if (documentsAsAttachments) {
                    createDocumentsAttachmentsViews(
                        root,
                        chatDetailOwnMsgViewData.attachments
                    )
                } else {
                    createMultimediaAttachmentsViews(
                        root,
                        chatDetailOwnMsgViewData.attachments
                    )
                }

                // Views are added in list order; their own margins place them, so the FrameLayout
                // needs no layout logic.
                attachmentViews.forEach { attachmentView ->
                    attachmentViewGroup.addView(attachmentView)
                }
            }
        }

        /**
         * Called from onViewAttachedToWindow. observeForever keeps delivering states until the
         * matching unsubscribe runs, whatever the lifecycle.
         */
        fun subscribeOnAttachmentTransferStateLiveData(
            liveData: LiveData<AttachmentsManager.AttachmentTransferState>
        ){
            liveData.observeForever(attachmentTransferStateObserver)
        }

        fun unsubscribeFromAttachmentTransferStateLiveData(
            liveData: LiveData<AttachmentsManager.AttachmentTransferState>
        ){
            liveData.removeObserver(attachmentTransferStateObserver)
        }

        /**
         * Runs for every emitted state of any attachment in the chat. It finds this row's document
         * view by tag and its data by the same key, and does nothing if either is missing. That
         * happens when the state belongs to another message or the row shows image previews. As a
         * property, it is set during construction, before any subscribe call can use it.
         */
        private val attachmentTransferStateObserver = Observer<AttachmentsManager.AttachmentTransferState> { attachmentTransferState ->
            val docAttachmentView = viewBinding.flDocumentsAttachments.findViewWithTag<FrameLayout?>(attachmentTransferState.filePointer)
            val chatDetailAttachmentViewData = attachmentsDomainDataMap[attachmentTransferState.filePointer]

            if (docAttachmentView != null && chatDetailAttachmentViewData != null) {
                updateDocAttachmentView(
                    docAttachmentView,
                    chatDetailAttachmentViewData,
                    attachmentTransferState
                )
            }
        }
    }

    /**
     * Row for an incoming one-to-one message. It handles attachments and subscriptions the same
     * way as the own-message holder but has no status icon.
     */
    inner class ChatDetailPrivateOppMsgViewHolder(
        private val viewBinding: FragmentChatDetailItemPrivateOppMsgBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        private var attachmentsDomainDataMap: Map<String, ChatDetailAttachmentViewData> = mapOf()

        fun bind(chatDetailPrivateOppMsgViewData: ChatDetailPrivateOppMsgViewData) {
            viewBinding.apply {
                // Reports the message on every bind while its status is not READ, including
                // rebinds after scrolling, so msgReadCallback can get the same id more than once.
                // The call comes before the license check, so rows showing the notice are reported
                // too.
                if (chatDetailPrivateOppMsgViewData.status !== MessageDataStatus.READ) {
                    msgReadCallback(chatDetailPrivateOppMsgViewData.messageId)
                }

                tvTime.text = LocaleUtils.getShortLocalTimeString(chatDetailPrivateOppMsgViewData.dateTime)

                flDocumentsAttachments.removeAllViews()
                flMultimediaAttachments.removeAllViews()

                if (
                    !chatDetailViewModel.isAttachmentModuleEnable() &&
                    chatDetailPrivateOppMsgViewData.attachments.isNotEmpty()
                ) {
                    tvMessage.text = root.resources.getString(R.string.frag_chat_detail_tv_attachment_no_license)
                    return
                }

                tvMessage.text = chatDetailPrivateOppMsgViewData.message

                attachmentsDomainDataMap = createAttachmentsViewDataMap(
                    chatDetailPrivateOppMsgViewData.messageId,
                    chatDetailPrivateOppMsgViewData.attachments
                )

                // Any attachment without a preview makes all of them shown as documents
                val documentsAsAttachments = chatDetailPrivateOppMsgViewData.attachments.any { attachment ->
                    attachment.preview.isNullOrBlank()
                }

                val attachmentViewGroup = if (documentsAsAttachments) {
                    flDocumentsAttachments
                } else {
                    flMultimediaAttachments
                }

                val attachmentViews = if (documentsAsAttachments) {
                    createDocumentsAttachmentsViews(
                        root,
                        chatDetailPrivateOppMsgViewData.attachments
                    )
                } else {
                    createMultimediaAttachmentsViews(
                        root,
                        chatDetailPrivateOppMsgViewData.attachments
                    )
                }

                attachmentViews.forEach { attachmentView ->
                    attachmentViewGroup.addView(attachmentView)
                }
            }
        }

        fun subscribeOnAttachmentTransferStateLiveData(
            liveData: LiveData<AttachmentsManager.AttachmentTransferState>
        ){
            liveData.observeForever(attachmentTransferStateObserver)
        }

        fun unsubscribeFromAttachmentTransferStateLiveData(
            liveData: LiveData<AttachmentsManager.AttachmentTransferState>
        ){
            liveData.removeObserver(attachmentTransferStateObserver)
        }

        private val attachmentTransferStateObserver = Observer<AttachmentsManager.AttachmentTransferState> { attachmentTransferState ->
            val docAttachmentView = viewBinding.flDocumentsAttachments.findViewWithTag<FrameLayout?>(attachmentTransferState.filePointer)
            val chatDetailAttachmentViewData = attachmentsDomainDataMap[attachmentTransferState.filePointer]

            if (docAttachmentView != null && chatDetailAttachmentViewData != null) {
                updateDocAttachmentView(
                    docAttachmentView,
                    chatDetailAttachmentViewData,
                    attachmentTransferState
                )
            }
        }
    }

    /**
     * Row for an incoming group message. It adds a contact icon and a sender name to the
     * private-message handling.
     */
    inner class ChatDetailGroupOppMsgViewHolder(
        private val viewBinding: FragmentChatDetailItemGroupOppMsgBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        private var attachmentsDomainDataMap: Map<String, ChatDetailAttachmentViewData> = mapOf()

        fun bind(chatDetailGroupOppMsgViewData: ChatDetailGroupOppMsgViewData) {
            viewBinding.apply {
                // Dynamic groups get their own circle; every other contact type uses the phone
                // circle.
                val iconResId = when (chatDetailGroupOppMsgViewData.contactType) {
                    ContactType.DYNAMIC_GROUP -> R.drawable.shape_circle_dynamic_group
                    else -> R.drawable.shape_circle_phone
                }

                if (chatDetailGroupOppMsgViewData.status !== MessageDataStatus.READ) {
                    msgReadCallback(chatDetailGroupOppMsgViewData.messageId)
                }

                ivIcon.setImageResource(iconResId)
                // An empty contact name falls back to the unknown-contact string.
                tvName.text = if (chatDetailGroupOppMsgViewData.contactName.isNotEmpty()) {
                    chatDetailGroupOppMsgViewData.contactName
                } else {
                    root.resources.getString(R.string.frag_chat_detail_tv_unknown_contact)
                }
                tvTime.text = LocaleUtils.getShortLocalTimeString(chatDetailGroupOppMsgViewData.dateTime)

                flDocumentsAttachments.removeAllViews()
                flMultimediaAttachments.removeAllViews()

                if (
                    !chatDetailViewModel.isAttachmentModuleEnable() &&
                    chatDetailGroupOppMsgViewData.attachments.isNotEmpty()
                ) {
                    tvMessage.text = root.resources.getString(R.string.frag_chat_detail_tv_attachment_no_license)
                    return
                }

                tvMessage.text = chatDetailGroupOppMsgViewData.message

                attachmentsDomainDataMap = createAttachmentsViewDataMap(
                    chatDetailGroupOppMsgViewData.messageId,
                    chatDetailGroupOppMsgViewData.attachments
                )

                // Any attachment without a preview makes all of them shown as documents
                val documentsAsAttachments = chatDetailGroupOppMsgViewData.attachments.any { attachment ->
                    attachment.preview.isNullOrBlank()
                }

                val attachmentViewGroup = if (documentsAsAttachments) {
                    flDocumentsAttachments
                } else {
                    flMultimediaAttachments
                }

                val attachmentViews = if (documentsAsAttachments) {
                    createDocumentsAttachmentsViews(
                        root,
                        chatDetailGroupOppMsgViewData.attachments
                    )
                } else {
                    createMultimediaAttachmentsViews(
                        root,
                        chatDetailGroupOppMsgViewData.attachments
                    )
                }

                attachmentViews.forEach { attachmentView ->
                    attachmentViewGroup.addView(attachmentView)
                }
            }
        }

        fun subscribeOnAttachmentTransferStateLiveData(
            liveData: LiveData<AttachmentsManager.AttachmentTransferState>
        ){
            liveData.observeForever(attachmentTransferStateObserver)
        }

        fun unsubscribeFromAttachmentTransferStateLiveData(
            liveData: LiveData<AttachmentsManager.AttachmentTransferState>
        ){
            liveData.removeObserver(attachmentTransferStateObserver)
        }

        private val attachmentTransferStateObserver = Observer<AttachmentsManager.AttachmentTransferState> { attachmentTransferState ->
            val docAttachmentView = viewBinding.flDocumentsAttachments.findViewWithTag<FrameLayout?>(attachmentTransferState.filePointer)
            val chatDetailAttachmentViewData = attachmentsDomainDataMap[attachmentTransferState.filePointer]

            if (docAttachmentView != null && chatDetailAttachmentViewData != null) {
                updateDocAttachmentView(
                    docAttachmentView,
                    chatDetailAttachmentViewData,
                    attachmentTransferState
                )
            }
        }

    }

    /**
     * Separator row naming the day of the messages that follow it.
     */
    inner class ChatDetailDateViewHolder(
        private val viewBinding: FragmentChatDetailItemDateBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(chatDetailDateViewData: ChatDetailDateViewData) {
            viewBinding.apply {
                // Today comes from the device clock and default zone at bind time. A separator
                // bound just before midnight keeps its label until it is rebound. A date two or
                // more days back falls through to the short localized date.
                val today = LocalDate.now()
                val yesterday = today.plusDays(-1L)

                tvDate.text = when (chatDetailDateViewData.dateTime.toLocalDate()) {
                    today -> root.resources.getString(R.string.frag_chat_detail_tv_today)
                    yesterday -> root.resources.getString(R.string.frag_chat_detail_tv_yesterday)
                    else -> LocaleUtils.getShortLocalDateString(chatDetailDateViewData.dateTime)
                }
            }
        }
    }

    /**
     * Progress row with no data. onBindViewHolder skips it, and it never subscribes to transfer
     * states.
     */
    inner class ChatDetailProgressViewHolder(
        private val viewBinding: FragmentChatDetailItemProgressBinding
    ) : RecyclerView.ViewHolder(viewBinding.root)

}
