/*
 * Copies the elements of a Sequence into collections. toCollection walks the iterator and adds
 * each element in order to the given destination, toMutableList does this into a new ArrayList,
 * and toReadOnlyList hands that list to CollectionUtils.optimizeReadOnlyList. Each method passes
 * its arguments to NullChecks first.
 */
package seq;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import collections.CollectionUtils;
import runtime.NullChecks;

class SequenceOps extends SequenceBase {

    public static final <T, C extends Collection<? super T>> C toCollection(Sequence<? extends T> sequence, C destination) {
        NullChecks.checkParameter(sequence, "<this>");
        NullChecks.checkParameter(destination, "destination");
        Iterator<? extends T> it = sequence.iterator();
        while (it.hasNext()) {
            // Elements go in iteration order and duplicates are kept or dropped according to the
            // destination, so a set keeps one of each.
            destination.add(it.next());
        }
        return destination;
    }

    public static <T> List<T> toReadOnlyList(Sequence<? extends T> sequence) {
        NullChecks.checkParameter(sequence, "<this>");
        return CollectionUtils.optimizeReadOnlyList(toMutableList(sequence));
    }

    public static final <T> List<T> toMutableList(Sequence<? extends T> sequence) {
        NullChecks.checkParameter(sequence, "<this>");
        return toCollection(sequence, new ArrayList<>());
    }

}
