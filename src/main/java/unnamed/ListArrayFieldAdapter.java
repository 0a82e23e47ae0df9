/*
 * Adapts a list field to a Java array: elements are collected into an ArrayList builder through
 * addElement, then toArray copies them into an array whose runtime type matches elementType's
 * elementClass. iterator and getArrayLength read the finished Object[] value, while getListSize
 * reads the builder, so each call must be given the matching object.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

/** Field adapter for lists into Java arrays. */
public final class ListArrayFieldAdapter extends CollectionAdapter {

  public final Request3 elementType;
  public final ArrayListDescriptor listDescriptor;

  public ListArrayFieldAdapter(
          Request3 elementType, Response2 containerDescriptor) {
    super(containerDescriptor);
    this.elementType = elementType;
    // requireNonNull throws NullPointerException when the container descriptor has no descriptor
    // of its own.
    this.listDescriptor = new ArrayListDescriptor(Objects.requireNonNull(containerDescriptor.getDescriptor()), 0);
  }

  @Override
  public final Object newBuilder() {
    return new ArrayList<>();
  }

  @Override
  public final int getListSize(Object builder) {
    ArrayList list = (ArrayList) builder;
    return list.size();
  }

  @Override
  public final Iterator iterator(Object value) {
    Object[] array = (Object[]) value;
    return new ArrayIterator(array);
  }

  @Override
  public final int getArrayLength(Object value) {
    Object[] array = (Object[]) value;
    return array.length;
  }

  @Override
  public final Object unsupported(Object value) {
    throw null;
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    return this.listDescriptor;
  }

  @Override
  public final Object toArray(Object builder) {
    ArrayList list = (ArrayList) builder;
    Class<?> cls = elementType.elementClass;
    // Example: elementClass String and three collected items give a new String[3], which
    // ArrayList.toArray fills and returns, so the result is typed String[] rather than Object[].
    Object arr = Array.newInstance(cls, list.size());
    Object[] ret = list.toArray((Object[]) arr);
    return ret;
  }

  /**
   * Uses ArrayList.add(index, element), so index must lie between 0 and the current size; elements
   * at and after it shift one place right.
   */
  @Override
  public final void addElement(int index, Object builder, Object element) {
    ArrayList resultList = (ArrayList) builder;
    resultList.add(index, element);
  }
}
