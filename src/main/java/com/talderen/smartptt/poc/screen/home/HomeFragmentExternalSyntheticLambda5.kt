/*
 * Forwards view clicks to one of three static handlers chosen by classId: 0 for HomeFragment, 1
 * for the call history filter adapter's source view holder, and any other value for
 * SettingsHardwareFragment.
 */
package com.talderen.smartptt.poc.screen.home

import android.view.View
import com.talderen.smartptt.poc.databinding.FragmentHomeBinding
import com.talderen.smartptt.poc.databinding.FragmentSettingsHardwareBinding
import com.talderen.smartptt.poc.screen.callhistory.CallHistoryFilterAdapter
import com.talderen.smartptt.poc.screen.callhistory.data.CallHistoryFilterSourceViewData
import com.talderen.smartptt.poc.screen.settings.settingshardware.SettingsHardwareFragment

class HomeFragmentExternalSyntheticLambda5(@JvmField val first: Any, @JvmField val second: Any, @JvmField val classId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // classId selects which of the shared lambda bodies this instance runs
        when (classId) {
            // For classId 0, first is the fragment and second is its binding. The else branch
            // reverses this and takes the binding first, so the captured pair must be built in the
            // order the selected branch casts.
            0 -> HomeFragment.`$r8$lambda$DnF6BqsFF8WE2QqBpYPWzvABGG0`(first as HomeFragment, second as FragmentHomeBinding, view)
            1 -> CallHistoryFilterAdapter.CallHistoryFilterSourceViewHolder.`$r8$lambda$k242Jxhvq8fBcQ4j_dAmprwOGXA`(first as CallHistoryFilterAdapter, second as CallHistoryFilterSourceViewData, view)
            else -> SettingsHardwareFragment.`$r8$lambda$AgRFrk49Act7yCeXscGGWcVvCL4`(first as FragmentSettingsHardwareBinding, second as SettingsHardwareFragment, view)
        }
    }
}
