/*
 * Saves and restores five BottomSheetBehavior settings through a Parcel: state, peekHeight,
 * fitToContents, hideable and skipCollapsed. writeToParcel writes them after the superclass's
 * state in a fixed order, and the Parcel constructor reads them back in that same order. Booleans
 * travel as the ints 1 and 0.
 */
package app.ui2;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetSavedState extends androidx.customview.view.AbsSavedState {
    /**
     * The ClassLoaderCreator form passes a class loader on to the superclass. The plain form
     * passes null.
     */
    public static final Parcelable.Creator<BottomSheetSavedState> CREATOR = new Parcelable.ClassLoaderCreator<BottomSheetSavedState>() {
        @Override public BottomSheetSavedState createFromParcel(Parcel in, ClassLoader loader) { return new BottomSheetSavedState(in, loader); }
        @Override public BottomSheetSavedState createFromParcel(Parcel in) { return new BottomSheetSavedState(in, null); }
        @Override public BottomSheetSavedState[] newArray(int size) { return new BottomSheetSavedState[size]; }
    };
    public final boolean fitToContents;
    public final boolean hideable;
    public final int peekHeight;
    public final boolean skipCollapsed;
    public final int state;

    public BottomSheetSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.state = parcel.readInt();
        this.peekHeight = parcel.readInt();
        // Only the int 1 reads as true, and any other value reads as false.
        this.fitToContents = parcel.readInt() == 1;
        this.hideable = parcel.readInt() == 1;
        this.skipCollapsed = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // The order must match the reads in the Parcel constructor, or fields would be read back
        // into the wrong values.
        parcel.writeInt(this.state);
        parcel.writeInt(this.peekHeight);
        parcel.writeInt(this.fitToContents ? 1 : 0);
        parcel.writeInt(this.hideable ? 1 : 0);
        parcel.writeInt(this.skipCollapsed ? 1 : 0);
    }

    public BottomSheetSavedState(BottomSheetBehavior bottomSheetBehavior) {
        // Built straight from a behavior, so no superclass view state exists and EMPTY_STATE
        // stands in for it.
        super(AbsSavedState.EMPTY_STATE);
        this.state = bottomSheetBehavior.getState();
        this.peekHeight = bottomSheetBehavior.getPeekHeight();
        this.fitToContents = bottomSheetBehavior.isFitToContents();
        this.hideable = bottomSheetBehavior.isHideable();
        this.skipCollapsed = bottomSheetBehavior.getSkipCollapsed();
    }
}
