package com.talderen.smartptt.poc.notifications.data

import com.talderen.smartptt.poc.data.ConnectionInstance

/**
 * Represents Connection Notification data model.
 */
data class ConnectionNotificationData(
    val connectionState: ConnectionInstance.ConnectionState
)
