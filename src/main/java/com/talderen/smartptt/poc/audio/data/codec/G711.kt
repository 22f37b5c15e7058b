/*
 * Converts between signed 16-bit PCM samples and 8-bit companded codes, one byte per sample, with
 * separate encode and decode paths for A-law and u-law. Each public array method loops over the
 * samples and calls a private per-sample function. The encoders find a segment by scanning a table
 * of upper bounds, pack the segment and mantissa bits, and flip them with an XOR mask.
 */
package com.talderen.smartptt.poc.audio.data.codec

/**
 * ITU-T G.711 A-law and u-law companding between 16-bit linear PCM and one byte per sample.
 */
object G711 {

    private const val SIGN_BIT = 0x80
    private const val QUANT_MASK = 0x0F
    private const val SEG_SHIFT = 4
    private const val SEG_MASK = 0x70
    private const val BIAS = 0x84
    private const val CLIP = 8159

    private val segAEnd = intArrayOf(0x1F, 0x3F, 0x7F, 0xFF, 0x1FF, 0x3FF, 0x7FF, 0xFFF)
    private val segUEnd = intArrayOf(0x3F, 0x7F, 0xFF, 0x1FF, 0x3FF, 0x7FF, 0xFFF, 0x1FFF)

    /**
     * Returns the index of the first bound not below value. When value is above every bound it
     * returns the table size, 8, which the callers treat as overflow.
     */
    private fun segment(value: Int, ends: IntArray): Int {
        ends.forEachIndexed { index, end -> if (value <= end) return index }
        return ends.size
    }

    private fun linear2alaw(pcm: Int): Int {
        var value = pcm shr 3
        // A negative input is mapped to -value - 1 before segmenting, so -1 becomes 0. Trace for
        // 1000: value 125 falls in segment 2, quant is (125 shr 2) and 15 = 15, and 0x2F xor 0xD5
        // gives 0xFA.
        val mask = if (value >= 0) 0xD5 else 0x55.also { value = -value - 1 }
        val seg = segment(value, segAEnd)
        if (seg >= 8) return 0x7F xor mask
        val quant = if (seg < 2) (value shr 1) and QUANT_MASK else (value shr seg) and QUANT_MASK
        return ((seg shl SEG_SHIFT) or quant) xor mask
    }

    private fun alaw2linear(alaw: Int): Short {
        // Trace for 0xFA: value becomes 0xAF, t starts at 240, seg is 2, and t = (240 + 0x108) shl
        // 1 = 1008. The sign bit is set, so the result stays positive and 1000 round-trips to
        // 1008.
        val value = alaw xor 0x55
        var t = (value and QUANT_MASK) shl 4
        val seg = (value and SEG_MASK) shr SEG_SHIFT
        when (seg) {
            0 -> t += 8
            1 -> t += 0x108
            else -> t = (t + 0x108) shl (seg - 1)
        }
        return (if (value and SIGN_BIT != 0) t else -t).toShort()
    }

    private fun linear2ulaw(pcm: Int): Int {
        var value = pcm shr 2
        val mask = if (value < 0) 0x7F.also { value = -value } else 0xFF
        // The magnitude is clipped to CLIP before the bias is added. For 32767, 8191 clips to
        // 8159, plus 33 gives 8192, which is past the last bound, so segment returns 8 and the
        // code is 0x80.
        value = minOf(value, CLIP) + (BIAS shr 2)
        val seg = segment(value, segUEnd)
        if (seg >= 8) return 0x7F xor mask
        return ((seg shl SEG_SHIFT) or ((value shr (seg + 1)) and QUANT_MASK)) xor mask
    }

    private fun ulaw2linear(ulaw: Int): Short {
        val value = ulaw.inv() and 0xFF
        // Trace for 0x80: value is 0x7F, so t = (120 + 132) shl 7 = 32256. The sign bit is clear,
        // so the result is 32124.
        val t = (((value and QUANT_MASK) shl 3) + BIAS) shl ((value and SEG_MASK) shr SEG_SHIFT)
        return (if (value and SIGN_BIT != 0) BIAS - t else t - BIAS).toShort()
    }

    /** Encodes [count] samples of [src] from [offset] into [dst] as A-law. */
    fun linear2alaw(src: ShortArray, offset: Int, dst: ByteArray, count: Int) {
        // dst is always filled from index 0, while src is read starting at offset.
        for (i in 0 until count) dst[i] = linear2alaw(src[offset + i].toInt()).toByte()
    }

    /** Encodes [count] samples of [src] from [offset] into [dst] as u-law. */
    fun linear2ulaw(src: ShortArray, offset: Int, dst: ByteArray, count: Int) {
        for (i in 0 until count) dst[i] = linear2ulaw(src[offset + i].toInt()).toByte()
    }

    /** Decodes [count] A-law bytes of [src] into [dst]. */
    fun alaw2linear(src: ByteArray, dst: ShortArray, count: Int) {
        // Masking with 0xFF reads each byte as unsigned (0 to 255) before decoding.
        for (i in 0 until count) dst[i] = alaw2linear(src[i].toInt() and 0xFF)
    }

    /** Decodes [count] u-law bytes of [src] into [dst]. */
    fun ulaw2linear(src: ByteArray, dst: ShortArray, count: Int) {
        for (i in 0 until count) dst[i] = ulaw2linear(src[i].toInt() and 0xFF)
    }
}
