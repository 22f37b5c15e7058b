/*
 * An immutable value holding the current user's display name.
 */
package com.talderen.smartptt.poc.screen.contactdynamicgroup.data

data class CurrentUserViewData(
    val name: String
)
