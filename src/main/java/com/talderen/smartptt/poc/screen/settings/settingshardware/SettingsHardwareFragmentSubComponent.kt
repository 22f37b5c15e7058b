/*
 * Subcomponent that receives the fragment as a bound instance when it is created. The module's
 * providers can then use it before its fields are injected.
 */
package com.talderen.smartptt.poc.screen.settings.settingshardware

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [SettingsHardwareFragmentModule::class])
interface SettingsHardwareFragmentSubComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: SettingsHardwareFragment): SettingsHardwareFragmentSubComponent
    }

    fun inject(fragment: SettingsHardwareFragment)
}
