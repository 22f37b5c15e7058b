/*
 * The factory takes the fragment as a bound instance, which lets the module request
 * SettingsSoundFragment; inject fills the fragment's @Inject fields.
 */
package com.talderen.smartptt.poc.screen.settings.settingssound

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [SettingsSoundFragmentModule::class])
interface SettingsSoundFragmentSubComponent {

    fun inject(fragment: SettingsSoundFragment)

    @Subcomponent.Factory
    interface Factory {

        fun create(
            @BindsInstance
            fragment: SettingsSoundFragment
        ): SettingsSoundFragmentSubComponent
    }
}
