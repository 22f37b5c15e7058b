/*
 * Maps a settings step to a gain and applies it to 16-bit samples: outgoing audio is multiplied
 * sample by sample, while incoming calls get an integer one hundred times the step.
 */
package com.talderen.smartptt.poc.utils

object CallVolumeModifier {

    fun changeOutgoingCallVolume(data: ShortArray, gainCoefficient: Float) : ShortArray {
        // Each product is truncated toward zero and then clamped, so 20000 at gain 2.00 becomes
        // 32767 instead of wrapping.
        return data.map {
            ((it * gainCoefficient).toInt()).coerceIn(Short.MIN_VALUE.toInt(), Short.MAX_VALUE.toInt()).toShort()
        }.toShortArray()
    }

    /**
     * Only the exact listed steps match; null or a value like 4f falls back to gain 1.00.
     */
    fun getGainCoefficientForOutgoingCall(settingsValue : Float?) : Float {
        return when (settingsValue) {
            +15f -> 5.62f
            +12f -> 4.00f
            +9f  -> 2.81f
            +6f  -> 2.00f
            +3f  -> 1.41f
             0f  -> 1.00f
            -3f  -> 0.7092199f
            -6f  -> 0.50f
            -9f  -> 0.3558719f
            -12f -> 0.25f
            -15f -> 0.17793594f
            else -> 1.00f
        }
    }

    /**
     * Null or unlisted values give 0.
     */
    fun getGainCoefficientForIncomingCall(settingsValue : Float?) : Int {
        return when (settingsValue) {
            +15f -> 1500
            +12f -> 1200
            +9f  -> 900
            +6f  -> 600
            +3f  -> 300
            0f  -> 0
            -3f  -> -300
            -6f  -> -600
            -9f  -> -900
            -12f -> -1200
            -15f -> -1500
            else -> 0
        }
    }
}
