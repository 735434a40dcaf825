/*
 * Holds the colors of one chat theme as an immutable value: a dark flag plus eighteen colors
 * stored as raw long values. equals, hashCode and toString each cover all nineteen fields in
 * constructor order, so two palettes built from the same values compare equal. This matters where
 * a palette is checked with composer.changed to decide whether remembered content must be rebuilt.
 */
package app.chat.ui;

public final class ChatPalette
{
    /**
     * StatusBarAppearanceEffect passes the negation of this flag to both
     * setAppearanceLightStatusBars and setAppearanceLightNavigationBars.
     */
    public final boolean dark;
    /**
     * Each color field is compared with == in equals, hashed with Long.hashCode and formatted by
     * JavaCompose.colorToString in toString. A field added here must also go into the constructor
     * and all three methods, or equal palettes could hash or print differently.
     */
    public final long surface;
    public final long raised;
    public final long sunken;
    public final long border;
    public final long text;
    public final long secondary;
    public final long muted;
    public final long thread;
    public final long agentBubble;
    public final long accent;
    public final long onAccent;
    public final long accentText;
    public final long accentWash;
    public final long online;
    public final long delayed;
    public final long resolveRail;
    public final long alertWash;
    public final long alertText;

    /**
     * All eighteen colors are positional long parameters of one type, so a caller that swaps two
     * of them still compiles. This order is also the order toString prints.
     */
    public ChatPalette(
            boolean dark,
            long surface,
            long raised,
            long sunken,
            long border,
            long text,
            long secondary,
            long muted,
            long thread,
            long agentBubble,
            long accent,
            long onAccent,
            long accentText,
            long accentWash,
            long online,
            long delayed,
            long resolveRail,
            long alertWash,
            long alertText
    )
    {
        this.dark = dark;
        this.surface = surface;
        this.raised = raised;
        this.sunken = sunken;
        this.border = border;
        this.text = text;
        this.secondary = secondary;
        this.muted = muted;
        this.thread = thread;
        this.agentBubble = agentBubble;
        this.accent = accent;
        this.onAccent = onAccent;
        this.accentText = accentText;
        this.accentWash = accentWash;
        this.online = online;
        this.delayed = delayed;
        this.resolveRail = resolveRail;
        this.alertWash = alertWash;
        this.alertText = alertText;
    }

    /**
     * Equality needs every field to match, so palettes differing in a single color are unequal and
     * make composer.changed report a change.
     */
    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        // Also returns false for null, since null is never an instance of ChatPalette. The class
        // is final, so no subclass can take part.
        if (!(obj instanceof ChatPalette))
            return false;
        ChatPalette other = (ChatPalette) obj;
        // Colors are compared by their raw values. The cheap dark check runs first.
        return dark == other.dark &&
                surface == other.surface &&
                raised == other.raised &&
                sunken == other.sunken &&
                border == other.border &&
                text == other.text &&
                secondary == other.secondary &&
                muted == other.muted &&
                thread == other.thread &&
                agentBubble == other.agentBubble &&
                accent == other.accent &&
                onAccent == other.onAccent &&
                accentText == other.accentText &&
                accentWash == other.accentWash &&
                online == other.online &&
                delayed == other.delayed &&
                resolveRail == other.resolveRail &&
                alertWash == other.alertWash &&
                alertText == other.alertText;
    }

    @Override
    public final int hashCode()
    {
        // The hash starts from darkHash * 31 and folds surface through alertWash as (acc + Long.hashCode(v)) with
        // multiplier 31. Long.hashCode(alertText), which is (int)(v ^ (v >>> 32)), is added last
        // without a multiply. For v = 0x0000000100000002 that term is 3. Any change here must keep
        // the hash consistent with equals.
        int darkHash = Boolean.hashCode(dark);
        // With dark true, Boolean.hashCode gives 1231, so the innermost term is
        // Long.hashCode(surface) + 38161. With false it gives 1237 and 38347. The intermediate
        // products overflow int and wrap, which is expected for a hash.
        return Long.hashCode(alertText) + (Long.hashCode(alertWash) +
                (Long.hashCode(resolveRail) + (Long.hashCode(delayed) +
                        (Long.hashCode(online) + (Long.hashCode(accentWash) +
                                (Long.hashCode(accentText) + (Long.hashCode(onAccent) + (Long.hashCode(accent) + (Long.hashCode(agentBubble) +
                                        (Long.hashCode(thread) + (Long.hashCode(muted) + (Long.hashCode(secondary) +
                                                (Long.hashCode(text) + (Long.hashCode(border) +
                                                        (Long.hashCode(sunken) + (Long.hashCode(raised) +
                                                                (Long.hashCode(surface) + darkHash * 31) * 31) * 31) * 31) * 31) * 31)
                                                * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString()
    {
        // Each color is formatted through JavaCompose.colorToString. The labels below follow constructor order,
        // giving "Palette(dark=..., surface=..., ..., alertText=...)".
        String surface = JavaCompose.colorToString(this.surface);
        String raised = JavaCompose.colorToString(this.raised);
        String sunken = JavaCompose.colorToString(this.sunken);
        String border = JavaCompose.colorToString(this.border);
        String text = JavaCompose.colorToString(this.text);
        String secondary = JavaCompose.colorToString(this.secondary);
        String muted = JavaCompose.colorToString(this.muted);
        String thread = JavaCompose.colorToString(this.thread);
        String agentBubble = JavaCompose.colorToString(this.agentBubble);
        String accent = JavaCompose.colorToString(this.accent);
        String onAccent = JavaCompose.colorToString(this.onAccent);
        String accentText = JavaCompose.colorToString(this.accentText);
        String accentWash = JavaCompose.colorToString(this.accentWash);
        String online = JavaCompose.colorToString(this.online);
        String delayed = JavaCompose.colorToString(this.delayed);
        String resolveRail = JavaCompose.colorToString(this.resolveRail);
        String alertWash = JavaCompose.colorToString(this.alertWash);
        String alertText = JavaCompose.colorToString(this.alertText);
        // StringBuilder appends the dark flag as the text true or false, so a dark palette starts
        // with "Palette(dark=true, surface=" followed by the formatted surface color.
        StringBuilder builder = new StringBuilder("Palette(dark=");
        builder.append(dark);
        builder.append(", surface=");
        builder.append(surface);
        builder.append(", raised=");
        builder.append(raised).append(", sunken=").append(sunken).append(", border=");
        builder.append(border).append(", text=").append(text).append(", secondary=");
        builder.append(secondary).append(", muted=").append(muted).append(", thread=");
        builder.append(thread).append(", agentBubble=").append(agentBubble).append(", accent=");
        builder.append(accent).append(", onAccent=").append(onAccent).append(", accentText=");
        builder.append(accentText).append(", accentWash=").append(accentWash).append(", online=");
        builder.append(online).append(", delayed=").append(delayed).append(", resolveRail=");
        builder.append(resolveRail).append(", alertWash=").append(alertWash).append(", alertText=");
        // The closing parenthesis comes after alertText, so the result always ends with ")".
        return builder.append(alertText).append(")").toString();
    }

}
