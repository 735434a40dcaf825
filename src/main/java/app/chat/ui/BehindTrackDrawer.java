package app.chat.ui;

import H.O0_2;

import java.util.List;

/**
 * drawBehind body: draws a rounded track bar along the start edge and, when enabled,
 * a gradient glow that moves along that bar with the progress value.
 */
public final class BehindTrackDrawer implements z7.c_2 {
    public final List items;
    public final long color;
    public final boolean showGlow;
    public final ChatPalette palette;
    public final O0_2 offsetState;
    public final O0_2 progressState;

    public BehindTrackDrawer(List items, long color, boolean showGlow, ChatPalette palette,
                             O0_2 offsetState, s.z_2 progressState) {
        this.items = items;
        this.color = color;
        this.showGlow = showGlow;
        this.palette = palette;
        this.offsetState = offsetState;
        this.progressState = progressState;
    }

    @Override
    public final Object a(Object o) {
        c0.d_2 scope = (c0.d_2) o;
        float tinySpacing = ChatComposablesKt.TinySpacing;
        float largeSpacing = ChatComposablesKt.LargeSpacing;
        A7.k_2.f(scope, "$this$drawBehind");

        // Horizontal start of the bar, mirrored for right-to-left layouts.
        float left = scope.getLayoutDirection() == K0.k_2.Rtl
            ? Z.f.d(scope.b()) - scope.r(largeSpacing) - scope.r(tinySpacing) : scope.r(largeSpacing);
        float top = scope.r(20);
        // The top inset is taken off at both ends of the track.
        float trackHeight = Z.f.b(scope.b()) - 2 * top;

        // Only an empty items list makes the bar follow offsetState. Otherwise it spans the whole
        // trackHeight.
        float activeHeight = items.isEmpty()
            ? k8.l_2.L(((Number) offsetState.getValue()).floatValue() - top, 0.0F, trackHeight)
            : trackHeight;

        float cornerRadius = scope.r(tinySpacing);
        scope.D(color,
            L1.h.a(left, top),
            h0.c_2.c(scope.r(tinySpacing), activeHeight),
            C7.a_2.a(cornerRadius, cornerRadius),
            c0.f.b);
        if (showGlow) {
            float glowHeight = scope.r(26);
            // Progress 0 puts the glow at top, and 1 puts its bottom at top + activeHeight. With
            // activeHeight 300 and glowHeight 26, progress 0.5 gives top + 137. If activeHeight is
            // below glowHeight, the glow moves upward as progress grows.
            float glowTopY = ((Number) progressState.getValue()).floatValue() * (activeHeight - glowHeight) + top;

            a0.s_2[] colors = new a0.s_2[3];
            long edgeColor = a0.s_2.f;
            // Both gradient ends use edgeColor with palette.surface in the middle. The gradient
            // runs vertically over exactly the glow's span.
            colors[0] = new a0.s_2(edgeColor);
            colors[1] = new a0.s_2(palette.surface);
            colors[2] = new a0.s_2(edgeColor);
            List gradientColors = a.a_2.F(colors);
            a0.C_2 gradient = new a0.C_2(L1.h.a(0.0F, glowTopY),
                L1.h.a(0.0F, glowTopY + glowHeight),
                gradientColors);

            long glowTopLeft = L1.h.a(left, glowTopY);
            long glowSize = h0.c_2.c(scope.r(tinySpacing), glowHeight);
            float glowCornerRadius = scope.r(tinySpacing);
            c0.d_2.N(scope, gradient, glowTopLeft, glowSize, C7.a_2.a(glowCornerRadius, glowCornerRadius), null, 240);
        }

        return m7.B_2.a;
    }
}
