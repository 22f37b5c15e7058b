/*
 * Zero-argument callback that starts the fragment's pickCamera launcher with Unit as input; invoke
 * runs invoke2 and returns Unit, so it fits wherever a Kotlin function value is expected.
 */
package com.talderen.smartptt.poc.screen.chat.chatdetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ChatDetailFragment$prepareClAttachmentsPicker$1$3$1 extends Lambda implements Function0 {
    public final ChatDetailFragment fragment;

    public ChatDetailFragment$prepareClAttachmentsPicker$1$3$1(ChatDetailFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        invoke2();
        return Unit.INSTANCE;
    }

    public final void invoke2() {
        fragment.pickCamera.launch$1(Unit.INSTANCE);
    }
}
