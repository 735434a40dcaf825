package app.chat.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;


/**
 * Wraps field. When expanded, field goes in a box inside an outer layout, followed by
 * EmailValidationHint. Otherwise field is drawn alone.
 */
public final class ConditionalSection implements Function3 {
    public final boolean expanded;
    public final ChatPalette theme;
    public final boolean enabled;
    public final boolean visible;
    public final Function0 onClick;

    public ConditionalSection(boolean expanded, ChatPalette theme, boolean enabled, boolean visible, Function0 onClick) {
        this.expanded = expanded;
        this.theme = theme;
        this.enabled = enabled;
        this.visible = visible;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object field, Object feedback, Object chatList) {
        Function2 field2 = (Function2) field;
        Composer feedback2 = (Composer) feedback;
        int chatList2 = ((Number) chatList).intValue();
        Intrinsics.checkNotNullParameter(field2, "field");
        // If the caller left the mask-6 bits clear, they are set from feedback2.changedInstance(field2): 4 if it
        // returns true, else 2.
        if ((chatList2 & 6) == 0) {
            chatList2 |= feedback2.changedInstance(field2) ? 4 : 2;
        }
        // 19 is 16+2+1, and the body is skipped only for 18: bits 16 and 2 set, bit 1 clear. It
        // also needs feedback2.getSkipping() to return true.
        if ((chatList2 & 19) == 18 && feedback2.getSkipping()) {
            feedback2.skipToGroupEnd();
        } else if (this.expanded) {
            feedback2.startReplaceGroup(-1717313307);
            MeasurePolicy Column3 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), feedback2, 48);
            int i = feedback2.getCompoundKeyHash();
            CompositionLocalMap Column4 = feedback2.getCurrentCompositionLocalMap();
            Modifier Column2 = ComposedModifierKt.materializeModifier(feedback2, Modifier.Companion);
            ComposeUiNode.Companion.getClass();
            Function0 setMeasurePolicy = ComposeUiNode.Companion.getConstructor();
            feedback2.startReusableNode();
            if (feedback2.getInserting()) {
                feedback2.createNode(setMeasurePolicy);
            } else {
                feedback2.useNode();
            }
            Function2 setSize = ComposeUiNode.Companion.getSetMeasurePolicy();
            JavaCompose.set(feedback2, Column3, setSize);
            Function2 setAlignment2 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            JavaCompose.set(feedback2, Column4, setAlignment2);
            Function2 setAlignment = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (feedback2.getInserting() || !Intrinsics.areEqual(feedback2.rememberedValue(), Integer.valueOf(i))) {
                { feedback2.updateRememberedValue(i); feedback2.apply(i, setAlignment); }
            }
            Function2 setSize2 = ComposeUiNode.Companion.getSetModifier();
            JavaCompose.set(feedback2, Column2, setSize2);
            Modifier ChatMessage = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
            MeasurePolicy mutateCollapsedFormState = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int i2 = feedback2.getCompoundKeyHash();
            CompositionLocalMap mutateCollapsedFormState2 = feedback2.getCurrentCompositionLocalMap();
            Modifier WebAboutContent = ComposedModifierKt.materializeModifier(feedback2, ChatMessage);
            feedback2.startReusableNode();
            if (feedback2.getInserting()) {
                feedback2.createNode(setMeasurePolicy);
            } else {
                feedback2.useNode();
            }
            JavaCompose.set(feedback2, mutateCollapsedFormState, setSize);
            JavaCompose.set(feedback2, mutateCollapsedFormState2, setAlignment2);
            if (feedback2.getInserting() || !Intrinsics.areEqual(feedback2.rememberedValue(), Integer.valueOf(i2))) {
                { feedback2.updateRememberedValue(i2); feedback2.apply(i2, setAlignment); }
            }
            JavaCompose.set(feedback2, WebAboutContent, setSize2);
            // chatList2 & 14 keeps bits 2, 4 and 8 for field; for example, 23 becomes 6.
            field2.invoke(feedback2, chatList2 & 14);
            // Closes the inner box, so the hint is placed in the outer layout next to it, not
            // inside it.
            feedback2.endNode();
            ChatComposablesKt.EmailValidationHint(this.theme, this.enabled, this.visible, this.onClick, feedback2, 0);
            feedback2.endNode();
            feedback2.endReplaceGroup();
        } else {
            feedback2.startReplaceGroup(-1717043545);
            field2.invoke(feedback2, chatList2 & 14);
            feedback2.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
