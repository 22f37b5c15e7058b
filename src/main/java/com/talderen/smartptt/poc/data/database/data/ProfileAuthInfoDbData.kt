/*
 * Holds a user's username, password and authorised flag as mutable fields.
 */
package com.talderen.smartptt.poc.data.database.data

data class ProfileAuthInfoDbData(
    var userId: String,
    var username: String,
    var password: String,
    var authorised: Boolean
)
