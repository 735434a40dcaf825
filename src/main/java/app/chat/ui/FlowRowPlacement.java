package app.chat.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The place-children step of a {@link FlowMeasurePolicy} pass: walks the row grouping
 * recorded by the measure step and places every item at its row/column position
 * (centred vertically within its row).
 */
public final class FlowRowPlacement implements z7.c_2 {
    /**
     * Each entry is a list of indices into placeables, and rows are placed in list order. rowSizes
     * must hold exactly one entry per row, in the same order.
     */
    public final ArrayList rows;
    public final ArrayList placeables;
    public final ArrayList rowSizes;
    public final int horizontalSpacing;
    public final int verticalSpacing;

    public FlowRowPlacement(ArrayList rows, ArrayList placeables, ArrayList rowSizes, int horizontalSpacing, int verticalSpacing) {
        this.rows = rows;
        this.placeables = placeables;
        this.rowSizes = rowSizes;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public final Object a(Object o) {
        n0.J_2 scope = (n0.J_2) o;
        A7.k_2.f(scope, "$this$layout");
        ArrayList rows = this.rows;
        int rowCount = rows.size();
        int i = 0;
        int y = 0;
        int position = 0;
        // y accumulates each finished row's size plus verticalSpacing, so rows stack downward from
        // 0.
        while (position < rowCount) {
            Object row = rows.get(position);
            position++;
            int next = i + 1;
            if (i < 0) {
                a.a_2.P();
                throw null;
            }

            Iterator iterator = ((List) row).iterator();
            int x = 0;

            while (iterator.hasNext()) {
                int index = ((Number) iterator.next()).intValue();
                n0.K_2 placeable = (n0.K_2) placeables.get(index);
                // Integer division centres the item in its row and rounds down. A row of 41 with
                // an item of 24 gives an offset of 8.
                int placeY = (((Number) rowSizes.get(i)).intValue() - placeable.q) / 2;
                n0.J_2.f(scope, placeable, x, placeY + y);
                // x advances by the same per-item amount the measure step summed into row widths,
                // plus horizontalSpacing, so placement matches those widths.
                x += placeable.p_3 + this.horizontalSpacing;
            }

            y += ((Number) rowSizes.get(i)).intValue() + this.verticalSpacing;
            i = next;
        }

        return m7.B_2.a;
    }
}
