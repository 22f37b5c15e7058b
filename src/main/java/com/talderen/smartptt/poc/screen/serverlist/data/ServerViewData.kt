/*
 * One server's connection settings; the creation screen checks new entries against these for
 * duplicates.
 */
package com.talderen.smartptt.poc.screen.serverlist.data

data class ServerViewData(
    val id: Long?,
    val name: String,
    val address: String,
    val port: Int,
    val useSSL: Boolean,
    val isActive: Boolean
)
