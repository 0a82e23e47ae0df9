/*
 * Iterator adapter that yields the value of each Map.Entry from the wrapped iterator; elements
 * that are not entries fail with ClassCastException.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ValuesIterator extends TransformingIterator {
  @Override
  public final Object transform(Object entry) {
    return ((Map.Entry) entry).getValue();
  }

  public ValuesIterator(Iterator iterator) {
    super(iterator);
  }
}
