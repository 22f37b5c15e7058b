/*
 * Converts between UTC and device-local LocalDateTime values and formats them as localized short
 * dates and times, ISO-8601 text or a relative "time ago" label. Inputs are expected in UTC:
 * toLocalDateTime moves them into the system zone before the short formatters run, and
 * buildTimeAgoString converts the device clock with toUTCDateTime so both sides of its subtraction
 * are in UTC.
 */
package com.talderen.smartptt.poc.utils

import android.content.res.Resources
import com.talderen.smartptt.poc.R
import org.threeten.bp.Clock
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

object LocaleUtils {

    /**
     * Within the same UTC day, the label spells out the elapsed seconds through
     * secondsToStringTime. On any other day it falls back to the local clock time of timeUTC. A
     * gap of one second or less, including a future timeUTC with a negative difference, gives the
     * just-now text.
     */
    fun buildTimeAgoString(res: Resources, timeUTC: LocalDateTime): String {
        val currentTimeUTC = toUTCDateTime(LocalDateTime.now())
        val isSameDay = currentTimeUTC.toLocalDate() == timeUTC.toLocalDate()
        val value = currentTimeUTC.toEpochSecond(ZoneOffset.UTC) - timeUTC.toEpochSecond(ZoneOffset.UTC)
        return when {
            isSameDay && value <= 1 -> res.getString(R.string.locale_utils_just_now)
            isSameDay -> res.getString(R.string.locale_utils_time_ago, secondsToStringTime(res, value))
            else -> getShortLocalTimeString(timeUTC)
        }
    }

    fun getShortLocalDateString(dateTimeUTC: LocalDateTime): String {
        return toLocalDateTime(dateTimeUTC).format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT))
    }

    fun getShortLocalTimeString(dateTimeUTC: LocalDateTime): String {
        return toLocalDateTime(dateTimeUTC).format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
    }

    fun toLocalDateTime(dateTimeUTC: LocalDateTime): LocalDateTime {
        return dateTimeUTC.atZone(ZoneId.of("UTC"))
            .withZoneSameInstant(ZoneId.systemDefault())
            .toLocalDateTime()
    }

    /**
     * Uses the system zone's offset at the current instant rather than at the given date-time.
     * With +02:00, 14:00 local becomes 12:00.
     */
    fun toUTCDateTime(dateTimeLocal: LocalDateTime): LocalDateTime {
        val now = Clock.systemUTC().instant()
        val zoneOffset = ZoneId.systemDefault().rules.getOffset(now)
        return dateTimeLocal.toInstant(zoneOffset).atZone(ZoneOffset.UTC).toLocalDateTime()
    }

    fun getISO8601DateTimeString(dateTime: LocalDateTime): String {
        return dateTime.format(DateTimeFormatter.ISO_DATE_TIME)
    }

    fun getShortLocalTimeNowString(): String {
        return LocalDateTime.now().format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
    }

    fun parseISO8601DateTime(dateTimeISO8601String: String): LocalDateTime {
        return LocalDateTime.parse(dateTimeISO8601String, DateTimeFormatter.ISO_DATE_TIME)
    }

    /**
     * Joins only the non-zero parts with spaces, and drops seconds once an hour part exists. For
     * example, 3725 gives hours 1 and minutes 2, while 125 gives minutes 2 and seconds 5.
     */
    private fun secondsToStringTime(res: Resources, value: Long): String {
        val hour = value / 3600
        val minute = (value % 3600) / 60
        val second = value % 60

        val hourString = if (hour > 0) res.getString(R.string.locale_utils_hour, hour) else null
        val minuteString = if (minute > 0) res.getString(R.string.locale_utils_minute, minute) else null
        val secondString = if (second > 0 && hourString == null) res.getString(R.string.locale_utils_second, second) else null

        return listOf(hourString, minuteString, secondString).filterNotNull().joinToString(separator = " ")
    }
}
