/*
 * Shows a mixed list of current-user and mobile-contact rows in a RecyclerView, picking each row's
 * layout from the runtime class of its list element. The adapter keeps one selected contact id.
 * Tapping a mobile row toggles that id, redraws every row so the highlight follows, and then
 * reports the new id, or null, through selectCallback. Each mobile row's menu button opens a popup
 * whose contact-detail item passes the row's data to contactDetailCallback. Assigning contacts
 * replaces the whole list and redraws it.
 */
package com.talderen.smartptt.poc.screen.contactdynamicgroup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.databinding.FragmentDynamicGroupItemCurrentUserBinding
import com.talderen.smartptt.poc.databinding.FragmentDynamicGroupItemMobileBinding
import com.talderen.smartptt.poc.extensions.getColorResCompat
import com.talderen.smartptt.poc.screen.contactdynamicgroup.data.CurrentUserViewData
import com.talderen.smartptt.poc.screen.contactdynamicgroup.data.MobileViewData

class DynamicGroupAdapter(
  private val selectCallback: (String?) -> Unit,
  private val contactDetailCallback: (Any) -> Unit
) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Each mobile row compares its id with this value during bind, and null means no row is
   * highlighted; assigning it directly does not redraw anything.
   */
  var selectedContactId: String? = null

  var contacts: List<Any> = emptyList()
    set(value) {
      field = value
      // There is no diffing, so any new list rebinds every visible row.
      notifyDataSetChanged()
    }

  inner class CurrentUserViewHolder(private val binding: FragmentDynamicGroupItemCurrentUserBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(currentUserViewData: CurrentUserViewData) {
      binding.tvName.text = currentUserViewData.name
    }
  }

  inner class MobileViewHolder(private val binding: FragmentDynamicGroupItemMobileBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(mobileViewData: MobileViewData) {
      // Holders are reused across rows, so the selected state is set on every bind rather than
      // only when it is true.
      itemView.isSelected = mobileViewData.id == selectedContactId
      binding.tvNamePhone.text = mobileViewData.name
      when (mobileViewData.online) {
        true -> binding.ivStatusPhone.setColorFilter(
          itemView.resources.getColor(
            R.color.colorContactOnline,
            null
          )
        )
        false -> binding.ivStatusPhone.setColorFilter(
          itemView.resources.getColor(
            R.color.colorContactOffline,
            null
          )
        )
      }
      // Unknown contacts get the disabling overlay and lose the status icon and clickability, and
      // known ones get all three back; both branches run on every bind because a reused holder may
      // still carry the previous row's state.
      if (mobileViewData.known) {
        binding.viewMobileItemDisabled.visibility = View.GONE
        binding.ivStatusPhone.visibility = View.VISIBLE
        itemView.isClickable = true
      } else {
        binding.viewMobileItemDisabled.visibility = View.VISIBLE
        binding.ivStatusPhone.visibility = View.GONE
        itemView.isClickable = false
      }

      if (mobileViewData.isEmergency) {
        binding.ivIconPhone.setImageResource(R.drawable.shape_circle_phone_emergency)
        binding.tvNamePhone.setTextColor(itemView.resources.getColor(R.color.emergency, null))
      } else {
        binding.ivIconPhone.setImageResource(R.drawable.shape_circle_phone)
        binding.tvNamePhone.setTextColor(
          itemView.context.getColorResCompat(
            android.R.attr.textColorPrimary
          )
        )
      }

      // A fresh PopupMenu is built on every tap; the listener captures the mobileViewData from
      // this bind and returns true for every item, so all menu clicks count as handled.
      binding.btnMenuItem.setOnClickListener { view ->
        val popupMenu = PopupMenu(view.context, view)
        popupMenu.setOnMenuItemClickListener { item ->
          if (item.itemId == R.id.action_contact_detail) {
            contactDetailCallback(mobileViewData)
          }
          return@setOnMenuItemClickListener true
        }
        popupMenu.inflate(R.menu.menu_frag_dynamicgroup_item_mobile)
        popupMenu.show()
      }
    }
  }

  override fun getItemViewType(position: Int): Int {
    // The codes 0 and 1 must match the cases in onCreateViewHolder; any element that is neither of
    // these two classes throws, so contacts may hold only these types.
    return when (contacts[position]) {
      is CurrentUserViewData -> 0
      is MobileViewData -> 1
      else -> throw IllegalStateException("Wrong view type")
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Both item kinds share this adapter; dispatch on the holder type.
    if (holder is CurrentUserViewHolder) {
      holder.bind(contacts[position] as CurrentUserViewData)
    } else if (
      holder is MobileViewHolder
    ) {
      holder.bind(contacts[position] as MobileViewData)
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    return when (viewType) {
      0 -> CurrentUserViewHolder(
        FragmentDynamicGroupItemCurrentUserBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
      )
      1 -> {
        val viewHolder = MobileViewHolder(
          FragmentDynamicGroupItemMobileBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
          )
        )
        // Clicking a contact toggles its selection.
        viewHolder.itemView.setOnClickListener {
          // bindingAdapterPosition is -1 (NO_POSITION) while a row is being removed or before it
          // is laid out, so the range check prevents index errors on such taps.
          if (viewHolder.bindingAdapterPosition < contacts.size && viewHolder.bindingAdapterPosition >= 0) {
            (contacts[viewHolder.bindingAdapterPosition] as MobileViewData).id.let { id ->
              selectedContactId = if (selectedContactId != id) id else null
              // A full redraw lets the previously selected row clear its highlight as well as the
              // new row gain one.
              notifyDataSetChanged()
              // The callback runs after the redraw and receives the new id, or null when the
              // selection was cleared.
              selectCallback(selectedContactId)
            }
          }
        }
        viewHolder
      }
      else -> throw IllegalStateException("Wrong ViewHolder")
    }
  }

  override fun getItemCount(): Int {
    return contacts.size
  }
}
