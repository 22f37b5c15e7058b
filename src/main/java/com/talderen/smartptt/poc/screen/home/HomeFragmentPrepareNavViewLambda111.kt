/*
 * Calls the no-argument showMap on the captured HomeFragment when this zero-argument function is
 * invoked.
 */
package com.talderen.smartptt.poc.screen.home

import kotlin.jvm.internal.Lambda

internal class HomeFragmentPrepareNavViewLambda111(@JvmField val homeFragment: HomeFragment) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        homeFragment.showMap()
    }
}
