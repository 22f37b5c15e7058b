/*
 * Assigning a new list to servers redraws every row. Each row shows the server's name, its address
 * and port joined by a colon, and the active mark when isActive is true.
 */
package com.talderen.smartptt.poc.screen.serverlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talderen.smartptt.poc.databinding.FragmentServerListItemServerBinding
import com.talderen.smartptt.poc.screen.serverlist.data.ServerViewData

/**
 * Rows of stored servers; the one in use carries the active mark. A click hands the row's server
 * to clickCallback.
 */
class ServerListAdapter(private val clickCallback: (ServerViewData) -> Unit) :
    RecyclerView.Adapter<ServerListAdapter.ServerViewHolder>() {

    /**
     * The setter calls notifyDataSetChanged, so every row is rebound without diffing. Changes show
     * only when a list is assigned, not when the held list is altered in place.
     */
    var servers: List<ServerViewData> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServerViewHolder {
        val viewBinding = FragmentServerListItemServerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ServerViewHolder(viewBinding).apply {
            // The listener is set once per holder and looks up the row's position when clicked.
            // getOrNull drops a click whose position is not in the list, such as NO_POSITION.
            itemView.setOnClickListener { servers.getOrNull(bindingAdapterPosition)?.let(clickCallback) }
        }
    }

    override fun onBindViewHolder(holder: ServerViewHolder, position: Int) {
        holder.bind(servers[position])
    }

    override fun getItemCount(): Int = servers.size

    class ServerViewHolder(private val viewBinding: FragmentServerListItemServerBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(server: ServerViewData) {
            viewBinding.tvName.text = server.name
            // The port is appended after a colon, for example a port of 8080 ends the text with
            // ":8080".
            viewBinding.tvInfo.text = server.address + ":" + server.port
            viewBinding.ivStatusActive.isVisible = server.isActive
        }
    }
}
