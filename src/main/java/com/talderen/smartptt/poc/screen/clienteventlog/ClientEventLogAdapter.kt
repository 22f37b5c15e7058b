/*
 * Renders the event-log entries in a RecyclerView, one row per entry with a formatted timestamp, a
 * localized message and an info or error icon. The owner assigns logMessages, and its setter
 * stores the list and triggers a full redraw. onCreateViewHolder inflates a row binding, and
 * onBindViewHolder passes the entry at that position to the holder's bind.
 */
package com.talderen.smartptt.poc.screen.clienteventlog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.databinding.FragmentClientEventLogItemMessageBinding
import com.talderen.smartptt.poc.screen.clienteventlog.data.ClientEventLogViewData
import org.threeten.bp.format.DateTimeFormatter

class ClientEventLogAdapter : RecyclerView.Adapter<ClientEventLogAdapter.ClientEventLogViewHolder>() {

    /**
     * Day, month and four-digit year with a 24-hour time to the second, built once and reused for
     * every row.
     */
    private val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss")

    var logMessages: List<ClientEventLogViewData> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inner class ClientEventLogViewHolder(private val viewBinding: FragmentClientEventLogItemMessageBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(viewData: ClientEventLogViewData) {
            // The string resource is filled with the entry's parameters spread as format
            // arguments. messageStrRes must be non-null, or the !! throws.
            val msg = viewBinding.root.resources.getString(
                viewData.messageStrRes!!,
                *viewData.messageStrResParams.toTypedArray()
            )
            with(viewBinding) {
                tvLogMsgDateTime.text = viewData.dateTime.format(formatter)
                tvLogMsg.text = msg

                // 0 = info message, 1 = error message
                when (viewData.messageType) {
                    0 -> {
                        ivLogMsgIcon.setImageResource(R.drawable.ic_info_black_24dp)
                        ivLogMsgIcon.setColorFilter(root.resources.getColor(R.color.colorPrimary, null))
                    }
                    1 -> {
                        ivLogMsgIcon.setImageResource(R.drawable.ic_error_black_24dp)
                        ivLogMsgIcon.setColorFilter(root.resources.getColor(R.color.colorRed, null))
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClientEventLogViewHolder {
        val viewBinding =
            FragmentClientEventLogItemMessageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        return ClientEventLogViewHolder(viewBinding)
    }

    override fun getItemCount(): Int = logMessages.size

    override fun onBindViewHolder(holder: ClientEventLogViewHolder, position: Int) {
        holder.bind(logMessages[position])
    }
}
