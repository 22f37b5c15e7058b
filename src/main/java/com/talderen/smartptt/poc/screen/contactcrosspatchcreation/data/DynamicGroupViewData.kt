/*
 * Describes one dynamic group entry: id, styled display name and a known flag.
 */
package com.talderen.smartptt.poc.screen.contactcrosspatchcreation.data

import android.text.SpannableString

data class DynamicGroupViewData(
    val id: String,
    val name: SpannableString,
    val known: Boolean,
)
