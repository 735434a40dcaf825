/*
 * Content lambda with two roles picked by kind. Kind 0 draws one CitationRow per citation of a
 * thread item, each with a remembered action that opens the citation's article. Any other kind
 * builds the chat screen for an activity. It collects the session's widget config, derives a
 * ChatPalette, keeps the status bar in step through a side effect, and hosts ChatScreen in a
 * full-size box padded for the system bars and the keyboard.
 */
package app.chat.ui;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.view.View;

import androidx.compose.ui.Modifier;

import org.elnelio.chat.internal.CitationView;
import org.elnelio.chat.internal.WidgetConfig;
import org.elnelio.chat.ui.NeoChatActivity;

import app.chat.ThemeMode;
import app.chat2.ChatSession;
import app.chat2.ThreadItem;
import app.screen.ChatScreenKt;

public final class ContentSection implements Function2 {
    public final int kind;
    public final Object source;
    public final Object context;
    public final Object text;

    /**
     * For kind 0, source is a ThreadItem, context a ChatPalette and text a Function1. For other
     * kinds, source is a ChatSession, context a NeoChatActivity and text a String.
     */
    public ContentSection(Object source, Object context, Object text, int kind) {
        this.kind = kind;
        this.source = source;
        this.context = context;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.kind) {
            case 0:
                // Skips only when changed & 3 is 2 and the composer allows skipping; for example a
                // changed value of 2 skips, while 0 or 3 recomposes.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // source, context and text are cast to the kind 0 types; an object that does
                    // not match the constructor's kind contract throws ClassCastException here.
                    Iterable citations = ((ThreadItem) this.source).citations;
                    ChatPalette theme = (ChatPalette) this.context;
                    Function1 openArticle = (Function1) this.text;
                    // One row per citation, each with its own action keyed by openArticle and
                    // that citation. An empty citations list draws nothing.
                    for (CitationView citation : (Iterable<CitationView>) citations) {
                        composer.startReplaceGroup(-983148507);
                        boolean citationChanged = composer.changed(openArticle) | composer.changed(citation);
                        Object remembered = composer.rememberedValue();
                        if (citationChanged || remembered == Composer.Companion.getEmpty()) {
                            // The action passes citation.articleId, not the citation itself, to
                            // openArticle.
                            remembered = (Function0) () -> { openArticle.invoke(citation.articleId); return Unit.INSTANCE; };
                            composer.updateRememberedValue(remembered);
                        }
                        composer.endReplaceGroup();
                        ChatComposablesKt.CitationRow(citation, theme, (Function0) remembered, composer, 0);
                    }
                }
                return Unit.INSTANCE;
            default:
                // These casts run before the skip check, so a wrong type fails even on a pass that
                // would be skipped.
                NeoChatActivity context = (NeoChatActivity) this.context;
                ChatSession session = (ChatSession) this.source;
                // Same skip rule as kind 0: changed & 3 must equal 2.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Reading the collected state subscribes this composition to
                    // session.configState, so a new config recomposes the screen.
                    State configState = SnapshotStateKt.collectAsState(session.configState, null, null, composer, 0, 3);
                    WidgetConfig widgetConfig = (WidgetConfig) configState.getValue();
                    // A null config still yields colors, from a default WidgetConfig; the theme
                    // name below falls back on its own.
                    if (widgetConfig == null) {
                        widgetConfig = new WidgetConfig();
                    }
                    ThemeMode mode = ThemeMode.FollowTenant;
                    WidgetConfig currentConfig = (WidgetConfig) configState.getValue();
                    String themeName;
                    // themeName is "light" when there is no config or its theme is null;
                    // isDarkTheme then gets FollowTenant together with that name.
                    if (currentConfig == null || (themeName = currentConfig.theme) == null) {
                        themeName = "light";
                    }
                    ChatPalette palette = ChatComposablesKt.buildThemeColors(widgetConfig, ChatComposablesKt.isDarkTheme(mode, themeName, composer, 0));
                    // The current Android View comes from LocalView and is handed to the status
                    // bar effect.
                    View view = (View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
                    composer.startReplaceGroup(1130500154);
                    // The status bar effect is rebuilt when the activity, view or palette reports
                    // a change, so a new palette reaches citation.
                    boolean effectChanged = composer.changed(context) | composer.changedInstance(view) | composer.changed(palette);
                    Object effect = composer.rememberedValue();
                    if (effectChanged || effect == Composer.Companion.getEmpty()) {
                        effect = new StatusBarAppearanceEffect(context, view, palette);
                        composer.updateRememberedValue(effect);
                    }
                    composer.endReplaceGroup();
                    // SideEffect runs the remembered effect after every composition that
                    // completes, so the latest palette gets applied.
                    EffectsKt.SideEffect((Function0) effect, composer, 0);
                    Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                    // Background is applied before the inset paddings, so the surface color fills
                    // the area behind the system bars and keyboard while the content is padded
                    // inside it.
                    Modifier background = JavaCompose.background(fillMaxSize, palette.surface);
                    Modifier systemBarsPadding = WindowInsetsPadding_androidKt.systemBarsPadding(background);
                    Modifier imePadding = WindowInsetsPadding_androidKt.imePadding(systemBarsPadding);
                    String text = (String) this.text;
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    int compositeKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, imePadding);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // The box node is created only on first insertion and reused afterwards; the
                    // endNode after ChatScreen closes it.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    JavaCompose.set(composer, boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    JavaCompose.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only on insert or when it differs from the
                    // remembered one.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                        { composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash); }
                    }
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    JavaCompose.set(composer, materialized, setModifier);
                    composer.startReplaceGroup(291747553);
                    boolean contextChanged = composer.changed(context);
                    Object finish = composer.rememberedValue();
                    // The finish action is remembered and rebuilt only when context reports a
                    // change, so ChatScreen gets the same lambda across recompositions.
                    if (contextChanged || finish == Composer.Companion.getEmpty()) {
                        finish = (Function0) () -> { context.finish(); return Unit.INSTANCE; };
                        composer.updateRememberedValue(finish);
                    }
                    Function0 finishAction = (Function0) finish;
                    composer.endReplaceGroup();
                    // ChatScreen is the box's only child, and the action it gets finishes the
                    // activity.
                    ChatScreenKt.ChatScreen(null, finishAction, text, composer, 0);
                    composer.endNode();
                }
                return Unit.INSTANCE;
        }
    }
}
