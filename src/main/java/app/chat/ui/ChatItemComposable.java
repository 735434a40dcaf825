/*
 * Supplies the bodies of three lazy-list items, picked by kind and fed from one untyped payload.
 * Kind 0 draws the title bar from a ChatState. Kind 1 shows a hint whose text depends on the
 * availability status in that ChatState. Any other kind shows a thanks hint built from an email
 * String. Each branch lets Compose skip the item when the flags and composer allow it, and
 * otherwise forwards the palette and composer with changed flags of 0.
 */
package app.chat.ui;

import kotlin.text.StringsKt;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;


import app.chat2.ChatState;

public final class ChatItemComposable implements Function3
{
    public final int    kind;
    /**
     * Must be a ChatState for kind 0 and 1 and a String for any other kind, or the casts in invoke
     * throw ClassCastException.
     */
    public final Object payload;
    public final ChatPalette palette;

    public ChatItemComposable(Object payload, ChatPalette palette, int kind)
    {
        this.kind = kind;
        this.payload = payload;
        this.palette = palette;
    }

    @Override public final Object invoke(Object scopeArg, Object composerArg, Object changedArg)
    {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ChatPalette palette = this.palette;
        Object      payload           = this.payload;
        switch (kind)
        {
            case 0:
                {
                    LazyItemScope itemScope    = (LazyItemScope) scopeArg;
                    Composer composer     = (Composer) composerArg;
                    // Only the bits worth 1 and 16 of changed take part in the skip test, in all
                    // three branches.
                    int changed        = ((Number) changedArg).intValue();
                    // Throws if the lazy item scope passed as the receiver is null.
                    Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                    // Output is emitted unless the bits under mask 17 equal exactly 16 and
                    // composer.getSkipping() returns true. In that case only composer.skipToGroupEnd() runs.
                    if ((changed & 17) == 16 && composer.getSkipping())
                    {
                        composer.skipToGroupEnd();
                    }
                    else
                    {
                        ChatComposablesKt.ChatTitleBar((ChatState) payload, palette, composer, 0);
                    }

                    return unit;
                }

            case 1:
                {
                    LazyItemScope itemScope     = (LazyItemScope) scopeArg;
                    Composer composer      = (Composer) composerArg;
                    int changed         = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                    if ((changed & 17) == 16 && composer.getSkipping())
                    {
                        composer.skipToGroupEnd();
                    }
                    else
                    {
                        // Only a status for which Intrinsics.areEqual(status, "away") holds selects
                        // "emailAway". Every other status selects "gettingPerson".
                        ChatComposablesKt.HintText(
                                !Intrinsics.areEqual(((ChatState) payload).config.availability.status, "away")
                                        ? LocalStrings.translate("gettingPerson")
                                        : LocalStrings.translate("emailAway"),
                                palette, composer, 0);
                    }

                    return unit;
                }

            default:
                {
                    LazyItemScope itemScope     = (LazyItemScope) scopeArg;
                    Composer composer      = (Composer) composerArg;
                    int changed         = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                    if ((changed & 17) == 16 && composer.getSkipping())
                    {
                        composer.skipToGroupEnd();
                    }
                    else
                    {
                        String email = (String) payload;
                        // Casting null to String does not throw, so a null payload is caught here
                        // instead, reported under the parameter name "email".
                        Intrinsics.checkNotNullParameter(email, "email");
                        // translateOrDefault prefers a text containing "{email}", the marker
                        // handed to StringsKt.replace below. Its english or bare-key fallback may still
                        // lack the marker.
                        String translateOrDefault =
                                LocalStrings.translateOrDefault("emailThanks", "{email}");
                        // Every "{email}" occurrence is replaced with exact case matching. For the
                        // built-in text and an email E the result is "Thanks! We'll reply to E.",
                        // and a text without the marker is shown as it is.
                        ChatComposablesKt.HintText(StringsKt.replace(translateOrDefault, "{email}", email, false),
                                palette, composer, 0);
                    }

                    return unit;
                }
        }
    }
}
