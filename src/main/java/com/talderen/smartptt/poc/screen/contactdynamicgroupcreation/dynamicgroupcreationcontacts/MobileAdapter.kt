/*
 * Shows mobile contacts in a RecyclerView, each row with an online or offline tint on its phone
 * icon and a selection checkbox. Selection lives in the adapter-wide selectedContactsIdSet, keyed
 * by contact id, not in the view holders. So it survives view recycling and replacing the contact
 * list. Each checkbox toggle updates that set and then passes its new size to checkChangeCallback.
 * Assigning contacts rebinds every row.
 */
package com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.dynamicgroupcreationcontacts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.databinding.FragmentDynamicGroupCreationContactsItemMobileBinding
import com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.data.MobileViewData

class MobileAdapter(
    private val checkChangeCallback : (selectedContactsCount: Int) -> Unit
) : RecyclerView.Adapter<MobileAdapter.MobileViewHolder>() {

    inner class MobileViewHolder(
        private val viewBinding: FragmentDynamicGroupCreationContactsItemMobileBinding
    ): RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(viewData: MobileViewData) {
            with(viewBinding) {

                if(viewData.online)
                    ivStatusPhone.setColorFilter(ContextCompat.getColor(itemView.context, R.color.colorContactOnline))
                else
                    ivStatusPhone.setColorFilter(ContextCompat.getColor(itemView.context, R.color.colorContactOffline))

                // detach the old listener so restoring the checked state on rebind doesn't trigger the callback
                chkIsSelected.setOnCheckedChangeListener(null)

                tvNamePhone.text = viewData.name
                // The checked state is read from the shared set on every bind, so a recycled row
                // shows the selection of the contact it now holds and not of the one it held
                // before.
                chkIsSelected.isChecked = selectedContactsIdSet.contains(viewData.id)

                chkIsSelected.setOnCheckedChangeListener { buttonView, isChecked ->
                    when {
                        isChecked -> selectedContactsIdSet.add(viewData.id)
                        !isChecked -> selectedContactsIdSet.remove(viewData.id)
                    }
                    // Reports the total after the change. For example, with two ids selected,
                    // unchecking one reports 1. A repeated add or remove leaves the set unchanged,
                    // so the count stays the same.
                    checkChangeCallback.invoke(selectedContactsIdSet.size)
                }
            }
        }
    }

    var contacts: List<MobileViewData> = emptyList()
    set(value) {
        field = value
        // Every visible row is rebound, and each bind reads its checked state from
        // selectedContactsIdSet.
        notifyDataSetChanged()
    }

    /**
     * Ids stay here when contacts is replaced, so ids that are no longer in the list still count
     * toward the reported size. Assigning a prefilled set before binding shows those contacts as
     * checked.
     */
    var selectedContactsIdSet : MutableSet<String> = mutableSetOf()

    override fun onBindViewHolder(holder: MobileViewHolder, position: Int) {
        holder.bind(contacts[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MobileViewHolder {
        val viewBinding = FragmentDynamicGroupCreationContactsItemMobileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MobileViewHolder(viewBinding)
    }

    override fun getItemCount() = contacts.size
}
