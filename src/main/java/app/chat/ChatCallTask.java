package app.chat;

import H.p_2;

import T.o;

import m7.B_2;

import org.elnelio.chat.internal.CitationView;

import app.functional.a_2;
import app.functional.e_2;

import app.chat2.ChatState;

import app.chat.controls.ActionLinkKt;
import app.chat.ui.ChatComposablesKt;
import app.chat.ui.ChatPalette;

/**
 * Like ChatTask, but a third value is passed on every call: kind 0 ActionLink, 1 ChatHeader, 2
 * CitationRow, anything else SectionHeading.
 */
public final class ChatCallTask implements e_2 {
  public final int kind;

  public final Object first;

  public final Object second;

  public final a_2 third;

  public ChatCallTask(o first, a_2 third, String second, int unused) {
    kind = 0;
    this.first = first;
    this.third = third;
    this.second = second;
  }

  /**
   * kind is taken as given. Any value outside 0 to 2 takes the SectionHeading branch, which needs
   * a ChatPalette first and a String second.
   */
  public ChatCallTask(Object first, ChatPalette second, a_2 third, int unused, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  /**
   * Always kind 3, which the default branch handles.
   */
  public ChatCallTask(String second, ChatPalette first, a_2 third, int unused) {
    kind = 3;
    this.second = second;
    this.first = first;
    this.third = third;
  }

  @Override
  public final Object h(Object o1, Object o2) {
    switch (kind) {
      case 0:
        {
          o first = (o) this.first;
          String second = (String) this.second;
          p_2 composer = (p_2) o1;
          ((Integer) o2).getClass();
          // A null second argument throws before rendering; the Integer's value is ignored.
          int flags = H.d_2.Q(1);
          ActionLinkKt.ActionLink(first, third, second, composer, flags);
          break;
        }
      case 1:
        {
          ChatState first = (ChatState) this.first;
          ChatPalette second = (ChatPalette) this.second;
          p_2 composer = (p_2) o1;
          ((Integer) o2).getClass();
          int flags = H.d_2.Q(1);
          ChatComposablesKt.ChatHeader(first, second, third, composer, flags);
          break;
        }
      case 2:
        {
          CitationView first = (CitationView) this.first;
          ChatPalette second = (ChatPalette) this.second;
          p_2 composer = (p_2) o1;
          ((Integer) o2).getClass();
          int flags = H.d_2.Q(1);
          ChatComposablesKt.CitationRow(first, second, third, composer, flags);
          break;
        }
      default:
        {
          String second = (String) this.second;
          ChatPalette first = (ChatPalette) this.first;
          p_2 composer = (p_2) o1;
          ((Integer) o2).getClass();
          int flags = H.d_2.Q(1);
          ChatComposablesKt.SectionHeading(second, first, third, composer, flags);
          break;
        }
    }
    return B_2.a;
  }
}
