/*
 * Shows the map for a single contact id through the captured HomeFragment's one-argument showMap.
 */
package com.talderen.smartptt.poc.screen.home

import kotlin.jvm.internal.Lambda

internal class HomeFragmentHomeContactsAdapterLambda5(@JvmField val homeFragment: HomeFragment) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(contactId: String) {
        homeFragment.showMap(contactId)
    }
}
