/*
 * Dagger subcomponent that binds the AboutFragment instance into the graph so AboutFragmentModule
 * can build its view model, then injects it.
 */
package com.talderen.smartptt.poc.screen.about

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [AboutFragmentModule::class])
interface AboutFragmentSubComponent {
  fun inject(aboutFragment: AboutFragment)

  @Subcomponent.Factory
  interface Factory {
    fun create(@BindsInstance aboutFragment: AboutFragment): AboutFragmentSubComponent
  }
}
