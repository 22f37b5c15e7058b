/*
 * Shows a call history list in a RecyclerView whose items are a mix of four view-data types:
 * single calls, grouped calls, date headers and a trailing progress row. getItemViewType maps each
 * item's runtime class to a view type constant. onCreateViewHolder inflates the matching layout
 * for that constant, and onBindViewHolder casts the item back to its class for the holder. Both
 * call holders share secondsToStringTime to build "time ago" and call-length text. A caller can
 * append and later remove a progress row at the end of the list through addProgressViewData and
 * delProgressViewData.
 */
package com.talderen.smartptt.poc.screen.callhistory

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.databinding.FragmentCallHistoryItemCallBinding
import com.talderen.smartptt.poc.databinding.FragmentCallHistoryItemDateBinding
import com.talderen.smartptt.poc.databinding.FragmentCallHistoryItemProgressBinding
import com.talderen.smartptt.poc.screen.callhistory.data.CallHistoryDateViewData
import com.talderen.smartptt.poc.screen.callhistory.data.CallHistoryMultipleCallViewData
import com.talderen.smartptt.poc.screen.callhistory.data.CallHistoryProgressViewData
import com.talderen.smartptt.poc.screen.callhistory.data.CallHistoryRegularCallViewData
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

class CallHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds items of any of the four view-data classes in display order; any other type makes
     * getItemViewType throw. Every assignment, including those made by the progress helpers,
     * triggers a full refresh through the setter.
     */
    var calls = emptyList<Any>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemViewType(position: Int): Int {
        // The type is chosen by the item's runtime class, so the order of branches does not matter
        // as long as no view-data class extends another.
        return when (calls[position]) {
            is CallHistoryRegularCallViewData -> CALL_TYPE_REGULAR
            is CallHistoryMultipleCallViewData -> CALL_TYPE_MULTIPLE
            is CallHistoryDateViewData -> CALL_TYPE_DATE
            is CallHistoryProgressViewData -> CALL_TYPE_PROGRESS
            else -> throw Exception("Wrong view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // There is no branch for CallHistoryProgressViewHolder, because its layout shows nothing
        // item-specific and needs no binding.
        when {
            // Each cast relies on getItemViewType having given this holder's type to the item at
            // the same position, so the holder class and item class always match.
            holder is CallHistoryRegularCallViewHolder -> holder.bind(calls[position] as CallHistoryRegularCallViewData)
            holder is CallHistoryMultipleCallViewHolder -> holder.bind(calls[position] as CallHistoryMultipleCallViewData)
            holder is CallHistoryDateViewHolder -> holder.bind(calls[position] as CallHistoryDateViewData)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            CALL_TYPE_REGULAR -> {
                val viewBinding = FragmentCallHistoryItemCallBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CallHistoryRegularCallViewHolder(viewBinding)
            }
            // Grouped calls reuse the single-call layout and differ only in how their holder fills
            // it.
            CALL_TYPE_MULTIPLE -> {
                val viewBinding = FragmentCallHistoryItemCallBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CallHistoryMultipleCallViewHolder(viewBinding)
            }
            CALL_TYPE_DATE -> {
                val viewBinding = FragmentCallHistoryItemDateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CallHistoryDateViewHolder(viewBinding)
            }
            CALL_TYPE_PROGRESS -> {
                val viewBinding = FragmentCallHistoryItemProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CallHistoryProgressViewHolder(viewBinding)
            }
            else -> throw Exception("There is no ViewHolder for this viewType")
        }
    }

    override fun getItemCount(): Int {
        return calls.size
    }

    /**
     * Splits seconds into hours, minutes and seconds and joins only the non-zero parts with
     * spaces. For 3725 that gives hh=1, mm=2, ss=5, and the seconds are dropped because an hour is
     * present, leaving the hour and minute strings. For 65 it gives the minute and second strings,
     * and for 3600 only the hour string. Zero or any negative input leaves every part non-positive
     * and returns an empty string.
     */
    private fun secondsToStringTime(res: Resources, duration: Long): String {
        var durationSec = duration
        val hh = durationSec / 3600
        durationSec %= 3600
        val mm = durationSec / 60
        durationSec %= 60
        val ss = durationSec

        // Seconds are shown only when there is no hour part
        return arrayOf(
            if (hh > 0) res.getString(R.string.frag_call_history_tv_hour, hh) else null,
            if (mm > 0) res.getString(R.string.frag_call_history_tv_minute, mm) else null,
            if (ss > 0 && hh == 0L) res.getString(R.string.frag_call_history_tv_second, ss) else null
        )
            .filterNotNull()
            .joinToString(" ")
    }

    /**
     * Copies the current items, appends one progress item at the end and reassigns the list, so
     * the spinner row always shows below the last loaded entry.
     */
    fun addProgressViewData() {
        val callsWithProgress = calls.toMutableList()
        callsWithProgress.add(CallHistoryProgressViewData())
        calls = callsWithProgress
        notifyDataSetChanged()
    }

    /**
     * Removes the last item whatever its type, so it must only follow addProgressViewData with
     * nothing appended in between. On an empty list removeLast throws NoSuchElementException.
     */
    fun delProgressViewData() {
        val callsWithProgress = calls.toMutableList()
        callsWithProgress.removeLast()
        calls = callsWithProgress
        notifyDataSetChanged()
    }

    inner class CallHistoryDateViewHolder(private val viewBinding: FragmentCallHistoryItemDateBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(callHistoryDateViewData: CallHistoryDateViewData) {
            // Both checks compare only the calendar date of the header against the device's
            // current local date, ignoring the time of day. Any other date is shown in the
            // locale's full date format.
            val isToday = LocalDate.now() == callHistoryDateViewData.dateTime.toLocalDate()
            val isYesterday = LocalDate.now().minusDays(1) == callHistoryDateViewData.dateTime.toLocalDate()

            viewBinding.tvDate.text = when {
                isToday -> viewBinding.root.resources.getString(R.string.frag_call_history_tv_today)
                isYesterday -> viewBinding.root.resources.getString(R.string.frag_call_history_tv_yesterday)
                else -> callHistoryDateViewData.dateTime.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL))
            }
        }
    }

    /**
     * Has no bind method; its inflated layout is shown unchanged.
     */
    inner class CallHistoryProgressViewHolder(viewBinding: FragmentCallHistoryItemProgressBinding) : RecyclerView.ViewHolder(viewBinding.root)

    inner class CallHistoryRegularCallViewHolder(private val viewBinding: FragmentCallHistoryItemCallBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(callHistoryRegularCallViewData: CallHistoryRegularCallViewData) {

            // Direction 1 shows the caller's name with the incoming icon and colour, and direction
            // 2 shows the "you" string with the outgoing icon and colour. Any other value sets
            // none of these views here, so they keep whatever an earlier bind left in them.
            when (callHistoryRegularCallViewData.direction) {
                // incoming
                1 -> {
                    viewBinding.tvTypeCallHistory.text = viewBinding.root.resources.getString(R.string.frag_call_history_tv_incoming)
                    viewBinding.tvNameCallHistory.text = callHistoryRegularCallViewData.callerName
                    viewBinding.iconWrapperCallType.setImageResource(R.drawable.ic_call_incoming)
                    viewBinding.iconWrapperCallType.setColorFilter(viewBinding.root.context.getColor(R.color.colorCallIncoming))
                }
                // outgoing
                2 -> {
                    viewBinding.tvTypeCallHistory.text = viewBinding.root.resources.getString(R.string.frag_call_history_tv_outgoing)
                    viewBinding.tvNameCallHistory.text = viewBinding.root.resources.getString(R.string.frag_call_history_tv_you)
                    viewBinding.iconWrapperCallType.setImageResource(R.drawable.ic_call_outgoing)
                    viewBinding.iconWrapperCallType.setColorFilter(viewBinding.root.context.getColor(R.color.colorCallOutgoing))
                }
            }

            val isToday = LocalDate.now() == callHistoryRegularCallViewData.callDateTime.toLocalDate()
            // Both times are converted with the same UTC offset, so the difference is the plain
            // wall-clock gap in seconds. A call at 10:00:00 viewed at 10:05:30 gives 330, which is
            // formatted as 5 minutes and 30 seconds.
            val timeSeconds = LocalDateTime.now().toEpochSecond(ZoneOffset.UTC) - callHistoryRegularCallViewData.callDateTime.toEpochSecond(ZoneOffset.UTC)
            // Same-day calls show "just now" at zero seconds, or else the time-ago string built
            // from the gap. Calls on other days show only the time in the locale's short format. A
            // same-day call time later than now gives a negative gap, and that formats to an empty
            // duration.
            val timeString = when {
                isToday && timeSeconds == 0L -> viewBinding.root.resources.getString(R.string.frag_call_history_tv_just_now)
                isToday && timeSeconds != 0L -> {
                    val duration = secondsToStringTime(viewBinding.root.resources, timeSeconds)
                    viewBinding.root.resources.getString(R.string.frag_call_history_tv_time_ago, duration)
                }
                else -> callHistoryRegularCallViewData.callDateTime.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
            }
            viewBinding.tvTimeCallHistory.text = timeString

            // A null duration is treated as zero. A zero duration clears the duration text.
            if ((callHistoryRegularCallViewData.callDuration ?: 0) > 0) {
                viewBinding.tvDurationCallHistory.text = secondsToStringTime(viewBinding.root.resources, (callHistoryRegularCallViewData.callDuration ?: 0).toLong())
            } else {
                viewBinding.tvDurationCallHistory.text = ""
            }

            // Both branches set the background and all four text colours, so a recycled row that
            // was once an emergency call is fully reset when it next binds a normal call.
            if (callHistoryRegularCallViewData.isEmergency) {
                viewBinding.root.setBackgroundColor(viewBinding.root.resources.getColor(R.color.emergencyTransparent10, null))
                viewBinding.tvTypeCallHistory.setTextColor(viewBinding.root.resources.getColor(R.color.emergency, null))
                viewBinding.tvNameCallHistory.setTextColor(viewBinding.root.resources.getColor(R.color.emergency, null))
                viewBinding.tvTimeCallHistory.setTextColor(viewBinding.root.resources.getColor(R.color.emergency, null))
                viewBinding.tvDurationCallHistory.setTextColor(viewBinding.root.resources.getColor(R.color.emergency, null))
            } else {
                viewBinding.root.setBackgroundColor(viewBinding.root.resources.getColor(R.color.colorBackground, null))
                viewBinding.tvTypeCallHistory.setTextColor(viewBinding.root.resources.getColor(R.color.colorLabelLightGray, null))
                viewBinding.tvNameCallHistory.setTextColor(viewBinding.root.resources.getColor(R.color.colorLabelDarkGray, null))
                viewBinding.tvTimeCallHistory.setTextColor(viewBinding.root.resources.getColor(R.color.colorLabelDarkGray, null))
                viewBinding.tvDurationCallHistory.setTextColor(viewBinding.root.resources.getColor(R.color.colorLabelLightGray, null))
            }
        }
    }

    inner class CallHistoryMultipleCallViewHolder(private val viewBinding: FragmentCallHistoryItemCallBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(callHistoryMultipleCallViewData: CallHistoryMultipleCallViewData) {
            // The type label is the grouped-call string filled with the number of calls in the
            // group.
            viewBinding.tvTypeCallHistory.text = viewBinding.root.resources.getString(R.string.frag_call_history_tv_multiply_call, callHistoryMultipleCallViewData.regularCalls.size)

            // A null direction shows the caller's name with the grouped-call icon and colour.
            // Directions 1 and 2 use the same names, icons and colours as a single call.
            when (callHistoryMultipleCallViewData.callDirection) {
                null -> {
                    viewBinding.tvNameCallHistory.text = callHistoryMultipleCallViewData.callerName
                    viewBinding.iconWrapperCallType.setImageResource(R.drawable.ic_call_multiply)
                    viewBinding.iconWrapperCallType.setColorFilter(viewBinding.root.context.getColor(R.color.colorCallMultiply))
                }
                // incoming
                1 -> {
                    viewBinding.tvNameCallHistory.text = callHistoryMultipleCallViewData.callerName
                    viewBinding.iconWrapperCallType.setImageResource(R.drawable.ic_call_incoming)
                    viewBinding.iconWrapperCallType.setColorFilter(viewBinding.root.context.getColor(R.color.colorCallIncoming))
                }
                // outgoing
                2 -> {
                    viewBinding.tvNameCallHistory.text = viewBinding.root.resources.getString(R.string.frag_call_history_tv_you)
                    viewBinding.iconWrapperCallType.setImageResource(R.drawable.ic_call_outgoing)
                    viewBinding.iconWrapperCallType.setColorFilter(viewBinding.root.context.getColor(R.color.colorCallOutgoing))
                }
            }

            val isToday = LocalDate.now() == callHistoryMultipleCallViewData.callDateTime.toLocalDate()
            val timeSeconds = LocalDateTime.now().toEpochSecond(ZoneOffset.UTC) - callHistoryMultipleCallViewData.callDateTime.toEpochSecond(ZoneOffset.UTC)
            val timeString = when {
                isToday && timeSeconds == 0L -> viewBinding.root.resources.getString(R.string.frag_call_history_tv_just_now)
                isToday && timeSeconds != 0L -> {
                    val duration = secondsToStringTime(viewBinding.root.resources, timeSeconds)
                    viewBinding.root.resources.getString(R.string.frag_call_history_tv_time_ago, duration)
                }
                else -> callHistoryMultipleCallViewData.callDateTime.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
            }
            viewBinding.tvTimeCallHistory.text = timeString

            // Here the duration is already a Long, so a null only needs defaulting to 0L before
            // the positive check. Zero or negative durations clear the text.
            val callDuration = callHistoryMultipleCallViewData.callDuration ?: 0L
            if (callDuration > 0) {
                viewBinding.tvDurationCallHistory.text = secondsToStringTime(viewBinding.root.resources, callDuration)
            } else {
                viewBinding.tvDurationCallHistory.text = ""
            }

            // Uses the same emergency and normal colour scheme as the single-call holder, setting
            // every colour in both branches so recycled rows are restored.
            if (callHistoryMultipleCallViewData.isEmergency) {
                viewBinding.root.setBackgroundColor(viewBinding.root.resources.getColor(R.color.emergencyTransparent10, null))
                viewBinding.tvTypeCallHistory.setTextColor(viewBinding.root.resources.getColor(R.color.emergency, null))
                viewBinding.tvNameCallHistory.setTextColor(viewBinding.root.resources.getColor(R.color.emergency, null))
                viewBinding.tvTimeCallHistory.setTextColor(viewBinding.root.resources.getColor(R.color.emergency, null))
                viewBinding.tvDurationCallHistory.setTextColor(viewBinding.root.resources.getColor(R.color.emergency, null))
            } else {
                viewBinding.root.setBackgroundColor(viewBinding.root.resources.getColor(R.color.colorBackground, null))
                viewBinding.tvTypeCallHistory.setTextColor(viewBinding.root.resources.getColor(R.color.colorLabelLightGray, null))
                viewBinding.tvNameCallHistory.setTextColor(viewBinding.root.resources.getColor(R.color.colorLabelDarkGray, null))
                viewBinding.tvTimeCallHistory.setTextColor(viewBinding.root.resources.getColor(R.color.colorLabelDarkGray, null))
                viewBinding.tvDurationCallHistory.setTextColor(viewBinding.root.resources.getColor(R.color.colorLabelLightGray, null))
            }
        }
    }

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder. They must stay
     * distinct, since one value per type is how each item is paired with its holder.
     */
    companion object {
        private const val CALL_TYPE_REGULAR = 0
        private const val CALL_TYPE_MULTIPLE = 1
        private const val CALL_TYPE_DATE = 2
        private const val CALL_TYPE_PROGRESS = 3
    }
}
