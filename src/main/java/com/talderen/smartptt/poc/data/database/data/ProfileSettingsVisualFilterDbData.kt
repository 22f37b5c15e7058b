/*
 * Immutable record of one user's contact-list visibility flags, keyed by userId, one Boolean per
 * kind of contact or list.
 */
package com.talderen.smartptt.poc.data.database.data

data class ProfileSettingsVisualFilterDbData(
    val userId: String,
    val isShowAllContacts: Boolean,
    val isShowRxList: Boolean,
    val isShowPrivateContacts: Boolean,
    val isShowGroupContacts: Boolean
)
