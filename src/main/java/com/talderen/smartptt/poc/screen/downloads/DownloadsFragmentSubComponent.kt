/*
 * Dagger subcomponent that receives the DownloadsFragment at creation and injects it with
 * DownloadsFragmentModule's bindings.
 */
package com.talderen.smartptt.poc.screen.downloads

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [DownloadsFragmentModule::class])
interface DownloadsFragmentSubComponent {
    fun inject(fragment: DownloadsFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: DownloadsFragment): DownloadsFragmentSubComponent
    }
}
