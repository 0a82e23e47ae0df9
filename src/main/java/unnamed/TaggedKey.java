package unnamed;

import java.util.Arrays;

/**
 * Key of two strings from the base class plus a tag; equality and hashing cover all three fields,
 * and both output methods go through KeyFormatter.
 */
public final class TaggedKey extends StringPairBase {
   public final String tag;

   public TaggedKey(String color, String volume, String tag) {
      super(color, volume);
      this.tag = tag;
   }

   @Override
   public String toFullString() {
      return KeyFormatter.INSTANCE.format(this, true);
   }

   @Override
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (obj == null) {
         return false;
      } else if (obj.getClass().equals(TaggedKey.class)) {
         TaggedKey other = (TaggedKey) obj;
         // A null field on this side throws when the other side's field differs, because of the
         // calls to equals.
         return this.first == other.first || this.first.equals(other.first)
            ? (this.second == other.second || this.second.equals(other.second))
               && (this.tag == other.tag || this.tag.equals(other.tag))
            : false;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      int tagHash = Arrays.hashCode(new Object[]{this.tag});
      // Folds the tag into the base hash with the usual factor of 31, keeping it consistent with
      // equals.
      return 31 * super.hashCode() + tagHash;
   }

   @Override
   public String toString() {
      return KeyFormatter.INSTANCE.format(this, false);
   }
}
