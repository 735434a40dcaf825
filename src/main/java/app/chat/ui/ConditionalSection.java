package app.chat.ui;

import H.l0_2;

/**
 * Wraps field. When expanded, field goes in a box inside an outer layout, followed by
 * EmailValidationHint. Otherwise field is drawn alone.
 */
public final class ConditionalSection implements z7.f {
    public final boolean expanded;
    public final ChatPalette theme;
    public final boolean enabled;
    public final boolean visible;
    public final z7.a_2 onClick;

    public ConditionalSection(boolean expanded, ChatPalette theme, boolean enabled, boolean visible, z7.a_2 onClick) {
        this.expanded = expanded;
        this.theme = theme;
        this.enabled = enabled;
        this.visible = visible;
        this.onClick = onClick;
    }

    @Override
    public final Object e(Object field, Object feedback, Object chatList) {
        z7.e_2 field2 = (z7.e_2) field;
        H.p_2 feedback2 = (H.p_2) feedback;
        int chatList2 = ((Number) chatList).intValue();
        A7.k_2.f(field2, "field");
        // If the caller left the mask-6 bits clear, they are set from feedback2.h(field2): 4 if it
        // returns true, else 2.
        if ((chatList2 & 6) == 0) {
            chatList2 |= feedback2.h(field2) ? 4 : 2;
        }
        // 19 is 16+2+1, and the body is skipped only for 18: bits 16 and 2 set, bit 1 clear. It
        // also needs feedback2.x() to return true.
        if ((chatList2 & 19) == 18 && feedback2.x()) {
            feedback2.L();
        } else if (this.expanded) {
            feedback2.P(-1717313307);
            x.K_2 Column3 = x.J_2.a(x.j_2.a, T.b_2.z, feedback2, 48);
            int i = feedback2.P_3;
            l0_2 Column4 = feedback2.m();
            T.o Column2 = T.a_2.c(feedback2, T.l_2.a);
            p0.j_2.m.getClass();
            p0.n_2 setMeasurePolicy = p0.i_2.b;
            feedback2.S();
            if (feedback2.O) {
                feedback2.l(setMeasurePolicy);
            } else {
                feedback2.b0();
            }
            p0.h setSize = p0.i_2.e;
            H.d_2.N(feedback2, Column3, setSize);
            p0.h setAlignment2 = p0.i_2.d;
            H.d_2.N(feedback2, Column4, setAlignment2);
            p0.h setAlignment = p0.i_2.f;
            if (feedback2.O || !A7.k_2.a(feedback2.G(), Integer.valueOf(i))) {
                X6.t_2.n(i, feedback2, i, setAlignment);
            }
            p0.h setSize2 = p0.i_2.c;
            H.d_2.N(feedback2, Column2, setSize2);
            T.o ChatMessage = x.L_2.a();
            n0.D_2 mutateCollapsedFormState = x.m_2.d(T.b_2.p, false);
            int i2 = feedback2.P_3;
            l0_2 mutateCollapsedFormState2 = feedback2.m();
            T.o WebAboutContent = T.a_2.c(feedback2, ChatMessage);
            feedback2.S();
            if (feedback2.O) {
                feedback2.l(setMeasurePolicy);
            } else {
                feedback2.b0();
            }
            H.d_2.N(feedback2, mutateCollapsedFormState, setSize);
            H.d_2.N(feedback2, mutateCollapsedFormState2, setAlignment2);
            if (feedback2.O || !A7.k_2.a(feedback2.G(), Integer.valueOf(i2))) {
                X6.t_2.n(i2, feedback2, i2, setAlignment);
            }
            H.d_2.N(feedback2, WebAboutContent, setSize2);
            // chatList2 & 14 keeps bits 2, 4 and 8 for field; for example, 23 becomes 6.
            field2.h(feedback2, chatList2 & 14);
            // Closes the inner box, so the hint is placed in the outer layout next to it, not
            // inside it.
            feedback2.p(true);
            ChatComposablesKt.EmailValidationHint(this.theme, this.enabled, this.visible, this.onClick, feedback2, 0);
            feedback2.p(true);
            feedback2.p(false);
        } else {
            feedback2.P(-1717043545);
            field2.h(feedback2, chatList2 & 14);
            feedback2.p(false);
        }
        return m7.B_2.a;
    }
}
