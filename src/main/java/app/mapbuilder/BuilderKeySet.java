package app.mapbuilder;

import checks.Checks;
import collections.BaseMutableSet;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

/**
 * A set of keys that reads and removes directly through a MapBuilder, so it always reflects that
 * map's current keys.
 */
public final class BuilderKeySet extends BaseMutableSet implements Serializable {
    public final MapBuilder backing;

    public BuilderKeySet() {
        this(new MapBuilder());
    }

    public BuilderKeySet(MapBuilder mapBuilder) {
        super(0);
        Checks.checkParameterNotNull(mapBuilder, "backing");
        this.backing = mapBuilder;
    }

    @Override
    public final int getSize() {
        return this.backing.size;
    }

    @Override
    public final boolean add(Object obj) {
        // Any non-negative result from addKey is reported as a change to the set.
        return this.backing.addKey(obj) >= 0;
    }

    @Override
    public final boolean addAll(Collection collection) {
        Checks.checkParameterNotNull(collection, "elements");
        // Checked first, so a read-only backing map throws even for an empty collection.
        this.backing.checkIsMutable();
        return super.addAll(collection);
    }

    @Override
    public final void clear() {
        this.backing.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.backing.containsKey(obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        MapBuilder mapBuilder = this.backing;
        // getClass() only forces a null check on the backing map.
        mapBuilder.getClass();
        return new BuilderIterator(mapBuilder, 1);
    }

    @Override
    public final boolean remove(Object obj) {
        MapBuilder mapBuilder = this.backing;
        mapBuilder.checkIsMutable();
        int keyIndex = mapBuilder.findKey(obj);
        if (keyIndex < 0) {
            return false;
        }
        mapBuilder.removeEntryAt(keyIndex);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        Checks.checkParameterNotNull(collection, "elements");
        this.backing.checkIsMutable();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        Checks.checkParameterNotNull(collection, "elements");
        this.backing.checkIsMutable();
        return super.retainAll(collection);
    }

    /**
     * A shared instance over MapBuilder.EMPTY.
     */
    public static final BuilderKeySet EMPTY = new BuilderKeySet(MapBuilder.EMPTY);
}
