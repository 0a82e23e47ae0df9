/*
 * Iterable whose kind chooses the iterator: 0 uses FileTreeIterator, 1 uses GeneratorIterator over
 * an initial supplier and next function, 2 returns a sorted copy, and any other kind uses
 * SequenceIterator.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class CompositeIterable implements ItemSequence {
   public final int kind;
   public final Object first;
   public final Object second;

   public CompositeIterable(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   public CompositeIterable(ValueSupplier initial, ActionFunction next) {
      this.kind = 1;
      // Rejects a null next function with NullPointerException; initial is stored unchecked.
      next.getClass();
      this.first = initial;
      this.second = next;
   }

   @Override
   public final Iterator iterator() {
      switch(this.kind) {
      case 0:
         return new FileTreeIterator(this);
      case 1:
         return new GeneratorIterator(this);
      case 2:
         // Collects all elements, then sorts them with the comparator
         WalkSequence source = (WalkSequence)this.first;
         // Each call walks the source and sorts again, so changes to the source appear in the next
         // iterator.
         ArrayList list = new ArrayList();
         FileTreeIterator elements = new FileTreeIterator(source);
         while (elements.hasNext()) {
            list.add(elements.next());
         }
         CollectionUtils.sortWith(list, (com.inmobi.media.ce0)this.second);
         return list.iterator();
      default:
         return new SequenceIterator(this);
      }
   }
}
