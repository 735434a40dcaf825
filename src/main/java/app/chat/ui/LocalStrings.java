/*
 * Resolves user-facing text by key through three layers: the localized map held in Compose
 * snapshot state, the english map, and the built-in fallbackStrings, ending with the key itself.
 * setLanguage replaces the english map and the locale tag and publishes a new localized map made
 * of english overlaid with server overrides. Because localizedStrings is snapshot state,
 * composables that call translate during composition recompose when setLanguage stores a different
 * map.
 */
package app.chat.ui;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import androidx.compose.runtime.MutableState;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LocalStrings
{
    /**
     * A plain static field, not snapshot state, so assigning it alone does not trigger
     * recomposition. setLanguage assigns it before publishing localizedStrings.
     */
    public static Map english;
    public static final MutableState localizedStrings;
    public static final MutableState localeTag;
    public static final Object fallbackStrings;

    static
    {
        // english starts as the empty map, the same object used as the initial localized map.
        Map emptyStrings = english = MapsKt.emptyMap();
        // Structural equality means that setting a map or tag equal to the current one does not
        // notify readers.
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        localizedStrings = SnapshotStateKt.mutableStateOf(emptyStrings, policy);
        // The tag stays "en" until setLanguage is called.
        localeTag = SnapshotStateKt.mutableStateOf("en", policy);
        fallbackStrings = MapsKt.mapOf(
                new Pair("openChat", "Open chat"),
                new Pair("closeChat", "Close chat"),
                new Pair("support", "Support"),
                new Pair("online", "Online"),
                new Pair("away", "Away"),
                new Pair("back", "Back"),
                new Pair("dismiss", "Dismiss"),
                new Pair("article", "Article"),
                new Pair("loading", "Loading"),
                new Pair("sending", "Sending…"),
                new Pair("agentTyping", "Typing…"),
                new Pair("aiAnswering", "Answering…"),
                new Pair("typeMessage", "Type a message"),
                new Pair("send", "Send"),
                new Pair("searchArticles", "Search help articles"),
                new Pair("askAboutArticle", "Ask about this article"),
                new Pair("emailPrompt", "Leave your email and we'll reply there."),
                new Pair("email", "Email"),
                new Pair("emailFailed", "Your email could not be saved. Please try again."),
                new Pair("preChatTitle", "Before we start"),
                new Pair("name", "Name"),
                new Pair("phone", "Phone"),
                new Pair("fieldMissing", "Please fill this in."),
                new Pair("fieldInvalid", "This doesn't look right."),
                new Pair("startChat", "Start chat"),
                new Pair("skip", "Skip"),
                new Pair("appNotSetUp", "Chat is not set up for this app yet."),
                new Pair("cannotReach", "We can't reach the chat right now. Please try again later."),
                new Pair("articleFailed", "This article could not be loaded."),
                new Pair("sendFailed", "Your message could not be sent. Please try again."),
                new Pair("gaveUp", "This message could not be sent."),
                new Pair("gettingPerson", "We're getting a person to help you. Please stay here."),
                new Pair("emailAway", "We're away right now. Leave your email and we'll reply there."),
                new Pair("emailThanks", "Thanks! We'll reply to {email}."),
                new Pair("earlierConversations", "Earlier conversations"),
                new Pair("resolvedNote", "This conversation has been resolved."),
                new Pair("conversationNumber", "Conversation #{number}"),
                new Pair("earlierTitle", "Earlier conversation"),
                new Pair("notSent", "Not sent"),
                new Pair("retry", "Retry"),
                new Pair("delete", "Delete"),
                new Pair("didThisHelp", "Did this help?"),
                new Pair("thanksHelpful", "Thanks for your feedback!"),
                new Pair("thanksNotHelpful", "Thanks, we'll use this to improve."),
                new Pair("yes", "Yes"),
                new Pair("no", "No"),
                new Pair("talkToHuman", "Talk to a person"),
                new Pair("showTranslation", "Show translation"),
                new Pair("seeOriginal", "See original"),
                new Pair("sendEmail", "Send email")
        );
    }

    public static String translate(String key)
    {
        // A key mapped to a null value counts as missing and falls through to the next layer. With
        // no language set, translate("retry") returns "Retry" from fallbackStrings, and an unknown
        // key returns itself.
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

    public static void setLanguage(Map english, String tag, Map serverOverrides)
    {
        Intrinsics.checkNotNullParameter(english, "english");

        LocalStrings.english = english;
        localeTag.setValue(tag);

        // The copy leaves english itself untouched. Override entries replace english ones with the
        // same key: english {send=Send} with overrides {send=Go} makes translate("send") return
        // "Go". A null serverOverrides makes putAll throw NullPointerException after english and
        // the tag have already been set.
        Map strings = new LinkedHashMap<>(english);
        strings.putAll(serverOverrides);

        localizedStrings.setValue(strings);
    }

    /**
     * defaultMarker is the placeholder the returned text should contain, not a default text. The
     * lookup tries translate, then the english map, then translate again.
     */
    public static String translateOrDefault(String key, String defaultMarker)
    {
        String it = LocalStrings.translate(key);
        // A translation without the placeholder is not usable here
        if (!StringsKt.contains(it, defaultMarker, false))
        {
            it = null;
        }

        if (it == null)
        {
            // For example, if the localized "emailThanks" is "Merci" with no "{email}", the
            // english entry is returned instead. The check is case-sensitive, so "{EMAIL}" does
            // not count as the marker.
            String fallback = (String) english.get(key);
            if (fallback == null)
            {
                // With no english entry, this returns what the first lookup found: the localized
                // text, the fallbackStrings text or the key, whether or not it holds the marker.
                return LocalStrings.translate(key);
            }

            return fallback;
        }

        return it;
    }
}
