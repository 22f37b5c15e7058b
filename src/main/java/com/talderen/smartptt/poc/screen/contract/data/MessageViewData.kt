package com.talderen.smartptt.poc.screen.contract.data

import androidx.annotation.StringRes

/**
 * Data class for handling message string and options.
 */
data class MessageViewData(
    @StringRes val res: Int,
    val strResParams: List<Any> = emptyList(),
    val duration: Int = 0)
