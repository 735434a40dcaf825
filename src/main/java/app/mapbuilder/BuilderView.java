package app.mapbuilder;

import checks.Checks;
import collections.BaseMutableSet;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * A live set view over a MapBuilder: its entries when kind is 0, its keys otherwise. Reads,
 * removals and clear act on the backing map, and adding is refused in both kinds.
 */
public final class BuilderView extends BaseMutableSet {

    public final MapBuilder backing;

    public BuilderView(MapBuilder mapBuilder, int i) {
        super(0);
        this.kind = i;
        this.backing = mapBuilder;
    }


    @Override
    public final int getSize() {
        // Both kinds report the map's size, since each entry has exactly one key.
        switch (this.kind) {
            case 0:
                return this.backing.size;
            default:
                return this.backing.size;
        }
    }

    @Override
    public final boolean add(Object obj) {
        switch (this.kind) {
            case 0:
                // The cast and null check run before the throw, so a non-entry argument fails with
                // ClassCastException instead of UnsupportedOperationException.
                Map.Entry entry = (Map.Entry) obj;
                Checks.checkParameterNotNull(entry, "element");
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        switch (this.kind) {
            case 0:
                Checks.checkParameterNotNull(collection, "elements");
                throw new UnsupportedOperationException();
            default:
                Checks.checkParameterNotNull(collection, "elements");
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                this.backing.clear();
                return;
            default:
                this.backing.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                // An object that is not a Map.Entry is reported as absent and does not throw.
                boolean isEntry = obj instanceof Map.Entry;
                boolean result = false;
                if (isEntry) {
                    Map.Entry entry = (Map.Entry) obj;
                    Checks.checkParameterNotNull(entry, "element");
                    result = this.backing.containsEntry(entry);
                }
                return result;
            default:
                return this.backing.containsKey(obj);
        }
    }

    @Override
    public boolean containsAll(Collection collection) {
        switch (this.kind) {
            case 0:
                Checks.checkParameterNotNull(collection, "elements");
                return this.backing.containsAllEntries(collection);
            default:
                return super.containsAll(collection);
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0:
                return this.backing.isEmpty();
            default:
                return this.backing.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                MapBuilder mapBuilder = this.backing;
                // getClass() only forces a null check on the backing map before the iterator is
                // built.
                mapBuilder.getClass();
                // The iterator mode follows this view's kind: 0 yields entries and 1 yields keys.
                return new BuilderIterator(mapBuilder, 0);
            default:
                MapBuilder mapBuilder2 = this.backing;
                mapBuilder2.getClass();
                return new BuilderIterator(mapBuilder2, 1);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.kind) {
            case 0:
                boolean isEntry = obj instanceof Map.Entry;
                boolean result = false;
                if (isEntry) {
                    Map.Entry entry = (Map.Entry) obj;
                    Checks.checkParameterNotNull(entry, "element");
                    MapBuilder mapBuilder = this.backing;
                    mapBuilder.getClass();
                    // Mutability is checked before the lookup, so a read-only map throws even when
                    // the entry is absent.
                    mapBuilder.checkIsMutable();
                    int entryIndex = mapBuilder.findKey(entry.getKey());
                    if (entryIndex >= 0) {
                        Object[] objArr = mapBuilder.valuesArray;
                        Checks.checkNotNull(objArr);
                        // A key match is not enough. The entry is removed only when the stored
                        // value also equals the given value.
                        if (Checks.equal(objArr[entryIndex], entry.getValue())) {
                            mapBuilder.removeEntryAt(entryIndex);
                            result = true;
                        }
                    }
                }
                return result;
            default:
                MapBuilder mapBuilder2 = this.backing;
                mapBuilder2.checkIsMutable();
                int keyIndex = mapBuilder2.findKey(obj);
                // An absent key returns false and leaves the map unchanged.
                if (keyIndex < 0) {
                    return false;
                }
                mapBuilder2.removeEntryAt(keyIndex);
                return true;
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        switch (this.kind) {
            case 0:
                Checks.checkParameterNotNull(collection, "elements");
                // Checked first, so a read-only map throws even when nothing would be removed.
                this.backing.checkIsMutable();
                return super.removeAll(collection);
            default:
                Checks.checkParameterNotNull(collection, "elements");
                this.backing.checkIsMutable();
                return super.removeAll(collection);
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        switch (this.kind) {
            case 0:
                Checks.checkParameterNotNull(collection, "elements");
                this.backing.checkIsMutable();
                return super.retainAll(collection);
            default:
                Checks.checkParameterNotNull(collection, "elements");
                this.backing.checkIsMutable();
                return super.retainAll(collection);
        }
    }

    // 0: view of the map's entries, otherwise: view of its keys.
    public final int kind;
}
