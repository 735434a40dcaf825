/*
 * Coroutine body that copies the first element of a ChatState's seed pair into a Compose
 * MutableState, leaving it unchanged when there is no seed. The ChatState and target are captured
 * at construction, and create makes a fresh instance with the given continuation for each launch.
 */
package app.chat.ui;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.chat2.ChatState;

public final class ValueSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatState state;
    public final MutableState target;

    public ValueSyncCoroutine(ChatState chatState, MutableState target, Continuation continuation) {
        super(2, continuation);
        this.state = chatState;
        this.target = target;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ValueSyncCoroutine coroutine = (ValueSyncCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so it runs to completion here and Unit is returned directly.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ValueSyncCoroutine(this.state, this.target, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine is resumed with a failure, that exception is rethrown before the seed
        // is read.
        ResultKt.throwOnFailure(result);
        Pair seed = this.state.seed;
        // A null seed leaves the target's current value as it is.
        if (seed != null) {
            // seed.first must be a String or the cast throws ClassCastException.
            String value = (String) seed.getFirst();
            this.target.setValue(value);
        }
        return Unit.INSTANCE;
    }
}
