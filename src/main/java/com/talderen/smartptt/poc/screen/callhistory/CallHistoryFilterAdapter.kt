/*
 * Shows the call history filters as a list of radio-button rows: section titles, three fixed
 * call-direction options and, when the contact has entries in contactSubs, an "all" source option
 * followed by one option per entry. The list is built in setFilterList from string resources. Each
 * row's checked state comes from comparing its item with selectedDirection or selectedSource. A
 * tap writes that property, and its setter redraws the whole list so the checks follow the new
 * choice. Callers read the two selections afterwards and can reset them with the
 * setSelected...AsDefault methods.
 */
package com.talderen.smartptt.poc.screen.callhistory

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.databinding.FragmentCallHistoryFilterItemBinding
import com.talderen.smartptt.poc.databinding.FragmentCallHistoryFilterItemTitleBinding
import com.talderen.smartptt.poc.enums.text.ContactType
import com.talderen.smartptt.poc.screen.callhistory.data.CallHistoryContactInfoViewData
import com.talderen.smartptt.poc.screen.callhistory.data.CallHistoryFilterDirectionViewData
import com.talderen.smartptt.poc.screen.callhistory.data.CallHistoryFilterSourceViewData
import com.talderen.smartptt.poc.screen.callhistory.data.CallHistoryFilterTitleViewData

class CallHistoryFilterAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Mixes title, direction and source items in display order; it stays empty, giving zero rows,
     * until setFilterList is called.
     */
    private var filterList: List<Any> = emptyList()

    /**
     * A var because setSource replaces it with one carrying the contact's id; defaultDirection
     * never changes.
     */
    private var defaultSource = CallHistoryFilterSourceViewData("", context.getString(R.string.frag_call_history_tv_all_subscribers), isDefault = true)
    private val defaultDirection = CallHistoryFilterDirectionViewData(context.getString(R.string.frag_call_history_tv_all_calls), directionValue = 0, isDefault = true)
    /**
     * Only row clicks and setSelectedDirectionAsDefault write this, and each write refreshes every
     * row so the old choice is unchecked.
     */
    var selectedDirection: CallHistoryFilterDirectionViewData = defaultDirection
        private set(value) {
            field = value
            notifyDataSetChanged()
        }
    var selectedSource: CallHistoryFilterSourceViewData = defaultSource
        private set(value) {
            field = value
            notifyDataSetChanged()
        }

    // View types: 0 - title, 1 - direction, 2 - source
    override fun getItemViewType(position: Int): Int {
        // The codes 0, 1 and 2 must match the branches in onCreateViewHolder; an item of any other
        // class throws here.
        return when (filterList[position]) {
            is CallHistoryFilterTitleViewData -> 0
            is CallHistoryFilterDirectionViewData -> 1
            is CallHistoryFilterSourceViewData -> 2
            else -> throw Exception("wrong item type")
        }
    }

    /**
     * The holder's class, created from the view type of this same position, decides which cast to
     * apply.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is CallHistoryFilterTitleViewHolder -> holder.bind(filterList[position] as CallHistoryFilterTitleViewData)
            is CallHistoryFilterDirectionViewHolder -> holder.bind(filterList[position] as CallHistoryFilterDirectionViewData)
            is CallHistoryFilterSourceViewHolder -> holder.bind(filterList[position] as CallHistoryFilterSourceViewData)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> CallHistoryFilterTitleViewHolder(
                FragmentCallHistoryFilterItemTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            // Direction and source rows share one layout and differ only in the holder class that
            // binds it.
            1 -> CallHistoryFilterDirectionViewHolder(
                FragmentCallHistoryFilterItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            2 -> CallHistoryFilterSourceViewHolder(
                FragmentCallHistoryFilterItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> throw Exception("wrong item type")
        }
    }

    /**
     * Example: with an empty contactSubs the list has 4 rows (calls title, all, incoming,
     * outgoing); with two entries it has 4 + 2 + 2 = 8 rows.
     */
    fun setFilterList(callHistoryContactInfoViewData: CallHistoryContactInfoViewData) {
        filterList = listOf(
            CallHistoryFilterTitleViewData(context.getString(R.string.frag_call_history_tv_calls)),
            defaultDirection,
            CallHistoryFilterDirectionViewData(
                context.getString(R.string.frag_call_history_tv_incoming_calls),
                directionValue = 1,
                isDefault = false
            ),
            CallHistoryFilterDirectionViewData(
                context.getString(R.string.frag_call_history_tv_outgoing_calls),
                directionValue = 2,
                isDefault = false
            )
        ) + if (callHistoryContactInfoViewData.contactSubs.isNotEmpty()) {
            listOf(
                CallHistoryFilterTitleViewData(context.getString(R.string.frag_call_history_tv_subscribers)),
                defaultSource
            ) + callHistoryContactInfoViewData.contactSubs.map {
                // The first and second members of each pair become the first two constructor
                // arguments, and the option is marked as not the default.
                CallHistoryFilterSourceViewData(it.first, it.second, false)
            }
        } else {
            emptyList()
        }
        // All rows are redrawn because the list object was replaced as a whole.
        notifyDataSetChanged()
    }

    fun setSource(callHistoryContactInfoViewData: CallHistoryContactInfoViewData) {
        // A dynamic group gets an empty id for its "all" option; every other contact type uses its
        // oppId.
        val oppId: String = when (callHistoryContactInfoViewData.contactType) {
            ContactType.DYNAMIC_GROUP -> {
                ""
            }

            else -> {
                callHistoryContactInfoViewData.oppId
            }
        }

        // setFilterList reads defaultSource when it runs, so setSource must come first for the
        // list to hold this new default.
        defaultSource = CallHistoryFilterSourceViewData(oppId, context.getString(R.string.frag_call_history_tv_all_subscribers), isDefault = true)
        // Assigning the selection also redraws the list through the setter.
        selectedSource = CallHistoryFilterSourceViewData(oppId, context.getString(R.string.frag_call_history_tv_all_subscribers), isDefault = true)
    }

    override fun getItemCount(): Int = filterList.size

    inner class CallHistoryFilterTitleViewHolder(private val viewBinding: FragmentCallHistoryFilterItemTitleBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(data: CallHistoryFilterTitleViewData) {
            viewBinding.tvFilterTitle.text = data.title
        }
    }

    inner class CallHistoryFilterDirectionViewHolder(private val viewBinding: FragmentCallHistoryFilterItemBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(data: CallHistoryFilterDirectionViewData) {
            viewBinding.rbFilterOption.text = data.directionName
            // The checked state is recomputed on every bind, so recycled rows never keep a stale
            // check.
            viewBinding.rbFilterOption.isChecked = data == selectedDirection
            // The listener is set again on every bind so that it captures the item now shown in
            // this row.
            viewBinding.rbFilterOption.setOnClickListener {
                selectedDirection = data
            }
        }
    }

    /**
     * The setter refreshes the list, so the "all calls" row becomes checked.
     */
    fun setSelectedDirectionAsDefault() {
        selectedDirection = defaultDirection
    }

    inner class CallHistoryFilterSourceViewHolder(private val viewBinding: FragmentCallHistoryFilterItemBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(data: CallHistoryFilterSourceViewData) {
            viewBinding.rbFilterOption.text = data.sourceName
            viewBinding.rbFilterOption.isChecked = data == selectedSource
            viewBinding.rbFilterOption.setOnClickListener {
                selectedSource = data
            }
        }
    }

    /**
     * Uses whichever defaultSource the last setSource call stored.
     */
    fun setSelectedSourceAsDefault() {
        selectedSource = defaultSource
    }
}
