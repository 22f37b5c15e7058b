package com.talderen.smartptt.poc.utils

import android.text.InputFilter
import android.text.Spanned

class MinMaxIntegerInputFilter(private val min: Int, private val max: Int) : InputFilter {

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        // An empty source is a deletion; returning "" keeps it.
        if (source == null || source.isBlank()) return ""

        // Let a leading minus sign through while a negative value is being typed
        if (min < 0 && (dest.isNullOrEmpty()) && source == "-") return source
        // Stops a second zero being typed after a lone "0".
        if (source == "0" && dest?.toString() == "0") return ""

        // The source replaces dest between dstart and dend, as the edit would. Unparsable text becomes
        // Int.MIN_VALUE, which the min check rejects. A value below min that one more digit can still
        // bring into range is let through, so the first digits of a valid number can be typed.
        val input = (dest ?: "").replaceRange(dstart, dend, source.subSequence(start, end)).toString().getInt()
        if (input > max || min > input && (input < 0 || input * 10L > max)) return ""
        return source
    }

    // Safe String to Int conversion
    private fun String?.getInt(): Int {
        return try {
            if (this == null) Int.MIN_VALUE else Integer.parseInt(this)
        } catch (nfe: NumberFormatException) {
            Int.MIN_VALUE
        }
    }
}
