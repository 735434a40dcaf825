package app.chat.ui;

/**
 * Kind 0 maps a field name to its IME action value (6 for other fields, else 4 or 7 by
 * {@code flag}); other kinds set the field's semantics description and, when flagged,
 * an additional semantics property.
 */
public final class SemanticsFieldAction implements z7.c_2 {
    public final int kind;
    public final String text;
    public final boolean flag;

    public SemanticsFieldAction(int kind, String text, boolean flag) {
        this.kind = kind;
        this.text = text;
        this.flag = flag;
    }

    @Override
    public final Object a(Object o) {
        int kind = this.kind;
        switch(kind){
            case 0:{
                String field = (String) o;
                A7.k_2.f(field, "field");
                // The comparison is exact and case-sensitive. Any other field name yields 6,
                // regardless of flag.
                int flag = !field.equals(this.text)
                        ? 6 : (this.flag ? 4 : 7);
                return new E0.m_2(flag);
            }
            // In this kind, text is the semantics description and flag decides the extra property.
            default:{
                w0.j_2 receiver = (w0.j_2) o;
                A7.k_2.f(receiver, "$this$clearAndSetSemantics");
                w0.t_2.e(receiver, this.text);
                if (this.flag) {
                    // The extra property is applied only after the description has been set.
                    w0.t_2.f(receiver);
                }
                return m7.B_2.a;
            }
        }
    }
}
