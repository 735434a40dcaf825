/*
 * Logs through android.util.Log under one tag and filters by a single level switch. Also checks
 * input: a character rule for tokens and validation of pre-chat answers against the configured
 * fields. The level is volatile, so a change made on one thread is seen by threads that log later.
 */
package app.chat2;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import app.chat.LogLevel;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import org.elnelio.chat.internal.PreChatConfig;

public abstract class SupportLog {

    /**
     * Warn by default. warn writes at every level but Off, and debug writes only at Debug.
     */
    public static volatile LogLevel level = LogLevel.Warn;

    public static void debug(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (level == LogLevel.Debug) {
            // A RuntimeException from Log is swallowed so logging cannot fail the caller. In plain
            // JVM unit tests, for example, the android.util.Log stub throws.
            try {
                Log.d("ElneLio", message);
            } catch (RuntimeException ignored) {
            }
        }
    }

    /** True for 1..2048 characters that are letters, digits or one of "-_.~". */
    public static boolean isValidToken(String token) {
        if (token.length() >= 1 && token.length() < 2049) {
            int i = 0;
            while (true) {
                if (i >= token.length()) {
                    return true;
                }
                char c = token.charAt(i);
                // Character.isLetterOrDigit accepts Unicode letters and digits, so "é1" passes. A
                // space or "/" fails, and so does an empty string.
                if (!Character.isLetterOrDigit(c) && !StringsKt.contains("-_.~", c, false)) {
                    return false;
                }
                i++;
            }
        }
        return false;
    }

    public static void warn(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (level != LogLevel.Off) {
            try {
                Log.w("ElneLio", message);
            } catch (RuntimeException ignored) {
            }
        }
    }

    /**
     * Returns a map from field name to "missing" or "invalid" for each failing answer, and an
     * empty map when all answers pass. Mode "off" skips all checks and returns an empty map. Every
     * other mode checks formats, but only "required" also reports blank fields.
     */
    public static Map validatePreChat(PreChatConfig config, Map answers) {
        String trimmed;

        Intrinsics.checkNotNullParameter(config, "config");
        if (!Intrinsics.areEqual(config.mode, "off")) {
            boolean required = Intrinsics.areEqual(config.mode, "required");
            List<String> list = config.fields;
            // A LinkedHashMap keeps the errors in the order of config.fields.
            Map errors = new LinkedHashMap();
            for (String field : list) {
                // An absent answer counts as blank. Answers for fields missing from config.fields
                // are ignored.
                String value = (String) answers.get(field);
                if (value == null) {
                    value = "";
                }
                trimmed = StringsKt.trim((CharSequence) value).toString();
                if (trimmed.length() == 0) {
                    if (required) {
                        errors.put(field, "missing");
                    }
                } else if (field.equals("email")) {
                    String email = StringsKt.trim((CharSequence) trimmed).toString();
                    boolean matches = email.length() >= 6 && email.length() <= 320 && Pattern.compile("^[^\\s@]+@[^\\s@]+\\.[^\\s@]{2,}$").matcher(email).matches();
                    if (!matches) {
                        errors.put(field, "invalid");
                    }
                } else if (!field.equals("phone")) {
                    // Names are checked only for length. Fields other than email, phone and name
                    // accept any non-blank value.
                    if (field.equals("name") && trimmed.length() > 255) {
                        errors.put(field, "invalid");
                    }
                } else {
                    String phone = StringsKt.trim((CharSequence) trimmed).toString();
                    boolean valid = false;
                    // Allows an optional leading "+", then only digits, spaces, parentheses, dots
                    // and dashes, with 6 to 20 digits in total. "+1 (555) 010-0000" has 11 digits
                    // and passes, while "12-34" has 4 and fails.
                    if (Pattern.compile("^\\+?[\\d\\s().-]+$").matcher(phone).matches()) {
                        int digits = 0;
                        for (int i = 0; i < phone.length(); i++) {
                            if (Character.isDigit(phone.charAt(i))) {
                                digits++;
                            }
                        }
                        valid = digits >= 6 && digits <= 20;
                    }
                    if (!valid) {
                        errors.put(field, "invalid");
                    }
                }
            }
            return errors;
        }
        return MapsKt.emptyMap();
    }
}
