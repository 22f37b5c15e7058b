/*
 * Supplies a fresh StringBuilder that already holds one given character.
 */
package com.talderen.smartptt.poc.data.webscoket

internal object WebSocketApiCharBuilder {

    /**
     * Each call builds a new builder, so callers share no state.
     */
    fun create(char: Char): StringBuilder = StringBuilder().apply {
        append(char)
    }
}
