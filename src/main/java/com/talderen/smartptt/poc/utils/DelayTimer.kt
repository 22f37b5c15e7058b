/*
 * Calls onTimeOut once, timeMs after start, in the given scope; calling start again restarts the
 * countdown, and stop cancels it before it fires.
 */
package com.talderen.smartptt.poc.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

class DelayTimer(private val timerScope: CoroutineScope, private val onTimeOut: () -> Unit) {
    companion object {
        const val DEFAULT_DELAY_TIME = 1000L
    }

    private var job: Job? = null

    fun start(timeMs: Long = DEFAULT_DELAY_TIME) {
        Timber.d("DelayTimer start called")

        stop()
        job = timerScope.launch {
            // If stop runs during the wait, the coroutine ends here and onTimeOut is skipped.
            delay(timeMs)
            onTimeOut()
        }
    }

    fun stop() {
        job?.cancel()
    }
}
