/*
 * One display row: a server name and its error message text.
 */
package com.talderen.smartptt.poc.screen.info.data

data class ConnectionErrorViewData(
    val serverName: String,
    val errorStrRes: String
)
