package app.chat.ui;

import java.util.Map;

import app.chat2.ChatState;

/**
 * Renders one list item chosen by kind: 0 the title bar, 1 the availability hint, any other value
 * the email thank-you hint. The payload must be a ChatState for kinds 0 and 1 and a String
 * otherwise, or the cast throws ClassCastException.
 */
public final class ChatItemComposable implements z7.f
{
    public final int    kind;
    public final Object payload;
    public final ChatPalette conversationState;

    public ChatItemComposable(Object payload, ChatPalette conversationState, int kind)
    {
        this.kind = kind;
        this.payload = payload;
        this.conversationState = conversationState;
    }

    @Override public final Object e(Object scopeArg, Object composerArg, Object changedArg)
    {
        int kind = this.kind;
        m7.B_2 unit = m7.B_2.a;
        ChatPalette conversationState = this.conversationState;
        Object      payload           = this.payload;
        switch (kind)
        {
            case 0:
                {
                    y.b_2 itemScope    = (y.b_2) scopeArg;
                    H.p_2 composer     = (H.p_2) composerArg;
                    int changed        = ((Number) changedArg).intValue();
                    A7.k_2.f(itemScope, "$this$item");
                    // Output is emitted unless the bits under mask 17 equal exactly 16 and
                    // composer.x() returns true. In that case only composer.L() runs.
                    if ((changed & 17) == 16 && composer.x())
                    {
                        composer.L();
                    }
                    else
                    {
                        ChatComposablesKt.ChatTitleBar((ChatState) payload, conversationState, composer, 0);
                    }

                    return unit;
                }

            case 1:
                {
                    y.b_2 itemScope     = (y.b_2) scopeArg;
                    H.p_2 composer      = (H.p_2) composerArg;
                    int changed         = ((Number) changedArg).intValue();
                    A7.k_2.f(itemScope, "$this$item");
                    if ((changed & 17) == 16 && composer.x())
                    {
                        composer.L();
                    }
                    else
                    {
                        // Only a status for which A7.k_2.a(status, "away") holds selects
                        // "emailAway". Every other status selects "gettingPerson".
                        ChatComposablesKt.HintText(
                                !A7.k_2.a(((ChatState) payload).config.availability.status, "away")
                                        ? LocalStrings.translate("gettingPerson")
                                        : LocalStrings.translate("emailAway"),
                                conversationState, composer, 0);
                    }

                    return unit;
                }

            default:
                {
                    y.b_2 itemScope     = (y.b_2) scopeArg;
                    H.p_2 composer      = (H.p_2) composerArg;
                    int changed         = ((Number) changedArg).intValue();
                    A7.k_2.f(itemScope, "$this$item");
                    if ((changed & 17) == 16 && composer.x())
                    {
                        composer.L();
                    }
                    else
                    {
                        Map map = LocalStrings.english;
                        String email = (String) payload;
                        A7.k_2.f(email, "email");
                        // translateOrDefault prefers a text containing "{email}", the marker
                        // handed to I7.u_2.Z below. Its english or bare-key fallback may still
                        // lack the marker.
                        String translateOrDefault =
                                LocalStrings.translateOrDefault("emailThanks", "{email}");
                        ChatComposablesKt.HintText(I7.u_2.Z(translateOrDefault, "{email}", email),
                                conversationState, composer, 0);
                    }

                    return unit;
                }
        }
    }
}
