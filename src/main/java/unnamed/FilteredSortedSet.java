/*
 * SortedSet view over a backing sorted set that exposes only the elements a predicate accepts.
 * first scans forward to the first match, and last walks backward by narrowing to a headSet. The
 * range views wrap the backing set's range in a new filtered view with the same predicate.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;

public final class FilteredSortedSet extends FilteredSet implements SortedSet {
   @Override
   public Comparator comparator() {
      return ((SortedSet)this.unfiltered).comparator();
   }

   @Override
   public Object first() {
      Iterator iterator = this.unfiltered.iterator();
      // The getClass calls act as null checks on the iterator and the predicate.
      iterator.getClass();
      ElementPredicate predicate = this.predicate;
      predicate.getClass();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         if(predicate.apply(element)) {
            return element;
         }
      }

      // Reached when no element passes the predicate, including when the backing set is empty.
      CollectionErrors.noSuchElement();
      return null;
   }

   @Override
   public SortedSet headSet(Object toElement) {
      return new FilteredSortedSet(((SortedSet)this.unfiltered).headSet(toElement), this.predicate);
   }

   @Override
   public Object last() {
      SortedSet remaining = (SortedSet)this.unfiltered;

      while(true) {
         // Example: backing {1,2,3} with an even-only predicate. 3 fails, headSet(3) gives {1,2},
         // and 2 is returned. With no match the set empties, and SortedSet.last throws
         // NoSuchElementException.
         Object element = remaining.last();
         if(this.predicate.apply(element)) {
            return element;
         }

         remaining = remaining.headSet(element);
      }
   }

   @Override
   public SortedSet subSet(Object fromElement, Object toElement) {
      return new FilteredSortedSet(((SortedSet)this.unfiltered).subSet(fromElement, toElement), this.predicate);
   }

   @Override
   public SortedSet tailSet(Object fromElement) {
      return new FilteredSortedSet(((SortedSet)this.unfiltered).tailSet(fromElement), this.predicate);
   }

   public FilteredSortedSet(Set set, ElementPredicate predicate) {
      super(set, predicate);
   }
}
