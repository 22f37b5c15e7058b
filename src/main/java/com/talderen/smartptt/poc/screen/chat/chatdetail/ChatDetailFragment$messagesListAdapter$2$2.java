/*
 * Adapts ChatDetailFragment.onDocumentAttachmentClick to a five-argument Kotlin function bound to
 * one fragment, unboxing the first and fourth arguments from Number to long and passing the three
 * strings through unchanged.
 */
package com.talderen.smartptt.poc.screen.chat.chatdetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class ChatDetailFragment$messagesListAdapter$2$2 extends FunctionReferenceImpl implements Function5 {
    public ChatDetailFragment$messagesListAdapter$2$2(Object chatDetailFragment) {
        super(5, chatDetailFragment, ChatDetailFragment.class, "onDocumentAttachmentClick", "onDocumentAttachmentClick(JLjava/lang/String;Ljava/lang/String;JLjava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2, Object p3, Object p4) {
        invoke(((Number) p0).longValue(), (String) p1, (String) p2, ((Number) p3).longValue(), (String) p4);
        return Unit.INSTANCE;
    }

    public final void invoke(long p0, String p1, String p2, long p3, String p4) {
        // Only the third and fifth strings are checked; a null there throws naming p2 or p4, while
        // the second string may be null.
        Intrinsics.checkNotNullParameter(p2, "p2");
        Intrinsics.checkNotNullParameter(p4, "p4");
        ((ChatDetailFragment) this.receiver).onDocumentAttachmentClick(p0, p1, p2, p3, p4);
    }
}
