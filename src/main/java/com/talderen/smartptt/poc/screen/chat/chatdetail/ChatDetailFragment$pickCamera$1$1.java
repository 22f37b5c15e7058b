/*
 * Runs as a coroutine state machine: label records how far the body has got, so invokeSuspend can
 * pick up again after the one-second delay and finish. create makes a fresh copy bound to the same
 * fragment and Uri, and invoke runs that copy from its start.
 */
package com.talderen.smartptt.poc.screen.chat.chatdetail;

import android.net.Uri;
import android.view.View;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

// Shows the progress bar for a second, then hands the captured photo to the picker without sending it.
final class ChatDetailFragment$pickCamera$1$1 extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * 0 means not started and 1 means waiting in the delay; any other value means a resume came
     * before the coroutine was started.
     */
    public int label;
    public final ChatDetailFragment fragment;
    public final Uri uri;

    public ChatDetailFragment$pickCamera$1$1(ChatDetailFragment fragment, Uri uri,
            Continuation<? super ChatDetailFragment$pickCamera$1$1> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
        this.uri = uri;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            // On resuming after the delay, a failure delivered instead of a result, such as
            // cancellation, is rethrown here, so the bar stays visible and nothing is picked.
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            fragment.getViewBinding().pbAttachmentsAndSend.setVisibility(View.VISIBLE);
            // Set before the delay so that a later resume takes the state-1 branch instead of
            // showing the bar again.
            this.label = 1;
            // If delay completes without suspending, execution falls straight through to the final
            // steps.
            if (DelayKt.delay(1000L, this) == suspended) {
                return suspended;
            }
        }
        fragment.getViewBinding().pbAttachmentsAndSend.setVisibility(View.GONE);
        // The single Uri is wrapped in a one-element list for onAttachmentsPick.
        fragment.onAttachmentsPick(CollectionsKt.listOf(uri), false);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ChatDetailFragment$pickCamera$1$1(fragment, uri,
                (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ChatDetailFragment$pickCamera$1$1) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
