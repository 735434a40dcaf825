package app.chat.ui;

import java.util.List;

/**
 * Reads a size from the list state: for kind 0 the low 32 bits of the packed measured
 * size, otherwise the end position (offset plus size) of the last visible item, or 0.
 */
public final class SizeProbe implements z7.a_2 {
    public final int kind;
    public final y.u_2 source;

    public SizeProbe(y.u_2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0: {
                n0.E_2 rootMeasureResult = source.g().q;
                // Masking with 4294967295L keeps only the low 32 bits of the packed long.
                return (int) (C3.u_2.c(rootMeasureResult.getWidth(), rootMeasureResult.getHeight()) & 4294967295L);
            }

            default: {
                y.m_2 lastItem = (y.m_2) n7.l_2.i0((List) source.g().j);
                // With no visible items this is 0.0F. This branch returns a Float, while kind 0
                // returns an Integer.
                return lastItem != null ? (float) (lastItem.j + lastItem.k) : 0.0F;
            }
        }
    }
}
