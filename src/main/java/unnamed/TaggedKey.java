/*
 * A StringPairBase key with an extra tag. Equality and hashing cover both inherited strings plus
 * the tag. Both string forms come from KeyFormatter, with the flag choosing the full form or the
 * short one.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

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
         // Fields are compared with Objects.equals, so null fields on either side compare safely.
         return Objects.equals(this.first, other.first)
            ? Objects.equals(this.second, other.second)
               && Objects.equals(this.tag, other.tag)
            : false;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // For a one-element array this is 31 plus the tag's hash, or 31 for a null tag.
      int tagHash = Arrays.hashCode(new Object[]{this.tag});
      return 31 * super.hashCode() + tagHash;
   }

   @Override
   public String toString() {
      return KeyFormatter.INSTANCE.format(this, false);
   }
}
