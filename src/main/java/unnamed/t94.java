/*
 * Handles float arrays for element-wise decoding and encoding. It reports an array's length, wraps
 * an existing array in a q94 builder, supplies an empty array, reads one float per index into the
 * builder, and writes out the first size floats.
 */
package unnamed;

public final class t94 extends q98 {
   public static final t94 c = new t94(x94.a);

   public t94(so5 elementSerializer) {
      super(elementSerializer);
   }

   @Override
   public final int d(Object collection) {
      float[] array = (float[])collection;
      return array.length;
   }

   @Override
   public final void f(m32 decoder, int index, Object builder) {
      q94 arrayBuilder = (q94)builder;
      float element = decoder.v(b, index);
      o98.c(arrayBuilder);
      // Stores the float at slot b and then advances b, so b counts the filled slots.
      arrayBuilder.a[arrayBuilder.b++] = element;
   }

   @Override
   public final Object g(Object array) {
      float[] content = (float[])array;
      q94 arrayBuilder = new q94();
      arrayBuilder.a = content;
      arrayBuilder.b = content.length;
      arrayBuilder.b(10);
      return arrayBuilder;
   }

   @Override
   public final Object j() {
      return new float[0];
   }

   @Override
   public final void k(n32 encoder, Object content, int size) {
      float[] array = (float[])content;

      for(int i = 0; i < size; ++i) {
         encoder.F(b, i, array[i]);
      }
   }
}
