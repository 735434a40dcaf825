package app.chat.ui;

/**
 * {@code onValueChange} handler for an input field: mirrors the submitted text into
 * {@code state} and forwards it to {@code onChange}.
 */
public final class TextChangeHandler implements z7.c_2 {

    public final int kind;
    public final z7.c_2 onChange;
    public final H.b0_2 state;

    public TextChangeHandler(z7.c_2 onChange, H.b0_2 state, int kind) {
        this.kind = kind;
        this.onChange = onChange;
        this.state = state;
    }

    @Override
    public final Object a(Object o) {
        int kind = this.kind;
        String it = (String) o;
        // Both branches behave identically. state is written before onChange runs, so code in
        // onChange that reads state sees the new text.
        switch(kind) {
            case 0: {
                A7.k_2.f(it, "it");
                state.setValue(it);
                onChange.a(it);
                break;
            }
            default: {
                A7.k_2.f(it, "it");
                state.setValue(it);
                onChange.a(it);
                break;
            }
        }
        return m7.B_2.a;
    }
}
