/*
 * Calls onTime repeatedly in the given coroutine scope, waiting timeMs before each call, until
 * stop cancels the loop or the scope ends.
 */
package com.talderen.smartptt.poc.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import timber.log.Timber

class CycleTimer(private val timerScope: CoroutineScope, private val onTime: () -> Unit) {
    companion object {
        const val DEFAULT_DELAY_TIME = 1000L
    }

    private var job: Job? = null

    fun start(timeMs: Long = DEFAULT_DELAY_TIME) {
        // A second start cancels the running loop rather than adding another.
        stop()
        job = timerScope.launch {
            while (isActive) {
                // Logged before the delay, so the message precedes each onTime call by timeMs.
                Timber.d("CycleTimer onTime called")

                delay(timeMs)
                onTime()
            }
        }
    }

    fun stop() {
        job?.cancel()
    }
}
