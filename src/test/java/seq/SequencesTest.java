/*
 * Checks Sequences. toReadOnlyList must return an equal list that refuses add and does not change
 * when its source grows later. Null arguments must be refused with the parameter's name in the
 * message.
 */
package seq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SequencesTest {

    @Test
    public void readOnlyListHoldsTheItemsAndIsCutFromItsSource() {
        // Empty, single and several items, since small sizes can be handled differently.
        for (List<String> items : List.of(List.<String>of(), List.of("a"), List.of("a", "b", "c"))) {
            List<String> source = new ArrayList<>(items);
            List<String> list = Sequences.toReadOnlyList(Sequences.asSequence(source.iterator()));
            assertEquals(items, list);
            assertThrows(UnsupportedOperationException.class, () -> list.add("x"));
            // Growing the source afterwards must not show up, so the result cannot be a live view
            // of it.
            source.add("later");
            assertEquals(items, list);
        }
    }

    @Test
    public void nullArgumentsAreRefusedByName() {
        NullPointerException noSequence = assertThrows(NullPointerException.class, () -> Sequences.toReadOnlyList(null));
        // The missing sequence is reported under the name "<this>".
        assertTrue(noSequence.getMessage().contains("<this>"));
        Sequence<String> empty = Sequences.asSequence(List.<String>of().iterator());
        NullPointerException noDestination = assertThrows(NullPointerException.class, () -> Sequences.toCollection(empty, null));
        assertTrue(noDestination.getMessage().contains("destination"));
    }
}
