/*
 * Navigates the captured HomeFragment along the about action with no arguments or options.
 * findNavController throws if no NavController is found.
 */
package com.talderen.smartptt.poc.screen.home

import androidx.navigation.fragment.findNavController
import com.talderen.smartptt.poc.R
import kotlin.jvm.internal.Lambda

internal class HomeFragmentPrepareNavViewLambda151(@JvmField val homeFragment: HomeFragment) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        homeFragment.findNavController().navigate(R.id.action_homeFragment_to_aboutFragment, null, null)
    }
}
