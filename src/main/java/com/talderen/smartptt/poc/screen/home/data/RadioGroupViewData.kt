/*
 * Immutable home-screen record for a radio group, carrying its channel name plus mute and
 * emergency flags.
 */
package com.talderen.smartptt.poc.screen.home.data

import android.text.SpannableString

data class RadioGroupViewData(
    override val id: String,
    override val name: SpannableString,
    val channelName: String,
    val mute: Boolean,
    val isEmergency: Boolean
) : IContactViewData
