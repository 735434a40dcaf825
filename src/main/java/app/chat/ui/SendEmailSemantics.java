package app.chat.ui;

/**
 * The semantics block for the send-email control: it publishes the localized
 * "sendEmail" description, applies a further semantics setting, and adds an extra
 * semantics entry when the control is not enabled.
 */
public final class SendEmailSemantics implements z7.c_2 {
    public final boolean enabled;

    public SendEmailSemantics(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final Object a(Object o) {
        w0.j_2 receiver = (w0.j_2) o;
        A7.k_2.f(receiver, "$this$semantics");
        // The localized description is looked up each time this block runs.
        w0.t_2.e(receiver, LocalStrings.translate("sendEmail"));
        // w0.t_2.g is applied on every run, whatever the value of enabled.
        w0.t_2.g(receiver);
        m7.B_2 unit = m7.B_2.a;
        if (!enabled) {
            // The extra entry is added only when the control is not enabled.
            receiver.b(w0.r_2.i, unit);
        }
        return unit;
    }
}
