/*
 * Shows a mixed list of contacts as rows of five kinds: mobile, radio set, radio group, dynamic
 * group and cross-patch. Each element of contacts is mapped to a numeric view type, which picks
 * the holder class and layout binding, and the holder then fills the row from its data class. All
 * holders read shared adapter state: the selected id and the active personality from the view
 * model at bind time. Row taps go through selectContact, and each row's menu button opens a popup
 * whose items call the constructor callbacks with the contact or its id. Only the most recently
 * opened popup is tracked, so closePopup can dismiss it.
 */
package com.talderen.smartptt.poc.screen.home

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.databinding.FragmentHomeItemContactCrosspatchBinding
import com.talderen.smartptt.poc.databinding.FragmentHomeItemContactDynamicGroupBinding
import com.talderen.smartptt.poc.databinding.FragmentHomeItemContactMobileBinding
import com.talderen.smartptt.poc.databinding.FragmentHomeItemContactRadioGroupBinding
import com.talderen.smartptt.poc.databinding.FragmentHomeItemContactRadioSetBinding
import com.talderen.smartptt.poc.enums.crosspatch.CrossPatchResourceStatus
import com.talderen.smartptt.poc.extensions.getColorResCompat
import com.talderen.smartptt.poc.screen.home.data.CrosspatchViewData
import com.talderen.smartptt.poc.screen.home.data.DynamicGroupViewData
import com.talderen.smartptt.poc.screen.home.data.MobileViewData
import com.talderen.smartptt.poc.screen.home.data.RadioGroupViewData
import com.talderen.smartptt.poc.screen.home.data.RadioSetViewData

/**
 * Renders contacts and reports user actions through callbacks instead of acting on them.
 * selectCallback gets the new selection, which is null when it is cleared. contactDetailCallback
 * gets the whole view-data object. The other callbacks get the contact id.
 */
class HomeContactsAdapter(
    private val homeViewModel: HomeViewModel,
    private var selectCallback: (String?) -> Unit,
    private var muteCallback: (String) -> Unit,
    private var unmuteCallback: (String) -> Unit,
    private var chatCallback: (String) -> Unit,
    private var locationCallback: (String) -> Unit,
    private var contactDetailCallback: (Any) -> Unit,
    private var callHistoryCallback: (String) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each bind compares this against the row's id to set the selected state. Changing it alone
     * does not redraw rows; highlights update only on the next rebind.
     */
    var selectedContactId: String? = null

    /**
     * Holds only the last popup opened by any row, so each menu click dismisses the previous popup
     * before showing its own.
     */
    private var popupMenu: PopupMenu? = null


    /**
     * Elements must be one of the five view-data classes; any other type makes getItemViewType
     * throw when that row is laid out.
     */
    var contacts: List<Any> = emptyList()
        set(value) {
            field = value
            // A full rebind makes every visible row recompute its selection, default-contact
            // marker and veil from current state, not only the rows whose data changed.
            notifyDataSetChanged()
        }

    /**
     * The numbers returned here must match the branches in onCreateViewHolder. For example, a
     * RadioSetViewData gives 1, which creates a RadioSetViewHolder, whose bind then casts the
     * element back to RadioSetViewData.
     */
    override fun getItemViewType(position: Int): Int {
        return when (contacts[position]) {
            is MobileViewData -> 0
            is RadioSetViewData -> 1
            is RadioGroupViewData -> 2
            is DynamicGroupViewData -> 3
            is CrosspatchViewData -> 4
            else -> throw Exception("Wrong view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because the holder class was chosen from the same element's view type; if
        // the codes in the two methods drift apart, these casts throw ClassCastException.
        when (holder) {
            is MobileViewHolder -> holder.bind(contacts[position] as MobileViewData)
            is RadioGroupViewHolder -> holder.bind(contacts[position] as RadioGroupViewData)
            is RadioSetViewHolder -> holder.bind(contacts[position] as RadioSetViewData)
            is DynamicGroupViewHolder -> holder.bind(contacts[position] as DynamicGroupViewData)
            is CrossPatchViewHolder -> holder.bind(contacts[position] as CrosspatchViewData)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflation uses attachToRoot = false because RecyclerView adds the row view itself; the
        // parent is passed only so the layout params resolve.
        val holder = when (viewType) {
            0 -> MobileViewHolder(
                FragmentHomeItemContactMobileBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            1 -> RadioSetViewHolder(
                FragmentHomeItemContactRadioSetBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            2 -> RadioGroupViewHolder(
                FragmentHomeItemContactRadioGroupBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            3 -> DynamicGroupViewHolder(
                FragmentHomeItemContactDynamicGroupBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            4 -> CrossPatchViewHolder(
                FragmentHomeItemContactCrosspatchBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
            else -> throw Exception("Wrong ViewHolder")
        }
        // The listener is set once per holder, not per bind, so it must look up the row's current
        // position at click time instead of capturing a contact.
        holder.itemView.setOnClickListener {
            // bindingAdapterPosition is -1 (NO_POSITION) while an item is being removed or not yet
            // laid out. The upper bound guards against a stale position after contacts is replaced
            // by a shorter list. Either case ignores the tap.
            if (holder.bindingAdapterPosition < contacts.size && holder.bindingAdapterPosition >= 0) {
                // Every view-data class exposes its own id, so each type is matched to reach it;
                // an unmatched type does nothing.
                when (val contact = contacts[holder.bindingAdapterPosition]) {
                    is MobileViewData -> selectContact(contact.id)
                    is RadioSetViewData -> selectContact(contact.id)
                    is RadioGroupViewData -> selectContact(contact.id)
                    is DynamicGroupViewData -> selectContact(contact.id)
                    is CrosspatchViewData -> selectContact(contact.id)
                }
            }
        }
        return holder
    }

    override fun getItemCount(): Int = contacts.size

    // Selecting the already selected contact clears the selection
    fun selectContact(contactId: String?) {
        // Toggle example: with "A" selected, tapping "A" gives null and tapping "B" gives "B". The
        // callback always gets the resulting value, including null.
        selectedContactId = if (contactId == selectedContactId) {
            null
        } else {
            contactId
        }
        selectCallback.invoke(selectedContactId)
    }

    /**
     * Mobile contact row. It shows online status, mute, emergency, missed-call and default-contact
     * markers, and its menu includes chat and location.
     */
    inner class MobileViewHolder(var viewBinding: FragmentHomeItemContactMobileBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(contact: MobileViewData) = with(viewBinding) {
            // Drives the row's selected-state appearance; it is reassigned on every bind because
            // recycled views keep the previous row's state.
            itemView.isSelected = contact.id == selectedContactId
            tvNamePhone.text = contact.name
            // Both branches set the tint, so a recycled row never keeps another contact's status
            // color.
            if (contact.online) {
                ivStatusPhone.setColorFilter(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.colorContactOnline
                    )
                )
            } else {
                ivStatusPhone.setColorFilter(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.colorContactOffline
                    )
                )
            }
            ivMuteIconPhone.visibility = if (contact.mute) View.VISIBLE else View.GONE
            // The emergency branch swaps the icon and colors the name. getColor with a null theme
            // reads the plain color resource without theme attributes.
            if (contact.isEmergency) {
                ivIconPhone.setImageResource(R.drawable.shape_circle_phone_emergency)
                tvNamePhone.setTextColor(
                    itemView.resources.getColor(
                        R.color.emergency,
                        null
                    )
                )
            } else {
                ivIconPhone.setImageResource(R.drawable.shape_circle_phone)
                // The name color is reset from the theme's textColorPrimary attribute, so a row
                // recycled from an emergency contact drops its red text.
                tvNamePhone.setTextColor(
                    itemView.context.getColorResCompat(android.R.attr.textColorPrimary)
                )
            }

            groupMissedCallViews.visibility = if (contact.isCallMissed) View.VISIBLE else View.GONE
            // The personality is read once at bind time and not observed here, so a later
            // personality change shows only when rows are rebound. A null personality makes the
            // comparison below false, meaning no row is treated as the default contact.
            val activePersonality = homeViewModel.activePersonalityLiveData.value
            val isPersonalityDefaultContact = activePersonality?.defaultContact == contact.id
            ivPersonalityDefaultContact.visibility =
                if (isPersonalityDefaultContact) View.VISIBLE else View.GONE

            // setTypeface(null) with no style resets the name to normal weight, which recycled
            // rows need after a bold default contact.
            if (isPersonalityDefaultContact) {
                tvNamePhone.setTypeface(null, Typeface.BOLD)
            } else {
                tvNamePhone.setTypeface(null)
            }

            // Rows are veiled only when the personality hides contacts, and the default contact is
            // exempt. Example: hideContacts true and defaultContact "X" leaves row "X" clear and
            // veils every other mobile row. A null hideContacts counts as false.
            val shouldShowVeil: Boolean =
                activePersonality?.hideContacts == true && !isPersonalityDefaultContact
            viewDisableContact.visibility = if (shouldShowVeil) View.VISIBLE else View.GONE

            // The listener is reattached on every bind so the lambda captures this row's current
            // contact rather than the one the holder showed before recycling.
            btnMenuPhone.setOnClickListener {
                // Dismisses any popup still open from this or another row, so at most one tracked
                // popup is showing at a time.
                closePopup()
                val menu = PopupMenu(it.context, it)
                popupMenu = menu

                // Returning true marks every click as handled, including ids not listed here,
                // which then do nothing.
                menu.setOnMenuItemClickListener { menuItem ->
                    when (menuItem.itemId) {
                        R.id.action_contact_chat -> chatCallback.invoke(contact.id)
                        R.id.action_contact_location -> locationCallback.invoke(contact.id)
                        R.id.action_contact_mute -> muteCallback.invoke(contact.id)
                        R.id.action_contact_unmute -> unmuteCallback.invoke(contact.id)
                        R.id.action_contact_detail -> contactDetailCallback.invoke(contact)
                        R.id.action_contact_call_history -> callHistoryCallback.invoke(contact.id)
                    }
                    true
                }
                // Items exist only after inflation, so the visibility changes below must come
                // after this call. findItem is null-safe in case the menu lacks an id.
                menu.inflate(R.menu.menu_frag_home_item_mobile)
                // Only the action that changes the current state stays visible: a muted contact
                // shows unmute and an unmuted one shows mute.
                if (contact.mute) {
                    menu.menu.findItem(R.id.action_contact_mute)?.isVisible = false
                } else {
                    menu.menu.findItem(R.id.action_contact_unmute)?.isVisible = false
                }
                // The chat item is hidden whenever the view model reports the chat module
                // disabled.
                menu.menu.findItem(R.id.action_contact_chat)
                    ?.isVisible = homeViewModel.isChatModuleEnable()
                menu.show()
            }
        }
    }

    /**
     * Radio set row. It binds the same status, mute, emergency, missed-call, default-contact and
     * veil markers as the mobile row, but its menu has no chat action.
     */
    inner class RadioSetViewHolder(val viewBinding: FragmentHomeItemContactRadioSetBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(contact: RadioSetViewData) = with(viewBinding) {
            itemView.isSelected = contact.id == selectedContactId
            tvNameRadioSet.text = contact.name
            if (contact.online) {
                ivStatusRadioSet.setColorFilter(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.colorContactOnline
                    )
                )
            } else {
                ivStatusRadioSet.setColorFilter(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.colorContactOffline
                    )
                )
            }
            ivMuteIconRadioSet.visibility = if (contact.mute) View.VISIBLE else View.GONE
            if (contact.isEmergency) {
                ivIconRadioSet.setImageResource(R.drawable.shape_circle_radio_set_emergency)
                tvNameRadioSet.setTextColor(
                    itemView.resources.getColor(
                        R.color.emergency,
                        null
                    )
                )
            } else {
                ivIconRadioSet.setImageResource(R.drawable.shape_circle_radio_set)
                tvNameRadioSet.setTextColor(
                    itemView.context.getColorResCompat(android.R.attr.textColorPrimary)
                )
            }

            groupMissedCallViews.visibility = if (contact.isCallMissed) View.VISIBLE else View.GONE

            val activePersonality = homeViewModel.activePersonalityLiveData.value
            val isPersonalityDefaultContact = activePersonality?.defaultContact == contact.id
            ivPersonalityDefaultContact.visibility =
                if (isPersonalityDefaultContact) View.VISIBLE else View.GONE

            if (isPersonalityDefaultContact) {
                tvNameRadioSet.setTypeface(null, Typeface.BOLD)
            } else {
                tvNameRadioSet.setTypeface(null)
            }

            val shouldShowVeil: Boolean =
                activePersonality?.hideContacts == true && !isPersonalityDefaultContact
            viewDisableContact.visibility = if (shouldShowVeil) View.VISIBLE else View.GONE

            // This row uses its own menu resource; its handler covers location, mute, unmute,
            // detail and call history.
            btnMenuRadioSet.setOnClickListener {
                closePopup()
                val menu = PopupMenu(it.context, it)
                popupMenu = menu
                menu.setOnMenuItemClickListener { menuItem ->
                    when (menuItem.itemId) {
                        R.id.action_contact_location -> locationCallback.invoke(contact.id)
                        R.id.action_contact_mute -> muteCallback.invoke(contact.id)
                        R.id.action_contact_unmute -> unmuteCallback.invoke(contact.id)
                        R.id.action_contact_detail -> contactDetailCallback.invoke(contact)
                        R.id.action_contact_call_history -> callHistoryCallback.invoke(contact.id)
                    }
                    true
                }
                menu.inflate(R.menu.menu_frag_home_item_radioset)
                // Only one of mute or unmute is left visible, matching the contact's current mute
                // state.
                if (contact.mute) {
                    menu.menu.findItem(R.id.action_contact_mute)?.isVisible = false
                } else {
                    menu.menu.findItem(R.id.action_contact_unmute)?.isVisible = false
                }
                menu.show()
            }
        }
    }

    /**
     * Radio group row. It has no online tint or missed-call marker; instead an info line combines
     * the channel name with the view model's system name.
     */
    inner class RadioGroupViewHolder(val viewBinding: FragmentHomeItemContactRadioGroupBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(contact: RadioGroupViewData) = with(viewBinding) {
            itemView.isSelected = contact.id == selectedContactId
            tvNameRadioGroup.text = contact.name
            // Both values are formatted into the string resource at bind time, so a later change
            // to systemName appears only after a rebind.
            tvInfoRadioGroup.text =
                itemView.context.getString(
                    R.string.frag_home_rv_item_radio_group_info,
                    contact.channelName,
                    homeViewModel.systemName
                )
            if (contact.mute) {
                ivMuteIconRadioGroup.visibility = View.VISIBLE
            } else {
                ivMuteIconRadioGroup.visibility = View.GONE
            }
            if (contact.isEmergency) {
                ivIconRadioGroup.setImageResource(R.drawable.shape_circle_radio_group_emergency)
                tvNameRadioGroup.setTextColor(
                    itemView.resources.getColor(
                        R.color.emergency,
                        null
                    )
                )
            } else {
                ivIconRadioGroup.setImageResource(R.drawable.shape_circle_radio_group)
                tvNameRadioGroup.setTextColor(
                    itemView.context.getColorResCompat(android.R.attr.textColorPrimary)
                )
            }

            val activePersonality = homeViewModel.activePersonalityLiveData.value
            val isPersonalityDefaultContact = activePersonality?.defaultContact == contact.id
            ivPersonalityDefaultContact.visibility =
                if (isPersonalityDefaultContact) View.VISIBLE else View.GONE

            if (isPersonalityDefaultContact) {
                tvNameRadioGroup.setTypeface(null, Typeface.BOLD)
            } else {
                tvNameRadioGroup.setTypeface(null)
            }

            val shouldShowVeil: Boolean =
                activePersonality?.hideContacts == true && !isPersonalityDefaultContact
            viewDisableContact.visibility = if (shouldShowVeil) View.VISIBLE else View.GONE

            btnMenuRadioGroup.setOnClickListener {
                closePopup()
                val menu = PopupMenu(it.context, it)
                popupMenu = menu
                // Only mute, unmute and call history are handled for radio groups; there is no
                // detail or location action.
                menu.setOnMenuItemClickListener { menuItem ->
                    when (menuItem.itemId) {
                        R.id.action_contact_mute -> muteCallback.invoke(contact.id)
                        R.id.action_contact_unmute -> unmuteCallback.invoke(contact.id)
                        R.id.action_contact_call_history -> callHistoryCallback.invoke(contact.id)
                    }
                    true
                }
                menu.inflate(R.menu.menu_frag_home_item_radiogroup)
                if (contact.mute) {
                    menu.menu.findItem(R.id.action_contact_mute)?.isVisible = false
                } else {
                    menu.menu.findItem(R.id.action_contact_unmute)?.isVisible = false
                }
                menu.show()
            }
        }
    }

    /**
     * Dynamic group row. Its info line shows member counts, and its menu adds chat and location
     * actions.
     */
    inner class DynamicGroupViewHolder(val viewBinding: FragmentHomeItemContactDynamicGroupBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(contact: DynamicGroupViewData): Unit = with(viewBinding) {
            itemView.isSelected = contact.id == selectedContactId
            tvNameDynamicGroup.text = contact.name
            // The first count is the size of contactsIdSet and the second is the size of
            // knownOfflineContacts. For example, 5 member ids with 2 known offline formats the
            // resource with 5 and 2.
            tvInfoDynamicGroup.text =
                itemView.context.getString(
                    R.string.frag_home_rv_item_dynamic_group_info,
                    contact.contactsIdSet.size,
                    contact.knownOfflineContacts.size
                )
            if (contact.mute) {
                ivMuteIconDynamicGroup.visibility = View.VISIBLE
            } else {
                ivMuteIconDynamicGroup.visibility = View.GONE
            }
            if (contact.isEmergency) {
                ivIconDynamicGroup.setImageResource(R.drawable.shape_circle_dynamic_group_emergency)
                tvNameDynamicGroup.setTextColor(
                    itemView.resources.getColor(
                        R.color.emergency,
                        null
                    )
                )
            } else {
                ivIconDynamicGroup.setImageResource(R.drawable.shape_circle_dynamic_group)
                tvNameDynamicGroup.setTextColor(
                    itemView.context.getColorResCompat(android.R.attr.textColorPrimary)
                )
            }

            val activePersonality = homeViewModel.activePersonalityLiveData.value
            val isPersonalityDefaultContact = activePersonality?.defaultContact == contact.id
            ivPersonalityDefaultContact.visibility =
                if (isPersonalityDefaultContact) View.VISIBLE else View.GONE

            if (isPersonalityDefaultContact) {
                tvNameDynamicGroup.setTypeface(null, Typeface.BOLD)
            } else {
                tvNameDynamicGroup.setTypeface(null)
            }

            val shouldShowVeil: Boolean =
                activePersonality?.hideContacts == true && !isPersonalityDefaultContact
            viewDisableContact.visibility = if (shouldShowVeil) View.VISIBLE else View.GONE

            btnMenuDynamicGroup.setOnClickListener {
                closePopup()
                val menu = PopupMenu(it.context, it)
                popupMenu = menu
                menu.setOnMenuItemClickListener { menuItem ->
                    when (menuItem.itemId) {
                        R.id.action_contact_chat -> chatCallback.invoke(contact.id)
                        // The location action targets the first id in knownContactsIdSet rather
                        // than the group id; with an empty set the click does nothing. The element
                        // picked depends on the set's iteration order.
                        R.id.action_contact_location -> contact.knownContactsIdSet.firstOrNull()?.let { locationCallback.invoke(it) }
                        R.id.action_contact_mute -> muteCallback.invoke(contact.id)
                        R.id.action_contact_unmute -> unmuteCallback.invoke(contact.id)
                        R.id.action_contact_detail -> contactDetailCallback.invoke(contact)
                        R.id.action_contact_call_history -> callHistoryCallback.invoke(contact.id)
                    }
                    true
                }
                menu.inflate(R.menu.menu_frag_home_item_dynamicgroup)
                if (contact.mute) {
                    menu.menu.findItem(R.id.action_contact_mute)?.isVisible = false
                } else {
                    menu.menu.findItem(R.id.action_contact_unmute)?.isVisible = false
                }
                // The chat item follows the same module check as mobile rows.
                menu.menu.findItem(R.id.action_contact_chat)
                    ?.isVisible = homeViewModel.isChatModuleEnable()
                menu.show()
            }
        }
    }

    /**
     * Cross-patch row. Its info line counts the active patched resources; it has no
     * default-contact marker.
     */
    inner class CrossPatchViewHolder(val viewBinding: FragmentHomeItemContactCrosspatchBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * run and with give the same receiver here, so the binding's views are used unqualified,
         * as in the other holders.
         */
        fun bind(contact: CrosspatchViewData) = viewBinding.run {
            itemView.isSelected = contact.id == selectedContactId
            tvNameCrossPatch.text = contact.name
            // Resources marked REMOVED are not counted. Example: three entries with one REMOVED
            // shows 2.
            tvInfoCrossPatch.text = itemView.context
                .getString(
                    R.string.frag_home_rv_item_crosspatch_info,
                    contact.resources.filterValues { it != CrossPatchResourceStatus.REMOVED }.size
                )
            if (contact.mute) {
                ivMuteIconCrossPatch.visibility = View.VISIBLE
            } else {
                ivMuteIconCrossPatch.visibility = View.GONE
            }
            if (contact.isEmergency) {
                ivIconCrossPatch.setImageResource(R.drawable.shape_circle_cross_patch_emergency)
                tvNameCrossPatch.setTextColor(
                    itemView.resources.getColor(
                        R.color.emergency,
                        null
                    )
                )
            } else {
                ivIconCrossPatch.setImageResource(R.drawable.shape_circle_cross_patch)
                tvNameCrossPatch.setTextColor(
                    itemView.context.getColorResCompat(android.R.attr.textColorPrimary)
                )
            }
            // Unlike the other rows, there is no default-contact exemption: when hideContacts is
            // true every cross-patch row is veiled.
            val activePersonality = homeViewModel.activePersonalityLiveData.value
            val shouldShowVeil: Boolean =
                activePersonality?.hideContacts == true
            viewDisableContact.visibility = if (shouldShowVeil) View.VISIBLE else View.GONE
            btnMenuCrossPatch.setOnClickListener {
                closePopup()
                val menu = PopupMenu(it.context, it)
                popupMenu = menu
                menu.setOnMenuItemClickListener { menuItem ->
                    when (menuItem.itemId) {
                        // The cross-patch menu uses a profile item id, but it calls the same
                        // detail callback with the whole view-data object.
                        R.id.action_contact_profile -> contactDetailCallback.invoke(contact)
                        R.id.action_contact_mute -> muteCallback.invoke(contact.id)
                        R.id.action_contact_unmute -> unmuteCallback.invoke(contact.id)
                    }
                    true
                }
                menu.inflate(R.menu.menu_frag_home_item_crosspatch)
                if (contact.mute) {
                    menu.menu.findItem(R.id.action_contact_mute)?.isVisible = false
                } else {
                    menu.menu.findItem(R.id.action_contact_unmute)?.isVisible = false
                }
                menu.show()
            }
        }
    }

    /**
     * Dismisses only the last popup recorded in popupMenu; when none was ever opened the null
     * check makes it do nothing.
     */
    fun closePopup() {
        popupMenu?.dismiss()
    }
}
