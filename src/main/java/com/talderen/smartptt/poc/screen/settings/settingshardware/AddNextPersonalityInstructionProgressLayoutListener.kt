/*
 * Waits until the watched view has a measured width and height above zero, then paints the
 * next-personality instruction progress view through the fragment.
 */
package com.talderen.smartptt.poc.screen.settings.settingshardware

import android.view.View
import android.view.ViewTreeObserver
import com.talderen.smartptt.poc.databinding.FragmentSettingsHardwareBinding

internal class AddNextPersonalityInstructionProgressLayoutListener(
    private val view: View,
    private val fragment: SettingsHardwareFragment,
    private val binding: FragmentSettingsHardwareBinding
) : ViewTreeObserver.OnGlobalLayoutListener {
    
    override fun onGlobalLayout() {
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            // Unregistering before painting makes this run once; layout passes that happen while
            // the size is still zero are skipped.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            fragment.paintAddInstructionProgress(binding.viewAddNextPersonalityInstructionProgress)
        }
    }
}
