/*
 * Immutable home-screen record for a single mobile contact, with online, mute, emergency and
 * missed-call flags.
 */
package com.talderen.smartptt.poc.screen.home.data

import android.text.SpannableString

data class MobileViewData(
    override val id: String,
    override val name: SpannableString,
    val online: Boolean,
    val mute: Boolean,
    val isEmergency: Boolean,
    val isCallMissed: Boolean,
) : IContactViewData
