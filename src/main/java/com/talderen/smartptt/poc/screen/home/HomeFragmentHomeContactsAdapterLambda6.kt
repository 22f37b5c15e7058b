/*
 * Passes a contact object of any type, not an id, to the captured HomeFragment's
 * showContactDetail.
 */
package com.talderen.smartptt.poc.screen.home

import kotlin.jvm.internal.Lambda

internal class HomeFragmentHomeContactsAdapterLambda6(@JvmField val homeFragment: HomeFragment) : Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(contact: Any) {
        homeFragment.showContactDetail(contact)
    }
}
