/*
 * Steps through the elements of a JSON array tree, naming each element by its decimal index and
 * resolving such a name back to the array item.
 */
package unnamed;

public final class IndexedNodeCursor extends AbstractTreeDecoder {
   public final JsonTreeArray categories;
   public final int size;
   public int position;

   public IndexedNodeCursor(JsonFormat json, JsonTreeArray array) {
      super(json, null);
      this.categories = array;
      this.size = array.items.size();
      this.position = -1;
   }

   @Override
   public final JsonTreeElement resolve(String tag) {
      // The tag must be a decimal index string as produced by elementName; anything else makes
      // parseInt throw.
      return (JsonTreeElement)this.categories.items.get(Integer.parseInt(tag));
   }

   @Override
   public final String elementName(ElementDescriptor descriptor, int index) {
      return String.valueOf(index);
   }

   @Override
   public final JsonTreeElement getCurrent() {
      return this.categories;
   }

   @Override
   public final int nextIndex(ElementDescriptor descriptor) {
      // Position starts at -1, so a 3-item array yields 0, 1, 2 and then -1, and an empty array
      // yields -1 at once.
      int position = this.position;
      if (position < this.size - 1) {
         position++;
         this.position = position;
         return position;
      }

      return -1;
   }
}
