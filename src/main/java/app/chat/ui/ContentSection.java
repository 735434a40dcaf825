package app.chat.ui;

import H.O0_2;
import H.l0_2;

import android.view.View;

import androidx.compose.foundation.layout.FillElement;

import org.elnelio.chat.internal.CitationView;
import org.elnelio.chat.internal.WidgetConfig;
import org.elnelio.chat.ui.NeoChatActivity;

import app.chat.ThemeMode;
import app.chat2.ChatSession;
import app.chat2.ThreadItem;
import app.screen.ChatScreenKt;

/**
 * Two contents, chosen by kind. 0 lists the citations of a ThreadItem; any other value draws the
 * chat screen for a NeoChatActivity.
 */
public final class ContentSection implements z7.e_2 {
    public final int kind;
    public final Object source;
    public final Object context;
    public final Object text;

    /**
     * For kind 0, source is a ThreadItem, context a ChatPalette and text a z7.c_2. For other
     * kinds, source is a ChatSession, context a NeoChatActivity and text a String.
     */
    public ContentSection(Object source, Object context, Object text, int kind) {
        this.kind = kind;
        this.source = source;
        this.context = context;
        this.text = text;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        H.p_2 composer = (H.p_2) obj;
        switch (this.kind) {
            case 0:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    Iterable iterable = ((ThreadItem) this.source).citations;
                    ChatPalette theme = (ChatPalette) this.context;
                    z7.c_2 transformer = (z7.c_2) this.text;
                    // One row per citation, each with its own action keyed by the transformer and
                    // that citation. An empty citations list draws nothing.
                    for (CitationView it : (Iterable<CitationView>) iterable) {
                        composer.P(-983148507);
                        boolean changedOnPreview = composer.f((Object) transformer) | composer.f((Object) it);
                        Object remembered = composer.G();
                        if (changedOnPreview || remembered == H.l_2.a) {
                            remembered = new I7.k_2(transformer, 4, it);
                            composer.Y(remembered);
                        }
                        composer.p(false);
                        ChatComposablesKt.CitationRow(it, theme, (z7.a_2) remembered, composer, 0);
                    }
                }
                return m7.B_2.a;
            default:
                NeoChatActivity context = (NeoChatActivity) this.context;
                ChatSession session = (ChatSession) this.source;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    O0_2 configState = L1.h.h(session.configState, composer);
                    WidgetConfig widgetConfig = (WidgetConfig) configState.getValue();
                    // A null config falls back to a default WidgetConfig for the colours.
                    if (widgetConfig == null) {
                        widgetConfig = new WidgetConfig();
                    }
                    ThemeMode mode = (ThemeMode) session.callbacks.p_3;
                    // Read again so the theme name can fall back to light on its own whenever the
                    // config or its theme is null.
                    WidgetConfig currentConfig = (WidgetConfig) configState.getValue();
                    String themeName;
                    if (currentConfig == null || (themeName = currentConfig.theme) == null) {
                        themeName = "light";
                    }
                    ChatPalette themeMode = ChatComposablesKt.buildThemeColors(widgetConfig, ChatComposablesKt.isDarkTheme(mode, themeName, composer));
                    View view = (View) composer.k(q0.N_2.f_2);
                    composer.P(1130500154);
                    // The status bar effect is rebuilt when the activity, view or palette reports
                    // a change, so a new palette reaches it.
                    boolean playObj = composer.f(context) | composer.h(view) | composer.f(themeMode);
                    Object effect = composer.G();
                    if (playObj || effect == H.l_2.a) {
                        effect = new StatusBarAppearanceEffect(context, view, themeMode);
                        composer.Y(effect);
                    }
                    composer.p(false);
                    H.d_2.g((z7.a_2) effect, composer);
                    FillElement FeedbackActions = androidx.compose.foundation.layout.a_2.b;
                    T.o Background = androidx.compose.foundation.a_2.a(themeMode.surface, FeedbackActions);
                    T.o Padding = T.a_2.a(Background, new x.U_2(3, 1));
                    T.o Padding2 = T.a_2.a(Padding, new x.U_2(3, 0));
                    String Background2 = (String) this.text;
                    n0.D_2 Box3 = x.m_2.d(T.b_2.p, false);
                    int i = composer.P_3;
                    l0_2 Padding3 = composer.m();
                    T.o Padding4 = T.a_2.c(composer, Padding2);
                    p0.j_2.m.getClass();
                    p0.n_2 nodeFactory = p0.i_2.b;
                    composer.S();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.b0();
                    }
                    H.d_2.N(composer, Box3, p0.i_2.e);
                    H.d_2.N(composer, Padding3, p0.i_2.d);
                    p0.h Function2 = p0.i_2.f;
                    if (composer.O || !A7.k_2.a(composer.G(), Integer.valueOf(i))) {
                        X6.t_2.n(i, composer, i, Function2);
                    }
                    p0.h ExpandedNavigation = p0.i_2.c;
                    H.d_2.N(composer, Padding4, ExpandedNavigation);
                    composer.P(291747553);
                    boolean propertyKindChanged = composer.f((Object) context);
                    Object CollapsedContentHeader = composer.G();
                    // The close action is bound to the activity's finish() and rebuilt only when
                    // the activity reports a change.
                    if (propertyKindChanged || CollapsedContentHeader == H.l_2.a) {
                        CollapsedContentHeader = new Y.e_2(0, context, NeoChatActivity.class, "finish", "finish()V", 0, 0, 11);
                        composer.Y(CollapsedContentHeader);
                    }
                    A7.i_2 finishAction = (A7.i_2) CollapsedContentHeader;
                    composer.p(false);
                    // text is passed through as the third ChatScreen argument.
                    ChatScreenKt.ChatScreen(null, (z7.a_2) finishAction, Background2, composer, 0);
                    composer.p(true);
                }
                return m7.B_2.a;
        }
    }
}
