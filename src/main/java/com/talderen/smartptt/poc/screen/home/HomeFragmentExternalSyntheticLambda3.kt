/*
 * Forwards view clicks to a static handler on HomeFragment or on SettingsHardwareFragment, chosen
 * by the classId and fragment given at construction.
 */
package com.talderen.smartptt.poc.screen.home

import android.view.View
import com.talderen.smartptt.poc.screen.contract.BaseFragment
import com.talderen.smartptt.poc.screen.settings.settingshardware.SettingsHardwareFragment

class HomeFragmentExternalSyntheticLambda3(@JvmField val fragment: BaseFragment, @JvmField val classId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // classId selects which of the shared lambda bodies this instance runs
        when (classId) {
            // Any classId other than 0 goes to SettingsHardwareFragment, so the fragment's class
            // must match whichever branch the classId selects.
            0 -> HomeFragment.`$r8$lambda$fNsPcBHEvNLaoN_sgTC2oQLKNHc`(fragment as HomeFragment, view)
            else -> SettingsHardwareFragment.`$r8$lambda$y6GUB1SzY_FMxWCIFIno0_mP2H0`(fragment as SettingsHardwareFragment, view)
        }
    }
}
