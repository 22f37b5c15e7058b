/*
 * Exposes ChatDetailFragment.onMessagesRead, bound to one fragment, as a one-argument Kotlin
 * function for the messages adapter.
 */
package com.talderen.smartptt.poc.screen.chat.chatdetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class ChatDetailFragment$messagesListAdapter$2$1 extends FunctionReferenceImpl implements Function1 {
    public ChatDetailFragment$messagesListAdapter$2$1(Object chatDetailFragment) {
        super(1, chatDetailFragment, ChatDetailFragment.class, "onMessagesRead", "onMessagesRead(J)V", 0);
    }

    @Override
    public Object invoke(Object p0) {
        // The boxed argument must be a Number; it is narrowed to long.
        invoke(((Number) p0).longValue());
        return Unit.INSTANCE;
    }

    public final void invoke(long p0) {
        ((ChatDetailFragment) this.receiver).onMessagesRead(p0);
    }
}
