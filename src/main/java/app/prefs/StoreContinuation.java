/*
 * Continuation that re-enters SharedPreferencesMigration.migrate after a suspension. invokeSuspend
 * stores the resumed value, sets the sign bit of label, and calls migrate again with a null first
 * argument and itself.
 */
package app.prefs;

import androidx.datastore.migrations.SharedPreferencesMigration;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreContinuation extends ContinuationImpl {
    public SharedPreferencesMigration state;
    public Object result;
    public int label;

    public final SharedPreferencesMigration owner;

    public StoreContinuation(SharedPreferencesMigration owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.migrate(null, this);
    }
}
