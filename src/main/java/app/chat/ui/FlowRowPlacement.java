/*
 * Places the children measured by `FlowMeasurePolicy` row by row. `x` restarts at 0 for each row
 * and advances by child width plus horizontal spacing; `y` advances by the row's height plus
 * vertical spacing. `rows`, `placeables` and `rowSizes` must come from the same measure pass,
 * since a row's indices select placeables and its position selects its height.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import androidx.compose.ui.layout.Placeable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The place-children step of a {@link FlowMeasurePolicy} pass: walks the row grouping
 * recorded by the measure step and places every item at its row/column position
 * (centred vertically within its row).
 */
public final class FlowRowPlacement implements Function1 {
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
    public final Object invoke(Object scopeArg) {
        Placeable.PlacementScope scope = (Placeable.PlacementScope) scopeArg;
        Intrinsics.checkNotNullParameter(scope, "$this$layout");
        ArrayList rows = this.rows;
        int rowCount = rows.size();
        int i = 0;
        int y = 0;
        int position = 0;
        while (position < rowCount) {
            Object row = rows.get(position);
            position++;
            int next = i + 1;
            // `i` counts rows alongside `position` and can only turn negative after int overflow,
            // which makes this throw.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            Iterator iterator = ((List) row).iterator();
            int x = 0;

            while (iterator.hasNext()) {
                int index = ((Number) iterator.next()).intValue();
                Placeable placeable = (Placeable) placeables.get(index);
                // Centres the child in its row, rounding down: row height 30 and child height 25
                // give (30-25)/2 = 2.
                int placeY = (((Number) rowSizes.get(i)).intValue() - placeable.getHeight()) / 2;
                scope.place(placeable, x, placeY + y, 0.0f);
                x += placeable.getWidth() + this.horizontalSpacing;
            }

            // Spacing is added after every row, including the last, but it only shifts the rows
            // that follow.
            y += ((Number) rowSizes.get(i)).intValue() + this.verticalSpacing;
            i = next;
        }

        return Unit.INSTANCE;
    }
}
