/*
 * Invokes the home view model's unmuteContact with the received contact id, through the captured
 * HomeFragment.
 */
package com.talderen.smartptt.poc.screen.home

import kotlin.jvm.internal.Lambda

internal class HomeFragmentHomeContactsAdapterLambda3(@JvmField val homeFragment: HomeFragment) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(contactId: String) {
        homeFragment.homeViewModel.unmuteContact(contactId)
    }
}
