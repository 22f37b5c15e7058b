/*
 * Links a user to a muted contact; id defaults to null when omitted.
 */
package com.talderen.smartptt.poc.data.database.data

data class MutedContactDbData(
    val id: Long? = null,
    var userId: String,
    var mutedContactId: String,
)
