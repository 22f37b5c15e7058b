/*
 * Holds the fields of a call notification: the contact's name and type, the call state, and a
 * nullable group caller name.
 */
package com.talderen.smartptt.poc.notifications.data

import com.talderen.smartptt.poc.data.ConnectionInstance
import com.talderen.smartptt.poc.enums.text.ContactType

data class CallNotificationData(
    val contactName: String,
    val contactType: ContactType,
    val groupCallerContactName: String?,
    val callState: ConnectionInstance.CallState)
