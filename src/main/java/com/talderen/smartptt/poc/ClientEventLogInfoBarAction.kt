/*
 * Click handler for the hardware-event snack-bar button. It hands the event's message resource to
 * the currently shown fragment only when that fragment implements InfoBarButtonListener; otherwise
 * the click does nothing.
 */
package com.talderen.smartptt.poc

import android.view.View

import com.talderen.smartptt.poc.repo.data.clienteventlog.ClientEventLogDomainData
import com.talderen.smartptt.poc.screen.contract.InfoBarButtonListener

class ClientEventLogInfoBarAction(
    private val mainActivity: MainActivity,
    private val domainData: ClientEventLogDomainData
) : (View) -> Unit {
    override fun invoke(view: View) {
        val listener = mainActivity.getCurrentFragment() as? InfoBarButtonListener
        listener?.handleInfoBarButtonClickEvent(domainData.messageStrRes)
    }
}
