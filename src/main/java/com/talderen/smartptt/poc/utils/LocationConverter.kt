/*
 * Formats decimal-degree coordinates either as degrees-minutes-seconds with a hemisphere letter or
 * as plain degrees to four decimals.
 */
package com.talderen.smartptt.poc.utils

object LocationConverter {

    /**
     * Removes the fractional remainder to get whole degrees, then scales the fraction by 60 twice.
     * For example, 52.5 gives 52.0°30.0'0.00" with an N suffix.
     */
    fun latDegreesToStringWithMinAndSec(degrees: Double): String {
        val latL = degrees.minus(degrees.rem(1))
        val t = degrees.rem(1) * 60
        val sec = String.format("%.2f", t.rem(1) * 60)
        val min = t.minus(t.rem(1))

        val s = when {
            latL.toInt() in -180 until 0 -> "S"
            latL.toInt() in 0 until 180 -> "N"
            else -> ""
        }

        return "$latL°$min'$sec\"$s"
    }

    fun lonDegreesToStringWithMinAndSec(degrees: Double): String {
        val latL = degrees.minus(degrees.rem(1))
        val t = degrees.rem(1) * 60
        val sec = String.format("%.2f", t.rem(1) * 60)
        val min = t.minus(t.rem(1))

        val s = when {
            latL.toInt() in -180 until 0 -> "W"
            latL.toInt() in 0 until 180 -> "E"
            else -> ""
        }

        return "$latL°$min'$sec\"$s"
    }

    fun latDegreesToString(degrees: Double): String {
        return "${String.format("%.4f", degrees)}°"
    }

    fun lonDegreesToString(degrees: Double): String {
        return "${String.format("%.4f", degrees)}°"
    }
}
