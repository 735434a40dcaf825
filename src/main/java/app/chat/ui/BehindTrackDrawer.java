/*
 * Draws a vertical rounded bar, one rail width wide, inset from the start edge with the same `top`
 * margin above and below, then optionally a short gradient band on top of it. When `items` is
 * empty, the bar's height follows `offsetState`, clipped to the track. Otherwise the bar fills the
 * whole track. The glow slides between the bar's top and bottom according to `progressState`,
 * fading from transparent to `palette.surface` and back.
 */
package app.chat.ui;

import androidx.compose.ui.geometry.CornerRadiusKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.Fill;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * drawBehind body: draws a rounded track bar along the start edge and, when enabled,
 * a gradient glow that moves along that bar with the progress value.
 */
public final class BehindTrackDrawer implements Function1 {
    /**
     * When this list is empty the bar height tracks `offsetState`; any content makes the bar fill
     * the whole track.
     */
    public final List items;
    public final long color;
    public final boolean showGlow;
    public final ChatPalette palette;
    /**
     * Read as a Number on every draw; `offsetState` is compared with `top`, so it is in the same
     * pixel space as the track, while `progressState` scales where the glow sits.
     */
    public final State offsetState;
    public final State progressState;

    public BehindTrackDrawer(List items, long color, boolean showGlow, ChatPalette palette,
                             State offsetState, State progressState) {
        this.items = items;
        this.color = color;
        this.showGlow = showGlow;
        this.palette = palette;
        this.offsetState = offsetState;
        this.progressState = progressState;
    }

    @Override
    public final Object invoke(Object drawScope) {
        DrawScope scope = (DrawScope) drawScope;
        float railWidth = ChatComposablesKt.RailWidth;
        float railInset = ChatComposablesKt.RailInset;
        Intrinsics.checkNotNullParameter(scope, "$this$drawBehind");

        // Horizontal start of the bar, mirrored for right-to-left layouts.
        float left = scope.getLayoutDirection() == LayoutDirection.Rtl
            ? JavaCompose.sizeWidth(JavaCompose.size(scope)) - JavaCompose.toPx(scope, railInset) - JavaCompose.toPx(scope, railWidth) : JavaCompose.toPx(scope, railInset);
        // The margins above and below are equal, so `trackHeight` is the height minus twice `top`;
        // height 400 with `top` 20 gives 360.
        float top = JavaCompose.toPx(scope, 20);
        float trackHeight = JavaCompose.sizeHeight(JavaCompose.size(scope)) - 2 * top;

        // Offset minus `top` is clamped to [0, trackHeight]: with `top` 20 and `trackHeight` 360,
        // offset 100 gives 80, offset 5 gives 0 and offset 900 gives 360.
        float activeHeight = items.isEmpty()
            ? RangesKt.coerceIn(((Number) offsetState.getValue()).floatValue() - top, 0.0F, trackHeight)
            : trackHeight;

        float cornerRadius = JavaCompose.toPx(scope, railWidth);
        JavaCompose.drawRoundRect(scope, color,
            OffsetKt.Offset(left, top),
            SizeKt.Size(JavaCompose.toPx(scope, railWidth), activeHeight),
            CornerRadiusKt.CornerRadius(cornerRadius, cornerRadius),
            Fill.INSTANCE);
        // The glow is drawn after the bar, so it paints over it.
        if (showGlow) {
            float glowHeight = JavaCompose.toPx(scope, 26);
            // Progress scales the distance the glow can travel inside the active bar: with
            // `activeHeight` 80, `glowHeight` 26 and `top` 20, progress 0.5 gives 0.5*54+20 = 47;
            // progress 0 puts it at the bar top, and 1 makes its bottom meet the bar's end.
            float glowTopY = ((Number) progressState.getValue()).floatValue() * (activeHeight - glowHeight) + top;

            Long[] colors = new Long[3];
            long edgeColor = JavaCompose.Transparent;
            colors[0] = edgeColor;
            colors[1] = palette.surface;
            colors[2] = edgeColor;
            List gradientColors = CollectionsKt.listOf(colors);
            // The gradient endpoints equal the glow rectangle's top and bottom, so the surface
            // colour peaks at its middle and both ends are transparent.
            Brush gradient = JavaCompose.verticalGradient(gradientColors,
                glowTopY,
                glowTopY + glowHeight);

            long glowTopLeft = OffsetKt.Offset(left, glowTopY);
            long glowSize = SizeKt.Size(JavaCompose.toPx(scope, railWidth), glowHeight);
            float glowCornerRadius = JavaCompose.toPx(scope, railWidth);
            JavaCompose.drawRoundRect(scope, gradient, glowTopLeft, glowSize, CornerRadiusKt.CornerRadius(glowCornerRadius, glowCornerRadius));
        }

        return Unit.INSTANCE;
    }
}
