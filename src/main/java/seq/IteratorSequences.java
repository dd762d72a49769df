/*
 * Adapts one iterator to Sequence; every iterator() call returns that same, possibly already
 * advanced, iterator.
 */
package seq;

import java.util.Iterator;

final class IteratorSequences {

    /**
     * A sequence whose iterator is the given one, so it can be read through only once.
     */
    @SuppressWarnings("unchecked")
    static <T> Sequence<T> asSequence(Iterator<? extends T> it) {
        return () -> (Iterator<T>) it;
    }

}
