/*
 * Presents a MapBuilder as either its entry set or its key set, chosen once by kind. Each method
 * switches on kind and forwards to the builder, and nothing is cached, so size, membership and
 * iteration follow the builder's current content. Both views refuse additions. Clearing and
 * removal change the backing map. The bulk removals check mutability first and then use
 * AbstractMutableSet's loops, which call this view's remove or its iterator.
 */
package app.mapbuilder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.AbstractMutableSet;
import kotlin.collections.builders.MapBuilder;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class BuilderView extends AbstractMutableSet {

    public final MapBuilder backing;

    public BuilderView(MapBuilder mapBuilder, int kind) {
        super();
        this.kind = kind;
        this.backing = mapBuilder;
    }


    @Override
    public final int getSize() {
        // Both views have one element per map entry, so each kind reports the builder's size.
        switch (this.kind) {
            case 0:
                return this.backing.size();
            default:
                return this.backing.size();
        }
    }

    @Override
    public final boolean add(Object obj) {
        switch (this.kind) {
            case 0:
                // In the entry view, an argument that is not a Map.Entry fails at this cast with
                // ClassCastException, and a null one fails at the parameter check. Only a non-null
                // entry reaches the UnsupportedOperationException.
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "element");
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(collection, "elements");
                throw new UnsupportedOperationException();
            default:
                Intrinsics.checkNotNullParameter(collection, "elements");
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
                // Anything that is not a Map.Entry, null included, is simply not contained. An
                // entry counts only when its key is present and the stored value equals its value.
                // With a=1 stored, a=1 is contained and a=2 is not.
                boolean isEntry = obj instanceof Map.Entry;
                boolean result = false;
                if (isEntry) {
                    Map.Entry entry = (Map.Entry) obj;
                    Intrinsics.checkNotNullParameter(entry, "element");
                    result = this.backing.containsEntry$kotlin_stdlib(entry);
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
                Intrinsics.checkNotNullParameter(collection, "elements");
                // The entry view hands the whole collection to the builder. The key view uses the
                // inherited loop, which calls this view's contains for each element.
                return this.backing.containsAllEntries$kotlin_stdlib(collection);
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
                mapBuilder.getClass();
                return mapBuilder.entriesIterator$kotlin_stdlib();
            default:
                MapBuilder mapBuilder2 = this.backing;
                mapBuilder2.getClass();
                return mapBuilder2.keysIterator$kotlin_stdlib();
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.kind) {
            case 0:
                // A non-entry argument returns false before the mutability check, so on a
                // read-only builder such a call does not fail.
                boolean isEntry = obj instanceof Map.Entry;
                boolean result = false;
                if (isEntry) {
                    Map.Entry entry = (Map.Entry) obj;
                    Intrinsics.checkNotNullParameter(entry, "element");
                    MapBuilder mapBuilder = this.backing;
                    mapBuilder.getClass();
                    mapBuilder.checkIsMutable$kotlin_stdlib();
                    // A key match is not enough. The entry is removed only when the stored
                    // value also equals the given value (removeEntry does the lookup, which is
                    // private to MapBuilder).
                    if (mapBuilder.removeEntry$kotlin_stdlib(entry)) {
                        result = true;
                    }
                }
                return result;
            default:
                MapBuilder mapBuilder2 = this.backing;
                mapBuilder2.checkIsMutable$kotlin_stdlib();
                // An absent key returns false and leaves the map unchanged; removeKey finds the
                // key and removes its entry.
                if (!mapBuilder2.removeKey$kotlin_stdlib(obj)) {
                    return false;
                }
                return true;
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(collection, "elements");
                // Mutability is checked first because the inherited removal may touch no element,
                // for example with an empty collection. It would then return false on a read-only
                // builder instead of failing.
                this.backing.checkIsMutable$kotlin_stdlib();
                return super.removeAll(collection);
            default:
                Intrinsics.checkNotNullParameter(collection, "elements");
                this.backing.checkIsMutable$kotlin_stdlib();
                return super.removeAll(collection);
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(collection, "elements");
                // This is the same up-front check as in removeAll. The inherited retainAll removes
                // through this view's iterator whatever the collection does not contain, so the
                // entry view keeps only entries equal to ones in the collection and the key view
                // keeps matching keys.
                this.backing.checkIsMutable$kotlin_stdlib();
                return super.retainAll(collection);
            default:
                Intrinsics.checkNotNullParameter(collection, "elements");
                this.backing.checkIsMutable$kotlin_stdlib();
                return super.retainAll(collection);
        }
    }

    // 0: view of the map's entries, otherwise: view of its keys.
    public final int kind;
}
