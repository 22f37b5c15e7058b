/*
 * Lets one lifecycle Observer class pass emitted values to a HomeFragment handler taking the home
 * layout binding and a Long, or to a DynamicGroupFragment handler taking the fragment and a Unit.
 */
package com.talderen.smartptt.poc.screen.home

import androidx.lifecycle.Observer
import com.talderen.smartptt.poc.databinding.FragmentHomeBinding
import com.talderen.smartptt.poc.screen.contactdynamicgroup.DynamicGroupFragment

class HomeFragmentExternalSyntheticLambda21(@JvmField val captured: Any, @JvmField val classId: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // classId selects which of the shared lambda bodies this instance runs
        when (classId) {
            // Here captured must be a FragmentHomeBinding rather than a fragment, while the else
            // branch needs a DynamicGroupFragment.
            0 -> HomeFragment.`$r8$lambda$WvjzY7C_9xe0JUKTwneRcCncMxY`(captured as FragmentHomeBinding, value as Long?)
            else -> DynamicGroupFragment.`$r8$lambda$hAxajTWK_y2QNpva_aoimXFQkfg`(captured as DynamicGroupFragment, value as Unit?)
        }
    }
}
