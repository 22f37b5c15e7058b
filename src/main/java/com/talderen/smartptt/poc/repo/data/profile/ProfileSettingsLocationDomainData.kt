package com.talderen.smartptt.poc.repo.data.profile

import com.talderen.smartptt.poc.enums.settings.MapCoordinatesFormatEnumData
import com.talderen.smartptt.poc.enums.settings.MapProvidersEnumData
import com.talderen.smartptt.poc.enums.settings.SendLocationOnTransmitEnum

/**
 * Location settings of a profile as one immutable value. The timeout in sendLocationTimeoutSec is
 * counted in seconds and goes together with the isUseSendLocationTimeout flag, so both are read as
 * a pair.
 */
data class ProfileSettingsLocationDomainData(
    /** Является ли разрешенным отсылать местоположение **/
    val shareLocation: Boolean,
    /** Предпочтительный провайдер карты **/
    val mapProviderEnumData: MapProvidersEnumData,
    /** Предпочтительный формат отображения координат**/
    val mapCoordinatesFormatEnumData: MapCoordinatesFormatEnumData,
    /** Использовать ли таймаут на отсылку координат**/
    val isUseSendLocationTimeout: Boolean,
    /** Таймаут на отсылку координат в секундах**/
    val sendLocationTimeoutSec: Int,
    /** Использовать ли локацию на экстренный случай**/
    val isSendLocationOnEmergency: Boolean,
    /** Отсылать ли локацию при начале передачи **/
    val sendLocationOnTransmit: SendLocationOnTransmitEnum,
)
