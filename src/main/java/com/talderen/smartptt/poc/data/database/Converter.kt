/*
 * Maps the settings enums to plain column values and back so Room can store them: the profile
 * language as its title text, the other five enums as their integer value field. Room calls each
 * from method when writing a row and the matching to method, which goes through that enum's own
 * parse, when reading one. The two methods of a pair must round-trip, or a setting saved and read
 * back comes out as a different constant.
 */
package com.talderen.smartptt.poc.data.database

import androidx.room.TypeConverter
import com.talderen.smartptt.poc.enums.settings.CallStatusIndicationEnumData
import com.talderen.smartptt.poc.enums.settings.HardwareVolumeButtonTypeEnumData
import com.talderen.smartptt.poc.enums.settings.MapCoordinatesFormatEnumData
import com.talderen.smartptt.poc.enums.settings.MapProvidersEnumData
import com.talderen.smartptt.poc.enums.settings.ProfileLanguageEnumData
import com.talderen.smartptt.poc.enums.settings.SendLocationOnTransmitEnum

class Converter {
    @TypeConverter
    fun fromProfileLanguage(profileLanguageEnumData: ProfileLanguageEnumData): String {
        // The column holds the title text. Renaming a title changes what new rows store, while
        // older rows still hold the former title for parse to read.
        return profileLanguageEnumData.title
    }

    @TypeConverter
    fun toProfileLanguage(title: String): ProfileLanguageEnumData {
        return ProfileLanguageEnumData.parse(title)
    }

    @TypeConverter
    fun fromSendLocationOnTransmitEnum(sendLocationOnTransmitEnum: SendLocationOnTransmitEnum): Int {
        // The column holds the constant's value field, so changing a constant's value changes what
        // older rows decode to.
        return sendLocationOnTransmitEnum.value
    }

    @TypeConverter
    fun toSendLocationOnTransmitEnum(value: Int): SendLocationOnTransmitEnum {
        return SendLocationOnTransmitEnum.parse(value)
    }

    @TypeConverter
    fun fromHardwareVolumeButtonType(hardwareVolumeButtonTypeEnumData: HardwareVolumeButtonTypeEnumData): Int {
        return hardwareVolumeButtonTypeEnumData.value
    }

    @TypeConverter
    fun toHardwareVolumeButtonType(hardwareVolumeButtonTypeValue: Int): HardwareVolumeButtonTypeEnumData {
        return HardwareVolumeButtonTypeEnumData.parse(hardwareVolumeButtonTypeValue)
    }

    @TypeConverter
    fun fromMapProvider(mapProvidersEnumData: MapProvidersEnumData): Int {
        return mapProvidersEnumData.value
    }

    @TypeConverter
    fun toMapProvider(mapProvidersValue: Int): MapProvidersEnumData {
        return MapProvidersEnumData.parse(mapProvidersValue)
    }

    @TypeConverter
    fun fromMapCoordinates(mapCoordinatesFormatEnumData: MapCoordinatesFormatEnumData): Int {
        return mapCoordinatesFormatEnumData.value
    }

    @TypeConverter
    fun toMapCoordinates(mapCoordinatesValue: Int): MapCoordinatesFormatEnumData {
        return MapCoordinatesFormatEnumData.parse(mapCoordinatesValue)
    }

    @TypeConverter
    fun fromCallStatusIndicationEnumData(callStatusIndicationEnumData: CallStatusIndicationEnumData): Int {
        return callStatusIndicationEnumData.value
    }

    @TypeConverter
    fun toCallStatusIndicationEnumData(value: Int): CallStatusIndicationEnumData {
        return CallStatusIndicationEnumData.parse(value)
    }
}
