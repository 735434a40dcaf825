package app.chat.ui;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 maps a field name to its IME action value (6 for other fields, else 4 or 7 by
 * {@code flag}); other kinds set the field's semantics description and, when flagged,
 * an additional semantics property.
 */
public final class SemanticsFieldAction implements Function1 {
    public final int kind;
    public final String text;
    public final boolean flag;

    public SemanticsFieldAction(int kind, String text, boolean flag) {
        this.kind = kind;
        this.text = text;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        switch(kind){
            case 0:{
                String field = (String) o;
                Intrinsics.checkNotNullParameter(field, "field");
                // The comparison is exact and case-sensitive. Any other field name yields 6,
                // regardless of flag.
                int flag = !field.equals(this.text)
                        ? 6 : (this.flag ? 4 : 7);
                return Integer.valueOf(flag);
            }
            // In this kind, text is the semantics description and flag decides the extra property.
            default:{
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) o;
                Intrinsics.checkNotNullParameter(receiver, "$this$clearAndSetSemantics");
                SemanticsPropertiesKt.setContentDescription(receiver, this.text);
                if (this.flag) {
                    // The extra property is applied only after the description has been set.
                    SemanticsPropertiesKt.error(receiver, this.text);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
