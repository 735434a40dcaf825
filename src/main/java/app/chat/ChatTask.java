package app.chat;

import H.p_2;

import T.l_2;

import m7.B_2;

import app.functional.a_2;
import app.functional.e_2;

import app.chat2.ChatState;

import app.chat.controls.ActionLinkKt;
import app.chat.ui.ChatComposablesKt;
import app.chat.ui.ChatPalette;

/**
 * Renders by kind: 0 calls ActionLink, 1 EarlierHeader, any other value ChatTitleBar. first and
 * second must match the casts in that branch.
 */
public final class ChatTask implements e_2 {
  public final int kind;

  public final Object first;

  public final Object second;

  public ChatTask(int unused, int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  /**
   * Kind is always 1 here; the int argument is ignored.
   */
  public ChatTask(ChatPalette second, a_2 first, int unused) {
    kind = 1;
    this.second = second;
    this.first = first;
  }

  @Override
  public final Object h(Object o, Object o1) {
    switch (kind) {
      case 0:
        {
          a_2 first = (a_2) this.first;
          String second = (String) this.second;
          p_2 composer = (p_2) o;
          ((Integer) o1).getClass();
          // The second argument must be a non-null Integer. Its value is unused, and flags stay
          // Q(1).
          int flags = H.d_2.Q(1);
          ActionLinkKt.ActionLink(l_2.a, first, second, composer, flags);
          break;
        }
      case 1:
        {
          ChatPalette second = (ChatPalette) this.second;
          a_2 first = (a_2) this.first;
          p_2 composer = (p_2) o;
          ((Integer) o1).getClass();
          ChatComposablesKt.EarlierHeader(second, first, composer, H.d_2.Q(1));
          break;
        }
      default:
        {
          ChatState first = (ChatState) this.first;
          ChatPalette second = (ChatPalette) this.second;
          p_2 composer = (p_2) o;
          ((Integer) o1).getClass();
          ChatComposablesKt.ChatTitleBar(first, second, composer, H.d_2.Q(1));
          break;
        }
    }
    return B_2.a;
  }
}
