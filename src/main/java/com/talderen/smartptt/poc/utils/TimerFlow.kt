/*
 * Runs a one-second countdown in the given scope and publishes each tick as a TimerState through a
 * StateFlow. When the countdown finishes or is cancelled, the state returns to the default, which
 * isOver reports as finished.
 */
package com.talderen.smartptt.poc.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel.Factory.RENDEZVOUS
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

class TimerFlow(private val timerScope: CoroutineScope) {

    private var job: Job? = null

    private val _timerStateFlow: MutableStateFlow<TimerState> = MutableStateFlow(TimerState())
    val timerStateFlow: StateFlow<TimerState> = _timerStateFlow

    private fun initTimer(totalSeconds: Int): Flow<TimerState> {
        val downloadDuration = totalSeconds - 1
        // For totalSeconds 3 this emits 3 at once, then 2, 1 and 0 one second apart. The buffer
        // keeps only the newest value, so a slow collector skips stale ticks.
        return (downloadDuration downTo 0).asFlow()
            .onEach { delay(1000) }
            .onStart { emit(totalSeconds) }
            .buffer(RENDEZVOUS, BufferOverflow.DROP_OLDEST)
            .transform { value ->
                emit(TimerState(value, totalSeconds))
            }
    }

    fun start(totalSeconds: Int) {
        // Cancelling first means at most one countdown writes to the state.
        stop()
        job = timerScope.launch {
            initTimer(totalSeconds)
                .onCompletion {
                    // Just resetting the timer state as default
                    _timerStateFlow.emit(TimerState())
                }.collect {
                    _timerStateFlow.emit(it)
                }
        }
    }

    fun stop() {
        job?.cancel()
        job = null
    }

}
