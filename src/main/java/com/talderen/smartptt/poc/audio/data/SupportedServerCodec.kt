/*
 * Maps numeric RTP payload types to the codecs the audio classes handle, and returns NEW_API_VALUE
 * for any unknown value.
 */
package com.talderen.smartptt.poc.audio.data

enum class SupportedServerCodec(val value: Int) {
    NEW_API_VALUE(Int.MIN_VALUE),
    CCITT_G711_uLaw(0),
    CCITT_G711_aLaw(8),
    PCM(11);

    companion object {
        fun parse(value: Int): SupportedServerCodec {
            values().forEach {
                if (it.value == value) { return it }
            }

            return NEW_API_VALUE
        }
    }
}
