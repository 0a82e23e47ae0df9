/*
 * JSON object that keeps member names and values in two parallel lists in insertion order and
 * allows duplicate names. A small byte table keyed by name hash remembers a position per slot to
 * speed up lookups, with a search from the end of the names as fallback. get, set and indexOf go
 * through that lookup, add and putString append, and write streams the members out as text.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;

public final class JsonObject extends JsonValue implements Iterable<JsonMember> {
   /**
    * keys and values grow together, so entry i of one belongs to entry i of the other.
    */
   public final ArrayList<String> keys = new ArrayList();
   public final ArrayList<JsonValue> values = new ArrayList();
   // Maps a name's hash to its 1-based position in keys; 0 means the position is unknown
   public final transient FilterSelectionCallback hashIndex = new FilterSelectionCallback(29);

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && JsonObject.class == other.getClass()) {
         JsonObject object = (JsonObject)other;
         // Equal when both names and values match in the same order; the hash index is not
         // compared.
         return this.keys.equals(object.keys) && this.values.equals(object.values);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return (this.keys.hashCode() + 31) * 31 + this.values.hashCode();
   }

   @Override
   public final JsonObject asJsonObject() {
      return this;
   }

   @Override
   public final Iterator<JsonMember> iterator() {
      return new MemberIterator(this.keys.iterator(), this.values.iterator());
   }

   @Override
   public final void write(JsonOutput out) throws IOException {
      Writer writer = (Writer)out.writer;
      writer.write(123);
      MemberIterator members = (MemberIterator)this.iterator();
      boolean first = true;

      // hasNext is checked on the names iterator only, which is enough because both lists have the
      // same length.
      while(((Iterator)members.namesIterator).hasNext()) {
         JsonMember member = (JsonMember)members.next();
         // first suppresses the separator before the first member, so n members get n - 1
         // separators.
         if (first) {
            first = false;
         } else {
            writer.write(44);
         }

         out.writeMemberName(member.name);
         writer.write(58);
         member.value.write(out);
      }

      writer.write(125);
   }

   public final void add(String name, JsonValue value) {
      if (name == null) {
         // A null name or value goes to NullChecks.fail, and nothing is added in that branch.
         NullChecks.fail("name is null");
      } else if (value == null) {
         NullChecks.fail("value is null");
      } else {
         ArrayList keys = this.keys;
         int size = keys.size();
         FilterSelectionCallback index = this.hashIndex;
         int hash = name.hashCode();
         byte[] table = (byte[])index.payload;
         // hash & (length - 1) lands inside the table for any hash, negative ones included; a
         // later name hitting the same slot overwrites it, and the older name then relies on the
         // fallback search.
         int slot = hash & table.length - 1;
         // Positions 0 to 254 fit in a byte as size + 1 (1 to 255); from the 256th key on, the
         // slot is set to 0, meaning unknown. Example: adding a fourth key stores 4, which indexOf
         // turns back into position 3.
         if (size < 255) {
            table[slot] = (byte)(size + 1);
         } else {
            table[slot] = 0;
         }

         keys.add(name);
         this.values.add(value);
      }
   }

   public final void putString(String name, String text) {
      JsonValue value;
      // A null text is stored as JsonValue.NULL rather than rejected.
      if (text == null) {
         value = JsonValue.NULL;
      } else {
         value = new JsonString(text);
      }

      this.add(name, value);
   }

   public final JsonValue get(String name) {
      if (name == null) {
         NullChecks.fail("name is null");
         return null;
      } else {
         // An absent name gives Java null, which is distinct from a stored JsonValue.NULL.
         int position = this.indexOf(name);
         JsonValue value;
         if (position != -1) {
            value = (JsonValue)this.values.get(position);
         } else {
            value = null;
         }

         return value;
      }
   }

   public final int indexOf(String name) {
      FilterSelectionCallback index = this.hashIndex;
      int hash = name.hashCode();
      byte[] table = (byte[])index.payload;
      // & 255 undoes the byte's sign, so a stored 201 (byte -55) reads as 201 and gives position
      // 200; an empty slot gives -1.
      int position = (table[table.length - 1 & hash] & 255) - 1;
      ArrayList keys = this.keys;
      if (position != -1) {
         // The slot may hold the position of another name that hashed there, so the name is
         // compared before the position is trusted.
         if (name.equals(keys.get(position))) {
            return position;
         }
      }

      // Fallback: the last matching name wins, which is the newest add of a repeated name; returns
      // -1 when the name is absent.
      return keys.lastIndexOf(name);
   }

   public final void set(String name, JsonValue value) {
      if (name == null) {
         NullChecks.fail("name is null");
      } else if (value == null) {
         NullChecks.fail("value is null");
      } else {
         // Overwrites the value at the position indexOf finds; an unknown name is appended with
         // the same index update as add.
         int position = this.indexOf(name);
         ArrayList values = this.values;
         if (position != -1) {
            values.set(position, value);
         } else {
            ArrayList keys = this.keys;
            int size = keys.size();
            FilterSelectionCallback index = this.hashIndex;
            int hash = name.hashCode();
            byte[] table = (byte[])index.payload;
            int slot = table.length - 1 & hash;
            if (size < 255) {
               table[slot] = (byte)(size + 1);
            } else {
               table[slot] = 0;
            }

            keys.add(name);
            values.add(value);
         }
      }
   }
}
