package app.chat.ui;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.ui.unit.IntSizeKt;
import kotlin.collections.CollectionsKt;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.layout.MeasureResult;
import kotlin.jvm.functions.Function0;

import java.util.List;

/**
 * Reads a size from the list state: for kind 0 the low 32 bits of the packed measured
 * size, otherwise the end position (offset plus size) of the last visible item, or 0.
 */
public final class SizeProbe implements Function0 {
    public final int kind;
    public final LazyListState source;

    public SizeProbe(LazyListState source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                MeasureResult rootMeasureResult = (MeasureResult) source.getLayoutInfo();
                // Masking with 4294967295L keeps only the low 32 bits of the packed long.
                return (int) (IntSizeKt.IntSize(rootMeasureResult.getWidth(), rootMeasureResult.getHeight()) & 4294967295L);
            }

            default: {
                LazyListItemInfo lastItem = (LazyListItemInfo) CollectionsKt.lastOrNull((List) source.getLayoutInfo().getVisibleItemsInfo());
                // With no visible items this is 0.0F. This branch returns a Float, while kind 0
                // returns an Integer.
                return lastItem != null ? (float) (lastItem.getOffset() + lastItem.getSize()) : 0.0F;
            }
        }
    }
}
