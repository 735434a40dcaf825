package app.chat.ui;

/**
 * Draws a three-point open chevron scaled to the canvas size. Variant 0 points left; every other
 * value points down.
 */
public final class ChevronIcon implements z7.c_2 {
    public final int variant;
    public final ChatPalette owner;

    public ChevronIcon(ChatPalette chatPalette, int variant) {
        this.variant = variant;
        this.owner = chatPalette;
    }

    @Override
    public final Object a(Object drawScope) {
        c0.d_2 scope = (c0.d_2) drawScope;
        switch (this.variant) {
            case 0: {
                // Left-pointing chevron
                A7.k_2.f(scope, "$this$Canvas");
                float size = Z.f.d(scope.b());
                a0.j_2 path = a0.J_2.f();
                // With size 100 the left chevron runs (62.5, 21) to (33, 50) to (62.5, 79),
                // symmetric about the horizontal centre line.
                float tipX = 0.625F * size;
                path.a.moveTo(tipX, 0.21F * size);
                path.d(0.33F * size, 0.5F * size);
                path.d(tipX, size * 0.79F);
                scope.w(path, this.owner.secondary, new c0.g_2(scope.r(2), 26));
                break;
            }
            default: {
                // Downward-pointing chevron
                A7.k_2.f(scope, "$this$Canvas");
                float size = Z.f.d(scope.b());
                a0.j_2 path = a0.J_2.f();
                // With size 100 the down chevron runs (25, 37.5) to (50, 62.5) to (75, 37.5); both
                // arm ends share armY.
                float armY = 0.375F * size;
                path.a.moveTo(0.25F * size, armY);
                path.d(0.5F * size, 0.625F * size);
                path.d(size * 0.75F, armY);
                scope.w(path, this.owner.secondary, new c0.g_2(scope.r(2), 26));
                break;
            }
        }
        return m7.B_2.a;
    }
}
