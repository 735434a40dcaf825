/*
 * A two-argument Compose-style function: given a Composer and an Integer, it draws one of four
 * chat composables, chosen by kind, from the stored first, second and third values. Each
 * constructor fixes the runtime types that invoke later casts first and second to, so a kind only
 * works with the values its constructor stores. Every branch builds its flags from the constant 1
 * and returns Unit.INSTANCE.
 */
package app.chat;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.elnelio.chat.internal.CitationView;

import app.chat2.ChatState;

import app.chat.controls.ActionLinkKt;
import app.chat.ui.ChatComposablesKt;
import app.chat.ui.ChatPalette;

public final class ChatCallTask implements Function2 {
  /**
   * Selects the branch in invoke: 0 ActionLink, 1 ChatHeader, 2 CitationRow, anything else
   * SectionHeading.
   */
  public final int kind;

  public final Object first;

  public final Object second;

  /**
   * The callback passed as the third argument of every composable called here.
   */
  public final Function0 third;

  /**
   * Kind 0: first is the Modifier and second the link text; the int argument is not stored.
   */
  public ChatCallTask(Modifier first, Function0 third, String second, int unused) {
    kind = 0;
    this.first = first;
    this.third = third;
    this.second = second;
  }

  /**
   * The caller picks the kind: 1 expects first to be a ChatState, 2 a CitationView, and second is
   * the palette in both.
   */
  public ChatCallTask(Object first, ChatPalette second, Function0 third, int unused, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  /**
   * Kind 3 goes to the default branch: second is the heading text and first the palette.
   */
  public ChatCallTask(String second, ChatPalette first, Function0 third, int unused) {
    kind = 3;
    this.second = second;
    this.first = first;
    this.third = third;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    switch (kind) {
      case 0:
        {
          Modifier first = (Modifier) this.first;
          String second = (String) this.second;
          Composer composer = (Composer) composerArg;
          ((Integer) changedArg).getClass();
          // The incoming changed value is only cast, which throws on a null or non-Integer; its
          // value never reaches the callee.
          int flags = RecomposeScopeImplKt.updateChangedFlags(1);
          ActionLinkKt.ActionLink(first, third, second, composer, flags);
          break;
        }
      case 1:
        {
          ChatState first = (ChatState) this.first;
          ChatPalette second = (ChatPalette) this.second;
          Composer composer = (Composer) composerArg;
          ((Integer) changedArg).getClass();
          int flags = RecomposeScopeImplKt.updateChangedFlags(1);
          ChatComposablesKt.ChatHeader(first, second, third, composer, flags);
          break;
        }
      case 2:
        {
          CitationView first = (CitationView) this.first;
          ChatPalette second = (ChatPalette) this.second;
          Composer composer = (Composer) composerArg;
          ((Integer) changedArg).getClass();
          int flags = RecomposeScopeImplKt.updateChangedFlags(1);
          ChatComposablesKt.CitationRow(first, second, third, composer, flags);
          break;
        }
      default:
        {
          String second = (String) this.second;
          ChatPalette first = (ChatPalette) this.first;
          Composer composer = (Composer) composerArg;
          ((Integer) changedArg).getClass();
          int flags = RecomposeScopeImplKt.updateChangedFlags(1);
          ChatComposablesKt.SectionHeading(second, first, third, composer, flags);
          break;
        }
    }
    // Unit.INSTANCE is the Function2 result for every kind.
    return Unit.INSTANCE;
  }
}
