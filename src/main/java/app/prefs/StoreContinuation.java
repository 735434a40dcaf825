package app.prefs;

public final class StoreContinuation extends s7.c_2 {
    public PrefsMigration state;
    public Object result;
    public int label;

    public final PrefsMigration owner;

    public StoreContinuation(PrefsMigration owner, s7.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so migrate continues from the saved label instead of
        // starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.migrate(null, this);
    }
}
