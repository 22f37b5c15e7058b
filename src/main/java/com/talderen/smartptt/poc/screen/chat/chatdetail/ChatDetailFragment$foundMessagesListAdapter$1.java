/*
 * Wraps ChatDetailFragment.onFoundMessageClick as a one-argument Kotlin function bound to a given
 * fragment.
 */
package com.talderen.smartptt.poc.screen.chat.chatdetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class ChatDetailFragment$foundMessagesListAdapter$1 extends FunctionReferenceImpl implements Function1 {
    public ChatDetailFragment$foundMessagesListAdapter$1(Object chatDetailFragment) {
        super(1, chatDetailFragment, ChatDetailFragment.class, "onFoundMessageClick", "onFoundMessageClick(J)V", 0);
    }

    @Override
    public Object invoke(Object p0) {
        // Accepts any Number and narrows it to long; a null or non-Number argument throws before
        // the fragment is reached.
        invoke(((Number) p0).longValue());
        return Unit.INSTANCE;
    }

    public final void invoke(long p0) {
        ((ChatDetailFragment) this.receiver).onFoundMessageClick(p0);
    }
}
