/*
 * Lets one lifecycle Observer class pass each emitted value to a HomeFragment handler expecting a
 * list or to a DynamicGroupFragment handler expecting a Boolean, chosen by classId.
 */
package com.talderen.smartptt.poc.screen.home

import androidx.lifecycle.Observer
import com.talderen.smartptt.poc.screen.contactdynamicgroup.DynamicGroupFragment
import com.talderen.smartptt.poc.screen.contract.BaseFragment

class HomeFragmentExternalSyntheticLambda20(@JvmField val fragment: BaseFragment, @JvmField val classId: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // classId selects which of the shared lambda bodies this instance runs
        when (classId) {
            // This cast checks only that the value is a List, not the type of its elements.
            0 -> HomeFragment.`$r8$lambda$kewv259fxQ1GHfZlDNZl3BvvzmI`(fragment as HomeFragment, value as List<*>?)
            else -> DynamicGroupFragment.`$r8$lambda$A090_P2JtT7sM4iTdnGoYNyH5HQ`(fragment as DynamicGroupFragment, value as Boolean?)
        }
    }
}
