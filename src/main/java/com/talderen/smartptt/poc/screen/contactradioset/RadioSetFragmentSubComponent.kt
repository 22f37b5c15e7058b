/*
 * Dagger subcomponent whose factory binds the fragment instance, which the module needs to scope
 * the view model; inject then fills the fragment's fields.
 */
package com.talderen.smartptt.poc.screen.contactradioset

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [RadioSetFragmentModule::class])
interface RadioSetFragmentSubComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: RadioSetFragment): RadioSetFragmentSubComponent
    }

    fun inject(radioSetFragment: RadioSetFragment)
}
