/*
 * Click handler for the connection-error snack-bar button that navigates from any screen to the
 * info fragment, passing a bundle built from the log entry's message resource and no navigation
 * options.
 */
package com.talderen.smartptt.poc

import android.view.View

import com.talderen.smartptt.poc.repo.data.clienteventlog.ClientEventLogDomainData
import com.talderen.smartptt.poc.screen.info.InfoFragment

class ConnectionErrorInfoAction(
    private val mainActivity: MainActivity,
    private val domainData: ClientEventLogDomainData
) : (View) -> Unit {
    override fun invoke(view: View) {
        mainActivity.navController.navigate(
            R.id.action_anyFragment_to_infoFragment,
            InfoFragment.createBundle(domainData.messageStrRes),
            null
        )
    }
}
