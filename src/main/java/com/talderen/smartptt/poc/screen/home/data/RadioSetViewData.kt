/*
 * Immutable home-screen record for a radio set; it has the same fields as MobileViewData but is a
 * distinct type.
 */
package com.talderen.smartptt.poc.screen.home.data

import android.text.SpannableString

data class RadioSetViewData(
    override val id: String,
    override val name: SpannableString,
    val online: Boolean,
    val mute: Boolean,
    val isEmergency: Boolean,
    val isCallMissed: Boolean
) : IContactViewData
