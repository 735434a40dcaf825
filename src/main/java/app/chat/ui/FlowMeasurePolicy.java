/*
 * Measures a flow layout: every child is measured once, then children are packed in order into
 * rows greedily, a row closing when the next child plus one horizontal gap would exceed the max
 * width. Per-row widths and heights decide the layout size, clamped to the constraints. The rows,
 * placeables and row heights then go to `FlowRowPlacement`, which places children in the same row
 * order.
 */
package app.chat.ui;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * A minimal flow-row {@code MeasurePolicy} that wraps children onto rows no wider than the
 * incoming max-width constraint. The rows are then placed by {@link FlowRowPlacement}.
 */
public final class FlowMeasurePolicy extends JavaMeasurePolicy {
    /**
     * The gaps are converted to whole pixels with `roundToPx` once per measure pass.
     */
    public final float horizontalGap;
    public final float verticalGap;

    public FlowMeasurePolicy(float horizontalGap, float verticalGap) {
        this.horizontalGap = horizontalGap;
        this.verticalGap = verticalGap;
    }

    @Override
    public final MeasureResult measure(MeasureScope receiver, List measurables, Object constraints) {
        int horizontalGapPx = JavaCompose.roundToPx(receiver, horizontalGap);
        int verticalGapPx = JavaCompose.roundToPx(receiver, verticalGap);
        // All children share `constraints2`, a copy of the incoming constraints, and each is
        // measured exactly once before any row decision.
        Object constraints2 = JavaCompose.copy(constraints, 0, 0);
        ArrayList placeables = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(measurables, 10));
        Iterator iterator = measurables.iterator();
        while (iterator.hasNext()) {
            placeables.add(JavaCompose.measure((Measurable) iterator.next(), constraints2));
        }

        // With unbounded width the fit test never fails, so every child lands on one row;
        // `coerceIn` later uses this same value as the upper bound.
        final int maxRowWidth = JavaCompose.hasBoundedWidth(constraints)
                ? JavaCompose.maxWidth(constraints)
                : Integer.MAX_VALUE;

        // Each row is a list of indices into placeables.
        ArrayList rows = new ArrayList<>();
        int currentRowWidth = 0;
        for (int index = 0, placeablesSize = placeables.size(); index < placeablesSize; index++) {
            Placeable placeable = (Placeable) placeables.get(index);
            // `nextRowWidth` is where the candidate would start: the current width plus one gap,
            // or 0 when there is no row yet or the row is still zero wide.
            int nextRowWidth = (rows.isEmpty() || currentRowWidth == 0) ? 0 : (currentRowWidth + horizontalGapPx);
            // With `maxRowWidth` 100, gap 8 and widths 40, 50, 30: 40 opens row one, 40+8+50 = 98
            // fits, then 98+8+30 = 136 does not, so 30 opens row two. A child wider than
            // `maxRowWidth` gets a row of its own, and a row still zero wide accepts the next
            // child whatever its width.
            if (!rows.isEmpty() && (currentRowWidth <= 0 || nextRowWidth + placeable.getWidth() <= maxRowWidth)) {
                ((Collection) CollectionsKt.last(rows)).add(Integer.valueOf(index));
                currentRowWidth = nextRowWidth + placeable.getWidth();
            } else {
                rows.add(CollectionsKt.mutableListOf(new Integer[]{Integer.valueOf(index)}));
                currentRowWidth = placeable.getWidth();
            }
        }

        int rowCount = rows.size();

        ArrayList rowWidths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rows, 10));
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            List row = (List) rows.get(rowIndex);
            Iterator rowIterator = row.iterator();
            int contentWidth = 0;
            while (rowIterator.hasNext()) {
                contentWidth += ((Placeable) placeables.get(((Number) rowIterator.next()).intValue())).getWidth();
            }
            // Gaps count only between children: the example rows give 40+50+8 = 98 and 30.
            rowWidths.add(Integer.valueOf(Math.max(row.size() - 1, 0) * horizontalGapPx + contentWidth));
        }

        ArrayList rowHeights = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rows, 10));
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            Iterator rowIterator = ((List) rows.get(rowIndex)).iterator();
            if (!rowIterator.hasNext()) {
                throw new NoSuchElementException();
            }
            // A row's height is its tallest child; `FlowRowPlacement` centres shorter children
            // against it.
            int rowHeight = ((Placeable) placeables.get(((Number) rowIterator.next()).intValue())).getHeight();
            while (rowIterator.hasNext()) {
                int itemHeight = ((Placeable) placeables.get(((Number) rowIterator.next()).intValue())).getHeight();
                if (rowHeight < itemHeight) {
                    rowHeight = itemHeight;
                }
            }
            rowHeights.add(Integer.valueOf(rowHeight));
        }

        Integer maxRowContent = (Integer) CollectionsKt.maxOrNull((Iterable<Integer>) rowWidths);
        // The widest row is clamped between `minWidth` and `maxRowWidth`; with no children the
        // width falls to `minWidth`.
        int width = RangesKt.coerceIn(maxRowContent != null ? maxRowContent.intValue() : 0, JavaCompose.minWidth(constraints), maxRowWidth);
        int totalHeight = 0;
        for (int rowIndex = 0, heightsSize = rowHeights.size(); rowIndex < heightsSize; rowIndex++) {
            totalHeight += ((Number) rowHeights.get(rowIndex)).intValue();
        }
        // One vertical gap is added between consecutive rows: heights 30 and 20 with gap 4 give 54
        // before clamping to the height constraints.
        totalHeight += Math.max(rows.size() - 1, 0) * verticalGapPx;
        int height = RangesKt.coerceIn(totalHeight, JavaCompose.minHeight(constraints), JavaCompose.maxHeight(constraints));

        return receiver.layout(width, height, MapsKt.emptyMap(), new FlowRowPlacement(rows, placeables, rowHeights, horizontalGapPx, verticalGapPx));
    }
}
