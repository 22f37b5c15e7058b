/*
 * Shows a mixed list of radio groups and dynamic groups as checkable rows, and tracks which group
 * ids are checked. The contacts list is the data source. getItemViewType maps each element's class
 * to a view type, onCreateViewHolder builds the matching holder from one shared row layout, and
 * onBindViewHolder casts the element back to that class. Checkbox toggles edit one of two id sets,
 * which the owner reads back later, and report the combined checked count through
 * checkChangeCallback.
 */
package com.talderen.smartptt.poc.screen.contactcrosspatchcreation.contactcrosspatchcreationcontacts

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.databinding.FragmentCrosspatchCreationContactsItemContactBinding
import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.data.DynamicGroupViewData
import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.data.RadioGroupViewData

/**
 * checkChangeCallback receives the total number of checked ids across both sets after each
 * checkbox change on a bound row.
 */
class ContactsAdapter(
    private val checkChangeCallback: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Elements must be RadioGroupViewData or DynamicGroupViewData, because any other type makes
     * getItemViewType throw. Assigning a new list rebinds every row instead of diffing.
     */
    var contacts = emptyList<Any>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Rows read this set when bound, and their listeners add or remove ids, so the checked state
     * survives scrolling and view recycling.
     */
    var selectedRadioGroupsIdSet = mutableSetOf<String>()

    var selectedDynamicGroupsIdSet = mutableSetOf<String>()

    /**
     * The element's runtime class picks the type, e.g. RadioGroupViewData gives 0 and
     * DynamicGroupViewData gives 1.
     */
    override fun getItemViewType(position: Int): Int {
        val contact = contacts[position]
        return when (contact) {
            is RadioGroupViewData -> CONTACT_RADIO_GROUP_VIEW_TYPE
            is DynamicGroupViewData -> CONTACT_DYNAMIC_GROUP_VIEW_TYPE
            else -> throw Exception(WRONG_VIEW_TYPE)
        }
    }

    /**
     * The casts rely on getItemViewType having chosen this holder from the same element's class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RadioGroupViewHolder -> holder.bind(viewData = contacts[position] as RadioGroupViewData)
            is DynamicGroupViewHolder -> holder.bind(viewData = contacts[position] as DynamicGroupViewData)
        }
    }

    /**
     * Both view types inflate the same row layout and differ only in how bind fills it.
     * attachToParent is false because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val viewBinding = FragmentCrosspatchCreationContactsItemContactBinding.inflate(
            layoutInflater,
            parent,
            false
        )
        return when (viewType) {
            CONTACT_RADIO_GROUP_VIEW_TYPE -> RadioGroupViewHolder(viewBinding)
            CONTACT_DYNAMIC_GROUP_VIEW_TYPE -> DynamicGroupViewHolder(viewBinding)
            else -> throw Exception(WRONG_VIEW_HOLDER)
        }
    }

    override fun getItemCount(): Int = contacts.size

    inner class RadioGroupViewHolder(
        private val viewBinding: FragmentCrosspatchCreationContactsItemContactBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(viewData: RadioGroupViewData) {
            // Detach the old listener first. On a recycled holder it still holds the previous
            // row's id, and setting isChecked below would otherwise add or remove that id.
            viewBinding.chkIsSelected.setOnCheckedChangeListener(null)
            viewBinding.ivIconContact.setImageResource(R.drawable.shape_circle_radio_group)
            viewBinding.tvContactName.text = viewData.name
            // Radio group rows show the channel name as a second line.
            viewBinding.tvContactInfo.isVisible = true
            viewBinding.tvContactInfo.text = viewData.channelName
            viewBinding.chkIsSelected.isChecked = selectedRadioGroupsIdSet.contains(viewData.id)
            // The listener captures this bind call's id, so each toggle updates the row's current
            // item.
            viewBinding.chkIsSelected.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    selectedRadioGroupsIdSet.add(viewData.id)
                } else {
                    selectedRadioGroupsIdSet.remove(viewData.id)
                }
                // Reports the total across both kinds, e.g. two radio groups and one dynamic group
                // checked gives 3.
                checkChangeCallback.invoke(selectedRadioGroupsIdSet.size + selectedDynamicGroupsIdSet.size)
            }
        }
    }

    inner class DynamicGroupViewHolder(
        private val viewBinding: FragmentCrosspatchCreationContactsItemContactBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(viewData: DynamicGroupViewData) {
            // As in the radio group holder, clear the stale listener before restoring the checked
            // state.
            viewBinding.chkIsSelected.setOnCheckedChangeListener(null)
            viewBinding.ivIconContact.setImageResource(R.drawable.shape_circle_dynamic_group)
            viewBinding.tvContactName.text = viewData.name
            // Dynamic group rows have no second line, so the info text is hidden.
            viewBinding.tvContactInfo.isVisible = false
            viewBinding.chkIsSelected.isChecked = selectedDynamicGroupsIdSet.contains(viewData.id)
            viewBinding.chkIsSelected.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    selectedDynamicGroupsIdSet.add(viewData.id)
                } else {
                    selectedDynamicGroupsIdSet.remove(viewData.id)
                }
                checkChangeCallback.invoke(selectedRadioGroupsIdSet.size + selectedDynamicGroupsIdSet.size)
            }
        }
    }

    private companion object {
        /**
         * These ids are returned by getItemViewType and matched again in onCreateViewHolder.
         */
        const val CONTACT_RADIO_GROUP_VIEW_TYPE = 0
        const val CONTACT_DYNAMIC_GROUP_VIEW_TYPE = 1
        const val WRONG_VIEW_TYPE = "Wrong view type"
        const val WRONG_VIEW_HOLDER = "Wrong ViewHolder"
    }
}
