/*
 * Radio set view data: id, display name, online and mute flags.
 */
package com.talderen.smartptt.poc.screen.contactradioset.data

data class RadioSetViewData(
    val id: String,
    val name: String,
    val online: Boolean,
    val mute: Boolean,
)
