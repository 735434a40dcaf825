/*
 * A two-argument Compose-style function: invoke takes a Composer and an Integer and draws one of
 * three chat composables, picked by kind. The flags always come from updateChangedFlags(1), and
 * every branch returns Unit.INSTANCE.
 */
package app.chat;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.chat2.ChatState;

import app.chat.controls.ActionLinkKt;
import app.chat.ui.ChatComposablesKt;
import app.chat.ui.ChatPalette;

public final class ChatTask implements Function2 {
  /**
   * 0 draws ActionLink, 1 draws EarlierHeader, any other value draws ChatTitleBar.
   */
  public final int kind;

  public final Object first;

  public final Object second;

  /**
   * Kind 0 expects first to be the click callback and second the link text. Any kind other than 0
   * or 1 expects first to be a ChatState and second a ChatPalette.
   */
  public ChatTask(int unused, int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  /**
   * Kind 1: EarlierHeader with the palette and its callback.
   */
  public ChatTask(ChatPalette second, Function0 first, int unused) {
    kind = 1;
    this.second = second;
    this.first = first;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    switch (kind) {
      case 0:
        {
          Function0 first = (Function0) this.first;
          String second = (String) this.second;
          Composer composer = (Composer) composerArg;
          ((Integer) changedArg).getClass();
          // The second argument must be a non-null Integer. Its value is unused, and flags stay
          // updateChangedFlags(1).
          int flags = RecomposeScopeImplKt.updateChangedFlags(1);
          // Kind 0 always passes the empty Modifier.Companion, so no caller modifier is applied.
          ActionLinkKt.ActionLink(Modifier.Companion, first, second, composer, flags);
          break;
        }
      case 1:
        {
          ChatPalette second = (ChatPalette) this.second;
          Function0 first = (Function0) this.first;
          Composer composer = (Composer) composerArg;
          ((Integer) changedArg).getClass();
          ChatComposablesKt.EarlierHeader(second, first, composer, RecomposeScopeImplKt.updateChangedFlags(1));
          break;
        }
      default:
        {
          ChatState first = (ChatState) this.first;
          ChatPalette second = (ChatPalette) this.second;
          Composer composer = (Composer) composerArg;
          ((Integer) changedArg).getClass();
          // The default branch passes no callback; ChatTitleBar gets only the state and the
          // palette.
          ChatComposablesKt.ChatTitleBar(first, second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
          break;
        }
    }
    return Unit.INSTANCE;
  }
}
