/*
 * Shows a mixed list of radio groups and dynamic groups, each with a checkbox, and keeps the
 * checked ids in two sets that outlive view recycling. getItemViewType maps each item's class to 0
 * or 1, and onCreateViewHolder picks the holder for that code. Both holders inflate the same item
 * layout. Each bind first restores the checkbox from its set, then reports every later check
 * change through the callback with the same 0 or 1 as contactType.
 */
package com.talderen.smartptt.poc.screen.contactcrosspatchcreation.contactcrosspatchcreationname

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.databinding.FragmentCrosspatchCreationNameItemContactBinding
import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.data.DynamicGroupViewData
import com.talderen.smartptt.poc.screen.contactcrosspatchcreation.data.RadioGroupViewData

/**
 * Receives the new checked state, 0 for a radio group or 1 for a dynamic group, the item's known
 * flag, and its id.
 */
class ContactsAdapter(
    private val checkChangeCallback: (checked: Boolean,
                                      contactType: Int,
                                      known: Boolean,
                                      contactId: String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Bind reads these sets and the checkbox listeners add to and remove from them. Replacing a
     * set does not redraw rows already on screen.
     */
    var selectedRadioGroupsIdSet = mutableSetOf<String>()
    var selectedDynamicGroupsIdSet = mutableSetOf<String>()
    /**
     * Items other than RadioGroupViewData or DynamicGroupViewData make getItemViewType throw. Each
     * assignment redraws the whole list.
     */
    var contacts: List<Any> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * These codes must match the branches in onCreateViewHolder and the contactType each holder
     * passes to the callback.
     */
    override fun getItemViewType(position: Int): Int {
        return when (contacts[position]) {
            is RadioGroupViewData -> 0
            is DynamicGroupViewData -> 1
            else -> throw Exception("Wrong view type")
        }
    }

    /**
     * The holder was created for this position's view type, so the cast matches. Holders of any
     * other type are skipped.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RadioGroupViewHolder -> holder.bind(contacts[position] as RadioGroupViewData)
            is DynamicGroupViewHolder -> holder.bind(contacts[position] as DynamicGroupViewData)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewBinding = FragmentCrosspatchCreationNameItemContactBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return when (viewType) {
            0 -> RadioGroupViewHolder(viewBinding)
            1 -> DynamicGroupViewHolder(viewBinding)
            else -> throw Exception("Wrong ViewHolder")
        }
    }

    override fun getItemCount(): Int {
        return contacts.size
    }

    inner class RadioGroupViewHolder(
        private val viewBinding: FragmentCrosspatchCreationNameItemContactBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(viewData: RadioGroupViewData) {
            // The listener is cleared before isChecked is set. Otherwise restoring the state would
            // fire the previous listener, which still points at the old item's id, and would
            // change that item's selection and send a wrong callback.
            viewBinding.chkIsSelected.setOnCheckedChangeListener(null)

            viewBinding.ivIconContact.setImageResource(R.drawable.shape_circle_radio_group)
            viewBinding.tvContactName.text = viewData.name
            viewBinding.tvContactInfo.visibility = View.VISIBLE
            viewBinding.tvContactInfo.text = viewData.channelName
            // For example, if the set holds "a", a row with id "a" binds checked and a row with id
            // "b" binds unchecked.
            viewBinding.chkIsSelected.isChecked = selectedRadioGroupsIdSet.contains(viewData.id)

            // The set and the callback change together. Checking an id that is already present
            // leaves the set unchanged but still calls back.
            viewBinding.chkIsSelected.setOnCheckedChangeListener { _, isChecked ->
                when {
                    isChecked -> {
                        selectedRadioGroupsIdSet.add(viewData.id)
                        checkChangeCallback(true, 0, viewData.known, viewData.id)
                    }
                    !isChecked -> {
                        selectedRadioGroupsIdSet.remove(viewData.id)
                        checkChangeCallback(false, 0, viewData.known, viewData.id)
                    }
                }
            }
        }
    }

    inner class DynamicGroupViewHolder(
        private val viewBinding: FragmentCrosspatchCreationNameItemContactBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(viewData: DynamicGroupViewData) {
            viewBinding.chkIsSelected.setOnCheckedChangeListener(null)

            viewBinding.ivIconContact.setImageResource(R.drawable.shape_circle_dynamic_group)
            viewBinding.tvContactName.text = viewData.name
            // The info line is hidden explicitly because this row shows no channel name, and the
            // shared layout has tvContactInfo.
            viewBinding.tvContactInfo.visibility = View.GONE
            viewBinding.chkIsSelected.isChecked = selectedDynamicGroupsIdSet.contains(viewData.id)

            viewBinding.chkIsSelected.setOnCheckedChangeListener { _, isChecked ->
                when {
                    isChecked -> {
                        selectedDynamicGroupsIdSet.add(viewData.id)
                        checkChangeCallback(true, 1, viewData.known, viewData.id)
                    }
                    !isChecked -> {
                        selectedDynamicGroupsIdSet.remove(viewData.id)
                        checkChangeCallback(false, 1, viewData.known, viewData.id)
                    }
                }
            }
        }
    }
}
