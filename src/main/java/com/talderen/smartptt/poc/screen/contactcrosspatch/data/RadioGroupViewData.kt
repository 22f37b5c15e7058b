/*
 * Immutable display data for a radio group with its channel name, mute flag and known flag.
 */
package com.talderen.smartptt.poc.screen.contactcrosspatch.data

data class RadioGroupViewData(
        val id: String,
        val name: String,
        val channelName: String,
        val mute: Boolean,
        val known: Boolean
)
