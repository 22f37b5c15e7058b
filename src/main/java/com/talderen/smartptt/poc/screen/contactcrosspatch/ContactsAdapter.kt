/*
 * Shows a mixed RecyclerView list of radio-group and dynamic-group entries and picks each row's
 * layout from the element's runtime type. Assigning a new contacts list redraws every row. A row
 * tap toggles one shared selectedContactId, redraws the list so the highlight moves, and then
 * reports the new id to selectCallback. That id is null when the tapped row was already selected.
 * Dynamic-group rows also have a popup menu, and its detail action passes the item to
 * contactDetailCallback.
 */
package com.talderen.smartptt.poc.screen.contactcrosspatch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.databinding.FragmentCrosspatchItemDynamicGroupBinding
import com.talderen.smartptt.poc.databinding.FragmentCrosspatchItemRadioGroupBinding
import com.talderen.smartptt.poc.screen.contactcrosspatch.data.DynamicGroupViewData
import com.talderen.smartptt.poc.screen.contactcrosspatch.data.RadioGroupViewData

class ContactsAdapter(
    private val selectCallback: (String?) -> Unit,
    private val contactDetailCallback: (Any) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Elements must be RadioGroupViewData or DynamicGroupViewData, because getItemViewType throws
     * for any other type. The setter's full refresh rebinds every visible row.
     */
    var contacts: List<Any> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Each bind compares its item's id with this value to set the row's selected state. Assigning
     * it from outside does not refresh rows by itself.
     */
    var selectedContactId: String? = null

    inner class RadioGroupViewHolder(val viewBinding: FragmentCrosspatchItemRadioGroupBinding) :
        ViewHolder(viewBinding.root) {

        fun bind(viewData: RadioGroupViewData) {
            // Holders are recycled, so both branches below set visibility and clickability
            // explicitly, and nothing carries over from the previously bound item.
            itemView.isSelected = viewData.id == selectedContactId
            viewBinding.tvNameRadioGroup.text = viewData.name
            if (viewData.known) {
                viewBinding.viewRadioGroupItemDisabled.visibility = View.GONE
                viewBinding.tvInfoRadioGroup.visibility = View.VISIBLE
                itemView.isClickable = true
                viewBinding.tvInfoRadioGroup.text = viewData.channelName
            } else {
                viewBinding.viewRadioGroupItemDisabled.visibility = View.VISIBLE
                viewBinding.tvInfoRadioGroup.visibility = View.GONE
                // Binding runs after onCreateViewHolder attached the click listener, and the
                // listener enables clickability. This line therefore has the final say for unknown
                // rows.
                itemView.isClickable = false
            }
        }

    }

    inner class DynamicGroupViewHolder(val viewBinding: FragmentCrosspatchItemDynamicGroupBinding) :
        ViewHolder(viewBinding.root) {

        fun bind(dynamicGroupViewData: DynamicGroupViewData) {
            itemView.isSelected = dynamicGroupViewData.id == selectedContactId
            viewBinding.tvNameDynamicGroup.text = dynamicGroupViewData.name
            if (dynamicGroupViewData.known) {
                viewBinding.viewDynamicGroupItemDisabled.visibility = View.GONE
                viewBinding.tvInfoDynamicGroup.visibility = View.VISIBLE
                itemView.isClickable = true
                // The format string receives two counts. For example, 5 contact ids and 2 known
                // offline contacts pass 5 and 2 into its placeholders.
                val string: String = itemView.resources.getString(
                    R.string.frag_mobile_tv_dynamic_group_sub_title,
                    dynamicGroupViewData.contactsIdSet.size,
                    dynamicGroupViewData.knownOfflineContacts.size
                )
                viewBinding.tvInfoDynamicGroup.text = string
            } else {
                viewBinding.viewDynamicGroupItemDisabled.visibility = View.VISIBLE
                viewBinding.tvInfoDynamicGroup.visibility = View.GONE
                itemView.isClickable = false
            }
            // The listener is replaced on every bind, so the menu callback receives the item
            // currently shown and not one from a recycled position.
            viewBinding.btnMenuItem.setOnClickListener { view ->
                val btnPopUp = PopupMenu(view.context, view)
                btnPopUp.setOnMenuItemClickListener {
                    if (it.itemId == R.id.action_contact_detail) {
                        contactDetailCallback(dynamicGroupViewData)
                    }
                    // Every menu item is reported as handled, but only action_contact_detail
                    // triggers a callback.
                    return@setOnMenuItemClickListener true
                }
                btnPopUp.inflate(R.menu.menu_frag_crosspatch_item_dynamicgroup)
                btnPopUp.show()
            }
        }

    }

    override fun getItemViewType(position: Int): Int {
        // The codes 0 and 1 must match the branches in onCreateViewHolder. An unknown element
        // throws here before any holder is created.
        return when (contacts[position]) {
            is RadioGroupViewData -> 0
            is DynamicGroupViewData -> 1
            else -> throw Exception("Wrong view type")
        }
    }

    /**
     * The casts depend on getItemViewType having produced the holder type that matches this
     * position's element.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RadioGroupViewHolder) {
            holder.bind(contacts[position] as RadioGroupViewData)
        } else if (holder is DynamicGroupViewHolder) {
            holder.bind(contacts[position] as DynamicGroupViewData)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = when (viewType) {
            0 -> {
                val viewBinding = FragmentCrosspatchItemRadioGroupBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                RadioGroupViewHolder(viewBinding)
            }
            1 -> {
                val viewBinding = FragmentCrosspatchItemDynamicGroupBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                DynamicGroupViewHolder(viewBinding)
            }
            else -> {
                throw Exception("Wrong ViewHolder")
            }
        }
        // The listener is attached once per holder and reads the holder's position at tap time, so
        // it stays correct when the holder is rebound.
        holder.itemView.setOnClickListener {
            // The position is negative (NO_POSITION) while the holder is detached or an update is
            // pending. It can also be stale after contacts shrank, so such taps are ignored.
            if (holder.bindingAdapterPosition >= contacts.size || holder.bindingAdapterPosition < 0) {
                return@setOnClickListener
            }
            val contactData: Any = contacts[holder.bindingAdapterPosition]
            // Clicking the already selected contact clears the selection
            val id: String? = when (contactData) {
                is RadioGroupViewData -> {
                    // With "A" selected, tapping A yields null and tapping B yields "B".
                    if (contactData.id != selectedContactId) {
                        contactData.id
                    } else null
                }

                is DynamicGroupViewData -> {
                    if (contactData.id != selectedContactId) {
                        contactData.id
                    } else null
                }

                else -> throw Exception("Wrong contact type")
            }
            selectedContactId = id
            // A full refresh is needed so that the old row loses its highlight and the new row
            // gains it.
            notifyDataSetChanged()
            // The callback runs after the field update, so selectedContactId already holds the
            // reported id.
            selectCallback(id)
        }
        return holder
    }

    override fun getItemCount(): Int {
        return contacts.size
    }
}
