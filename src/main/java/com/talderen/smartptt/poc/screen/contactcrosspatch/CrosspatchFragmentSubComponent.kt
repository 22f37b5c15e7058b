/*
 * Dagger subcomponent that takes the CrosspatchFragment as a bound instance, which
 * CrosspatchFragmentModule needs for view model scoping, then injects that fragment.
 */
package com.talderen.smartptt.poc.screen.contactcrosspatch

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [CrosspatchFragmentModule::class])
interface CrosspatchFragmentSubComponent {

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: CrosspatchFragment): CrosspatchFragmentSubComponent
    }

    fun inject(fragment: CrosspatchFragment)
}
