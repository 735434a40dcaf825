/*
 * Exposes the keys of a MapBuilder as a mutable set that keeps no state of its own. Every query
 * and change goes to the backing builder, and the no-argument constructor wraps a fresh empty
 * builder. Single-element changes call the builder's key operations directly. The bulk operations
 * first check that the builder is still mutable, then use AbstractMutableSet's loops, which call
 * back into add, remove or this set's iterator.
 */
package app.mapbuilder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.AbstractMutableSet;
import kotlin.collections.builders.MapBuilder;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public final class BuilderKeySet extends AbstractMutableSet implements Serializable {
    public final MapBuilder backing;

    public BuilderKeySet() {
        this(new MapBuilder());
    }

    public BuilderKeySet(MapBuilder mapBuilder) {
        super();
        Intrinsics.checkNotNullParameter(mapBuilder, "backing");
        this.backing = mapBuilder;
    }

    @Override
    public final int getSize() {
        return this.backing.size();
    }

    @Override
    public final boolean add(Object obj) {
        // addKey returns a negative value when the key is already present and a non-negative one
        // when it was inserted, so adding a duplicate key returns false and leaves the map
        // unchanged.
        return this.backing.addKey$kotlin_stdlib(obj) >= 0;
    }

    @Override
    public final boolean addAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        // Mutability is checked up front because the inherited loop only reaches add once per
        // element. With an empty collection it would call no mutating method, so a read-only
        // builder would return false instead of failing.
        this.backing.checkIsMutable$kotlin_stdlib();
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
        mapBuilder.getClass();
        return mapBuilder.keysIterator$kotlin_stdlib();
    }

    @Override
    public final boolean remove(Object obj) {
        MapBuilder mapBuilder = this.backing;
        mapBuilder.checkIsMutable$kotlin_stdlib();
        // removeKey finds the key and removes its entry (findKey and removeEntryAt are private).
        if (!mapBuilder.removeKey$kotlin_stdlib(obj)) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        // This is checked here for the same reason as in addAll: the inherited loop may call no
        // mutating method at all, for example when nothing in the collection is present.
        this.backing.checkIsMutable$kotlin_stdlib();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        this.backing.checkIsMutable$kotlin_stdlib();
        return super.retainAll(collection);
    }

    /**
     * A shared instance over MapBuilder's empty read-only map.
     */
    public static final BuilderKeySet EMPTY = new BuilderKeySet(MapBuilder.Companion.getEmpty$kotlin_stdlib());
}
