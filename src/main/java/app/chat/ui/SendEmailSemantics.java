package app.chat.ui;

import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import kotlin.Unit;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The semantics block for the send-email control: it publishes the localized
 * "sendEmail" description, applies a further semantics setting, and adds an extra
 * semantics entry when the control is not enabled.
 */
public final class SendEmailSemantics implements Function1 {
    public final boolean enabled;

    public SendEmailSemantics(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object receiverArg) {
        SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) receiverArg;
        Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
        // The localized description is looked up each time this block runs.
        SemanticsPropertiesKt.setContentDescription(receiver, LocalStrings.translate("sendEmail"));
        // The Button role is applied on every run, whatever the value of enabled.
        JavaCompose.setRoleButton(receiver);
        Unit unit = Unit.INSTANCE;
        if (!enabled) {
            // The extra entry is added only when the control is not enabled.
            receiver.set(SemanticsProperties.INSTANCE.getDisabled(), unit);
        }
        return unit;
    }
}
