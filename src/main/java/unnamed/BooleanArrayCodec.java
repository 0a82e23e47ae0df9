/*
 * Converts boolean arrays to and from a coded stream. readElement decodes one value at a time and
 * appends it to a growable BooleanList builder, toBuilder wraps an existing array as such a
 * builder, and writeArray emits the first size elements in order, each tagged with its index.
 */
package unnamed;

/** Codec for {@code boolean[]} values. */
public final class BooleanArrayCodec extends ArrayCodec {
  public static final BooleanArrayCodec INSTANCE = new BooleanArrayCodec(Codecs.DEFAULT);

  public BooleanArrayCodec(CodecConfig config) {
    super(config);
  }

  @Override
  public final int sizeOf(Object value) {
    return ((boolean[]) value).length;
  }

  @Override
  public final void readElement(CodedReader input, int index, Object values) {
    BooleanList booleans = (BooleanList) values;
    boolean value = input.readBoolean(descriptor, index);
    ArrayBuilders.growIfNeeded(booleans);
    // The value goes into the slot at the current size, and size then moves up by one, so elements
    // keep the order they were read in.
    booleans.values[booleans.size++] = value;
  }

  @Override
  public final Object toBuilder(Object values) {
    BooleanList list = new BooleanList();
    list.values = (boolean[]) values;
    list.size = ((boolean[]) values).length;
    list.ensureCapacity(10);
    return list;
  }

  @Override
  public final Object newEmptyArray() {
    return new boolean[0];
  }

  @Override
  public final void writeArray(CodedWriter output, Object values, int size) {
    boolean[] array = (boolean[]) values;
    for (int i = 0; i < size; i++) {
      output.writeBoolean(descriptor, i, array[i]);
    }
  }
}
