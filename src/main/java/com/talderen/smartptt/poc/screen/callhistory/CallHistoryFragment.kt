/*
 * Shows one contact's call history in an Android list, with filters by call direction and source,
 * a jump to a chosen date, paging on scroll and a counter of calls that arrived while the list was
 * open. onAttach injects the view model, and onViewCreated wires the views, subscribes to the view
 * model's LiveData streams and then fires the first requests. Each load result replaces the whole
 * adapter list and switches between the progress bar, the message text and the list; listEnd
 * records whether another page may exist. newCallsCounter is shared by the new-call observer, the
 * arrow-up button and the filter handlers, and the binding is only valid between onCreateView and
 * onDestroyView.
 */
package com.talderen.smartptt.poc.screen.callhistory

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.DatePicker
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.databinding.FragmentCallHistoryBinding
import com.talderen.smartptt.poc.exceptions.ViewBindingNullException
import com.talderen.smartptt.poc.extensions.toPx
import com.talderen.smartptt.poc.screen.callhistory.data.CallHistoryProgressViewData
import com.talderen.smartptt.poc.screen.callhistory.data.Status
import com.talderen.smartptt.poc.screen.contract.BaseFragment
import com.talderen.smartptt.poc.screen.contract.IBackPressListener
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import timber.log.Timber

/**
 * Acts as the date picker callback for showCalendar and as a back-press handler, so that back
 * first closes an open filter pane.
 */
class CallHistoryFragment : BaseFragment(), DatePickerDialog.OnDateSetListener, IBackPressListener {

    companion object {
        private const val CONTACT_ID = "contact_id"
        /**
         * Callers must set this bundle as the fragment arguments; otherwise the lazy contactId
         * throws on first use.
         */
        fun createBundle(contactId: String) = Bundle().apply {
            putString(CONTACT_ID, contactId)
        }
    }

    /**
     * Assigned in onAttach and used only to inject this fragment.
     */
    private lateinit var callHistoryFragmentSubComponent: CallHistoryFragmentSubComponent

    @Inject
    lateinit var callHistoryViewModel: CallHistoryViewModel

    private var _viewBinding: FragmentCallHistoryBinding? = null
    /**
     * Throws ViewBindingNullException whenever it is read before onCreateView or after
     * onDestroyView, including from late callbacks.
     */
    private val viewBinding: FragmentCallHistoryBinding
        get() {
            return _viewBinding ?: throw ViewBindingNullException()
        }

    /**
     * Kept so that each new expand or collapse can cancel the one still running, and so back press
     * can stop it.
     */
    private var filterListAnimator: ValueAnimator? = null
    /**
     * Holds the most recently started arrow animator; the scroll listener only starts a reverse
     * slide when this one is no longer running.
     */
    private var arrowUpAnimator: ValueAnimator? = null
    /**
     * Set to true when a load returns NotFull or, for the date and page loads, Empty; while true,
     * scrolling down asks for no further page.
     */
    private var listEnd = false
    /**
     * Counts emissions of newCallsLiveData since the last reset; the arrow button sends this count
     * to requestNewCalls.
     */
    private var newCallsCounter = 0L

    /**
     * Resolved on first access, which happens in fetchDataAndSubscribeToChanges, and throws a
     * plain Exception when the argument is missing.
     */
    private val contactId: String by lazy {
        arguments?.getString(CONTACT_ID) ?: throw Exception("contactId must not be null")
    }

    /**
     * Captured when the fragment object is built, so the date picker opens on that date rather
     * than on the current day.
     */
    private val calendar = Calendar.getInstance()
    private val callHistoryAdapter = CallHistoryAdapter()
    /**
     * Lazy because the adapter needs mainActivity, which is only usable once the fragment is
     * attached.
     */
    private val callHistoryFilterAdapter by lazy { CallHistoryFilterAdapter(mainActivity) }
    /**
     * Drops progress rows from the adapter list, giving the real call items to append a new
     * progress row to or to restore after a failed page load.
     */
    private val callEventsViewDataList: List<Any> get() = callHistoryAdapter.calls.filter { it !is CallHistoryProgressViewData }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The subcomponent must exist before inject, and injection must finish before
        // onViewCreated touches callHistoryViewModel.
        initSubComponent()
        callHistoryFragmentSubComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing false leaves attaching the root to container up to the fragment framework.
        _viewBinding = FragmentCallHistoryBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareToolbar()
        prepareFilterPane()
        prepareButtonArrowUp()
        prepareCallHistoryRecyclerView()
        prepareCallHistoryFilterRecyclerView()
        fetchDataAndSubscribeToChanges()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the view model's running work so results are not delivered for a view that is
        // gone.
        callHistoryViewModel.cancelJobs()
        // Adapters are detached while the binding still exists, because the getter throws once
        // _viewBinding is null; that is why clearing it comes last.
        viewBinding.rvCallsFilter.adapter = null
        viewBinding.rvCalls.adapter = null
        _viewBinding = null
    }

    /**
     * A hidden filter button means the filter pane is open: the pane is collapsed, the toolbar
     * buttons restored and true consumes the back press. Otherwise any running pane animation is
     * cancelled and false leaves back handling to the caller.
     */
    override fun onBackPressHandled(): Boolean {
        val binding = viewBinding

        return if (binding.btnFilter.visibility != View.VISIBLE) {
            binding.btnApplyFilter.visibility = View.GONE
            binding.btnCalendar.visibility = View.VISIBLE
            binding.btnFilter.visibility = View.VISIBLE
            startFilterListExpandAnim(reverse = true)
            true
        } else {
            filterListAnimator?.cancel()
            false
        }
    }

    /**
     * month arrives zero-based from DatePicker and is passed on unchanged; the progress bar hides
     * the list until the till-date result arrives.
     */
    override fun onDateSet(datePicker: DatePicker?, year: Int, month: Int, day: Int) {
        showCallEventsProgress()
        callHistoryViewModel.requestCallsTillDate(year, month, day)
    }

    private fun fetchDataAndSubscribeToChanges() {
        val binding = viewBinding
        callHistoryViewModel.apply {
            // Contact info sets the toolbar subtitle and gives the filter adapter its sources and
            // filter rows.
            contactInfoLiveData.observe(viewLifecycleOwner) {
                binding.toolbar.subtitle = it.contactName
                callHistoryFilterAdapter.setSource(it)
                callHistoryFilterAdapter.setFilterList(it)
            }

            // Full means more pages may exist, so paging stays on; NotFull means this was the last
            // page. Empty and Error show a message and leave listEnd as it was, and Cancelled
            // changes nothing.
            initialCallsLoadResultLiveData.observe(viewLifecycleOwner) {
                when (it.status) {
                    is Status.Full -> {
                        callHistoryAdapter.calls = it.callItems
                        listEnd = false
                        showCallEvents()
                    }
                    is Status.NotFull -> {
                        callHistoryAdapter.calls = it.callItems
                        listEnd = true
                        showCallEvents()
                    }
                    is Status.Empty -> {
                        showCallEventsMessage(R.string.frag_call_history_tv_empty)
                    }
                    is Status.Cancelled -> Unit
                    is Status.Error -> {
                        showCallEventsMessage(R.string.frag_call_history_tv_error)
                    }
                }
            }

            // Only a Full result replaces the list. On Error the list is shown again, hiding the
            // progress bar that the arrow button showed, and an error message entry is added.
            newCallsLoadResultLiveData.observe(viewLifecycleOwner) {
                when (it.status) {
                    is Status.Full -> {
                        callHistoryAdapter.calls = it.callItems
                        showCallEvents()
                    }
                    is Status.Cancelled, is Status.Empty, is Status.NotFull -> Unit
                    is Status.Error -> {
                        showCallEvents()
                        addNewClientEventLogMessage(R.string.frag_call_history_tv_error, 1)
                    }
                }
            }

            // Same as the initial load, except Empty also sets listEnd so that scrolling cannot
            // ask for pages before a date with no calls.
            tillDateCallsLoadResultLiveData.observe(viewLifecycleOwner) {
                when (it.status) {
                    is Status.Full -> {
                        callHistoryAdapter.calls = it.callItems
                        listEnd = false
                        showCallEvents()
                    }
                    is Status.NotFull -> {
                        callHistoryAdapter.calls = it.callItems
                        listEnd = true
                        showCallEvents()
                    }
                    is Status.Empty -> {
                        listEnd = true
                        showCallEventsMessage(R.string.frag_call_history_tv_empty)
                    }
                    is Status.Cancelled -> Unit
                    is Status.Error -> {
                        showCallEventsMessage(R.string.frag_call_history_tv_error)
                    }
                }
            }

            // The list is already visible, so visibility is not changed here; each status only
            // swaps the items, which also removes the trailing progress row the scroll listener
            // added.
            paginationCallsLoadResultLiveData.observe(viewLifecycleOwner) {
                when (it.status) {
                    is Status.Full -> {
                        callHistoryAdapter.calls = it.callItems
                        listEnd = false
                    }
                    is Status.NotFull -> {
                        callHistoryAdapter.calls = it.callItems
                        listEnd = true
                    }
                    is Status.Empty -> {
                        callHistoryAdapter.calls = it.callItems
                        listEnd = true
                    }
                    is Status.Cancelled -> Unit
                    is Status.Error -> {
                        // Rebuilding from callEventsViewDataList removes the progress row while
                        // keeping the calls already loaded.
                        callHistoryAdapter.calls = callEventsViewDataList
                        addNewClientEventLogMessage(R.string.frag_call_history_tv_error, 1)
                    }
                }
            }

            newCallsLiveData.observe(viewLifecycleOwner) {
                // Every emission counts as one new call, whatever value it carries.
                newCallsCounter++
                binding.tvNewCallsIndicator.text = newCallsCounter.toString()

                // If the arrow wrapper is hidden it is slid in first and the counter text appears
                // when that animation ends; if it is already shown the text appears at once.
                if (binding.wrapperBtnArrowUp.visibility != View.VISIBLE) {
                    startArrowUpFadeAnim()?.addListener(
                        object : Animator.AnimatorListener {
                            override fun onAnimationStart(animator: Animator) {
                            }
                            override fun onAnimationEnd(animator: Animator) {
                                binding.tvNewCallsIndicator.isVisible = true
                            }
                            override fun onAnimationCancel(animator: Animator) {
                            }
                            override fun onAnimationRepeat(animator: Animator) {
                            }
                        }
                    )
                } else {
                    binding.tvNewCallsIndicator.isVisible = true
                }
            }

            userEmergencyStateLiveData.observe(viewLifecycleOwner) {
                // Reads the binding through the getter rather than the captured binding, so this
                // throws if it fires after the view is destroyed.
                viewBinding.tvEmergencyStatusBar.isVisible = it
            }

            scrollLiveData.observe(viewLifecycleOwner) {
                scrollToPosition(binding, it)
            }

            // Progress is shown before the requests so the list and message stay hidden until the
            // initial result arrives.
            showCallEventsProgress()
            requestContactInfo(contactId)
            requestInitialCalls()
            requestEmergencyState()
            listenCallStateFlow()
            listenEmergencyFlow()
        }
    }

    /**
     * A position of -1 means no scroll. Otherwise whichever list is visible is scrolled: the call
     * list if shown, else the filter list.
     */
    private fun scrollToPosition(binding: FragmentCallHistoryBinding, position: Int?) {
        Timber.d("scrollToPosition, position: $position")
        if (position != -1) {
            if (binding.rvCalls.isVisible) {
                binding.rvCalls.scrollToPosition(position!!)
            } else {
                binding.rvCallsFilter.scrollToPosition(position!!)
            }
        }
    }

    private fun initSubComponent() {
        // Built from the activity's subcomponent with this fragment as the create argument, so the
        // activity's subcomponent must already exist at attach time.
        callHistoryFragmentSubComponent = mainActivity.mainActivitySubComponent
            .callHistoryFragmentSubComponent()
            .create(this)
    }

    private fun prepareButtonArrowUp() {
        val binding = viewBinding
        // With pending new calls, the list is reloaded with that count behind a progress bar; with
        // none, the list just scrolls to the top. In both cases the indicator is hidden, the arrow
        // slides back and the counter resets.
        binding.btnArrowUp.setOnClickListener {
            if (newCallsCounter > 0) {
                showCallEventsProgress()
                callHistoryViewModel.requestNewCalls(newCallsCounter)
            } else {
                binding.rvCalls.scrollToPosition(0)
            }

            binding.tvNewCallsIndicator.visibility = View.GONE
            startArrowUpFadeAnim(reverse = true)

            newCallsCounter = 0L
        }
    }

    private fun prepareCallHistoryFilterRecyclerView() {
        viewBinding.rvCallsFilter.apply {
            layoutManager = LinearLayoutManager(mainActivity)
            adapter = this@CallHistoryFragment.callHistoryFilterAdapter
        }
    }

    private fun prepareCallHistoryRecyclerView() {
        viewBinding.rvCalls.apply {
            layoutManager = LinearLayoutManager(mainActivity)
            adapter = this@CallHistoryFragment.callHistoryAdapter

            // One listener drives both paging and the arrow button, using the sign of dy for the
            // scroll direction.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager

                    val visibleItemCount = linearLayoutManager.childCount
                    val totalItemCount = linearLayoutManager.itemCount
                    val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()

                    // reached the end of the list: show a progress item and load the next page
                    if (dy > 0 && !listEnd) {
                        // True when the last item is on screen: for example, 5 visible children
                        // from position 15 in 20 items gives 5 + 15 = 20 ≥ 20, which triggers a
                        // page request.
                        if (visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
                            // The progress row is appended to callEventsViewDataList, the list
                            // this class keeps; the page result replaces the whole adapter content
                            // via calls.
                            callHistoryAdapter.calls = callEventsViewDataList + listOf(CallHistoryProgressViewData())
                            callHistoryViewModel.requestCallsFromLastEvent()
                        }
                    }

                    // scrolling up
                    if (dy < 0 && firstVisibleItemPosition != 0 && viewBinding.wrapperBtnArrowUp.visibility != View.VISIBLE) {
                        startArrowUpFadeAnim()
                    }

                    // At the top position the reverse slide only starts if the last arrow animator
                    // has stopped running.
                    if (dy < 0 && firstVisibleItemPosition == 0 && viewBinding.wrapperBtnArrowUp.visibility != View.VISIBLE) {
                        if (arrowUpAnimator != null && !arrowUpAnimator!!.isStarted) {
                            startArrowUpFadeAnim(reverse = true)
                        }
                    }

                    // scrolling down
                    if (dy > 0 && viewBinding.wrapperBtnArrowUp.visibility == View.VISIBLE && newCallsCounter == 0L) {
                        if (arrowUpAnimator != null && !arrowUpAnimator!!.isStarted) {
                            startArrowUpFadeAnim(reverse = true)
                        }
                    }
                }
            })
        }
    }

    private fun prepareFilterPane() {
        val binding = viewBinding
        val adapter = callHistoryFilterAdapter

        // Each cancel chip resets one filter to its default, sends both current selections to the
        // view model and reloads from the start. A visible arrow is hidden and its counter
        // cleared, because the reload replaces the list.
        binding.layoutFilterPane.btnFilterDirectionCancel.setOnClickListener {
            binding.layoutFilterPane.btnFilterDirection.visibility = View.GONE

            if (binding.wrapperBtnArrowUp.visibility == View.VISIBLE) {
                binding.tvNewCallsIndicator.visibility = View.GONE
                startArrowUpFadeAnim(reverse = true)
                newCallsCounter = 0L
            }

            adapter.setSelectedDirectionAsDefault()
            // The returned change flag is not checked here, so the reload always happens after a
            // chip is cancelled.
            callHistoryViewModel.updateFilterOptions(adapter.selectedDirection.directionValue, adapter.selectedSource.sourceUid)
            showCallEventsProgress()
            callHistoryViewModel.requestInitialCalls()
        }

        binding.layoutFilterPane.btnFilterSourceCancel.setOnClickListener {
            binding.layoutFilterPane.btnFilterSource.visibility = View.GONE

            if (binding.wrapperBtnArrowUp.visibility == View.VISIBLE) {
                binding.tvNewCallsIndicator.visibility = View.GONE
                startArrowUpFadeAnim(reverse = true)
                newCallsCounter = 0L
            }

            adapter.setSelectedSourceAsDefault()
            callHistoryViewModel.updateFilterOptions(adapter.selectedDirection.directionValue, adapter.selectedSource.sourceUid)
            showCallEventsProgress()
            callHistoryViewModel.requestInitialCalls()
        }
    }

    private fun prepareToolbar() {
        val binding = viewBinding
        mainActivity.setSupportActionBar(binding.toolbar)
        // The toolbar's navigation icon goes through the activity's back handling, which consults
        // onBackPressHandled while the filter pane is open.
        binding.toolbar.setNavigationOnClickListener { mainActivity.onBackPressed() }
        binding.btnCalendar.setOnClickListener { showCalendar() }
        // Opening the pane hides the arrow, expands the filter list and swaps the filter and
        // calendar buttons for the apply button; back press or apply reverses this.
        binding.btnFilter.setOnClickListener {
            if (binding.wrapperBtnArrowUp.visibility == View.VISIBLE) {
                startArrowUpFadeAnim(reverse = true)
            }

            startFilterListExpandAnim()
            binding.btnFilter.visibility = View.GONE
            binding.btnCalendar.visibility = View.GONE
            binding.btnApplyFilter.visibility = View.VISIBLE
        }
        binding.btnApplyFilter.setOnClickListener {
            val callDirection = callHistoryFilterAdapter.selectedDirection
            val source = callHistoryFilterAdapter.selectedSource
            // updateFilterOptions reports whether the selection differs from the current one; only
            // then is the list reloaded and the new-call counter cleared.
            val isChanged = callHistoryViewModel.updateFilterOptions(callDirection.directionValue, source.sourceUid)

            if (isChanged) {
                showCallEventsProgress()
                callHistoryViewModel.requestInitialCalls()
            }

            if (isChanged && binding.wrapperBtnArrowUp.visibility == View.VISIBLE) {
                binding.tvNewCallsIndicator.visibility = View.GONE
                startArrowUpFadeAnim(reverse = true)
                newCallsCounter = 0L
            }

            // A chip is shown in the filter pane for each non-default selection, labelled with its
            // name; default selections hide their chip.
            if (!callDirection.isDefault) {
                binding.layoutFilterPane.tvFilterDirectionTitle.text = callDirection.directionName
                binding.layoutFilterPane.btnFilterDirection.visibility = View.VISIBLE
            } else {
                binding.layoutFilterPane.btnFilterDirection.visibility = View.GONE
            }
            if (!source.isDefault) {
                binding.layoutFilterPane.tvFilterSourceTitle.text = source.sourceName
                binding.layoutFilterPane.btnFilterSource.visibility = View.VISIBLE
            } else {
                binding.layoutFilterPane.btnFilterSource.visibility = View.GONE
            }

            startFilterListExpandAnim(reverse = true)
            binding.btnApplyFilter.visibility = View.GONE
            binding.btnCalendar.visibility = View.VISIBLE
            binding.btnFilter.visibility = View.VISIBLE
        }
    }

    private fun showCalendar() {
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            mainActivity,
            this,
            year,
            month,
            day
        )
        // Dates after the current moment cannot be picked.
        datePickerDialog.datePicker.maxDate = Date().time
        datePickerDialog.show()
    }

    /**
     * Does not hide tvInfo; it relies on showCallEventsProgress having hidden it before the
     * request.
     */
    private fun showCallEvents() {
        val binding = viewBinding
        binding.pbLoading.visibility = View.GONE
        binding.rvCalls.visibility = View.VISIBLE
    }

    /**
     * Leaves rvCalls as it is, so the list stays hidden only because progress was shown before the
     * request.
     */
    private fun showCallEventsMessage(@StringRes strRes: Int) {
        val binding = viewBinding
        binding.pbLoading.visibility = View.GONE
        binding.tvInfo.setText(strRes)
        binding.tvInfo.visibility = View.VISIBLE
    }

    private fun showCallEventsProgress() {
        val binding = viewBinding
        binding.tvInfo.visibility = View.GONE
        binding.rvCalls.visibility = View.GONE
        binding.pbLoading.visibility = View.VISIBLE
    }

    /**
     * Moves the arrow wrapper's translationY over 300 ms between 0 and 88 dp. increment × 300
     * equals finalY, so the offset is finalY × value; with 88 dp at 176 px, a value of 0.5 gives
     * 88 px. Forward runs value 0 to 1 and reverse runs 1 to 0.
     */
    private fun startArrowUpFadeAnim(reverse: Boolean = false): ValueAnimator? {
        val binding: FragmentCallHistoryBinding = viewBinding
        val from = if (reverse) 1f else 0f
        val to = if (reverse) 0f else 1f
        val animator = ValueAnimator
            .ofFloat(from, to)
            .setDuration(300)

        val startY: Int = 0.toPx()
        val finalY: Int = 88.toPx()
        val increment: Float = finalY.toFloat() / 300
        // The wrapper is made visible before either direction starts; only the reverse run hides
        // it again, when the value reaches 0.
        binding.wrapperBtnArrowUp.isVisible = true
        animator.addUpdateListener { a: ValueAnimator ->
            val value = a.animatedValue as Float
            binding.wrapperBtnArrowUp.translationY = startY + increment * 300 * value
            binding.wrapperBtnArrowUp.requestLayout()

            if (value == 0f && to == 0f) {
                binding.wrapperBtnArrowUp.visibility = View.GONE
            }
        }
        animator.start()

        // Stored so the scroll listener can check isStarted, and returned so callers can add a
        // listener after start.
        this.arrowUpAnimator = animator

        return this.arrowUpAnimator
    }

    /**
     * Animates the filter list's height over 300 ms between 0 and the wrapper's current height, or
     * from that height back to 0 when reversed. With a 600 px wrapper, a value of 0.5 gives 300
     * px.
     */
    private fun startFilterListExpandAnim(reverse: Boolean = false) {
        val binding: FragmentCallHistoryBinding = viewBinding
        val from = if (reverse) 1f else 0f
        val to = if (reverse) 0f else 1f

        val startHeight: Int = 0.toPx()
        // Read from the wrapper's laid-out height, so the pane's target height follows the
        // wrapper's size at the moment of the call.
        val finalHeight = binding.wrapperRvCallsFilter.height
        val increment: Float = finalHeight.toFloat() / 300

        // Cancelling first stops a previous run's listener from still writing heights into the
        // same layout params.
        filterListAnimator?.cancel()
        filterListAnimator = ValueAnimator
            .ofFloat(from, to)
            .setDuration(300)
        binding.rvCallsFilter.isVisible = true
        filterListAnimator?.addUpdateListener { a: ValueAnimator ->
            val value = a.animatedValue as Float
            val newHeight = (startHeight + increment * 300 * value).toInt()
            // Reaching exactly the final height switches to MATCH_PARENT, so a fully expanded list
            // follows its parent's size instead of a fixed pixel count.
            binding.rvCallsFilter.layoutParams.height = if (newHeight == finalHeight) {
                MATCH_PARENT
            } else {
                newHeight
            }
            binding.rvCallsFilter.requestLayout()

            // Hides the list only at the end of a collapse, so it takes no space once its height
            // has reached 0.
            if (value == 0f && to == 0f) {
                binding.rvCallsFilter.visibility = View.GONE
            }
        }
        filterListAnimator?.start()
    }
}
