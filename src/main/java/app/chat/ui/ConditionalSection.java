/*
 * Composable content lambda that lays out a slot given to it as field. When expanded is false it
 * just draws field. When true it builds a row by hand, with field inside a weighted box and an
 * email validation hint after it. The constructor fixes all five fields and only invoke reads
 * them, passing palette, enabled, sending and onClick on to ChatComposablesKt.EmailValidationHint.
 */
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


public final class ConditionalSection implements Function3 {
    public final boolean expanded;
    public final ChatPalette palette;
    public final boolean enabled;
    public final boolean sending;
    public final Function0 onClick;

    public ConditionalSection(boolean expanded, ChatPalette palette, boolean enabled, boolean sending, Function0 onClick) {
        this.expanded = expanded;
        this.palette = palette;
        this.enabled = enabled;
        this.sending = sending;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object fieldArg, Object composerArg, Object changedArg) {
        // fieldArg must be a Function2 composable and changedArg a Number carrying the caller's
        // change bits; both are cast, and field is only checked for null.
        Function2 field = (Function2) fieldArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(field, "field");
        // If the caller left the mask-6 bits clear, they are set from composer.changedInstance(field): 4 if it
        // returns true, else 2.
        if ((changed & 6) == 0) {
            changed |= composer.changedInstance(field) ? 4 : 2;
        }
        // 19 is 16+2+1, and the body is skipped only for 18: bits 16 and 2 set, bit 1 clear. It
        // also needs composer.getSkipping() to return true.
        if ((changed & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (this.expanded) {
            composer.startReplaceGroup(-1717313307);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 48);
            int rowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            // createNode runs only while the row is being inserted for the first time; on later
            // passes useNode reuses the node already in the tree.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            JavaCompose.set(composer, rowPolicy, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            JavaCompose.set(composer, rowLocals, setLocals);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insert or when the remembered hash differs, so an
            // unchanged hash causes no node update.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                { composer.updateRememberedValue(rowKeyHash); composer.apply(rowKeyHash, setCompositeKeyHash); }
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            JavaCompose.set(composer, rowModifier, setModifier);
            // Weight 1 with fill true gives the box all the row width left after the hint is
            // measured, so field stretches and the hint keeps its own size.
            Modifier boxModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int boxKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier materializedBox = ComposedModifierKt.materializeModifier(composer, boxModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            JavaCompose.set(composer, boxPolicy, setMeasurePolicy);
            JavaCompose.set(composer, boxLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(boxKeyHash))) {
                { composer.updateRememberedValue(boxKeyHash); composer.apply(boxKeyHash, setCompositeKeyHash); }
            }
            JavaCompose.set(composer, materializedBox, setModifier);
            // changed & 14 keeps bits 2, 4 and 8 for field; for example, 23 becomes 6.
            field.invoke(composer, changed & 14);
            // This endNode closes the box, so the hint below becomes the row's second child, not a
            // child of the box.
            composer.endNode();
            ChatComposablesKt.EmailValidationHint(this.palette, this.enabled, this.sending, this.onClick, composer, 0);
            // Closes the row started before the box; node starts and ends must stay paired or the
            // composer's tree goes out of step.
            composer.endNode();
            composer.endReplaceGroup();
        } else {
            // The two branches use different group keys, so flipping expanded replaces one layout
            // with the other instead of matching slots across them.
            composer.startReplaceGroup(-1717043545);
            field.invoke(composer, changed & 14);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
