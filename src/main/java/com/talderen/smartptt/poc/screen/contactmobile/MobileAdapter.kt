/*
 * Shows dynamic groups in a RecyclerView and tracks one selected group id. Setting the list or
 * tapping a row rebinds every row. A tap toggles the selection and passes the new id, or null once
 * cleared, to the callback. setSelectedContactId changes the id without redrawing, so rows reflect
 * it only at their next bind.
 */
package com.talderen.smartptt.poc.screen.contactmobile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.databinding.FragmentMobileItemDynamicGroupBinding
import com.talderen.smartptt.poc.screen.contactmobile.data.DynamicGroupViewData

class MobileAdapter(
    private val selectCallback: (id: String?) -> Unit
) : RecyclerView.Adapter<MobileAdapter.DynamicGroupViewHolder>() {
    var contacts: List<DynamicGroupViewData> = emptyList()
        set(value) {
            field = value
            // Replacing the list keeps selectedContactId even if no row carries that id any more.
            notifyDataSetChanged()
        }
    /**
     * Null means nothing is selected; rows compare it against their own id in bind.
     */
    private var selectedContactId: String? = null

    /**
     * Callbacks.
     */

    override fun onBindViewHolder(holder: DynamicGroupViewHolder, position: Int) {
        holder.bind(contacts[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DynamicGroupViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewBinding =
            FragmentMobileItemDynamicGroupBinding.inflate(inflater, parent, false)
        return DynamicGroupViewHolder(viewBinding).apply {
            itemView.setOnClickListener {
                // bindingAdapterPosition is -1 while a row is being removed or not yet laid out,
                // so this range check drops such taps.
                if (bindingAdapterPosition < contacts.size && bindingAdapterPosition >= 0) {
                    // Tapping the selected item again clears the selection
                    contacts[bindingAdapterPosition].id.also {
                        // With "a" selected, tapping "a" gives null and tapping "b" gives "b".
                        selectedContactId = if (it != selectedContactId) {
                            it
                        } else {
                            null
                        }
                    }
                    // A full redraw is needed because the previously selected row must lose its
                    // selected state too.
                    notifyDataSetChanged()
                    selectCallback.invoke(selectedContactId)
                }
            }
        }
    }

    override fun getItemCount() = contacts.size

    /**
     * Methods.
     */

    fun getSelectedContactId(): String? {
        return selectedContactId
    }

    fun setSelectedContactId(mobileId: String?) {
        selectedContactId = mobileId
    }

    /**
     * Holders.
     */

    inner class DynamicGroupViewHolder(private val viewBinding: FragmentMobileItemDynamicGroupBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(viewData: DynamicGroupViewData) {
            with(viewBinding) {
                with(itemView) {
                    // Set on every bind so a recycled view never keeps another row's selection.
                    isSelected = viewData.id == selectedContactId
                    tvNameDynamicGroup.text = viewData.name
                    // The subtitle is filled with the number of member ids and the number of known
                    // offline contacts.
                    tvInfoDynamicGroup.text =
                        resources.getString(
                            R.string.frag_mobile_tv_dynamic_group_sub_title,
                            viewData.contactsIdSet.size,
                            viewData.knownOfflineContacts.size
                        )
                }
            }
        }
    }
}
