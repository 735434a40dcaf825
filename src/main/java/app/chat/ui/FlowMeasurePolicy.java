package app.chat.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * A minimal flow-row {@code n0.D_2} that wraps children onto rows no wider than the
 * incoming max-width constraint. The rows are then placed by {@link FlowRowPlacement}.
 */
public final class FlowMeasurePolicy implements n0.D_2 {
    public final float horizontalGap;
    public final float verticalGap;

    public FlowMeasurePolicy(float horizontalGap, float verticalGap) {
        this.horizontalGap = horizontalGap;
        this.verticalGap = verticalGap;
    }

    @Override
    public final n0.E_2 e(n0.F_2 receiver, List measurables, long constraints) {
        // The gaps are converted to whole pixels once. Row wrapping, row widths and placement then
        // all use the same spacing.
        int horizontalGapPx = receiver.B(horizontalGap);
        int verticalGapPx = receiver.B(verticalGap);
        long constraints2 = K0.a_2.a(constraints, 0, 0, 0, 0, 10);
        ArrayList placeables = new ArrayList<>(n7.m_2.S(measurables, 10));
        Iterator iterator = measurables.iterator();
        while (iterator.hasNext()) {
            placeables.add(((n0.C_2) iterator.next()).e(constraints2));
        }

        // Without the bounded case the limit is Integer.MAX_VALUE, so every item lands in a single
        // row.
        final int maxRowWidth = K0.a_2.d(constraints)
                ? K0.a_2.h(constraints)
                : Integer.MAX_VALUE;

        // Each row is a list of indices into placeables.
        ArrayList rows = new ArrayList<>();
        int currentRowWidth = 0;
        for (int index = 0, placeablesSize = placeables.size(); index < placeablesSize; index++) {
            n0.K_2 placeable = (n0.K_2) placeables.get(index);
            // A gap is added only before a second or later item, never at the start of a row. A
            // row of 100 with a gap of 8 gives 108 before the next item.
            int nextRowWidth = (rows.isEmpty() || currentRowWidth == 0) ? 0 : (currentRowWidth + horizontalGapPx);
            // An item joins the current row while that row's width is 0 or less, so zero-width
            // items never open a row. With a limit of 200, a gap of 8 and a row of 150, an item of
            // 50 needs 208 and wraps. An item over the limit sits alone in its row.
            if (!rows.isEmpty() && (currentRowWidth <= 0 || nextRowWidth + placeable.p_3 <= maxRowWidth)) {
                ((Collection) n7.l_2.h0(rows)).add(Integer.valueOf(index));
                currentRowWidth = nextRowWidth + placeable.p_3;
            } else {
                rows.add(a.a_2.G(new Integer[]{Integer.valueOf(index)}));
                currentRowWidth = placeable.p_3;
            }
        }

        int rowCount = rows.size();

        ArrayList rowWidths = new ArrayList<>(n7.m_2.S(rows, 10));
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            List row = (List) rows.get(rowIndex);
            Iterator rowIterator = row.iterator();
            int contentWidth = 0;
            while (rowIterator.hasNext()) {
                contentWidth += ((n0.K_2) placeables.get(((Number) rowIterator.next()).intValue())).p_3;
            }
            // Items of 40, 50 and 60 with a gap of 8 give 150 + 2 * 8 = 166.
            rowWidths.add(Integer.valueOf(Math.max(row.size() - 1, 0) * horizontalGapPx + contentWidth));
        }

        ArrayList rowHeights = new ArrayList<>(n7.m_2.S(rows, 10));
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            Iterator rowIterator = ((List) rows.get(rowIndex)).iterator();
            // Every row above is created holding one index, so this branch is not reached by rows
            // built here.
            if (!rowIterator.hasNext()) {
                throw new NoSuchElementException();
            }
            // The row's size is the largest q among its items.
            int rowHeight = ((n0.K_2) placeables.get(((Number) rowIterator.next()).intValue())).q;
            while (rowIterator.hasNext()) {
                int itemHeight = ((n0.K_2) placeables.get(((Number) rowIterator.next()).intValue())).q;
                if (rowHeight < itemHeight) {
                    rowHeight = itemHeight;
                }
            }
            rowHeights.add(Integer.valueOf(rowHeight));
        }

        Integer maxRowContent = (Integer) n7.l_2.j0(rowWidths);
        // When there are no children, 0 is used before the bounds are applied.
        int width = k8.l_2.M(maxRowContent != null ? maxRowContent.intValue() : 0, K0.a_2.j(constraints), maxRowWidth);
        int totalHeight = 0;
        for (int rowIndex = 0, heightsSize = rowHeights.size(); rowIndex < heightsSize; rowIndex++) {
            totalHeight += ((Number) rowHeights.get(rowIndex)).intValue();
        }
        // Gaps fall only between rows. Rows of 20, 30 and 20 with a gap of 4 give 70 + 8 = 78, and
        // no rows give 0.
        totalHeight += Math.max(rows.size() - 1, 0) * verticalGapPx;
        int height = k8.l_2.M(totalHeight, K0.a_2.i(constraints), K0.a_2.g(constraints));

        // Placement indexes rowHeights by row position, so rows and rowHeights must stay aligned
        // one-to-one.
        return receiver.T(width, height, n7.t_2.p, new FlowRowPlacement(rows, placeables, rowHeights, horizontalGapPx, verticalGapPx));
    }
}
