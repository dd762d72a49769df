/*
 * Turns a list into a read-only list, using smaller fixed wrappers for empty and one-element
 * lists.
 */
package collections;

import java.util.Collections;
import java.util.List;

public final class CollectionUtils {

    /**
     * A read-only list of the same elements. The given list is wrapped, not copied.
     */
    public static <T> List<T> optimizeReadOnlyList(List<T> list) {
        switch (list.size()) {
            case 0:
                return Collections.emptyList();
            case 1:
                return Collections.singletonList(list.get(0));
            default:
                // Only this branch stays a live view, so later changes to the given list show
                // through; sizes 0 and 1 hold no reference to it.
                return Collections.unmodifiableList(list);
        }
    }

}
