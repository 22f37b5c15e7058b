/*
 * Shows one chat attachment full screen and lets the user save it to the downloads directory. The
 * attachment details come in through arguments built by createBundle and are read lazily on first
 * use. onAttach builds the sub-component and injects the helper and view model before any view
 * exists. onViewCreated wires the toolbar and save button, then starts observing transfer states,
 * loads the media (ExoPlayer if fileInfoHelper.isVideo matches, Glide if isImage matches) and
 * finally starts the view model's transfer-state flow. onDestroyView releases the player.
 */
package com.talderen.smartptt.poc.screen.chat.multimediaattachment

import android.content.ActivityNotFoundException
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.databinding.FragmentMultimediaAttachmentBinding
import com.talderen.smartptt.poc.exceptions.ViewBindingNullException
import com.talderen.smartptt.poc.extensions.downloadsDir
import com.talderen.smartptt.poc.manager.AttachmentsManager
import com.talderen.smartptt.poc.screen.contract.BaseFragment
import com.talderen.smartptt.poc.utils.FileInfoHelper
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer

import java.io.File
import java.io.IOException

import javax.inject.Inject

class MultimediaAttachmentFragment : BaseFragment() {

    companion object {

        private const val MESSAGE_ID = "message_id"
        private const val ATTACHMENT_ID = "attachment_id"
        private const val ATTACHMENT_POINTER = "attachment_pointer"
        private const val ATTACHMENT_NAME = "attachment_name"
        private const val ATTACHMENT_SIZE = "attachment_size"

        /**
         * The keys written here are the ones the lazy properties read back, so every screen that
         * opens this fragment must pass all five values through this method.
         */
        fun createBundle(
            messageId: Long,
            attachmentId: String,
            attachmentName: String,
            attachmentSize: Long,
            attachmentPointer: String
        ) = Bundle().apply {
            putLong(MESSAGE_ID, messageId)
            putString(ATTACHMENT_ID, attachmentId)
            putString(ATTACHMENT_NAME, attachmentName)
            putLong(ATTACHMENT_SIZE, attachmentSize)
            putString(ATTACHMENT_POINTER, attachmentPointer)
        }
    }

    /**
     * Assigned in onCreateView and read through viewBinding, which throws instead of returning
     * null.
     */
    private var _viewBinding: FragmentMultimediaAttachmentBinding? = null

    @Inject
    lateinit var fileInfoHelper: FileInfoHelper

    private lateinit var multimediaAttachmentFragmentSubComponent: MultimediaAttachmentFragmentSubComponent

    @Inject
    lateinit var multimediaAttachmentViewModel: MultimediaAttachmentViewModel

    /**
     * Exists only while the view does: it is built in fetchDataAndSubscribeToChanges and released
     * and nulled in onDestroyView.
     */
    private var player: SimpleExoPlayer? = null

    /**
     * Throws only when the arguments bundle itself is null; a missing key makes getLong return 0.
     */
    private val messageId by lazy {
        (arguments ?: throw NullPointerException("messageId is null"))
            .getLong(MESSAGE_ID)
    }

    private val attachmentId by lazy {
        // Throws when either the arguments or this key is missing, so a bundle not built by
        // createBundle fails on first access.
        arguments?.getString(ATTACHMENT_ID)
            ?: throw NullPointerException("attachmentId is null")
    }

    private val attachmentPointer by lazy {
        arguments?.getString(ATTACHMENT_POINTER)
            ?: throw NullPointerException("attachmentPointer is null")
    }

    private val attachmentName by lazy {
        arguments?.getString(ATTACHMENT_NAME)
            ?: throw NullPointerException("attachmentName is null")
    }

    private val attachmentSize by lazy {
        (arguments ?: throw NullPointerException("attachmentSize is null"))
            .getLong(ATTACHMENT_SIZE)
    }

    /**
     * Accessing this before onCreateView has assigned the backing field throws
     * ViewBindingNullException.
     */
    private val viewBinding: FragmentMultimediaAttachmentBinding
        get() = _viewBinding ?: throw ViewBindingNullException()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The sub-component has to exist before inject is called on it, and injecting here makes
        // both injected fields ready before onViewCreated uses them.
        initSubComponent()

        multimediaAttachmentFragmentSubComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _viewBinding = FragmentMultimediaAttachmentBinding.inflate(inflater, container, false)

        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prepareToolbar()

        fetchDataAndSubscribeToChanges()
    }

    override fun onDestroyView() {
        // Releasing frees the player's resources, and nulling it lets a recreated view build a
        // fresh player.
        player?.release()
        player = null
        super.onDestroyView()
    }

    private fun fetchDataAndSubscribeToChanges() {
        with(viewBinding) {
            // The same URL, derived from attachmentId, is the source for both the video player and
            // the image load.
            val attachmentUrl = multimediaAttachmentViewModel.generateMultimediaUrl(attachmentId)

            multimediaAttachmentViewModel.getAttachmentTransferStateLiveData()
                .observe(viewLifecycleOwner) { attachmentTransferState ->
                    // Only states of this fragment's attachment are handled
                    if (attachmentPointer != attachmentTransferState.filePointer) return@observe
                    // Waiting swaps the save button for the spinner, and progress shows as a
                    // percentage, so a progress of 42 reads "42%".
                    if (attachmentTransferState is AttachmentsManager.AttachmentTransferState.TransferWaiting) {
                        btnSave.isVisible = false
                        pbLoading.isVisible = true
                    }

                    if (attachmentTransferState is AttachmentsManager.AttachmentTransferState.TransferProgress) {
                        tvLoadingProgress.text = "${attachmentTransferState.progress}%"
                        tvLoadingProgress.isVisible = true
                    }

                    // Success, error and cancellation all end the same way: the progress views are
                    // hidden and the save button comes back so the user can retry.
                    if (attachmentTransferState is AttachmentsManager.AttachmentTransferState.TransferDownloadSuccess) {
                        tvLoadingProgress.isVisible = false
                        pbLoading.isVisible = false
                        btnSave.isVisible = true
                    }

                    if (attachmentTransferState is AttachmentsManager.AttachmentTransferState.TransferDownloadError) {
                        tvLoadingProgress.isVisible = false
                        pbLoading.isVisible = false
                        btnSave.isVisible = true
                    }

                    if (attachmentTransferState is AttachmentsManager.AttachmentTransferState.TransferCancelled) {
                        tvLoadingProgress.isVisible = false
                        pbLoading.isVisible = false
                        btnSave.isVisible = true
                    }
                }

            // The video and image checks are independent, and a name that matches neither loads
            // nothing into either view.
            if (fileInfoHelper.isVideo(attachmentName)) {

                // Any earlier player is released before it is replaced, so only one instance holds
                // resources.
                player?.apply {
                    release()
                }

                player = SimpleExoPlayer.Builder(requireContext()).build()

                pvVideo.visibility = View.VISIBLE
                pvVideo.player = player

                val uri = Uri.parse(attachmentUrl)
                val mediaItem = MediaItem.fromUri(uri)

                // prepare starts loading the media; no call in this method starts playback.
                player?.setMediaItems(listOf(mediaItem))
                player?.prepare()
            }

            if (fileInfoHelper.isImage(attachmentName)) {
                ivFullScreenImage.visibility = View.VISIBLE
                // The request is tied to mainActivity, so its lifetime follows the activity rather
                // than this fragment's view.
                Glide.with(mainActivity).load(attachmentUrl)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            tvFullScreenError.visibility = View.VISIBLE
                            // Returning false lets Glide go on with its default failure handling
                            // after the error text is shown.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            tvFullScreenError.visibility = View.GONE
                            // Returning false lets Glide set the drawable into ivFullScreenImage
                            // itself.
                            return false
                        }
                    })
                    .into(ivFullScreenImage)
            }

            // Called last, after the LiveData observer above is registered.
            multimediaAttachmentViewModel.listenAttachmentTransferStateFlow()
        }
    }

    private fun initSubComponent() {
        multimediaAttachmentFragmentSubComponent =
            mainActivity.mainActivitySubComponent.multimediaAttachmentFragmentSubComponent()
                .create(this)
    }

    /**
     * For attachmentName "photo.jpg" and messageId 42, the name becomes "photo_42.jpg" when
     * splitNameAndExtension returns the base name first and the extension second, so saves from
     * different messages don't collide.
     */
    private fun onDownloadAttachmentClick() {
        try {
            // File(...).name keeps only the last path segment of attachmentName.
            val attachmentNamePair = fileInfoHelper.splitNameAndExtension(File(attachmentName).name)
            val fileName =
                "${attachmentNamePair.first}_$messageId.${attachmentNamePair.second}"
            val outputFile = File(mainActivity.downloadsDir(), fileName)
            // The result of createNewFile is ignored, so an existing file with this name is
            // reused; failing to create it raises IOException, which the catch below logs.
            outputFile.createNewFile()

            multimediaAttachmentViewModel.downloadAttachment(
                attachmentId, attachmentPointer, fileName, attachmentSize, outputFile
            )
        } catch (e: ActivityNotFoundException) {
            // Both failure branches log the same message with the same argument and start no
            // download.
            multimediaAttachmentViewModel.addNewClientEventLogMessage(
                R.string.frag_chat_detail_tv_attachment_open_error,
                1
            )
        } catch (e: IOException) {
            multimediaAttachmentViewModel.addNewClientEventLogMessage(
                R.string.frag_chat_detail_tv_attachment_open_error,
                1
            )
        }
    }

    /**
     * Called before the data is fetched, so the save button already has its click handler by the
     * time transfer states make it visible.
     */
    private fun prepareToolbar() {
        with(viewBinding) {
            toolbar.title = attachmentName
            toolbar.setNavigationOnClickListener {
                mainActivity.onBackPressed()
            }

            btnSave.setOnClickListener {
                onDownloadAttachmentClick()
            }
        }
    }
}
