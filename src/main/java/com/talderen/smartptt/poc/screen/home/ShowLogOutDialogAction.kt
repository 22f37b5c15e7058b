/*
 * Wraps HomeFragment as a no-argument callback that opens its log-out dialog.
 */
package com.talderen.smartptt.poc.screen.home

internal class ShowLogOutDialogAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.showLogOutDialog()
    }
}
