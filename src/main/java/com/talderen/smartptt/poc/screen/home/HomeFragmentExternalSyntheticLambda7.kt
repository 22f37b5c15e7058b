/*
 * Sends view clicks to either a HomeFragment handler or a SettingsHardwareFragment handler, with
 * classId picking the handler and two captured objects passed along with the view.
 */
package com.talderen.smartptt.poc.screen.home

import android.view.View
import com.talderen.smartptt.poc.databinding.FragmentHomeBinding
import com.talderen.smartptt.poc.databinding.FragmentSettingsHardwareBinding
import com.talderen.smartptt.poc.screen.settings.settingshardware.SettingsHardwareFragment

class HomeFragmentExternalSyntheticLambda7(@JvmField val first: Any, @JvmField val second: Any, @JvmField val classId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // classId selects which of the shared lambda bodies this instance runs
        when (classId) {
            // The HomeFragment branch expects the fragment then the binding, and the else branch
            // expects the binding then the fragment.
            0 -> HomeFragment.`$r8$lambda$S3l_1bV95VMP5AOk_fNUfMLO0Ng`(first as HomeFragment, second as FragmentHomeBinding, view)
            else -> SettingsHardwareFragment.`$r8$lambda$wlDrpc1Yf4azSRBkdfKcFURNcf0`(first as FragmentSettingsHardwareBinding, second as SettingsHardwareFragment, view)
        }
    }
}
