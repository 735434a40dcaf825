package app.chat.ui;

/**
 * The {@code onValueChange} handler of a text field: it writes the submitted value
 * into {@code state}.
 */
public final class TextSetter implements z7.c_2 {
    public final int kind;
    public final H.b0_2 state;

    public TextSetter(H.b0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object a(Object o) {
        int kind = this.kind;
        String it = (String) o;
        // All four kinds do the same thing. The value is stored as given, so an empty string
        // replaces the previous text.
        switch(kind){
            case 0: {
                A7.k_2.f(it, "it");
                state.setValue(it);
                break;
            }
            case 1: {
                A7.k_2.f(it, "it");
                state.setValue(it);
                break;
            }
            case 2: {
                A7.k_2.f(it, "it");
                state.setValue(it);
                break;
            }
            default: {
                A7.k_2.f(it, "it");
                state.setValue(it);
                break;
            }
        }
        return m7.B_2.a;
    }
}
