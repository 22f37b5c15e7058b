/*
 * Shows contact locations as list rows in one of two layouts, one for mobile contacts and one for
 * radio stations, chosen by each item's contact type. getItemViewType turns a position into the
 * type's int value, onCreateViewHolder inflates the matching binding, and onBindViewHolder passes
 * the item to that holder's bind. Both holders format the coordinates in the item's chosen format,
 * set the icon and name colour from the emergency flag, tint the status icon by online state and
 * fade the row by data age. Row taps are passed to itemClickListener with the tapped item.
 */
package com.talderen.smartptt.poc.screen.map.google

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderen.smartptt.poc.R
import com.talderen.smartptt.poc.databinding.FragmentMapGoogleItemMobileUserBinding
import com.talderen.smartptt.poc.databinding.FragmentMapGoogleItemRadioUserBinding
import com.talderen.smartptt.poc.enums.settings.MapCoordinatesFormatEnumData
import com.talderen.smartptt.poc.enums.text.ContactType
import com.talderen.smartptt.poc.extensions.getColorResCompat
import com.talderen.smartptt.poc.screen.map.data.LocationViewData
import com.talderen.smartptt.poc.utils.LocationConverter

internal class MapGoogleLocationsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The setter calls notifyDataSetChanged on every assignment, so each new list redraws all rows
     * without diffing; only a new assignment triggers a refresh.
     */
    var contactLocations: List<LocationViewData> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * While this is null, row taps do nothing; otherwise it receives the item at the row's
     * position when the tap happens.
     */
    var itemClickListener: ((LocationViewData) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder class was chosen in onCreateViewHolder from this same item's type, so each
        // item reaches the matching bind; a holder of any other class is left unbound.
        when (holder) {
            is MobileLocationViewHolder -> holder.bind(contactLocations[position])
            is RadioSetLocationViewHolder -> holder.bind(contactLocations[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder

        // viewType is the ContactType value from getItemViewType; any type other than MOBILE or
        // RADIO_STATION throws here, so the list must hold only those two.
        when (viewType) {
            ContactType.MOBILE.value -> {
                val binding = FragmentMapGoogleItemMobileUserBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                holder = MobileLocationViewHolder(binding)
            }
            ContactType.RADIO_STATION.value -> {
                val binding = FragmentMapGoogleItemRadioUserBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                holder = RadioSetLocationViewHolder(binding)
            }
            else -> throw Exception("Wrong ViewHolder")
        }

        // The position is read when the tap happens, not when the holder is created, so a recycled
        // holder reports its current item; getOrNull drops taps whose position is -1 (NO_POSITION)
        // or past the list end.
        holder.itemView.setOnClickListener {
            contactLocations.getOrNull(holder.adapterPosition)?.let { itemClickListener?.invoke(it) }
        }

        return holder
    }

    override fun getItemCount(): Int {
        return contactLocations.size
    }

    /**
     * The returned int must match a branch in onCreateViewHolder, or creating the row throws.
     */
    override fun getItemViewType(position: Int): Int {
        return contactLocations[position].contactType.value
    }

    inner class MobileLocationViewHolder(
        private val binding: FragmentMapGoogleItemMobileUserBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Latitude and longitude are each formatted in the item's cordFormat, then joined through
         * the view_map_bs_tv_cords string resource.
         */
        fun bind(locationViewData: LocationViewData) = with(binding) {
            val latCord = when (locationViewData.cordFormat) {
                MapCoordinatesFormatEnumData.DEGREES ->
                    LocationConverter.latDegreesToString(locationViewData.latitude)
                MapCoordinatesFormatEnumData.MINUTES_SECONDS ->
                    LocationConverter.latDegreesToStringWithMinAndSec(locationViewData.latitude)
            }
            val lngCord = when (locationViewData.cordFormat) {
                MapCoordinatesFormatEnumData.DEGREES ->
                    LocationConverter.lonDegreesToString(locationViewData.longitude)
                MapCoordinatesFormatEnumData.MINUTES_SECONDS ->
                    LocationConverter.lonDegreesToStringWithMinAndSec(locationViewData.longitude)
            }

            // Both branches set the icon and text colour, so a recycled row never keeps another
            // contact's emergency styling; textColorPrimary is resolved from the view's context so
            // it follows the current theme.
            if (locationViewData.contactIsEmergency) {
                ivIconMobile.setImageResource(R.drawable.shape_circle_phone_emergency)
                tvNameMobile.setTextColor(root.resources.getColor(R.color.emergency, null))
            } else {
                ivIconMobile.setImageResource(R.drawable.shape_circle_phone)
                tvNameMobile.setTextColor(root.context.getColorResCompat(android.R.attr.textColorPrimary))
            }

            if (locationViewData.contactIsOnline) {
                ivStatusMobile.setColorFilter(
                    root.resources.getColor(R.color.colorContactOnline, null)
                )
            } else {
                ivStatusMobile.setColorFilter(
                    root.resources.getColor(R.color.colorContactOffline, null)
                )
            }

            tvNameMobile.text = locationViewData.contactName

            tvCordsMobile.text = root.resources.getString(
                R.string.view_map_bs_tv_cords, latCord, lngCord
            )

            // A dataAge of 50 gives alpha 0.5, while 30 has no mapped value and falls back to 1.
            // The alpha is set on every bind so a reused row does not keep the previous item's
            // fade.
            root.alpha = getMarkerVisibility(locationViewData.dataAge) ?: 1f
        }
    }

    inner class RadioSetLocationViewHolder(
        private val binding: FragmentMapGoogleItemRadioUserBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Follows the same steps as the mobile holder, using the radio-set views and icons.
         */
        fun bind(locationViewData: LocationViewData) = with(binding) {
            val latCord = when (locationViewData.cordFormat) {
                MapCoordinatesFormatEnumData.DEGREES ->
                    LocationConverter.latDegreesToString(locationViewData.latitude)
                MapCoordinatesFormatEnumData.MINUTES_SECONDS ->
                    LocationConverter.latDegreesToStringWithMinAndSec(locationViewData.latitude)
            }
            val lngCord = when (locationViewData.cordFormat) {
                MapCoordinatesFormatEnumData.DEGREES ->
                    LocationConverter.lonDegreesToString(locationViewData.longitude)
                MapCoordinatesFormatEnumData.MINUTES_SECONDS ->
                    LocationConverter.lonDegreesToStringWithMinAndSec(locationViewData.longitude)
            }

            if (locationViewData.contactIsEmergency) {
                ivIconRadioSet.setImageResource(R.drawable.shape_circle_radio_set_emergency)
                tvNameRadioSet.setTextColor(root.resources.getColor(R.color.emergency, null))
            } else {
                ivIconRadioSet.setImageResource(R.drawable.shape_circle_radio_set)
                tvNameRadioSet.setTextColor(root.context.getColorResCompat(android.R.attr.textColorPrimary))
            }

            if (locationViewData.contactIsOnline) {
                ivStatusRadioSet.setColorFilter(
                    root.resources.getColor(R.color.colorContactOnline, null)
                )
            } else {
                ivStatusRadioSet.setColorFilter(
                    root.resources.getColor(R.color.colorContactOffline, null)
                )
            }

            tvNameRadioSet.text = locationViewData.contactName

            tvCordsRadioSet.text = root.resources.getString(
                R.string.view_map_bs_tv_cords, latCord, lngCord
            )

            root.alpha = getMarkerVisibility(locationViewData.dataAge) ?: 1f
        }
    }

    /**
     * Only the exact ages 25, 50 and 75 map to 0.75, 0.5 and 0.25; every other age returns null,
     * which callers here treat as fully opaque. MapRenderer uses the same table for map markers.
     */
    private fun getMarkerVisibility(dataAge: Int): Float? = when (dataAge) {
        25 -> 0.75F
        50 -> 0.5F
        75 -> 0.25F
        else -> null
    }
}
