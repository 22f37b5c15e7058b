/*
 * Holds one countdown tick; a null secondsRemaining marks the idle or finished state.
 */
package com.talderen.smartptt.poc.utils

data class TimerState(
    val secondsRemaining: Int? = null,
    val totalSeconds: Int = 60
) {
    val displaySeconds: String = (secondsRemaining ?: 0).toString()
    /**
     * A null remaining counts as full, so the default gives 1.0, and 15 of 60 gives 0.25.
     */
    val progressPercentage = (secondsRemaining ?: totalSeconds).toFloat() / totalSeconds.toFloat()

    override fun toString(): String {
        return "Seconds Remaining $secondsRemaining, totalSeconds: $totalSeconds, progress: $progressPercentage"
    }

    fun isOver() = secondsRemaining == null
}
