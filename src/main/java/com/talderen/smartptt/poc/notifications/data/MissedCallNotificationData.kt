/*
 * Holds a missed-call notification's id and the contact's id, name and type.
 */
package com.talderen.smartptt.poc.notifications.data

import com.talderen.smartptt.poc.enums.text.ContactType

data class MissedCallNotificationData(
    val notificationId: Int,
    val contactId: String,
    val contactName: String,
    val contactType: ContactType
)
