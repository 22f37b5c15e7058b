/*
 * Holds a visibility integer and a mute flag for one button.
 */
package com.talderen.smartptt.poc.screen.common.ptt.data

data class MuteBtnViewData(
    val visibility: Int,
    val mute: Boolean
)
