/*
 * When run, checks the hardware buttons switch, hides the view that disables the buttons, and then
 * has the fragment apply the changed hardware settings.
 */
package com.talderen.smartptt.poc.screen.settings.settingshardware

import android.view.View

internal class UseHardwareButtonsAction(
    private val fragment: SettingsHardwareFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.viewBinding.switchUseHardwareButtons.isChecked = true
        val viewDisableButtons = fragment.viewBinding.viewDisableButtons
        viewDisableButtons.visibility = View.GONE
        fragment.changeHardwareSettings()
    }
}
