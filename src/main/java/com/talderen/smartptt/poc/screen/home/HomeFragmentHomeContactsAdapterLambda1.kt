/*
 * Passes a possibly null contact id from this one-argument callback to the home view model's
 * setSelectedContact.
 */
package com.talderen.smartptt.poc.screen.home

import kotlin.jvm.internal.Lambda

internal class HomeFragmentHomeContactsAdapterLambda1(@JvmField val homeFragment: HomeFragment) : Lambda<Unit>(1), (String?) -> Unit {
    override fun invoke(contactId: String?) {
        homeFragment.homeViewModel.setSelectedContact(contactId)
    }
}
