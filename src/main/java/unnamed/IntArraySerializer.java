/*
 * Serializes int arrays element by element through ArraySerializerBase. Reading appends each int
 * to a growable IntArrayList builder, and writing emits each int with its index and the array
 * descriptor.
 */
package unnamed;

public final class IntArraySerializer extends ArraySerializerBase {
    public static final IntArraySerializer DEFAULT = new IntArraySerializer(IntElementSerializer.INSTANCE);

    @Override
    public final int sizeOf(Object obj) {
        int[] array = (int[]) obj;
        // Calling getClass() here works only as a null check: a null argument throws
        // NullPointerException.
        array.getClass();
        return array.length;
    }

    @Override
    public final void readElement(ElementReader input, int i, Object obj) {
        IntArrayList builder = (IntArrayList) obj;
        builder.getClass();
        int l = input.readInt(this.descriptor, i);
        // Grows the backing array if it is full, so that data[size] is in range before the append.
        PrimitiveList.ensureRoom(builder);
        int[] iArr = builder.data;
        int i2 = builder.size;
        builder.size = i2 + 1;
        iArr[i2] = l;
    }

    @Override
    public final Object toBuilder(Object obj) {
        int[] array = (int[]) obj;
        array.getClass();
        IntArrayList intArrayList = new IntArrayList();
        intArrayList.data = array;
        intArrayList.size = array.length;
        // The builder wraps the given array with size equal to its length, so any elements read
        // later are appended after the existing ones.
        intArrayList.ensureCapacity(10);
        return intArrayList;
    }

    @Override
    public final Object emptyArray() {
        return new int[0];
    }

    @Override
    public final void writeContent(ElementWriter output, Object obj, int i) {
        int[] array = (int[]) obj;
        output.getClass();
        array.getClass();
        // Only the first i elements are written, because i is the count to emit and not
        // necessarily array.length.
        for (int i2 = 0; i2 < i; i2++) {
            ArrayDescriptor descriptor = this.descriptor;
            output.writeInt(i2, array[i2], descriptor);
        }
    }

    public IntArraySerializer(Response2 response2) {
        super(response2);
    }
}
