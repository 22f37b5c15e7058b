/*
 * Dagger subcomponent whose factory binds the given fragment as an instance so the module can
 * scope the view model to it; inject then fills that fragment's fields.
 */
package com.talderen.smartptt.poc.screen.callhistory

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [CallHistoryFragmentModule::class])
interface CallHistoryFragmentSubComponent {
    fun inject(fragment: CallHistoryFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: CallHistoryFragment): CallHistoryFragmentSubComponent
    }
}
