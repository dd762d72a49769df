/*
 * Public entry point that forwards to IteratorSequences for wrapping an iterator and to
 * SequenceOps for building a read-only list.
 */
package seq;

import java.util.Iterator;
import java.util.List;

public final class Sequences extends SequenceOps {

    public static <T> Sequence<T> asSequence(Iterator<? extends T> it) {
        return IteratorSequences.asSequence(it);
    }

    public static <T> List<T> toReadOnlyList(Sequence<? extends T> sequence) {
        return SequenceOps.toReadOnlyList(sequence);
    }

}
