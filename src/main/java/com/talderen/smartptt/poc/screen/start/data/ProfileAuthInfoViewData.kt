/*
 * Holds a profile's sign-in details, server settings and feature toggles as immutable values;
 * serverId may be null, and the server port is kept as a string.
 */
package com.talderen.smartptt.poc.screen.start.data

data class ProfileAuthInfoViewData(
    val initialRequest: Boolean,
    val username: String,
    val password: String,
    val authorised: Boolean,
    val serverId: Long?,
    val serverName: String,
    val serverAddress: String,
    val serverPort: String,
    val serverUseSSL: Boolean,
    val backgroundMode: Boolean,
    val shareLocation: Boolean,
    val useHardwareButtons: Boolean,
    val useBluetooth: Boolean
)
