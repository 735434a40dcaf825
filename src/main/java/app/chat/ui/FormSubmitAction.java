package app.chat.ui;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The submit action of the pre-chat form: when enabled and not loading, reads the three
 * form field states and invokes the submission callback with them.
 */
public final class FormSubmitAction implements Function0 {
    public final boolean enabled;
    public final boolean isLoading;
    public final Function3 onSend;
    public final MutableState subject;
    public final MutableState body;
    public final MutableState recipient;

    public FormSubmitAction(boolean enabled, boolean isLoading, Function3 onSend, MutableState subject,
                            MutableState body, MutableState recipient) {
        this.enabled = enabled;
        this.isLoading = isLoading;
        this.onSend = onSend;
        this.subject = subject;
        this.body = body;
        this.recipient = recipient;
    }

    @Override
    public final Object invoke() {
        // While disabled or loading, the call does nothing, so repeated invocations during a
        // pending send do not reach onSend.
        if (enabled && !isLoading) {
            // Values are read when the action runs, not when it is created, so the latest field
            // text is sent. They are passed positionally as subject, body, recipient.
            onSend.invoke((String) subject.getValue(), (String) body.getValue(), (String) recipient.getValue());
        }
        return Unit.INSTANCE;
    }
}
