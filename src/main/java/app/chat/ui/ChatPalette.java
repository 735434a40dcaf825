package app.chat.ui;

/**
 * Immutable set of a dark flag and eighteen colors stored as long. A new field must be added to
 * the constructor, equals, hashCode and toString together, or equal palettes could hash or print
 * differently.
 */
public final class ChatPalette
{
    public final boolean dark;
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

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!(obj instanceof ChatPalette))
            return false;
        ChatPalette conversationState = (ChatPalette) obj;
        // Colors are compared through a0.s_2.b, not ==. The cheap dark check runs first.
        return dark == conversationState.dark &&
                a0.s_2.b(surface, conversationState.surface) &&
                a0.s_2.b(raised, conversationState.raised) &&
                a0.s_2.b(sunken, conversationState.sunken) &&
                a0.s_2.b(border, conversationState.border) &&
                a0.s_2.b(text, conversationState.text) &&
                a0.s_2.b(secondary, conversationState.secondary) &&
                a0.s_2.b(muted, conversationState.muted) &&
                a0.s_2.b(thread, conversationState.thread) &&
                a0.s_2.b(agentBubble, conversationState.agentBubble) &&
                a0.s_2.b(accent, conversationState.accent) &&
                a0.s_2.b(onAccent, conversationState.onAccent) &&
                a0.s_2.b(accentText, conversationState.accentText) &&
                a0.s_2.b(accentWash, conversationState.accentWash) &&
                a0.s_2.b(online, conversationState.online) &&
                a0.s_2.b(delayed, conversationState.delayed) &&
                a0.s_2.b(resolveRail, conversationState.resolveRail) &&
                a0.s_2.b(alertWash, conversationState.alertWash) &&
                a0.s_2.b(alertText, conversationState.alertText);
    }

    @Override
    public final int hashCode()
    {
        // The hash starts from darkHash * 31 and folds surface through alertWash via X6.t_2.f with
        // multiplier 31. Long.hashCode(alertText), which is (int)(v ^ (v >>> 32)), is added last
        // without a multiply. For v = 0x0000000100000002 that term is 3. Any change here must keep
        // the hash consistent with equals.
        int darkHash = Boolean.hashCode(dark);
        int colorConstant = a0.s_2.h;
        return Long.hashCode(alertText) + X6.t_2.f(alertWash,
                X6.t_2.f(resolveRail, X6.t_2.f(delayed,
                        X6.t_2.f(online, X6.t_2.f(accentWash,
                                X6.t_2.f(accentText, X6.t_2.f(onAccent, X6.t_2.f(accent, X6.t_2.f(agentBubble,
                                        X6.t_2.f(thread, X6.t_2.f(muted, X6.t_2.f(secondary,
                                                X6.t_2.f(text, X6.t_2.f(border,
                                                        X6.t_2.f(sunken, X6.t_2.f(raised,
                                                                X6.t_2.f(surface, darkHash * 31, 31), 31), 31), 31), 31),
                                                31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString()
    {
        // Each color is formatted through a0.s_2.g. The labels below follow constructor order,
        // giving "Palette(dark=..., surface=..., ..., alertText=...)".
        String surface = a0.s_2.g(this.surface);
        String raised = a0.s_2.g(this.raised);
        String sunken = a0.s_2.g(this.sunken);
        String border = a0.s_2.g(this.border);
        String text = a0.s_2.g(this.text);
        String secondary = a0.s_2.g(this.secondary);
        String muted = a0.s_2.g(this.muted);
        String thread = a0.s_2.g(this.thread);
        String agentBubble = a0.s_2.g(this.agentBubble);
        String accent = a0.s_2.g(this.accent);
        String onAccent = a0.s_2.g(this.onAccent);
        String accentText = a0.s_2.g(this.accentText);
        String accentWash = a0.s_2.g(this.accentWash);
        String online = a0.s_2.g(this.online);
        String delayed = a0.s_2.g(this.delayed);
        String resolveRail = a0.s_2.g(this.resolveRail);
        String alertWash = a0.s_2.g(this.alertWash);
        String alertText = a0.s_2.g(this.alertText);
        StringBuilder builder = new StringBuilder("Palette(dark=");
        builder.append(dark);
        builder.append(", surface=");
        builder.append(surface);
        builder.append(", raised=");
        X6.t_2.q(builder, raised, ", sunken=", sunken, ", border=");
        X6.t_2.q(builder, border, ", text=", text, ", secondary=");
        X6.t_2.q(builder, secondary, ", muted=", muted, ", thread=");
        X6.t_2.q(builder, thread, ", agentBubble=", agentBubble, ", accent=");
        X6.t_2.q(builder, accent, ", onAccent=", onAccent, ", accentText=");
        X6.t_2.q(builder, accentText, ", accentWash=", accentWash, ", online=");
        X6.t_2.q(builder, online, ", delayed=", delayed, ", resolveRail=");
        X6.t_2.q(builder, resolveRail, ", alertWash=", alertWash, ", alertText=");
        return I4.a_2.i(builder, alertText, ")");
    }
}
