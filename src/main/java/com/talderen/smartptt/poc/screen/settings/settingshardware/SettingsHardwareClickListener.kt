/*
 * Sends each click to one of two static fragment handlers chosen by classId, passing along the
 * binding, the fragment and the clicked view. The target and fragment are stored untyped and cast
 * only when a click arrives.
 */
package com.talderen.smartptt.poc.screen.settings.settingshardware

import android.view.View
import com.talderen.smartptt.poc.databinding.FragmentCrosspatchCreationNameBinding
import com.talderen.smartptt.poc.databinding.FragmentSettingsHardwareBinding
import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.contactcrosspatchcreationname.CrosspatchCreationNameFragment
import com.talderen.smartptt.poc.screen.contract.BaseFragment

class SettingsHardwareClickListener(
    target: Any,
    fragment: BaseFragment,
    classId: Int
) : View.OnClickListener {

    private val target = target
    private val fragment = fragment
    private val classId = classId

    override fun onClick(view: View) {
        // A classId of 0 goes to the hardware settings handler and any other value goes to the
        // crosspatch name handler. The target and fragment must match that choice, or the casts
        // throw ClassCastException.
        when (classId) {
            0 -> SettingsHardwareFragment.handleSettingsHardwareClick(
                target as FragmentSettingsHardwareBinding, 
                fragment as SettingsHardwareFragment, 
                view
            )
            else -> CrosspatchCreationNameFragment.handleCrosspatchCreationNameClick(
                target as FragmentCrosspatchCreationNameBinding, 
                fragment as CrosspatchCreationNameFragment, 
                view
            )
        }
    }
}
