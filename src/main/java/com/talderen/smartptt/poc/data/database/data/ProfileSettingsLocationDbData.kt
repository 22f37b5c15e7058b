/*
 * Immutable record of one user's location settings, keyed by userId, with map provider, coordinate
 * format and send-on-transmit behaviour held as enums.
 */
package com.talderen.smartptt.poc.data.database.data

import com.talderen.smartptt.poc.enums.settings.MapCoordinatesFormatEnumData
import com.talderen.smartptt.poc.enums.settings.MapProvidersEnumData
import com.talderen.smartptt.poc.enums.settings.SendLocationOnTransmitEnum

data class ProfileSettingsLocationDbData(
    val userId: String,
    val shareLocation: Boolean,

    val mapProvider: MapProvidersEnumData,
    val cordFormat: MapCoordinatesFormatEnumData,
    val isUseSendLocationTimeout: Boolean,
    val sendLocationTimeoutSec: Int,
    val isSendLocationOnEmergency: Boolean,
    val sendLocationOnTransmit: SendLocationOnTransmitEnum
)
