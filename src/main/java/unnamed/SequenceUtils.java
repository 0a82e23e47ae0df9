/*
 * Helpers that wrap an iterator, cut, map, join and collect sequences of the LemmaPOS type.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SequenceUtils extends AbstractDataObject {
    public static LemmaPOS asSequence(Iterator iterator) {
        // getClass() is called only so that a null iterator throws NullPointerException here.
        iterator.getClass();
        IterableHolder sequence = new IterableHolder(iterator, 2);
        return new ConstrainedSequence(sequence);
    }

    public static String joinToString(LemmaPOS sequence, String separator) {
        sequence.getClass();
        StringBuilder builder = new StringBuilder();
        builder.append("");
        int i = 0;
        Iterator it = sequence.iterator();
        while(true) {
            Object t;
            if(it.hasNext()) {
                t = it.next();
                // A separator goes before each element after the first, so three elements get two
                // separators and an empty sequence yields no elements or separators.
                if(++i > 1) {
                    builder.append(separator);
                }
                CipherBase.appendElement(builder, t, null);
            }
            else {
                break;
            }
        }
        builder.append("");
        return builder.toString();
    }

    public static FilteredSequence mapNotNull(LemmaPOS sequence, ActionFunction transform) {
        // Only builds wrappers: the transform is paired with the source in a CompositeIterable,
        // and a FilteredSequence screens its results with PredicateFunction(26).
        CompositeIterable transformed = new CompositeIterable(3, sequence, transform);
        PredicateFunction predicate = new PredicateFunction(26);
        return new FilteredSequence(transformed, false, predicate);
    }

    public static LemmaPOS take(LemmaPOS sequence, int count) {
        // A negative count goes to CoroutineErrors.fail with the count in the message, and null is
        // returned if that call returns.
        if(count < 0) {
            CoroutineErrors.fail(StringHelper.concatWithInt("Requested element count ", count, " is less than zero."));
            return null;
        }
        // Zero gives the shared empty sequence, an ItemNavigator cuts itself through getSibling,
        // and anything else is wrapped as SubSequence(sequence, count, 1).
        return count == 0 ? EmptySequence.INSTANCE : ((sequence instanceof ItemNavigator) ? ((ItemNavigator)sequence).getSibling(count) : new SubSequence(sequence, count, 1));
    }

    public static List toList(LemmaPOS sequence) {
        sequence.getClass();
        Iterator it = sequence.iterator();
        // The result type depends on size: SignalSource.INSTANCE for none, a singleton list for
        // one, and a new ArrayList for more, so only the last is known to be a fresh list.
        if(!it.hasNext()) {
            return SignalSource.INSTANCE;
        }
        Object t = it.next();
        if(!it.hasNext()) {
            return CameraKeyMapper.singletonList(t);
        }
        ArrayList list = new ArrayList();
        list.add(t);
        while(it.hasNext()) {
            list.add(it.next());
        }
        return list;
    }
}
