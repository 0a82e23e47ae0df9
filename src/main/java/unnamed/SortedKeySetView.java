/*
 * Presents the keys of a SortedMap that belongs to a CustomMultimap as a SortedSet. Ordering
 * queries go straight to the map, and each range view wraps the matching sub-map in a new view
 * with the same owner.
 */
package unnamed;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedKeySetView extends KeySetView implements SortedSet {
   public SortedMap getSortedMap() {
      return (SortedMap)this.backingMap;
   }

   @Override
   public final Comparator comparator() {
      return this.getSortedMap().comparator();
   }

   @Override
   public final Object first() {
      // On an empty map, first and last throw NoSuchElementException, as SortedMap's firstKey and
      // lastKey do.
      return this.getSortedMap().firstKey();
   }

   @Override
   public SortedSet headSet(Object toElement) {
      // headMap, subMap and tailMap return live views, so changes through a derived set reach the
      // same backing map.
      return new SortedKeySetView(this.owner, this.getSortedMap().headMap(toElement));
   }

   @Override
   public final Object last() {
      return this.getSortedMap().lastKey();
   }

   @Override
   public SortedSet subSet(Object fromElement, Object toElement) {
      return new SortedKeySetView(this.owner, this.getSortedMap().subMap(fromElement, toElement));
   }

   @Override
   public SortedSet tailSet(Object fromElement) {
      return new SortedKeySetView(this.owner, this.getSortedMap().tailMap(fromElement));
   }

   public final CustomMultimap owner;

   public SortedKeySetView(CustomMultimap multimap, SortedMap map) {
      super(multimap, map);
      this.owner = multimap;
   }
}
