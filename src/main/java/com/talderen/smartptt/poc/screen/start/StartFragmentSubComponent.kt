/*
 * Dagger subcomponent for the start fragment: its factory binds the fragment instance for
 * StartFragmentModule to use, and inject fills the fragment's fields.
 */
package com.talderen.smartptt.poc.screen.start

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [StartFragmentModule::class])
interface StartFragmentSubComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance startFragment: StartFragment): StartFragmentSubComponent
    }

    fun inject(startFragment: StartFragment)

}
