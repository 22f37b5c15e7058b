/*
 * Describes one radio group entry: id, styled name, channel name and a known flag.
 */
package com.talderen.smartptt.poc.screen.contactcrosspatchcreation.data

import android.text.SpannableString

data class RadioGroupViewData(
    val id: String,
    val name: SpannableString,
    val channelName: String,
    val known: Boolean,
)
