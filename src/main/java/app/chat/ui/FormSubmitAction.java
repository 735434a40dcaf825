package app.chat.ui;

/**
 * The submit action of the pre-chat form: when enabled and not loading, reads the three
 * form field states and invokes the submission callback with them.
 */
public final class FormSubmitAction implements z7.a_2 {
    public final boolean enabled;
    public final boolean isLoading;
    public final z7.f onSend;
    public final H.b0_2 subject;
    public final H.b0_2 body;
    public final H.b0_2 recipient;

    public FormSubmitAction(boolean enabled, boolean isLoading, z7.f onSend, H.b0_2 subject,
                            H.b0_2 body, H.b0_2 recipient) {
        this.enabled = enabled;
        this.isLoading = isLoading;
        this.onSend = onSend;
        this.subject = subject;
        this.body = body;
        this.recipient = recipient;
    }

    @Override
    public final Object b() {
        // While disabled or loading, the call does nothing, so repeated invocations during a
        // pending send do not reach onSend.
        if (enabled && !isLoading) {
            // Values are read when the action runs, not when it is created, so the latest field
            // text is sent. They are passed positionally as subject, body, recipient.
            String v1 = (String) subject.getValue();
            String v2 = (String) body.getValue();
            String v3 = (String) recipient.getValue();
            onSend.e(v1, v2, v3);
        }
        return m7.B_2.a;
    }
}
