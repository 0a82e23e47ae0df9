/*
 * Read-only ListIterator over positions 0 to size-1, with subclasses supplying elements through
 * get. index is a cursor between elements: next reads get(index) then advances, and previous steps
 * back then reads. add and set always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public abstract class FixedSizeListIterator extends IteratorBase implements ListIterator {
   public int index;
   public final int size;

   public FixedSizeListIterator(int size, int index) {
      super(1);
      // index is validated by checkPositionIndex against size before either field is set.
      ComparisonUtils.checkPositionIndex(index, size);
      this.size = size;
      this.index = index;
   }

   @Override
   public final void add(Object element) {
      throw new UnsupportedOperationException();
   }

   public abstract Object get(int position);

   @Override
   public final boolean hasNext() {
      boolean result;
      if (this.index < this.size) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final boolean hasPrevious() {
      boolean result;
      if (this.index > 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final Object next() {
      Object element;
      if (this.hasNext()) {
         // Example with size 3 from index 0: next returns get(0), get(1), get(2); hasNext is then
         // false and Errors.noSuchElement is called.
         int position = this.index++;
         element = this.get(position);
      } else {
         Errors.noSuchElement();
         element = null;
      }

      return element;
   }

   @Override
   public final int nextIndex() {
      return this.index;
   }

   @Override
   public final Object previous() {
      Object element;
      if (this.hasPrevious()) {
         // The decrement happens first, so from index 3 previous returns get(2) and leaves index
         // at 2.
         element = this.get(--this.index);
      } else {
         Errors.noSuchElement();
         element = null;
      }

      return element;
   }

   @Override
   public final int previousIndex() {
      return this.index - 1;
   }

   @Override
   public final void set(Object element) {
      throw new UnsupportedOperationException();
   }
}
