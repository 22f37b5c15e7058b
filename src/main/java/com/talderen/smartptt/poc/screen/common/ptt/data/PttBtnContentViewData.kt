/*
 * Pairs title and info strings with optional integer alternatives, defaulting to null.
 */
package com.talderen.smartptt.poc.screen.common.ptt.data

data class PttBtnContentViewData(
    val title: String,
    val info: String,
    val titleRes: Int? = null,
    val infoRes: Int? = null
)
