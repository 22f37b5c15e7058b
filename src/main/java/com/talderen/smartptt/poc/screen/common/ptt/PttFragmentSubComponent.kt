/*
 * Dagger subcomponent that injects PttFragment, using PttFragmentModule's bindings.
 */
package com.talderen.smartptt.poc.screen.common.ptt

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [PttFragmentModule::class])
interface PttFragmentSubComponent {

    fun inject(fragment: PttFragment)

    @Subcomponent.Factory
    interface Factory {
        // Binding the fragment instance lets the module's providePttViewModel receive it.
        fun create(@BindsInstance fragment: PttFragment): PttFragmentSubComponent
    }

}
