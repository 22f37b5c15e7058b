/*
 * Navigation listener that relays every destination change, with the controller, the destination
 * and the optional arguments bundle, unchanged to the main activity's own onDestinationChanged.
 */
package com.talderen.smartptt.poc

import android.os.Bundle

import androidx.navigation.NavController
import androidx.navigation.NavDestination

class MainActivityDestinationListener(private val mainActivity: MainActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        navController: NavController,
        navDestination: NavDestination,
        bundle: Bundle?
    ) {
        mainActivity.onDestinationChanged(navController, navDestination, bundle)
    }
}
