package app.chat.ui;

import H.h0_2;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * translate looks in localizedStrings, then english, then fallbackStrings. A key missing from all
 * three comes back as the key text itself.
 */
public abstract class LocalStrings
{
    public static Map english;
    public static final h0_2 localizedStrings;
    public static final h0_2 localeTag;
    public static final Object fallbackStrings;

    static
    {
        // english starts as n7.t_2.p, the same object used as the initial localized map.
        n7.t_2 emptyStrings = (n7.t_2) (english = n7.t_2.p);
        H.V_2 policy = H.V_2.u;
        localizedStrings = H.d_2.G(emptyStrings, policy);
        localeTag = H.d_2.G("en", policy);
        fallbackStrings = n7.w_2.r0(
                new m7.k_2("openChat", "Open chat"),
                new m7.k_2("closeChat", "Close chat")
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
        A7.k_2.f(english, "english");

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
        if (!I7.n_2.f0(it, defaultMarker))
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
