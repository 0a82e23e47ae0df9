/*
 * ArrayDeque of Object whose subclasses must supply their own add implementation.
 */
package unnamed;

import java.util.ArrayDeque;

public abstract class ObjectDeque extends ArrayDeque<Object> {
    @Override
    public abstract boolean add(Object o);
}
