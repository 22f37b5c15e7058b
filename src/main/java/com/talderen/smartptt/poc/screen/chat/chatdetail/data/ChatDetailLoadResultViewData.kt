/*
 * Pairs a list of untyped chat items with an Int status that tells which load or message event
 * produced them, using the companion constants.
 */
package com.talderen.smartptt.poc.screen.chat.chatdetail.data

data class ChatDetailLoadResultViewData(
    val chatItems: List<Any>,
    val status: Int
) {
    companion object {
        /**
         * Codes 1–5 are initial-load outcomes, and codes 6–10 repeat the same outcomes for
         * pagination.
         */
        const val INITIAL_LOAD_FULL_DATA = 1
        const val INITIAL_LOAD_NOT_FULL_DATA = 2
        const val INITIAL_LOAD_EMPTY_DATA = 3
        const val INITIAL_LOAD_ERROR = 4
        const val INITIAL_LOAD_CANCELED = 5
        const val PAGINATION_LOAD_FULL_DATA = 6
        const val PAGINATION_LOAD_NOT_FULL_DATA = 7
        const val PAGINATION_LOAD_EMPTY_DATA = 8
        const val PAGINATION_LOAD_ERROR = 9
        const val PAGINATION_LOAD_CANCELED = 10
        /**
         * Codes 11–13 mark single-message events rather than page loads.
         */
        const val RECEIVE_NEW_MESSAGE = 11
        const val RECEIVE_MESSAGE_UPDATE = 12
        const val SEND_MESSAGE = 13
        const val TILL_MESSAGE_LOAD_FULL_DATA = 14
        const val TIlL_MESSAGE_LOAD_ERROR = 17
        const val TILL_MESSAGE_LOAD_CANCELLED = 18
    }
}
