package app.chat.ui;

import C.m0;

import H.l0_2;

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
import A7.l_2;

/**
 * Row content for one entry of items. It is given the list scope, a row index, the composer and
 * the change bits.
 */
public final class ConversationItemRow extends l_2 implements z7.g_2 {
    public final List items;
    public final ChatPalette theme;
    public final z7.c_2 onClick;

    public ConversationItemRow(List items, ChatPalette theme, z7.c_2 onClick) {
        super(4);
        this.items = items;
        this.theme = theme;
        this.onClick = onClick;
    }

    /**
     * The index must be valid for items, or the get below throws IndexOutOfBoundsException.
     */
    @Override
    public final Object j(Object scope, Object indexArg, Object composerArg, Object changedArg) {
        y.b_2 items2 = (y.b_2) scope;
        int index = ((Number) indexArg).intValue();
        H.p_2 composer = (H.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        int changed2;
        int changed3;
        // When the caller leaves the mask-6 bits clear, they are set from composer.f(items2): 4 if
        // it returns true, else 2. The mask-48 bits for index work the same way with 32 and 16.
        if ((changed & 6) == 0) {
            changed2 = (composer.f((Object) items2) ? 4 : 2) | changed;
        } else {
            changed2 = changed;
        }
        if ((changed & 48) == 0) {
            changed3 = changed2 | (composer.d(index) ? 32 : 16);
        } else {
            changed3 = changed2;
        }
        // 147 is 128+16+2+1, and only 146 matches: bits 128, 16 and 2 set, bit 1 clear. An index
        // that set 32 leaves 16 clear, so the row is always built.
        if ((changed3 & 147) == 146 && composer.x()) {
            composer.L();
            return m7.B_2.a;
        }
        ConversationListItem convo = (ConversationListItem) this.items.get(index);
        composer.P(-1848140406);
        float verticalPadding = 4;
        T.o ImageBubble = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.a_2.a, 0.0f, verticalPadding, 1);
        float f = 10;
        T.o Clipped = f5.a_2.z(ImageBubble, B.e_2.b(f));
        ChatPalette chatPalette = this.theme;
        T.o Border = ChatScreenKt.outlined(androidx.compose.foundation.a_2.a(chatPalette.surface, Clipped), 1, chatPalette.border, B.e_2.b(f));
        w0.g_2 role = new w0.g_2();
        composer.P(1602960668);
        z7.c_2 transformer = this.onClick;
        // A new OpenConversationAction is made only when onClick or convo reports a change, or the
        // slot holds H.l_2.a. Otherwise the stored instance is reused.
        boolean changeditems = composer.f(transformer) | composer.f((Object) convo);
        Object transformer2 = composer.G();
        if (changeditems || transformer2 == H.l_2.a) {
            transformer2 = new OpenConversationAction(transformer, convo);
            composer.Y(transformer2);
        }
        z7.a_2 onItemClick = (z7.a_2) transformer2;
        composer.p(false);
        T.o ChatMessage = androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.a_2.b(Border, false, null, role, onItemClick, 3), 14);
        x.s_2 ColumnScope2 = x.q_2.a(x.j_2.b, T.b_2.B, composer, 0);
        int i = composer.P_3;
        l0_2 viewModel = composer.m();
        T.o viewModel2 = T.a_2.c(composer, ChatMessage);
        p0.j_2.m.getClass();
        p0.n_2 Icon = p0.i_2.b;
        composer.S();
        if (composer.O) {
            composer.l(Icon);
        } else {
            composer.b0();
        }
        p0.h setMeasurePolicy = p0.i_2.e;
        H.d_2.N(composer, ColumnScope2, setMeasurePolicy);
        p0.h Function2 = p0.i_2.d;
        H.d_2.N(composer, viewModel, Function2);
        p0.h CollapsedContentHeader = p0.i_2.f;
        if (composer.O || !A7.k_2.a(composer.G(), Integer.valueOf(i))) {
            X6.t_2.n(i, composer, i, CollapsedContentHeader);
        }
        p0.h ExpandedNavigation = p0.i_2.c;
        H.d_2.N(composer, viewModel2, ExpandedNavigation);
        x.K_2 rowPolicy = x.J_2.a(x.j_2.a, T.b_2.z, composer, 48);
        int i2 = composer.P_3;
        l0_2 viewModel3 = composer.m();
        T.l_2 emptyModifier = T.l_2.a;
        T.o viewModel4 = T.a_2.c(composer, emptyModifier);
        composer.S();
        if (composer.O) {
            composer.l(Icon);
        } else {
            composer.b0();
        }
        H.d_2.N(composer, rowPolicy, setMeasurePolicy);
        H.d_2.N(composer, viewModel3, Function2);
        if (composer.O || !A7.k_2.a(composer.G(), Integer.valueOf(i2))) {
            X6.t_2.n(i2, composer, i2, CollapsedContentHeader);
        }
        H.d_2.N(composer, viewModel4, ExpandedNavigation);
        int num = convo.number;
        // Positive numbers get the conversationNumber template with num inserted. Zero or a
        // negative number falls back to the earlierTitle string.
        String string = num > 0 ? I7.u_2.Z(LocalStrings.translateOrDefault("conversationNumber", "{number}"), "{number}", String.valueOf(num)) : LocalStrings.translate("earlierTitle");
        m0.b(string, x.L_2.a(), ChatComposablesKt.textStyleWithWeight(chatPalette.text, 14.0f, D0.k_2.t, 1.3f), 0, false, 0, 0, composer, 0, 504);
        String lastMessageAt = convo.lastMessageAt;
        String timeLabel;
        // Today's messages show the time, older ones the date.
        try {
            // The pattern needs milliseconds and a literal trailing Z and is read as UTC. Any
            // other shape throws and is caught below, so no time label is shown.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = format.parse(lastMessageAt);
            if (date != null) {
                if (DateUtils.isToday(date.getTime())) {
                    // Today's times use SHORT style in the default locale. Other days use MEDIUM
                    // date style in the LocalStrings.languageTag() locale.
                    timeLabel = DateFormat.getTimeInstance(3).format(date);
                } else {
                    timeLabel = DateFormat.getDateInstance(2, Locale.forLanguageTag(LocalStrings.languageTag())).format(date);
                }
            } else {
                timeLabel = null;
            }
        } catch (Exception e) {
            timeLabel = null;
        }
        // This composer.P is closed by the composer.p(false) after the if, so the count stays the
        // same whether or not the label is drawn.
        composer.P(1073860779);
        if (timeLabel != null) {
            m0.b(timeLabel, null, ChatComposablesKt.textStyle(chatPalette.muted, 12.0f, 1.3f, 4), 0, false, 0, 0, composer, 0, 506);
        }
        composer.p(false);
        composer.p(true);
        String text = convo.preview;
        // A null preview, or one that I7.n_2.m0 flags, is dropped, and then no preview line is
        // drawn.
        if (text == null || I7.n_2.m0(text)) {
            text = null;
        }
        composer.P(1931452189);
        if (text != null) {
            // Only the second padding value is set, reusing verticalPadding of 4.
            T.o previewModifier = androidx.compose.foundation.layout.a_2.h(emptyModifier, 0.0f, verticalPadding, 0.0f, 0.0f, 13);
            m0.b(text, previewModifier, y0.D_2.a(ChatComposablesKt.textStyle(chatPalette.secondary, 13.0f, 1.4f, 4), null, 0L, 16711679), 2, false, 2, 0, composer, 1597488, 424);
        }
        composer.p(false);
        composer.p(true);
        composer.p(false);
        return m7.B_2.a;
    }
}
