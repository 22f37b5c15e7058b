/*
 * Holds a notification id, the contact's id, name and type, and an emergency flag.
 */
package com.talderen.smartptt.poc.notifications.data

import com.talderen.smartptt.poc.enums.text.ContactType

data class EmergencyNotificationData(
    val notificationId: Int,
    val contactId: String,
    val contactName: String,
    val contactType: ContactType,
    val isEmergency: Boolean
)
