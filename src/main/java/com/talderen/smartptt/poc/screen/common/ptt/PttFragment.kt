/*
 * Shows a push-to-talk button and a mute button, passes touches and clicks to PttViewModel and
 * redraws both from its LiveData. onAttach builds a Dagger subcomponent from the activity's
 * component and injects the view model before any view exists. Once the view is created, listeners
 * are set, observers bind to the view lifecycle, and the view model starts listening to call
 * state, contacts and visual settings. The binding exists only between onCreateView and
 * onDestroyView, where the view model's jobs are also cancelled.
 */
package com.talderen.smartptt.poc.screen.common.ptt

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.databinding.FragmentPttBinding
import com.talderen.smartptt.poc.exceptions.ViewBindingNullException
import com.talderen.smartptt.poc.launcher.permissions.Permission
import com.talderen.smartptt.poc.screen.contract.BaseFragment
import javax.inject.Inject

class PttFragment : BaseFragment() {

    private var _viewBinding: FragmentPttBinding? = null
    private lateinit var pttFragmentSubComponent: PttFragmentSubComponent

    @Inject
    lateinit var pttViewModel: PttViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The subcomponent must be built first, because inject reads the lateinit field.
        initSubComponent()
        pttFragmentSubComponent.inject(this)
    }

    private fun initSubComponent() {
        pttFragmentSubComponent = mainActivity
            .mainActivitySubComponent
            .pttFragmentSubComponent()
            .create(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The root is not attached here; the fragment manager adds it to the container.
        _viewBinding = FragmentPttBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the jobs started by the listen calls so they do not outlive the view. The binding
        // is then cleared, so any later access through viewBinding throws.
        pttViewModel.cancelJobs()
        _viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPttTouchListener()
        setMuteClickListener()
        requestPttBtnDataAndListenUpdates()
    }

    private fun requestPttBtnDataAndListenUpdates() = with(viewBinding) {
        pttViewModel.pttBtnAppearanceLiveData.observe(viewLifecycleOwner) { ui ->
            btnPtt.setBackgroundResource(ui.shapeRes)
            tvBpTitle.setTextColor(ContextCompat.getColor(mainActivity, ui.textColorRes))
            tvBpInfo.setTextColor(ContextCompat.getColor(mainActivity, ui.textColorRes))
            pttDots.isVisible = ui.isPttDotsVisible
        }

        pttViewModel.pttBtnContentLiveData.observe(viewLifecycleOwner) { content ->
            val title: String? = content.titleRes?.let { getString(it) }
            val info: String? = content.infoRes?.let { getString(it) }
            tvBpTitle.text = title ?: content.title
            tvBpInfo.text = info ?: content.info
        }

        pttViewModel.muteBtnLiveData.observe(viewLifecycleOwner) {
            btnMute.visibility = it.visibility
            btnMute.isSelected = it.mute
        }

        // This is null when the activity has no visual profile settings, and it is passed on as
        // null.
        val callStatusIndication =
            mainActivity.profileSettingsVisualDomainData?.callStatusIndication
        pttViewModel.setPttBtnData(callStatusIndication)
        pttViewModel.listenCallStateFlow()
        pttViewModel.listenContactFlow()
        pttViewModel.listenSettingsVisual()
    }

    private fun setMuteClickListener() {
        viewBinding.btnMute.setOnClickListener {
            pttViewModel.toggleMuteState()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setPttTouchListener() = with(viewBinding) {
        // On a press without record-audio permission, the event only triggers a permission request
        // and never reaches the view model. With permission, every event goes to handlePttAction,
        // whose result sets the pressed state.
        btnPtt.setOnTouchListener { _, event ->
            val perm: Permission = Permission.RecordAudio
            val isAllowed = perm.isGranted(mainActivity)
            if (event.action == MotionEvent.ACTION_DOWN && !isAllowed) {
                mainActivity.permissionLauncher
                    .request(perm)
                    .neverAskTitle(R.string.dialog_settings_mic_permission)
                    .neverAskMessage(R.string.dialog_settings_permission_desc)
                    .checkPermission()
            } else if (isAllowed) btnPtt.isPressed = pttViewModel.handlePttAction(event)
            // This runs for every touch event, and returning true consumes it so no separate click
            // handling occurs.
            btnPtt.performClick()
            true
        }
    }

    /**
     * Throws ViewBindingNullException when read outside the interval from onCreateView to
     * onDestroyView.
     */
    private val viewBinding: FragmentPttBinding
        get() = _viewBinding ?: throw ViewBindingNullException()

}
