/*
 * Closed set of settings entries. Instances hold nothing but typeId, which the adapter uses as the
 * view type, so callers match them with is-checks.
 */
package com.talderen.smartptt.poc.screen.settings

sealed class SettingsItemType(val typeId: Int) {
	class Emergency : SettingsItemType(typeId = 2)
	class Location : SettingsItemType(typeId = 3)
	class Hardware : SettingsItemType(typeId = 4)
	class Visual : SettingsItemType(typeId = 5)
	class Application : SettingsItemType(typeId = 1)
	class Export : SettingsItemType(typeId = 6)
}
