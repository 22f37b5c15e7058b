/*
 * Lists mobiles and dynamic groups in one RecyclerView with a checkbox on each row, and keeps the
 * checked IDs in two sets owned by the adapter. Each row's listener updates its own set and
 * reports the combined selected count to checkChangeCallback. Assigning contacts redraws every row
 * but leaves both sets as they were.
 */
package com.talderen.smartptt.poc.screen.settings.configexport

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.databinding.FragmentConfigExportItemContactBinding
import com.talderen.smartptt.poc.screen.settings.configexport.data.DynamicGroupViewData
import com.talderen.smartptt.poc.screen.settings.configexport.data.MobileViewData

class ConfigExportContactsAdapter(private val checkChangeCallback:(Int) -> Unit):RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Every element must be MobileViewData or DynamicGroupViewData; any other type throws when its
     * view type is requested.
     */
    var contacts:List<Any> = emptyList()
        set(value){
            field = value
            notifyDataSetChanged()
        }

    /**
     * Rows take their checked state from these sets rather than from the views, so a selection
     * survives scrolling and recycling.
     */
    var selectedMobileIdSet = mutableSetOf<String>()
    var selectedDynamicGroupsIdSet = mutableSetOf<String>()

    override fun getItemCount() = contacts.size

    /**
     * The numbers 0 and 1 must match the branches in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (contacts[position]){
        is MobileViewData -> 0
        is DynamicGroupViewData -> 1
        else -> throw Exception("Wrong view type")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both row kinds use one layout and differ only in icon and in which set they write.
        val viewBinding = FragmentConfigExportItemContactBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return when(viewType){
            0 -> MobileViewHolder(viewBinding)
            1 -> DynamicGroupViewHolder(viewBinding)
            else -> throw Exception("Wrong ViewHolder")
        }
    }

    /**
     * The holder was created from this position's view type, so the cast matches the item's class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MobileViewHolder -> {
                holder.bind(contacts[position] as MobileViewData)
            }
            is DynamicGroupViewHolder -> {
                holder.bind(contacts[position] as DynamicGroupViewData)
            }
        }
    }

    inner class MobileViewHolder(private val viewBinding: FragmentConfigExportItemContactBinding ):RecyclerView.ViewHolder(viewBinding.root){
        fun bind(viewData: MobileViewData){
            with(viewBinding){
                // Detaches the old listener before setting isChecked, because otherwise a recycled
                // row's previous listener would fire and change the previous item's ID in the set.
                chkIsSelected.setOnCheckedChangeListener(null)
                ivIconContact.setImageResource(R.drawable.shape_circle_phone)
                tvContactName.text = viewData.name
                chkIsSelected.isChecked = selectedMobileIdSet.contains(viewData.id)
                chkIsSelected.setOnCheckedChangeListener{ _, isChecked ->
                    selectedMobileIdSet.run {
                        viewData.id.let { mobileId ->
                            if(isChecked) add(mobileId) else remove(mobileId)
                        }
                    }
                    // Reports the total across both sets; for example, 2 mobiles and 1 group
                    // checked gives 3.
                    checkChangeCallback(selectedMobileIdSet.size + selectedDynamicGroupsIdSet.size)
                }
            }
        }
    }

    inner class DynamicGroupViewHolder(private val viewBinding: FragmentConfigExportItemContactBinding):RecyclerView.ViewHolder(viewBinding.root){
        fun bind(viewData: DynamicGroupViewData){
            with(viewBinding){
                // Follows the same order as the mobile row: detach the listener, restore the
                // state, then reattach.
                chkIsSelected.setOnCheckedChangeListener(null)
                ivIconContact.setImageResource(R.drawable.shape_circle_dynamic_group)
                tvContactName.text = viewData.name
                chkIsSelected.isChecked = selectedDynamicGroupsIdSet.contains(viewData.id)
                chkIsSelected.setOnCheckedChangeListener{ _, isChecked ->
                    selectedDynamicGroupsIdSet.run {
                        viewData.id.let { dynamicGroupId ->
                            if(isChecked) add(dynamicGroupId) else remove(dynamicGroupId)
                        }
                    }
                    // Unchecking removes the ID, so the count reported here drops by one.
                    checkChangeCallback(selectedMobileIdSet.size + selectedDynamicGroupsIdSet.size)
                }
            }
        }
    }
}
