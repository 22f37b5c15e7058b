/*
 * Wraps ChatDetailFragment.onPickedDocAttachmentDel as a one-argument Kotlin function bound to one
 * fragment, so the picked attachments adapter can report the removal of a document item.
 */
package com.talderen.smartptt.poc.screen.chat.chatdetail;

import com.talderen.smartptt.poc.screen.chat.chatdetail.data.ChatDetailPickedAttachmentViewData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class ChatDetailFragment$pickedAttachmentsAdapter$1 extends FunctionReferenceImpl implements Function1 {
    public ChatDetailFragment$pickedAttachmentsAdapter$1(Object chatDetailFragment) {
        super(1, chatDetailFragment, ChatDetailFragment.class, "onPickedDocAttachmentDel", "onPickedDocAttachmentDel(Lcom/talderen/smartptt/poc/screen/chat/chatdetail/data/ChatDetailPickedAttachmentViewData;)V", 0);
    }

    @Override
    public Object invoke(Object p0) {
        invoke((ChatDetailPickedAttachmentViewData) p0);
        return Unit.INSTANCE;
    }

    public final void invoke(ChatDetailPickedAttachmentViewData p0) {
        // A null item throws here with the name p0, so the fragment method never sees null; an
        // object of another type fails earlier at the cast in the generic invoke.
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((ChatDetailFragment) this.receiver).onPickedDocAttachmentDel(p0);
    }
}
