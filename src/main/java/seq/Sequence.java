/*
 * Single-method interface, so a lambda can implement it, as IteratorSequences does.
 */
package seq;

import java.util.Iterator;

/**
 * Values that are read one by one through an iterator.
 */
public interface Sequence<T> {

    Iterator<T> iterator();

}
