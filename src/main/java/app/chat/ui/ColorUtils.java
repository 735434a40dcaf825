/*
 * Works on colors written as hex strings. normalizeHex accepts three or six hex digits with an
 * optional leading # and returns "#RRGGBB" in upper case, or null. parseRgb turns that into red,
 * green and blue integers, and relativeLuminance and contrastRatio derive brightness and the ratio
 * between two colors from them. mixColors blends two colors channel by channel and rebuilds a hex
 * string through toHexByte. parseRgb does not throw on invalid text; it falls back to the channels
 * of "#0A5B54".
 */
package app.chat.ui;

import kotlin.collections.CollectionsKt;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Pattern;

public final class ColorUtils
{
    /**
     * The larger luminance always goes on top, so argument order does not matter. Black against
     * white gives (1 + 0.05) / (0 + 0.05) = 21, and equal colors give 1.
     */
    public static double contrastRatio(String foreground, String background)
    {
        double foregroundLuminance = relativeLuminance(foreground);
        double backgroundLuminance = relativeLuminance(background);
        Pair pair;
        if (foregroundLuminance > backgroundLuminance)
        {
            pair = new Pair(foregroundLuminance, backgroundLuminance);
        }
        else
        {
            pair = new Pair(backgroundLuminance, foregroundLuminance);
        }
        return (((Number) pair.getFirst()).doubleValue() + 0.05) / (((Number) pair.getSecond()).doubleValue() + 0.05);
    }

    public static final String toHexByte(double value)
    {
        // Values outside 0 to 255 are clamped first, so 300 becomes "ff" and -4 becomes "00". NaN
        // passes through coerceIn unchanged and is rejected below.
        double clamped = RangesKt.coerceIn(value, 0.0, 255.0);
        if (Double.isNaN(clamped))
        {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        int result;
        if (clamped > Integer.MAX_VALUE)
        {
            result = Integer.MAX_VALUE;
        }
        else if (clamped < Integer.MIN_VALUE)
        {
            result = Integer.MIN_VALUE;
        }
        else
        {
            result = (int) Math.round(clamped);
        }

        CharsKt.checkRadix(16);
        String s = Integer.toString(result, 16);
        Intrinsics.checkNotNullExpressionValue(s, "toString(...)");
        // The output is lower case and always two digits: 10 gives "a" from toString and "0a"
        // after padding.
        return StringsKt.padStart(s, 2, '0');
    }

    public static String mixColors(String first, String second, double amount)
    {
        Triple color1 = parseRgb(first);
        int r1 = ((Number) color1.getFirst()).intValue();
        int g1 = ((Number) color1.getSecond()).intValue();
        int b1 = ((Number) color1.getThird()).intValue();
        Triple color2 = parseRgb(second);
        int r2 = ((Number) color2.getFirst()).intValue();
        int g2 = ((Number) color2.getSecond()).intValue();
        int b2 = ((Number) color2.getThird()).intValue();
        // amount is clamped to 0..1, so 0 gives the first color and anything above 1 gives the
        // second. Mixing "#000000" and "#FFFFFF" at 0.5 gives 127.5 per channel, which Math.round
        // turns into 128, so the result is "#808080".
        double fraction = RangesKt.coerceIn(amount, 0.0, 1.0);
        String s = '#'
                + toHexByte((r2 - r1) * fraction + r1)
                + toHexByte((g2 - g1) * fraction + g1)
                + toHexByte((b2 - b1) * fraction + b1);
        // toHexByte yields lower-case digits, so the result is upper-cased to match the form
        // normalizeHex returns.
        String u = s.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(u, "toUpperCase(...)");
        return u;
    }

    public static String normalizeHex(String s)
    {
        if (s == null)
        {
            return null;
        }
        // Whitespace is trimmed and only one leading # is removed, so " #abc " is accepted but
        // "##abc" is rejected.
        String digits = StringsKt.removePrefix(StringsKt.trim(s).toString(), "#");
        Pattern compile = Pattern.compile("^[0-9a-fA-F]{3}$|^[0-9a-fA-F]{6}$");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        String result = digits;
        if (!compile.matcher(result).matches())
        {
            return null;
        }
        // Expand the short form, e.g. "abc" to "aabbcc"
        if (digits.length() == 3)
        {
            ArrayList arrayList = new ArrayList(digits.length());
            for (int i = 0; i < digits.length(); i++) {
                char digit = digits.charAt(i);
                arrayList.add("" + digit + digit);
            }
            result = CollectionsKt.joinToString(arrayList, "", "", "", -1, "...", null);
        }
        String u = result.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(u, "toUpperCase(...)");
        return "#" + u;
    }

    public static double relativeLuminance(String str)
    {
        Triple rgb = parseRgb(str);
        int r = ((Number) rgb.getFirst()).intValue();
        int g = ((Number) rgb.getSecond()).intValue();
        int b = ((Number) rgb.getThird()).intValue();
        // The three weights sum to 1, so the result runs from 0 for black to 1 for white.
        return linearize(b) * 0.0722 + (linearize(g) * 0.7152 + (linearize(r) * 0.2126));
    }

    public static final double linearize(int value)
    {
        double channel = value / 255.0;
        // Channels at or below the 0.03928 threshold scale linearly, so 10 gives about 0.00304.
        // Brighter ones follow the power curve, so 128 gives about 0.216 and 255 gives 1.
        if (channel <= 0.03928)
            return channel / 12.92;
        return Math.pow((channel + 0.055) / 1.055, 2.4);
    }

    public static Triple parseRgb(String str)
    {
        String normalized = normalizeHex(str);
        if (normalized == null)
        {
            normalized = "#0A5B54";
            String tealDefault = normalizeHex("#0A5B54");
            if (tealDefault != null)
            {
                normalized = tealDefault;
            }
        }

        // normalized always has a # and six digits at this point, so the three two-digit slices
        // cannot go out of range.
        String hex = normalized.substring(1);
        Intrinsics.checkNotNullExpressionValue(hex, "substring(...)");
        String sub1 = hex.substring(0, 2);
        Intrinsics.checkNotNullExpressionValue(sub1, "substring(...)");
        CharsKt.checkRadix(16);
        Integer r = Integer.parseInt(sub1, 16);
        String sub2 = hex.substring(2, 4);
        Intrinsics.checkNotNullExpressionValue(sub2, "substring(...)");
        CharsKt.checkRadix(16);
        Integer g = Integer.parseInt(sub2, 16);
        String sub3 = hex.substring(4, 6);
        Intrinsics.checkNotNullExpressionValue(sub3, "substring(...)");
        CharsKt.checkRadix(16);
        Integer b = Integer.parseInt(sub3, 16);
        return new Triple(r, g, b);
    }
}
