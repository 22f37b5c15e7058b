/*
 * Shows contact locations in a RecyclerView, with one of two row layouts per item chosen by its
 * contact type. Assigning contactLocations swaps the whole list and redraws every row.
 * getItemViewType passes each item's contact type value to onCreateViewHolder, which builds the
 * mobile or radio-station holder, and onBindViewHolder hands the item to that holder's bind. Each
 * bind formats the coordinates, marks emergency and online state, and fades the row by data age. A
 * tap looks up the row's current position in the list and passes that item to itemClickListener.
 */
package com.talderen.smartptt.poc.screen.map.baidu

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.databinding.FragmentMapBaiduItemMobileUserBinding
import com.talderen.smartptt.poc.databinding.FragmentMapBaiduItemRadioUserBinding
import com.talderen.smartptt.poc.enums.settings.MapCoordinatesFormatEnumData
import com.talderen.smartptt.poc.enums.text.ContactType
import com.talderen.smartptt.poc.extensions.getColorResCompat
import com.talderen.smartptt.poc.screen.map.data.LocationViewData
import com.talderen.smartptt.poc.utils.LocationConverter

class MapBaiduLocationsAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the tapped row's item; while null, taps do nothing.
     */
    var itemClickListener: ((LocationViewData) -> Unit)? = null

    var contactLocations: List<LocationViewData> = listOf()
        set(value) {
            field = value
            // Only this setter notifies the adapter, so later changes inside a list that is
            // already assigned stay unseen until the property is assigned again.
            notifyDataSetChanged()
        }

    // Older data makes the item more transparent; null means full opacity.
    private fun getMarkerVisibility(dataAge: Int): Float? {
        // Only the exact values 25, 50 and 75 match; an age of 30 falls to else, returns null, and
        // bind then shows the row at alpha 1.0.
        return when (dataAge) {
            25 -> 0.75F
            50 -> 0.5F
            75 -> 0.25F
            else -> null
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder type was chosen in onCreateViewHolder from this same position's contact type,
        // so each branch gets an item of its own kind; any other holder type is left unbound.
        when (holder) {
            is MobileLocationViewHolder -> holder.bind(contactLocations[position])
            is RadioSetLocationViewHolder -> holder.bind(contactLocations[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the ContactType value from getItemViewType; any value other than MOBILE or
        // RADIO_STATION throws, so the list may hold only these two kinds.
        val viewHolder = when (viewType) {
            // attachToParent is false because RecyclerView attaches the row view itself.
            ContactType.MOBILE.value -> MobileLocationViewHolder(
                FragmentMapBaiduItemMobileUserBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
            ContactType.RADIO_STATION.value -> RadioSetLocationViewHolder(
                FragmentMapBaiduItemRadioUserBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
            else -> throw Exception("Wrong ViewHolder")
        }
        // The listener is set once per created holder, not on each bind, and reads the position at
        // click time, so a recycled holder reports the item it shows now.
        viewHolder.itemView.setOnClickListener {
            // getOrNull covers NO_POSITION (-1) and a position past the end of a list that was
            // replaced before layout caught up.
            contactLocations.getOrNull(viewHolder.adapterPosition)?.let { itemClickListener?.invoke(it) }
        }
        return viewHolder
    }

    override fun getItemCount() = contactLocations.size

    /**
     * The returned value must match a branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = contactLocations[position].contactType.value

    inner class MobileLocationViewHolder(private val binding: FragmentMapBaiduItemMobileUserBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(locationViewData: LocationViewData) {
            // Both coordinates follow the same cordFormat and are joined by the
            // view_map_bs_tv_cords string below.
            val latText = when (locationViewData.cordFormat) {
                MapCoordinatesFormatEnumData.DEGREES -> LocationConverter.latDegreesToString(locationViewData.latitude)
                MapCoordinatesFormatEnumData.MINUTES_SECONDS -> LocationConverter.latDegreesToStringWithMinAndSec(locationViewData.latitude)
            }
            val lonText = when (locationViewData.cordFormat) {
                MapCoordinatesFormatEnumData.DEGREES -> LocationConverter.lonDegreesToString(locationViewData.longitude)
                MapCoordinatesFormatEnumData.MINUTES_SECONDS -> LocationConverter.lonDegreesToStringWithMinAndSec(locationViewData.longitude)
                else -> throw Exception("blabla")
            }
            // Non-emergency names take the theme's primary text color from an attribute, so they
            // follow the active theme, while emergency uses a fixed color.
            if (locationViewData.contactIsEmergency) {
                binding.ivIconMobile.setImageResource(R.drawable.shape_circle_phone_emergency)
                binding.tvNameMobile.setTextColor(
                    binding.root.resources.getColor(
                        R.color.emergency,
                        null
                    )
                )
            } else {
                binding.ivIconMobile.setImageResource(R.drawable.shape_circle_phone)
                binding.tvNameMobile.setTextColor(
                    binding.root.context.getColorResCompat(
                        android.R.attr.textColorPrimary
                    )
                )
            }
            // The status icon keeps its drawable and is only tinted, green-or-grey style, by the
            // two contact color resources.
            if (locationViewData.contactIsOnline) {
                binding.ivStatusMobile.setColorFilter(
                    binding.root.resources.getColor(R.color.colorContactOnline, null)
                )
            } else {
                binding.ivStatusMobile.setColorFilter(
                    binding.root.resources.getColor(R.color.colorContactOffline, null)
                )
            }
            binding.tvNameMobile.text = locationViewData.contactName
            binding.tvCordsMobile.text =
                binding.root.resources.getString(
                    R.string.view_map_bs_tv_cords,
                    latText,
                    lonText
                )
            // Alpha is set on every bind, including the 1.0 fallback, so a recycled row does not
            // keep the fade of its previous item.
            binding.root.alpha = getMarkerVisibility(locationViewData.dataAge) ?: 1.0F
        }

    }

    /**
     * Same steps as the mobile row, using the radio-set icon and views.
     */
    inner class RadioSetLocationViewHolder(private val binding: FragmentMapBaiduItemRadioUserBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(locationViewData: LocationViewData) {
            val latText = when (locationViewData.cordFormat) {
                MapCoordinatesFormatEnumData.DEGREES -> LocationConverter.latDegreesToString(locationViewData.latitude)
                MapCoordinatesFormatEnumData.MINUTES_SECONDS -> LocationConverter.latDegreesToStringWithMinAndSec(locationViewData.latitude)
            }
            val lonText = when (locationViewData.cordFormat) {
                MapCoordinatesFormatEnumData.DEGREES -> LocationConverter.lonDegreesToString(locationViewData.longitude)
                MapCoordinatesFormatEnumData.MINUTES_SECONDS -> LocationConverter.lonDegreesToStringWithMinAndSec(locationViewData.longitude)
            }
            if (locationViewData.contactIsEmergency) {
                binding.ivIconRadioSet.setImageResource(R.drawable.shape_circle_radio_set_emergency)
                binding.tvNameRadioSet.setTextColor(
                    binding.root.resources.getColor(
                        R.color.emergency,
                        null
                    )
                )
            } else {
                binding.ivIconRadioSet.setImageResource(R.drawable.shape_circle_radio_set)
                binding.tvNameRadioSet.setTextColor(
                    binding.root.context.getColorResCompat(
                        android.R.attr.textColorPrimary
                    )
                )
            }
            if (locationViewData.contactIsOnline) {
                binding.ivStatusRadioSet.setColorFilter(
                    binding.root.resources.getColor(R.color.colorContactOnline, null)
                )
            } else {
                binding.ivStatusRadioSet.setColorFilter(
                    binding.root.resources.getColor(R.color.colorContactOffline, null)
                )
            }
            binding.tvNameRadioSet.text = locationViewData.contactName
            binding.tvCordsRadioSet.text =
                binding.root.resources.getString(
                    R.string.view_map_bs_tv_cords,
                    latText,
                    lonText
                )
            // Reset on each bind for the same reason as the mobile row.
            binding.root.alpha = getMarkerVisibility(locationViewData.dataAge) ?: 1.0F
        }
    }

}
