/*
 * Dagger subcomponent whose factory binds the given HomeFragment, which HomeFragmentModule needs,
 * and then injects into it.
 */
package com.talderen.smartptt.poc.screen.home

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [HomeFragmentModule::class])
interface HomeFragmentSubComponent {
    fun inject(fragment: HomeFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: HomeFragment): HomeFragmentSubComponent
    }
}
