/*
 * Holds the arguments of one `ChatWidgetRoot` call and, when invoked with a Composer, calls
 * `ChatWidgetRoot` again with them, so the composable can be re-run with the same inputs.
 */
package app.chat.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.chat.ThemeMode;
import app.chat2.ChatController;

/**
 * Re-invokes {@link ChatComposablesKt#ChatWidgetRoot} with the captured arguments.
 */
public final class ChatWidgetRootForwarder implements Function2 {
    /**
     * The captured values are forwarded unchanged and in the same order as `ChatWidgetRoot`'s
     * parameters.
     */
    public final ChatController controller;
    public final ThemeMode themeMode;
    public final String text;
    public final Function0 onClose;
    public final int changedFlags;

    public ChatWidgetRootForwarder(ChatController controller, ThemeMode themeMode, String text,
                                   Function0 onClose, int changedFlags) {
        this.controller = controller;
        this.themeMode = themeMode;
        this.text = text;
        this.onClose = onClose;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second invoke argument is never read; the changed value passed on is derived only
        // from `changedFlags`.
        Composer composer = (Composer) composerArg;
        // changedFlags is ORed with 1 before updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ChatComposablesKt.ChatWidgetRoot(this.controller, this.themeMode, this.text, this.onClose, composer, changed);
        return Unit.INSTANCE;
    }
}
