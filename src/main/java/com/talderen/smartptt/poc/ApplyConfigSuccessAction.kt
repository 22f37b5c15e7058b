/*
 * Callback for a granted location permission that applies the settings unchanged, location fields
 * included, together with the full-success string resource.
 */
package com.talderen.smartptt.poc

import com.talderen.smartptt.poc.rest.data.chatmessage.ChatMessageConfigRestData

class ApplyConfigSuccessAction(
    private val mainActivity: MainActivity,
    private val settings: ChatMessageConfigRestData
) : () -> Unit {
    override fun invoke() {
        mainActivity.filesManager.applyConfig(
            settings,
            R.string.view_snack_bar_info_title_apply_config_success
        )
    }
}
