/*
 * Forwards view clicks to one of three static handlers chosen by the classId given at
 * construction: 0 for HomeFragment, 1 for the call history filter adapter's direction view holder,
 * and anything else for SettingsHardwareFragment.
 */
package com.talderen.smartptt.poc.screen.home

import android.view.View
import com.talderen.smartptt.poc.databinding.FragmentHomeBinding
import com.talderen.smartptt.poc.databinding.FragmentSettingsHardwareBinding
import com.talderen.smartptt.poc.screen.callhistory.CallHistoryFilterAdapter
import com.talderen.smartptt.poc.screen.callhistory.data.CallHistoryFilterDirectionViewData
import com.talderen.smartptt.poc.screen.settings.settingshardware.SettingsHardwareFragment

class HomeFragmentExternalSyntheticLambda4(@JvmField val first: Any, @JvmField val second: Any, @JvmField val classId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // classId selects which of the shared lambda bodies this instance runs
        when (classId) {
            // Here first is the fragment and second is its binding. The else branch expects the
            // reverse order, with the binding first, so the constructor arguments must match the
            // chosen branch.
            0 -> HomeFragment.`$r8$lambda$Utnkxs41rt3nBRskcASXWSSVSuQ`(first as HomeFragment, second as FragmentHomeBinding, view)
            1 -> CallHistoryFilterAdapter.CallHistoryFilterDirectionViewHolder.`$r8$lambda$EORj_xU4TjoojGcNgYBVqprLKPU`(first as CallHistoryFilterAdapter, second as CallHistoryFilterDirectionViewData, view)
            else -> SettingsHardwareFragment.`$r8$lambda$9SalNyF0PcPKznzsQYdmF_d1qIw`(first as FragmentSettingsHardwareBinding, second as SettingsHardwareFragment, view)
        }
    }
}
