/*
 * Declares one operation that returns a list of items built from an object and a coroutine
 * function.
 */
package unnamed;

import java.util.List;

public interface ItemCollector extends MeasureScopeNode {
    List collectItems(Object obj, CoroutineFunction coroutineFunction);
}
