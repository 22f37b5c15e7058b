package com.talderen.smartptt.poc.audio

import com.talderen.smartptt.poc.audio.data.codec.G711
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.math.abs
import kotlin.math.sin

class G711Test {

    // 20 ms at 8000 Hz, as AudioRecorder reads it: a 440 Hz tone over most of the 16-bit range.
    private val pcm = ShortArray(160) { (30000 * sin(it * 2 * Math.PI * 440 / 8000)).toInt().toShort() }

    /** Half the A-law quantisation step at the amplitude of [sample] (16-bit scale). */
    private fun aLawHalfStep(sample: Int): Int = maxOf(16, Integer.highestOneBit(abs(sample)) / 16) / 2

    /** Half the u-law quantisation step: its segments are taken on the 14-bit magnitude plus its bias of 33. */
    private fun uLawHalfStep(sample: Int): Int = Integer.highestOneBit(abs(sample) / 4 + 33) / 8

    private fun assertRoundTrip(
        encode: (ShortArray, Int, ByteArray, Int) -> Unit,
        decode: (ByteArray, ShortArray, Int) -> Unit,
        halfStep: (Int) -> Int
    ) {
        // The calls as AudioRecorder.encodeAudioData and AudioPlayer.decodeAudioData make them.
        val encoded = ByteArray(pcm.size)
        encode(pcm, 0, encoded, pcm.size)
        val decoded = ShortArray(encoded.size)
        decode(encoded, decoded, decoded.size)
        pcm.forEachIndexed { i, sample ->
            val error = abs(decoded[i] - sample)
            assertTrue("sample $i: $sample came back as ${decoded[i]}", error <= halfStep(sample.toInt()))
        }
        // Every code word decodes to a level that encodes back to the same code word.
        val codes = ByteArray(256) { it.toByte() }
        val levels = ShortArray(256)
        decode(codes, levels, 256)
        val again = ByteArray(256)
        encode(levels, 0, again, 256)
        (0 until 256).forEach { if (levels[it] != 0.toShort()) assertEquals(codes[it], again[it]) }
    }

    @Test
    fun aLawEncodesAndDecodesWithinTheQuantisationStep() = assertRoundTrip(G711::linear2alaw, G711::alaw2linear, ::aLawHalfStep)

    @Test
    fun uLawEncodesAndDecodesWithinTheQuantisationStep() = assertRoundTrip(G711::linear2ulaw, G711::ulaw2linear, ::uLawHalfStep)
}
