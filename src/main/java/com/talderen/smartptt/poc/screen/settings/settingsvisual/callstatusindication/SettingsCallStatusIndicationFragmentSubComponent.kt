/*
 * The factory binds the fragment so the module can own the view model with it, and inject fills
 * the fragment's @Inject fields.
 */
package com.talderen.smartptt.poc.screen.settings.settingsvisual.callstatusindication

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(
    modules = [SettingsCallStatusIndicationFragmentModule::class]
)
interface SettingsCallStatusIndicationFragmentSubComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance
            settingsCallStatusIndicationFragment: SettingsCallStatusIndicationFragment
        ): SettingsCallStatusIndicationFragmentSubComponent
    }

    fun inject(settingsCallStatusIndicationFragment: SettingsCallStatusIndicationFragment)

}
