/*
 * Shows the call history for the received contact id through the captured HomeFragment's
 * showContactCallHistory.
 */
package com.talderen.smartptt.poc.screen.home

import kotlin.jvm.internal.Lambda

internal class HomeFragmentHomeContactsAdapterLambda7(@JvmField val homeFragment: HomeFragment) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(contactId: String) {
        homeFragment.showContactCallHistory(contactId)
    }
}
