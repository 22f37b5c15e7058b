/*
 * Receives client event log entries from a flow and turns each one into a snack-bar message on the
 * main activity, choosing the button and action by the entry's string resource. Hardware key
 * events get a button that forwards to the current fragment. Connection errors get a button that
 * opens the info screen. Apply-config events either offer a button that applies a file, or, for
 * settings that send location, start a location permission request whose outcome picks one of
 * three apply actions. Everything else is shown as a plain message with its parameters and
 * duration.
 */
package com.talderen.smartptt.poc

import java.io.File

import com.talderen.smartptt.poc.repo.data.clienteventlog.ClientEventLogDomainData
import com.talderen.smartptt.poc.rest.data.chatmessage.ChatMessageConfigRestData
import com.talderen.smartptt.poc.launcher.permissions.Permission

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class ClientEventLogCollector<T>(private val mainActivity: MainActivity) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Throws CancellationException before touching the UI if the collecting coroutine was
        // cancelled.
        coroutineContext.ensureActive()
        // The cast throws ClassCastException if the flow emits anything other than a log entry.
        val logData = value as ClientEventLogDomainData
        when (logData.messageStrRes) {
            // The four hardware key events share one change button, and their messages carry no
            // parameters or custom duration.
            R.string.view_snack_bar_info_title_hardware_ptt_msg_text,
            R.string.view_snack_bar_info_title_hardware_emergency_msg_text,
            R.string.view_snack_bar_info_title_hardware_next_personality_msg_text,
            R.string.view_snack_bar_info_title_hardware_prev_personality_msg_text -> {
                mainActivity.showMessage(
                    messageStrRes = logData.messageStrRes,
                    buttonNameStrRes = R.string.view_snack_bar_info_title_hardware_hardware_msg_btn_change,
                    action = ClientEventLogInfoBarAction(mainActivity, logData)
                )
            }
            R.string.view_snack_bar_info_title_apply_config -> {
                // Only the first message object is read, so an empty collection throws an
                // index-out-of-bounds exception. A non-File value falls through to the settings
                // check.
                val file = (logData.messageObjects[0] as? File)
                if (file != null) {
                    mainActivity.showMessage(
                        messageStrRes = logData.messageStrRes,
                        buttonNameStrRes = R.string.view_snack_bar_info_btn_apply_config,
                        action = ApplyConfigFileAction(mainActivity, file)
                    )
                } else {
                    val settings = (logData.messageObjects[0] as? ChatMessageConfigRestData)
                    // Only settings that enable location sending trigger the request, and no
                    // snack-bar is shown on this path. Granted applies the settings as they are,
                    // denied applies them with location off and a partial-success message, and
                    // never-ask applies them with location off and no message.
                    if (settings != null && settings.isSendLocation) {
                        mainActivity.permissionLauncher.request(Permission.Location)
                            .neverAskTitle(R.string.dialog_settings_app_settings_permission)
                            .neverAskMessage(R.string.dialog_settings_permission_desc)
                            .grantedCallback(ApplyConfigSuccessAction(mainActivity, settings))
                            .deniedCallback(ApplyConfigPartialAction(mainActivity, settings))
                            .neverAskCallback(ApplyConfigDeniedAction(mainActivity, settings))
                            .checkPermission()
                    } else {
                        // Settings without location sending, or a first object of another type,
                        // are not applied here; only the message is shown.
                        mainActivity.showMessage(
                            messageStrRes = logData.messageStrRes,
                            messageStrResParams = logData.messageStrResParams,
                            infoBarDuration = logData.infoBarDuration
                        )
                    }
                }
            }
            // The show button navigates to the info screen for this entry's message resource.
            R.string.view_snack_bar_info_title_connection_error -> {
                mainActivity.showMessage(
                    messageStrRes = logData.messageStrRes,
                    buttonNameStrRes = R.string.view_snack_bar_info_title_connection_error_btn_show,
                    action = ConnectionErrorInfoAction(mainActivity, logData)
                )
            }
            else -> {
                mainActivity.showMessage(
                    messageStrRes = logData.messageStrRes,
                    messageStrResParams = logData.messageStrResParams,
                    infoBarDuration = logData.infoBarDuration
                )
            }
        }
    }
}
