package app.chat.ui;

/**
 * Calls callback with id when run. Both switch branches do the same thing, so kind only tells the
 * retry (0) and delete (1) instances apart.
 */
public final class ActionCallback implements z7.a_2 {
    public final int kind;
    public final z7.c_2 callback;
    public final String id;

    public ActionCallback(int kind, String id, z7.c_2 callback) {
        this.kind = kind;
        this.callback = callback;
        this.id = id;
    }

    @Override
    public final Object b() {
        switch (kind) {
            case 0:
                this.callback.a(this.id);
                break;
            default:
                this.callback.a(this.id);
                break;
        }
        return m7.B_2.a;
    }
}
