/*
 * Shows mobile contacts in a RecyclerView with an online or offline icon tint and a selection
 * checkbox per row. Selected ids are kept in the adapter-wide selectedContactsIdSet, so the
 * checked state follows the contact rather than the recycled view. Each toggle does not report a
 * count. Instead it reports whether the row was checked, the contact's known flag and its id, and
 * the caller tracks the details. Assigning contacts rebinds every row from the current set.
 */
package com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.dynamicgroupcreationname

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.databinding.FragmentDynamicGroupCreationNameItemMobileBinding
import com.talderen.smartptt.poc.screen.contactdynamicgroupcreation.data.MobileViewData

class MobileAdapter(
    private val checkChangeCallback : (isChecked: Boolean, isKnown: Boolean, id: String) -> Unit
) : RecyclerView.Adapter<MobileAdapter.MobileViewHolder>() {

    inner class MobileViewHolder(
        private val viewBinding: FragmentDynamicGroupCreationNameItemMobileBinding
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
                // The checked state comes from the shared set, so a reused row never keeps the
                // previous contact's checkbox.
                chkIsSelected.isChecked = selectedContactsIdSet.contains(viewData.id)

                chkIsSelected.setOnCheckedChangeListener { buttonView, isChecked ->
                    when {
                        isChecked -> {
                            selectedContactsIdSet.add(viewData.id)
                            // The callback fires after the set is updated, so a caller that reads
                            // selectedContactsIdSet inside it already sees the new state.
                            checkChangeCallback.invoke(true, viewData.known, viewData.id)
                        }

                        !isChecked -> {
                            selectedContactsIdSet.remove(viewData.id)
                            // The known flag is passed on uncheck too, so the caller can undo
                            // whatever it did for that kind of contact when the contact was
                            // checked.
                            checkChangeCallback.invoke(false, viewData.known, viewData.id)
                        }
                    }
                }
            }
        }
    }

    var contacts: List<MobileViewData> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Replacing contacts does not clear this set, so ids selected earlier stay selected when the
     * list changes.
     */
    var selectedContactsIdSet : MutableSet<String> = mutableSetOf()

    override fun onBindViewHolder(holder: MobileViewHolder, position: Int) {
        holder.bind(contacts[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MobileViewHolder {
        val viewBinding = FragmentDynamicGroupCreationNameItemMobileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MobileViewHolder(viewBinding)
    }

    override fun getItemCount() = contacts.size
}
