/*
 * Feeds a RecyclerView with contact locations for the map screen, using one of two row layouts,
 * mobile or radio set, based on each item's contact type value. getItemViewType reads that value,
 * onCreateViewHolder inflates the matching binding and attaches the click handler once, and
 * onBindViewHolder passes the item to that holder's bind. Both holders format coordinates in the
 * item's own format, show emergency and online state through the icon and colors, and fade the row
 * by data age. Assigning contactLocations replaces the data and redraws every row.
 */
package com.talderen.smartptt.poc.screen.map.osm

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.databinding.FragmentMapOsmItemMobileUserBinding
import com.talderen.smartptt.poc.databinding.FragmentMapOsmItemRadioUserBinding
import com.talderen.smartptt.poc.enums.settings.MapCoordinatesFormatEnumData
import com.talderen.smartptt.poc.enums.text.ContactType
import com.talderen.smartptt.poc.extensions.getColorResCompat
import com.talderen.smartptt.poc.screen.map.data.LocationViewData
import com.talderen.smartptt.poc.utils.LocationConverter

class MapOsmLocationsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * When null, clicks do nothing. It is read at click time, so it can be set or replaced after
     * rows already exist.
     */
    var itemClickListener: ((LocationViewData) -> Unit)? = null

    var contactLocations: List<LocationViewData> = listOf()
        set(value) {
            field = value
            // No diff is computed, so every row is rebound. Without this call, RecyclerView's
            // cached count and positions would no longer match the new list.
            notifyDataSetChanged()
        }

    // Older location data is shown more transparent; null means fully opaque.
    private fun getMarkerVisibility(dataAge: Int): Float? = when (dataAge) {
        // Only exact matches count: dataAge 50 gives alpha 0.5, while 40 or 60 fall to null and
        // the row stays opaque.
        25 -> 0.75f
        50 -> 0.5f
        75 -> 0.25f
        else -> null
    }

    inner class MobileLocationViewHolder(private val binding: FragmentMapOsmItemMobileUserBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Every view property is set in both branches, so a recycled holder keeps nothing from the
         * item it showed before.
         */
        fun bind(locationViewData: LocationViewData) {
            // This when has no else, so it covers each value of MapCoordinatesFormatEnumData;
            // adding a format there stops this and the radio set copy from compiling until they
            // handle it.
            val lat = when (locationViewData.cordFormat) {
                MapCoordinatesFormatEnumData.DEGREES -> {
                    LocationConverter.latDegreesToString(locationViewData.latitude)
                }
                MapCoordinatesFormatEnumData.MINUTES_SECONDS -> {
                    LocationConverter.latDegreesToStringWithMinAndSec(locationViewData.latitude)
                }
            }
            val long = when (locationViewData.cordFormat) {
                MapCoordinatesFormatEnumData.DEGREES -> {
                    LocationConverter.lonDegreesToString(
                        locationViewData.longitude
                    )
                }
                MapCoordinatesFormatEnumData.MINUTES_SECONDS -> {
                    LocationConverter.lonDegreesToStringWithMinAndSec(
                        locationViewData.longitude
                    )
                }
            }

            if (locationViewData.contactIsEmergency) {
                binding.ivIconMobile.setImageResource(R.drawable.shape_circle_phone_emergency)
                // The emergency color is a fixed resource, while the normal color comes from the
                // textColorPrimary theme attribute, so it follows the current theme.
                binding.tvNameMobile.setTextColor(binding.root.resources.getColor(R.color.emergency, null))
            } else {
                binding.ivIconMobile.setImageResource(R.drawable.shape_circle_phone)
                binding.tvNameMobile.setTextColor(binding.root.context.getColorResCompat(android.R.attr.textColorPrimary))
            }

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
            // lat and long fill the two format arguments of view_map_bs_tv_cords, in that order.
            binding.tvCordsMobile.text = binding.root.resources.getString(
                R.string.view_map_bs_tv_cords,
                lat,
                long
            )
            // The 1f fallback resets a recycled row that was faded. For example, dataAge 75 gives
            // 0.25 and dataAge 0 gives 1.
            binding.root.alpha = getMarkerVisibility(locationViewData.dataAge) ?: 1f
        }
    }

    inner class RadioSetLocationViewHolder(private val binding: FragmentMapOsmItemRadioUserBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Same steps as the mobile bind, using the radio set views and drawables; a change to one
         * bind usually belongs in the other too.
         */
        fun bind(locationViewData: LocationViewData) {
            val lat = when (locationViewData.cordFormat) {
                MapCoordinatesFormatEnumData.DEGREES -> {
                    LocationConverter.latDegreesToString(locationViewData.latitude)
                }
                MapCoordinatesFormatEnumData.MINUTES_SECONDS -> {
                    LocationConverter.latDegreesToStringWithMinAndSec(locationViewData.latitude)
                }
            }
            val long = when (locationViewData.cordFormat) {
                MapCoordinatesFormatEnumData.DEGREES -> {
                    LocationConverter.lonDegreesToString(
                        locationViewData.longitude
                    )
                }
                MapCoordinatesFormatEnumData.MINUTES_SECONDS -> {
                    LocationConverter.lonDegreesToStringWithMinAndSec(
                        locationViewData.longitude
                    )
                }
            }

            if (locationViewData.contactIsEmergency) {
                binding.ivIconRadioSet.setImageResource(R.drawable.shape_circle_radio_set_emergency)
                binding.tvNameRadioSet.setTextColor(binding.root.resources.getColor(R.color.emergency, null))
            } else {
                binding.ivIconRadioSet.setImageResource(R.drawable.shape_circle_radio_set)
                binding.tvNameRadioSet.setTextColor(binding.root.context.getColorResCompat(android.R.attr.textColorPrimary))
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
            binding.tvCordsRadioSet.text = binding.root.resources.getString(
                R.string.view_map_bs_tv_cords,
                lat,
                long
            )
            binding.root.alpha = getMarkerVisibility(locationViewData.dataAge) ?: 1f
        }
    }

    /**
     * Holders come only from onCreateViewHolder, so one of these two checks matches; any other
     * holder would be left unbound without an error.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MobileLocationViewHolder) {
            holder.bind(contactLocations[position])
        } else if (holder is RadioSetLocationViewHolder) {
            holder.bind(contactLocations[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder

        // viewType is the contactType.value returned by getItemViewType. Any value other than the
        // mobile and radio station values throws, so the list must hold only those two contact
        // types.
        when (viewType) {
            ContactType.MOBILE.value -> {
                val binding = FragmentMapOsmItemMobileUserBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                viewHolder = MobileLocationViewHolder(binding)
            }
            ContactType.RADIO_STATION.value -> {
                val binding = FragmentMapOsmItemRadioUserBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                viewHolder = RadioSetLocationViewHolder(binding)
            }
            else -> throw Exception("Wrong ViewHolder")
        }

        // The listener is attached once per created holder, not per bind, so it reads the holder's
        // current adapterPosition at click time; a recycled holder then reports the item it now
        // shows. If the holder is unbound, adapterPosition is NO_POSITION (-1) and the click is
        // ignored.
        viewHolder.itemView.setOnClickListener {
            val position = viewHolder.adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                itemClickListener?.invoke(contactLocations[position])
            }
        }

        return viewHolder
    }

    override fun getItemCount(): Int = contactLocations.size

    /**
     * This value is passed unchanged to onCreateViewHolder, and RecyclerView only reuses holders
     * made for the same value, so a mobile row is never bound into a radio set layout.
     */
    override fun getItemViewType(position: Int): Int = contactLocations[position].contactType.value
}
