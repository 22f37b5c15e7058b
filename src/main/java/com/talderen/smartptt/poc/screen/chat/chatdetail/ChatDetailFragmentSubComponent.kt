/*
 * Dagger subcomponent whose factory binds the given ChatDetailFragment into the graph, so the
 * module can receive it, and which then fills that fragment's injected members.
 */
package com.talderen.smartptt.poc.screen.chat.chatdetail

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [ChatDetailFragmentModule::class])
interface ChatDetailFragmentSubComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: ChatDetailFragment): ChatDetailFragmentSubComponent
    }

    fun inject(fragment: ChatDetailFragment)
}
