/*
 * One settings row, holding the type used for click routing, label and icon resources, and whether
 * taps are handled (true by default).
 */
package com.talderen.smartptt.poc.screen.settings

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class SettingsItemData(
	val type: SettingsItemType,
	@StringRes val labelResId: Int,
	@DrawableRes val iconResId: Int,
	val enabled: Boolean = true
)
