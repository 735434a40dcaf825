/*
 * Item content for a lazy list of conversations: for the item at index it draws a rounded,
 * outlined card that opens the conversation when tapped. Inside, a column holds a header row and
 * an optional preview. The header carries a numbered or earlier title and a time or date label.
 * Change bits for the scope and index decide whether the pass can be skipped. The tap action is
 * remembered, so recompositions reuse it.
 */
package app.chat.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import android.text.format.DateUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.elnelio.chat.internal.ConversationListItem;

import app.conversation.OpenConversationAction;
import app.screen.ChatScreenKt;

public final class ConversationItemRow extends Lambda implements Function4 {
    public final List items;
    public final ChatPalette theme;
    public final Function1 onClick;

    public ConversationItemRow(List items, ChatPalette theme, Function1 onClick) {
        super(4);
        this.items = items;
        this.theme = theme;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object scope, Object indexArg, Object composerArg, Object changedArg) {
        // scope, index and changed arrive as Objects through the Function4 interface and are cast
        // or unboxed first; a non-Number index throws.
        LazyItemScope itemScope = (LazyItemScope) scope;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        int changed2;
        int changed3;
        // When the caller leaves the mask-6 bits clear, they are set from composer.changed(itemScope): 4 if
        // it returns true, else 2. The mask-48 bits for index work the same way with 32 and 16.
        if ((changed & 6) == 0) {
            changed2 = (composer.changed(itemScope) ? 4 : 2) | changed;
        } else {
            changed2 = changed;
        }
        if ((changed & 48) == 0) {
            changed3 = changed2 | (composer.changed(index) ? 32 : 16);
        } else {
            changed3 = changed2;
        }
        // 147 is 128+16+2+1, and the body is skipped only when the result is 146, with bits 128,
        // 16 and 2 set and bit 1 clear. If the caller passes 0 and nothing changed, changed3 is
        // 18, so there is no skip: bit 128 can only come from the caller.
        if ((changed3 & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // index must be within items, since List.get throws otherwise.
        ConversationListItem convo = (ConversationListItem) this.items.get(index);
        composer.startReplaceGroup(-1848140406);
        // verticalPadding is 4 and is reused for the preview's padding, keeping the spacing the
        // same.
        float verticalPadding = 4;
        Modifier padded = JavaCompose.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 0.0f, verticalPadding);
        float cornerRadius = 10;
        Modifier clipped = ClipKt.clip(padded, JavaCompose.RoundedCornerShape(cornerRadius));
        ChatPalette chatPalette = this.theme;
        // The modifiers run in this order: pad, clip to the rounded shape, fill with surface, then
        // draw a 1-unit outline in the border color on the same radius-10 shape, so the background
        // and the outline share the corners.
        Modifier bordered = ChatScreenKt.outlined(JavaCompose.background(clipped, chatPalette.surface), 1, chatPalette.border, JavaCompose.RoundedCornerShape(cornerRadius));
        // JavaCompose.clickable gives the row the Button role.
        composer.startReplaceGroup(1602960668);
        Function1 openConversation = this.onClick;
        // A new OpenConversationAction is made only when onClick or convo reports a change, or the
        // slot holds Composer.Companion.getEmpty(). Otherwise the stored instance is reused.
        boolean actionChanged = composer.changed(openConversation) | composer.changed(convo);
        Object openAction = composer.rememberedValue();
        if (actionChanged || openAction == Composer.Companion.getEmpty()) {
            openAction = new OpenConversationAction(openConversation, convo);
            composer.updateRememberedValue(openAction);
        }
        Function0 onItemClick = (Function0) openAction;
        composer.endReplaceGroup();
        // clickable comes before the inner padding of 14, so a tap anywhere on the card, padding
        // included, runs onItemClick.
        Modifier columnModifier = JavaCompose.padding(JavaCompose.clickable(bordered, onItemClick), 14);
        // The column holds the header row and, when there is one, the preview below it.
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
        int columnKeyHash = composer.getCompoundKeyHash();
        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
        Modifier materializedColumn = ComposedModifierKt.materializeModifier(composer, columnModifier);
        ComposeUiNode.Companion.getClass();
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        JavaCompose.set(composer, columnPolicy, setMeasurePolicy);
        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        JavaCompose.set(composer, columnLocals, setLocals);
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnKeyHash))) {
            { composer.updateRememberedValue(columnKeyHash); composer.apply(columnKeyHash, setCompositeKeyHash); }
        }
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        JavaCompose.set(composer, materializedColumn, setModifier);
        // The header row centers its children vertically; the title's weight 1 with fill takes the
        // width the time label leaves, which pushes the label to the end.
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 48);
        int rowKeyHash = composer.getCompoundKeyHash();
        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
        Modifier emptyModifier = Modifier.Companion;
        Modifier materializedRow = ComposedModifierKt.materializeModifier(composer, emptyModifier);
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        JavaCompose.set(composer, rowPolicy, setMeasurePolicy);
        JavaCompose.set(composer, rowLocals, setLocals);
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowKeyHash))) {
            { composer.updateRememberedValue(rowKeyHash); composer.apply(rowKeyHash, setCompositeKeyHash); }
        }
        JavaCompose.set(composer, materializedRow, setModifier);
        int num = convo.number;
        // For number 7, the conversationNumber string (or "{number}" if there is no translation)
        // has {number} replaced by "7", giving "7" with the default. A number of 0 or less uses
        // earlierTitle instead.
        String title = num > 0 ? StringsKt.replace(LocalStrings.translateOrDefault("conversationNumber", "{number}"), "{number}", String.valueOf(num), false) : LocalStrings.translate("earlierTitle");
        JavaCompose.BasicText(title, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), ChatComposablesKt.textStyle(chatPalette.text, 14.0f, FontWeight.Companion.getSemiBold(), 1.3f), null, 0, false, 0, 0, null, composer, 0, 504);
        String lastMessageAt = convo.lastMessageAt;
        String timeLabel;
        // Today's messages show the time, older ones the date.
        try {
            // The pattern needs milliseconds and a literal Z; a null or differently shaped
            // lastMessageAt makes parse throw, and the catch below handles it.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            // UTC is set because the Z is matched as plain text, not read as a zone.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = format.parse(lastMessageAt);
            if (date != null) {
                // DateUtils.isToday compares against the current day in the default time zone, so
                // the same message switches from a time label to a date label after midnight.
                if (DateUtils.isToday(date.getTime())) {
                    // Today's times use SHORT style in the default locale. Other days use MEDIUM
                    // date style in the LocalStrings.getLocaleTag() locale.
                    timeLabel = DateFormat.getTimeInstance(3).format(date);
                } else {
                    timeLabel = DateFormat.getDateInstance(2, Locale.forLanguageTag(LocalStrings.getLocaleTag())).format(date);
                }
            } else {
                timeLabel = null;
            }
        } catch (Exception e) {
            // Any exception from parsing, including one from a null input, leaves timeLabel null,
            // so the header shows only the title.
            timeLabel = null;
        }
        // This composer.startReplaceGroup is closed by the composer.endReplaceGroup() after the if, so the count stays the
        // same whether or not the label is drawn.
        composer.startReplaceGroup(1073860779);
        if (timeLabel != null) {
            // The time label takes its natural width after the weighted title, in the muted color
            // at size 12.
            JavaCompose.BasicText(timeLabel, null, ChatComposablesKt.textStyle(chatPalette.muted, 12.0f, null, 1.3f), null, 0, false, 0, 0, null, composer, 0, 506);
        }
        composer.endReplaceGroup();
        // Ends the header row; the preview below goes into the column.
        composer.endNode();
        String text = convo.preview;
        // A null preview, or a blank one, is dropped, and then no preview line is
        // drawn.
        if (text == null || StringsKt.isBlank(text)) {
            text = null;
        }
        composer.startReplaceGroup(1931452189);
        if (text != null) {
            Modifier previewModifier = JavaCompose.padding(emptyModifier, 0.0f, verticalPadding, 0.0f, 0.0f);
            JavaCompose.BasicText(text, previewModifier, ChatComposablesKt.textStyle(chatPalette.secondary, 13.0f, null, 1.4f), null, 2, false, 2, 0, null, composer, 1597488, 424);
        }
        // Ends the preview group. The next endNode closes the column, and the final
        // endReplaceGroup closes the group opened before the card was built.
        composer.endReplaceGroup();
        composer.endNode();
        composer.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
