/*
 * Dagger subcomponent made per fragment: the factory binds the MobileFragment so the module can
 * scope its ViewModel, and inject fills its fields.
 */
package com.talderen.smartptt.poc.screen.contactmobile

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [MobileFragmentModule::class])
interface MobileFragmentSubComponent {

    fun inject(fragment: MobileFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: MobileFragment): MobileFragmentSubComponent
    }
}
