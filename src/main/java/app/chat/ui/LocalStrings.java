package app.chat.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * translate looks in localizedStrings, then english, then fallbackStrings. A key missing from all
 * three comes back as the key text itself.
 */
public abstract class LocalStrings
{
    public static Map english;
    public static final MutableState localizedStrings;
    public static final MutableState localeTag;
    public static final Object fallbackStrings;

    static
    {
        // english starts as the empty map, the same object used as the initial localized map.
        Map emptyStrings = (english = kotlin.collections.MapsKt.emptyMap());
        androidx.compose.runtime.SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        localizedStrings = SnapshotStateKt.mutableStateOf(emptyStrings, policy);
        localeTag = SnapshotStateKt.mutableStateOf("en", policy);
        fallbackStrings = kotlin.collections.MapsKt.mapOf(
                new kotlin.Pair("openChat", "Open chat"),
                new kotlin.Pair("closeChat", "Close chat")
        );
    }

    public static String translate(String key)
    {
        String it = (String) ((Map) localizedStrings.getValue()).get(key);
        if (it == null)
        {
            it = (String) english.get(key);
            if (it == null)
            {
                it = (String) ((Map) fallbackStrings).get(key);
                if (it == null)
                {
                    return key;
                }
            }
        }

        return it;
    }

    public static String getLocaleTag()
    {
        return (String) localeTag.getValue();
    }

    /**
     * serverOverrides are copied over english, so they win on shared keys and english itself is
     * left unchanged. english and the tag are set before the copy. If the copy throws (for example
     * putAll on a null map), localizedStrings keeps its old map while the others are already
     * replaced.
     */
    public static void setLanguage(Map english, String tag, Map serverOverrides)
    {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(english, "english");

        LocalStrings.english = english;
        localeTag.setValue(tag);

        Map strings = new LinkedHashMap<>(english);
        strings.putAll(serverOverrides);

        localizedStrings.setValue(strings);
    }

    /**
     * When neither the translation nor english has the key, the last fallback is translate(key).
     * That may return the same text rejected above, so the result can still lack defaultMarker.
     */
    public static String translateOrDefault(String key, String defaultMarker)
    {
        String it = LocalStrings.translate(key);
        // A translation without the placeholder is not usable here
        if (!kotlin.text.StringsKt.contains(it, defaultMarker, false))
        {
            it = null;
        }

        if (it == null)
        {
            String fallback = (String) english.get(key);
            if (fallback == null)
            {
                return LocalStrings.translate(key);
            }

            return fallback;
        }

        return it;
    }
}
