/*
 * Common id and styled display name that every home-screen contact entry must provide.
 */
package com.talderen.smartptt.poc.screen.home.data

import android.text.SpannableString

sealed interface IContactViewData {
    val id: String
    val name: SpannableString
}
