package app.mapbuilder;

import checks.Checks;
import markers.MutableEntryMarker;

import java.util.ConcurrentModificationException;
import java.util.Map;

/**
 * Reads and writes its slot in the backing map by index. It stays usable only while the map's
 * modCount matches the value captured when it was built.
 */
public final class MapBuilderEntry implements Map.Entry, MutableEntryMarker {
    public final MapBuilder map;
    public final int index;

    public MapBuilderEntry(MapBuilder map, int i) {
        Checks.checkParameterNotNull(map, "map");
        this.map = map;
        this.index = i;
        // Captured here so that any later structural change to the map makes every access on this
        // entry throw.
        this.modCount = map.modCount;
    }

    // Modification count of the backing map when this entry was created.
    public final int modCount;


    @Override
    public final boolean equals(Object o) {
        return (o instanceof Map.Entry) &&
                Checks.equal(((Map.Entry) o).getKey(), getKey()) &&
                Checks.equal(((Map.Entry) o).getValue(), getValue());
    }

    @Override
    public final Object getKey() {
        checkModification();
        return map.keysArray[this.index];
    }

    @Override
    public final Object getValue() {
        checkModification();
        Object[] objArr = map.valuesArray;
        Checks.checkNotNull(objArr);
        return objArr[this.index];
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
        MapBuilder mapBuilder = this.map;
        mapBuilder.checkIsMutable();
        Object[] objArr = mapBuilder.valuesArray;
        // The values array is created on first write, sized to match the keys array, so a map that
        // held only keys can still take a value.
        if (objArr == null) {
            int length = mapBuilder.keysArray.length;
            if (length < 0) {
                throw new IllegalArgumentException("capacity must be non-negative.");
            }
            objArr = new Object[length];
            mapBuilder.valuesArray = objArr;
        }
        int i = this.index;
        Object obj2 = objArr[i];
        objArr[i] = obj;
        return obj2;
    }

    @Override
    public final String toString() {
        return getKey() + "=" + getValue();
    }

    public final void checkModification() {
        if (this.map.modCount != this.modCount) {
            throw new ConcurrentModificationException("The backing map has been modified after this entry was obtained.");
        }
    }
}
