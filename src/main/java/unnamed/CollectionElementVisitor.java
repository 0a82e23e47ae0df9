/*
 * Fans a multi-valued parameter out to an element writer, calling it once per element in order.
 * Mode 0 treats the value as an Iterable; any other mode treats it as an array.
 */
package unnamed;

import java.lang.reflect.Array;

public final class CollectionElementVisitor extends ParameterWriter {
   public final ParameterWriter elementWriter;
   public final int mode;

   public CollectionElementVisitor(ParameterWriter elementWriter, int mode) {
      this.mode = mode;
      this.elementWriter = elementWriter;
   }

   @Override
   public final void writeEach(RequestAssembler builder, Object value) {
      int mode = this.mode;
      ParameterWriter elementWriter = this.elementWriter;
      // A null value writes nothing in either mode.
      switch (mode) {
         case 0: {
            Iterable iterable = (Iterable) value;
            if (iterable != null) {
               for (Object element : iterable) {
                  elementWriter.writeEach(builder, element);
               }
            }

            return;
         }
         // Array access through reflection also handles primitive arrays: an int[] {1, 2} is
         // passed to the writer as Integer 1 and then Integer 2.
         default:
            if (value != null) {
               int length = Array.getLength(value);
               for (int i = 0; i < length; i++) {
                  elementWriter.writeEach(builder, Array.get(value, i));
               }
            }

            return;
      }
   }
}
