/*
 * Dagger subcomponent whose factory binds the fragment instance, letting the module scope the view
 * model to it; inject then fills the fragment's fields.
 */
package com.talderen.smartptt.poc.screen.chat.chatslist

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(
    modules = [
        ChatsListFragmentModule::class
    ]
)
interface ChatsListFragmentSubComponent {

    fun inject(chatsListFragment: ChatsListFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance
            chatsListFragment: ChatsListFragment
        ): ChatsListFragmentSubComponent
    }
}
