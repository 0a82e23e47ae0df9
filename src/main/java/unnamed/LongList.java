package unnamed;

import java.util.Arrays;

/**
 * A simple list of {@code long} which doesn't autobox.
 */
public final class LongList {
  /**
   * Number of used slots. Entries at or beyond size are not part of the list.
   */
  public int size;
  // 0 for a plain list; any other value skips elements that are already present.
  public final int mode;
  public long[] data;

  public LongList() {
    this.mode = 1;
    data = new long[0];
  }

  /**
   * Create a new LongList with the given initial capacity.
   */
  public LongList(int sizeWhenFull) {
    mode = 0;
    data = new long[sizeWhenFull];
  }

  /**
   * Add the given element to the list, growing the backing array when it is full.
   */
  public final void add(long el) {
    if (mode != 0) {
      if (!contains(el)) {
        // In this mode contains scans every element, so each add costs time linear in size.
        if (size >= data.length) {
          // Growing to at least size + 1 gives an empty backing array a slot.
          data = Arrays.copyOf(data, Math.max(size + 1, data.length * 2));
        }
        data[size] = el;
        if (size >= size) {
          size++;
        }
      }
    } else {
      if (size == data.length) {
        data = Arrays.copyOf(data, Math.max(size + 1, size * 2));
      }
      data[size++] = el;
    }
  }

  public void addAll(long[] els) {
    int newSize = size + els.length;
    // Grows to the larger of double the capacity and the exact need. For example, 8 slots with 5
    // used plus 6 new gives max(16, 11) = 16.
    if (newSize > data.length) {
      data = Arrays.copyOf(data, Math.max(data.length * 2, newSize));
    }
    System.arraycopy(els, 0, data, size, els.length);
    size = newSize;
  }

  public boolean contains(long el) {
    for (int i = 0; i < size; i++) {
      if (data[i] == el) {
        return true;
      }
    }
    return false;
  }

  /**
   * Gets the element at the given index.
   */
  public long get(int index) {
    // Bounds come from size, not capacity, so spare slots can never be read.
    if (index < 0 || index >= size) {
      StringBuilder s = Messages.build(index, "Invalid index ", ", size is ");
      IndexErrors.fail(size, s);
      return 0;
    }
    return data[index];
  }

  /**
   * Removes the first value which equals the given one.
   */
  public void remove(long el) {
    // Later elements shift left one place. Only the first match is removed.
    for (int i = 0; i < size; i++) {
      if (el == data[i]) {
        for (int j = i, end = size - 1; j < end; j++) {
          data[j] = data[j + 1];
        }
        size--;
        return;
      }
    }
  }
}
