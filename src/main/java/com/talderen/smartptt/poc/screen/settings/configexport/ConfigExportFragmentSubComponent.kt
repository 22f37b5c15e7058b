/*
 * Dagger subcomponent that takes the fragment instance at creation and injects its fields from
 * ConfigExportFragmentModule.
 */
package com.talderen.smartptt.poc.screen.settings.configexport

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [ConfigExportFragmentModule::class])
interface ConfigExportFragmentSubComponent {

    fun inject(configExportFragment: ConfigExportFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance configExportFragment: ConfigExportFragment): ConfigExportFragmentSubComponent
    }
}
