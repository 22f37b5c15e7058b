/*
 * Opens the contact chat on the captured HomeFragment for the contact id this callback receives.
 */
package com.talderen.smartptt.poc.screen.home

import kotlin.jvm.internal.Lambda

internal class HomeFragmentHomeContactsAdapterLambda4(@JvmField val homeFragment: HomeFragment) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(contactId: String) {
        homeFragment.showContactChat(contactId)
    }
}
