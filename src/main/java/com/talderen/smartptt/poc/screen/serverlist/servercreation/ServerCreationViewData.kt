/*
 * Form contents for the creation screen; port stays text, and serverList feeds duplicate checks
 * and default naming.
 */
package com.talderen.smartptt.poc.screen.serverlist.servercreation

import com.talderen.smartptt.poc.screen.serverlist.data.ServerViewData

data class ServerCreationViewData(
    val id: Long?,
    val name: String,
    val address: String,
    val port: String,
    val useSSL: Boolean,
    val serverList: List<ServerViewData>
)
