/*
 * Shows the files in the app's downloads directory, opens them in an outside viewer or applies
 * config files, and lets the user select several files to delete, copy or transfer into a folder
 * they pick. Injection runs in onAttach through a subcomponent, before anything touches the view
 * model. onViewCreated sets up the toolbar and list, observes the view model's file list, progress
 * and emergency state, then loads files and starts the view model's listeners. The adapter reports
 * the selection count to onFileSelect, which swaps the toolbar between search controls and
 * selection actions. Copy and transfer share one picker launcher, and isTransferRequest tells them
 * apart.
 */
package com.talderen.smartptt.poc.screen.downloads

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.databinding.FragmentDownloadsBinding
import com.talderen.smartptt.poc.exceptions.ViewBindingNullException
import com.talderen.smartptt.poc.extensions.downloadsDir
import com.talderen.smartptt.poc.screen.contract.BaseFragment
import com.talderen.smartptt.poc.screen.contract.IBackPressListener
import com.talderen.smartptt.poc.screen.downloads.activityresultcontracts.SaveLocPickActivityResultContract
import com.talderen.smartptt.poc.screen.downloads.data.DocumentFileViewData
import com.talderen.smartptt.poc.utils.FileInfoHelper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.File
import javax.inject.Inject

class DownloadsFragment : BaseFragment(), IBackPressListener {

    private lateinit var downloadsFragmentSubComponent: DownloadsFragmentSubComponent

    @Inject
    lateinit var downloadsViewModel: DownloadsViewModel

    @Inject
    lateinit var fileInfoHelper: FileInfoHelper

    private var _viewBinding: FragmentDownloadsBinding? = null
    /**
     * The dialog is kept here so that showing it again first dismisses the previous one.
     */
    private var delFilesDialog: AlertDialog? = null
    private var popupMenu: PopupMenu? = null
    private var inSearchMode = false
    /**
     * This value is passed to copyFiles as its last argument; true asks for a transfer instead of
     * a copy.
     */
    private var isTransferRequest = false
    private var isCopyRequest = false

    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws
     * ViewBindingNullException.
     */
    private val viewBinding: FragmentDownloadsBinding
        get() = _viewBinding ?: throw ViewBindingNullException()

    /**
     * The adapter is a field, so it outlives each view; it calls back with the clicked file and
     * with the current selection count.
     */
    private val downloadsAdapter: DownloadsAdapter = DownloadsAdapter(::onFileClick, ::onFileSelect)

    /**
     * Registered at construction because result launchers must be registered before the fragment
     * is started. A null uri means the picker was cancelled, and the selection and flags are reset
     * either way.
     */
    private val pickLocLauncher: ActivityResultLauncher<Unit> =
        registerForActivityResult(SaveLocPickActivityResultContract()) { uri ->
            uri?.also {
                // toList() takes a snapshot, because cancelMultipleSelectPickerMode clears
                // selectedFiles right after this call.
                downloadsViewModel.copyFiles(
                    DocumentFile.fromTreeUri(mainActivity, uri)!!,
                    downloadsAdapter.selectedFiles.toList(),
                    isTransferRequest
                )
            }
            cancelMultipleSelectPickerMode(true)
            isTransferRequest = false
            isCopyRequest = false
        }

    /**
     * onFileSelect(0) puts back the title and search controls; invalidate asks for a full rebind
     * so the selection marks go away.
     */
    private fun cancelMultipleSelectPickerMode(invalidate: Boolean) {
        onFileSelect(0)
        with(downloadsAdapter) {
            inMultipleFilePickerMode = false
            selectedFiles.clear()
            if (invalidate) notifyDataSetChanged()
        }
    }

    /**
     * This depends on mainActivity's subcomponent, so it must run before inject in onAttach.
     */
    private fun initSubComponent() {
        downloadsFragmentSubComponent =
            mainActivity.mainActivitySubComponent.downloadsFragmentSubComponent().create(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initSubComponent()
        downloadsFragmentSubComponent.inject(this)
    }

    /**
     * Only file-scheme URIs with a path are accepted, otherwise IllegalArgumentException is
     * thrown. A name containing "config-file" is applied instead of opened. Other files are shared
     * through FileProvider with the authority packageName + ".provider".
     */
    fun onFileClick(file: DocumentFileViewData) {
        val fileUri = file.documentFile.uri
        require(fileUri.scheme == "file") { "Uri lacks 'file' scheme: $fileUri" }
        val filePath = fileUri.path ?: throw IllegalArgumentException("Uri path is null: $fileUri")

        val fileToOpen = File(filePath)

        // Config files are applied instead of being opened in a viewer
        file.documentFile.name?.also {
            if (it.contains("config-file")) {
                downloadsViewModel.applyConfig(fileToOpen)
                return
            }
        }

        try {
            // getUriForFile throws if the file lies outside the provider's configured roots, and
            // startActivity throws if no app handles the type; both are caught below and turned
            // into a log message.
            val fileUriToOpen = FileProvider.getUriForFile(
                requireContext(),
                requireActivity().applicationContext.packageName + ".provider",
                fileToOpen
            )

            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(fileUriToOpen, fileInfoHelper.getMimeType(fileToOpen.name))
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

            startActivity(intent)
        } catch (e: Exception) {
            downloadsViewModel.addNewClientEventLogMessage(
                R.string.frag_downloads_tv_file_open_error,
                Toast.LENGTH_LONG
            )
        }
    }

    /**
     * For example, 3 selected sets the title to "3", hides search and shows the menu and delete
     * buttons; 0 restores the title and shows either the search field or its button, depending on
     * inSearchMode.
     */
    fun onFileSelect(selectedFiles: Int) {
        with(viewBinding) {
            if (selectedFiles > 0) {
                toolbar.title = selectedFiles.toString()
                searchField.visibility = View.GONE
                btnSearch.visibility = View.GONE
                btnMenu.visibility = View.VISIBLE
                btnDel.visibility = View.VISIBLE
            } else {
                toolbar.title = getString(R.string.frag_downloads_tv_title_downloads)
                btnMenu.visibility = View.GONE
                btnDel.visibility = View.GONE
                searchField.visibility = if (inSearchMode) View.VISIBLE else View.GONE
                btnSearch.visibility = if (inSearchMode) View.GONE else View.VISIBLE
            }
        }
    }

    private fun prepareRecyclerView() {
        with(viewBinding.rvDownloads) {
            layoutManager = LinearLayoutManager(mainActivity)
            adapter = downloadsAdapter
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
            )
        }
    }

    private fun prepareToolbar() {
        with(viewBinding) {
            mainActivity.setSupportActionBar(toolbar)
            toolbar.setNavigationOnClickListener {
                mainActivity.onBackPressed()
            }

            // Every text change stores the query and reloads the whole directory listing.
            searchField.textListener = {
                downloadsViewModel.setSearchQuery(it)
                requestFilesAndState()
            }

            btnSearch.setOnClickListener {
                setSearchMode(true)
            }

            btnDel.setOnClickListener {
                showFilesDelDialog()
            }

            // A new PopupMenu is built on each click and replaces the stored reference.
            btnMenu.setOnClickListener { v ->
                popupMenu = PopupMenu(v.context, v)
                popupMenu?.apply {
                    setOnMenuItemClickListener { menuItem ->
                        when (menuItem.itemId) {
                            R.id.action_copy -> {
                                isCopyRequest = true
                                pickLocLauncher.launch(Unit)
                            }

                            R.id.action_transfer -> {
                                isTransferRequest = true
                                pickLocLauncher.launch(Unit)
                            }
                        }
                        // Returning true marks any menu item click as handled, including ids other
                        // than copy and transfer.
                        true
                    }
                    menuInflater.inflate(R.menu.menu_frag_downloads, menu)
                    show()
                }
            }
        }
    }

    /**
     * Selection mode is left first, then search mode; false lets the back press go on to the host.
     */
    override fun onBackPressHandled(): Boolean {
        return if (downloadsAdapter.inMultipleFilePickerMode) {
            cancelMultipleSelectPickerMode(true)
            true
        } else if (inSearchMode) {
            setSearchMode(false)
            true
        } else {
            false
        }
    }

    private fun requestFilesAndState() {
        // The downloads directory is wrapped as a file-backed DocumentFile before the view model
        // lists it.
        val fileWrapper = DocumentFile.fromFile(mainActivity.downloadsDir())
        downloadsViewModel.requestFilesAndState(fileWrapper)
    }

    private fun setSearchMode(isOn: Boolean) {
        with(viewBinding) {
            inSearchMode = isOn
            if (isOn) {
                btnSearch.visibility = View.GONE
                searchField.visibility = View.VISIBLE
                searchField.requestFocus()
            } else {
                searchField.visibility = View.GONE
                btnSearch.visibility = View.VISIBLE
                mainActivity.hideKeyboardIfOpen()
                if (searchField.getText().length > 0) {
                    searchField.clearText()
                }
            }
        }
    }

    private fun showFilesDelDialog() {
        // The previous dialog is dismissed so dialogs do not stack up.
        delFilesDialog?.dismiss()
        delFilesDialog = MaterialAlertDialogBuilder(mainActivity)
            .setMessage(R.string.frag_downloads_delete_selected_files)
            .setNegativeButton(android.R.string.cancel) { di, _ ->
                di.cancel()
            }
            .setPositiveButton(android.R.string.ok) { _, _ ->
                downloadsViewModel.deleteFiles(downloadsAdapter.selectedFiles.toList())
                // Unlike the back-press and picker paths, this one does not call
                // notifyDataSetChanged on the adapter.
                cancelMultipleSelectPickerMode(false)
            }
            .create()
        delFilesDialog?.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = FragmentDownloadsBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        // The adapter is detached because it outlives the view, which would otherwise stay
        // referenced through it.
        _viewBinding?.rvDownloads?.adapter = null
        _viewBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prepareToolbar()
        prepareToolbar()
        prepareRecyclerView()

        // Each new list hides the progress frame and restores the search controls. An empty list
        // only hides the RecyclerView, so the adapter keeps its previous files.
        downloadsViewModel.filesLiveData.observe(viewLifecycleOwner) {
            with(viewBinding) {
                flProgress.visibility = View.GONE
                searchField.visibility = if (inSearchMode) View.VISIBLE else View.GONE
                btnSearch.visibility = if (inSearchMode) View.GONE else View.VISIBLE
                if (it.isNotEmpty()) {
                    downloadsAdapter.files = it
                    tvInfo.visibility = View.GONE
                    rvDownloads.visibility = View.VISIBLE
                } else {
                    rvDownloads.visibility = View.GONE
                    tvInfo.visibility = View.VISIBLE
                }
            }
        }

        // Any emission hides the list and shows the progress frame. Values other than -1 are used
        // as string resource ids for the progress text.
        downloadsViewModel.filesOpProgressLiveData.observe(viewLifecycleOwner) {
            with(viewBinding) {
                // -1 means no progress text to show
                if (it == -1) {
                    tvProgress.text = ""
                } else {
                    searchField.visibility = View.GONE
                    btnSearch.visibility = View.GONE
                    tvProgress.text = getString(it)
                }
                rvDownloads.visibility = View.GONE
                flProgress.visibility = View.VISIBLE
            }
        }

        downloadsViewModel.userEmergencyStateLiveData.observe(viewLifecycleOwner) {
            viewBinding.tvEmergencyStatusBar.visibility = if (it) View.VISIBLE else View.GONE
        }

        // The view model receives the resolved color int, not the resource id.
        downloadsViewModel.setSearchQueryColorCode(
            ContextCompat.getColor(
                mainActivity,
                R.color.colorSearchQuery
            )
        )

        // Runs each time the view is created: an initial load, then the view model starts
        // listening for operation results, progress, attachment transfers and emergency changes.
        requestFilesAndState()
        downloadsViewModel.requestEmergencyState()
        downloadsViewModel.listenFileOperationFinalStates()
        downloadsViewModel.listenFileProgressStates()
        downloadsViewModel.listenAttachmentTransferStateFlow()
        downloadsViewModel.listenEmergencyFlow()
    }
}
