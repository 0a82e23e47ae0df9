/*
 * Exposes a RawStringList as a read-only list of strings. Reads and size go to the wrapped list
 * and its elements, iterators wrap the wrapped list's own iterators, and add throws.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * Unmodifiable view of a {@link RawStringList}.
 */
public final class ProtoStringListView extends AbstractList<String> implements RandomAccess, StringList {

  public final RawStringList list;

  public ProtoStringListView(RawStringList list) {
    this.list = list;
  }

  @Override
  public StringList getUnmodifiableView() {
    // The list is already read-only, so it serves as its own view.
    return this;
  }

  @Override
  public void add(ByteString element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public Object getByteString(int index) {
    // Returns the stored element as is, without the String cast that get applies.
    return list.elements.get(index);
  }

  @Override
  public String get(int index) {
    return (String) list.get(index);
  }

  @Override
  public Iterator<String> iterator() {
    StringIterator iterator = new StringIterator();
    iterator.source = list.iterator();
    return iterator;
  }

  @Override
  public ListIterator<String> listIterator(int index) {
    StringListIterator iterator = new StringListIterator();
    iterator.source = list.listIterator(index);
    return iterator;
  }

  @Override
  public List<?> getUnmodifiableList() {
    // Gives the raw elements behind a read-only wrapper.
    return Collections.unmodifiableList(list.elements);
  }

  @Override
  public int size() {
    return list.elements.size();
  }
}
