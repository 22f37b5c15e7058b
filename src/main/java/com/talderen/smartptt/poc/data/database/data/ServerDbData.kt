/*
 * Holds one server's name, address, port and SSL flag; id defaults to null.
 */
package com.talderen.smartptt.poc.data.database.data

data class ServerDbData(
    val id: Long? = null,
    val name: String,
    val address: String,
    val port: Int,
    var useSSL: Boolean
)
