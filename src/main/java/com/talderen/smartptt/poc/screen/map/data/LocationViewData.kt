/*
 * Carries one contact's position and display details for a map marker. The same object feeds both
 * the Google Maps clustering library and the Baidu cluster code. Each position getter builds a new
 * LatLng from the stored latitude and longitude every time it is called.
 */
package com.talderen.smartptt.poc.screen.map.data

import android.text.SpannableString
import com.talderen.smartptt.poc.enums.settings.MapCoordinatesFormatEnumData
import com.talderen.smartptt.poc.enums.text.ContactType
import com.talderen.smartptt.poc.screen.map.baidu.baidumapcluster.cluster.BaiduClusterItem
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

data class LocationViewData(
    val dataAge: Int,
    val contactId: String,
    val contactType: ContactType,
    val contactName: SpannableString,
    val contactIsOnline: Boolean,
    val contactIsEmergency: Boolean,
    val eventId: Long,
    val cordFormat: MapCoordinatesFormatEnumData,
    val latitude: Double,
    val longitude: Double,
    val updateTime: String
): ClusterItem, BaiduClusterItem{
    override fun getPosition(): LatLng {
        return LatLng(latitude, longitude)
    }

    override fun getTitle(): String {
        return contactName.toString()
    }

    /**
     * Always returns an empty string, never null.
     */
    override fun getSnippet(): String? {
        return ""
    }

    /**
     * Passes the same coordinates as getPosition unchanged, but in Baidu's LatLng type.
     */
    override fun getPositionBaidu(): com.baidu.mapapi.model.LatLng {
        return com.baidu.mapapi.model.LatLng(latitude, longitude)
    }
}
