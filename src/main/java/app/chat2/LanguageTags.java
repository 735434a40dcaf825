/*
 * Lower-cases the tag with the root locale and turns underscores into dashes. Chinese tags are
 * sorted into a traditional or simplified code by script or region. Any other tag is cut at its
 * first dash.
 */
package app.chat2;

import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/** Reduces a locale tag to its lower-case primary language, keeping the Chinese script variant. */
public abstract class LanguageTags {
    public static final int VERSION;

    static {
        VERSION = 0;
        SetsKt.setOf(new String[]{"fr", "es", "pt", "de", "ar", "sw", "hi", "id", "ru", "zh-hans"});
    }

    public static String normalizeLanguage(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        // The root locale keeps lower-casing independent of the device language; Turkish rules,
        // for example, would change "I".
        Locale locale = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
        String lowerCase = tag.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        String replace = lowerCase.replace('_', '-');
        Intrinsics.checkNotNullExpressionValue(replace, "replace(...)");
        // Any tag starting with "zh", including bare "zh", ends up here. "hant", "tw", "hk" or
        // "mo" anywhere in it selects traditional: "zh_TW" becomes "zh-tw" and then "zh-hant",
        // while "zh-CN" gives "zh-hans".
        if (StringsKt.startsWith(replace, "zh", false)) {
            Pattern pattern = Pattern.compile("hant|tw|hk|mo");
            Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
            if (pattern.matcher(replace).find()) {
                return "zh-hant";
            }
            return "zh-hans";
        }
        // "pt_BR" becomes "pt-br" and then "pt". A tag with no dash, such as "en", is returned
        // whole, and an empty tag returns empty.
        int dash = StringsKt.indexOf(replace, '-', 0, false);
        if (dash != -1) {
            replace = replace.substring(0, dash);
            Intrinsics.checkNotNullExpressionValue(replace, "substring(...)");
        }
        return replace;
    }
}
