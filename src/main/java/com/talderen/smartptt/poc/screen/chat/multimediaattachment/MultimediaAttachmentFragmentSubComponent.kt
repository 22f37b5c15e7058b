/*
 * Dagger subcomponent that takes the fragment as a bound instance when created, so the module can
 * scope the view model to that fragment before injecting it.
 */
package com.talderen.smartptt.poc.screen.chat.multimediaattachment

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [MultimediaAttachmentFragmentModule::class])
interface MultimediaAttachmentFragmentSubComponent {
    fun inject(fragment: MultimediaAttachmentFragment)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance fragment: MultimediaAttachmentFragment): MultimediaAttachmentFragmentSubComponent
    }
}
