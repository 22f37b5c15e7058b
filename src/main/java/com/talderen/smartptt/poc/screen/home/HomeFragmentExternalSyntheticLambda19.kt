/*
 * Lets one lifecycle Observer class pass each emitted value to a HomeFragment handler taking a
 * connection state or to a DynamicGroupFragment handler taking dynamic group view data, as fixed
 * by the constructor's fragment and classId.
 */
package com.talderen.smartptt.poc.screen.home

import androidx.lifecycle.Observer
import com.talderen.smartptt.poc.data.ConnectionInstance
import com.talderen.smartptt.poc.screen.contactdynamicgroup.DynamicGroupFragment
import com.talderen.smartptt.poc.screen.contactdynamicgroup.data.DynamicGroupViewData
import com.talderen.smartptt.poc.screen.contract.BaseFragment

class HomeFragmentExternalSyntheticLambda19(@JvmField val fragment: BaseFragment, @JvmField val classId: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // classId selects which of the shared lambda bodies this instance runs
        when (classId) {
            // Null values pass both casts, because both target types are nullable.
            0 -> HomeFragment.`$r8$lambda$O9PVS84uIwvGHeJ63tnpHofIPfg`(fragment as HomeFragment, value as ConnectionInstance.ConnectionState?)
            else -> DynamicGroupFragment.`$r8$lambda$NtaMvVNeBg2A46x0mNaT0a3uGFM`(fragment as DynamicGroupFragment, value as DynamicGroupViewData?)
        }
    }
}
