package com.talderen.smartptt.poc.screen.settings.settingslocation.data

import com.talderen.smartptt.poc.enums.settings.MapCoordinatesFormatEnumData
import com.talderen.smartptt.poc.enums.settings.MapProvidersEnumData
import com.talderen.smartptt.poc.enums.settings.SendLocationOnTransmitEnum

/**
 * APP profile settings - location tab
 */
data class ProfileSettingsLocationViewData(
    val shareLocation: Boolean,

    // SMP map
    val mapProviderEnumData: MapProvidersEnumData,
    val mapCoordinatesFormatEnumData: MapCoordinatesFormatEnumData,

    //  location timeout
    val isUseSendLocationTimeout: Boolean,
    val sendLocationTimeoutSec: Int,
    val isSendLocationOnEmergency: Boolean,
    val sendLocationOnTransmit: SendLocationOnTransmitEnum
)
