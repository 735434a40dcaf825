package app.mapbuilder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.builders.MapBuilder;
import kotlin.jvm.internal.markers.KMutableMap;

import java.util.Map;

/**
 * Reads and writes its slot in the backing map by index. It stays usable only while the map's
 * modCount matches the value captured when it was built.
 */
public final class MapBuilderEntry implements Map.Entry, KMutableMap.Entry {
    public final MapBuilder map;
    public final int index;

    public MapBuilderEntry(MapBuilder map, int index) {
        Intrinsics.checkNotNullParameter(map, "map");
        this.map = map;
        this.index = index;
        // Captured here so that any later structural change to the map makes every access on this
        // entry throw.
        this.slot = new MapBuilder.EntryRef(map, index);
    }

    // The stdlib's own entry for this slot. It keeps the modification count of the backing map
    // from when this entry was created (the count and the arrays are private to MapBuilder).
    public final MapBuilder.EntryRef slot;


    @Override
    public final boolean equals(Object o) {
        return (o instanceof Map.Entry) &&
                Intrinsics.areEqual(((Map.Entry) o).getKey(), getKey()) &&
                Intrinsics.areEqual(((Map.Entry) o).getValue(), getValue());
    }

    @Override
    public final Object getKey() {
        checkModification();
        return this.slot.getKey();
    }

    @Override
    public final Object getValue() {
        checkModification();
        return this.slot.getValue();
    }

    @Override
    public final int hashCode() {
        Object key = getKey();
        // A null key or null value counts as 0, so the hash is key hash XOR value hash, the same
        // as other map entries.
        int hashCode = key != null ? key.hashCode() : 0;
        Object value = getValue();
        return hashCode ^ (value != null ? value.hashCode() : 0);
    }

    @Override
    public final Object setValue(Object obj) {
        checkModification();
        this.map.checkIsMutable$kotlin_stdlib();
        // The values array is created on first write, sized to match the keys array, so a map that
        // held only keys can still take a value; the slot writes it and returns the old value.
        return this.slot.setValue(obj);
    }

    @Override
    public final String toString() {
        return getKey() + "=" + getValue();
    }

    public final void checkModification() {
        // The slot throws ConcurrentModificationException("The backing map has been modified after
        // this entry was obtained.") once the map's modCount differs from the captured one.
        this.slot.getKey();
    }
}
