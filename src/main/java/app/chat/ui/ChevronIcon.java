/*
 * Draws a chevron onto a Compose canvas as the draw lambda for Canvas, stroked in the palette's
 * secondary color with a line width of toPx(2). Variant 0 draws a left-pointing chevron and any
 * other value draws a downward one, with every coordinate scaled from the canvas width alone.
 */
package app.chat.ui;

import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Path;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.jvm.functions.Function1;

public final class ChevronIcon implements Function1 {
    public final int variant;
    public final ChatPalette palette;

    public ChevronIcon(ChatPalette chatPalette, int variant) {
        this.variant = variant;
        this.palette = chatPalette;
    }

    @Override
    public final Object invoke(Object drawScope) {
        DrawScope scope = (DrawScope) drawScope;
        switch (this.variant) {
            case 0: {
                // Left-pointing chevron
                Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
                // Only the width is read, so on a non-square canvas the shape keeps its
                // proportions to the width and ignores the height.
                float size = JavaCompose.sizeWidth(JavaCompose.size(scope));
                Path path = AndroidPath_androidKt.Path();
                // The two arm ends share this x so they line up vertically; for a width of 48 the
                // points are (30, 10.08), (15.84, 24) and (30, 37.92).
                float tipX = 0.625F * size;
                path.moveTo(tipX, 0.21F * size);
                path.lineTo(0.33F * size, 0.5F * size);
                path.lineTo(tipX, size * 0.79F);
                JavaCompose.drawPath(scope, path, this.palette.secondary, JavaCompose.Stroke(JavaCompose.toPx(scope, 2)));
                break;
            }
            default: {
                // Downward-pointing chevron
                Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
                float size = JavaCompose.sizeWidth(JavaCompose.size(scope));
                Path path = AndroidPath_androidKt.Path();
                // The two arm ends share this y so they sit level; for a width of 48 the points
                // are (12, 18), (24, 30) and (36, 18).
                float armY = 0.375F * size;
                path.moveTo(0.25F * size, armY);
                path.lineTo(0.5F * size, 0.625F * size);
                path.lineTo(size * 0.75F, armY);
                JavaCompose.drawPath(scope, path, this.palette.secondary, JavaCompose.Stroke(JavaCompose.toPx(scope, 2)));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
