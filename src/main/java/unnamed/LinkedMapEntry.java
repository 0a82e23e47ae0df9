/*
 * Immutable key/value pair usable as a Map.Entry, with next and prev links for chaining entries in
 * a doubly linked list; setValue always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Map;

public final class LinkedMapEntry implements Map.Entry {
   public LinkedMapEntry next;
   public LinkedMapEntry prev;
   public final Object key;
   public final Object value;

   public LinkedMapEntry(Object key, Object value) {
      this.key = key;
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         if (other instanceof LinkedMapEntry) {
            LinkedMapEntry entry = (LinkedMapEntry)other;
            // Equal only to another LinkedMapEntry with equal key and value; a null key or value
            // throws NullPointerException here and in hashCode.
            if (this.key.equals(entry.key) && this.value.equals(entry.value)) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final Object getKey() {
      return this.key;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }

   @Override
   public final int hashCode() {
      int keyHash = this.key.hashCode();
      // XOR of key and value hashes, the form Map.Entry specifies.
      return this.value.hashCode() ^ keyHash;
   }

   @Override
   public final Object setValue(Object newValue) {
      throw new UnsupportedOperationException("An entry modification is not supported");
   }

   @Override
   public final String toString() {
      return this.key + "=" + this.value;
   }
}
