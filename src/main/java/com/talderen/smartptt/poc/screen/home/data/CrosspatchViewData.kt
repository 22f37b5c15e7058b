/*
 * Immutable home-screen record for a crosspatch, one IContactViewData variant, carrying a nullable
 * overall status and a separate status per resource, keyed by string.
 */
package com.talderen.smartptt.poc.screen.home.data

import android.text.SpannableString
import com.talderen.smartptt.poc.enums.crosspatch.CrossPatchResourceStatus
import com.talderen.smartptt.poc.enums.crosspatch.CrossPatchStatus

data class CrosspatchViewData(
    override val id: String,
    override val name: SpannableString,
    val status: CrossPatchStatus?,
    val resources: Map<String, CrossPatchResourceStatus>,
    val mute: Boolean,
    val isEmergency: Boolean,
) : IContactViewData
