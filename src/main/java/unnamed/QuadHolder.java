/*
 * Value holder for four QuadPart parts. Equality is checked part by part, and the hash is built
 * from the same parts, so holders with equal parts compare equal and hash alike.
 */
package unnamed;

public final class QuadHolder {

   public final QuadPart first;
   public final QuadPart second;
   public final QuadPart third;
   public final QuadPart fourth;

   public QuadHolder(QuadPart first, QuadPart second, QuadPart third, QuadPart fourth) {
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   @Override
   public final boolean equals(Object that) {
      if (this == that) {
         return true;
      } else if (that != null && that instanceof QuadHolder) {
         QuadHolder other = (QuadHolder) that;
         QuadPart first = other.first;
         if (!SecurityUtils.equalObjects(this.first, first)) {
            return false;
         } else if (!SecurityUtils.equalObjects(this.second, other.second)) {
            return false;
         } else if (!SecurityUtils.equalObjects(this.third, other.third)) {
            return false;
         } else if (!SecurityUtils.equalObjects(this.fourth, other.fourth)) {
            return false;
         } else {
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      QuadPart first = this.first;
      // Folds the part hashes with a multiplier of 31 and counts a null part as 0: part hashes 1,
      // 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810, and larger values wrap around in int
      // arithmetic.
      int result = (first != null ? first.hashCode() : 0) * 31;
      QuadPart second = this.second;
      result = (result + (second != null ? second.hashCode() : 0)) * 31;
      QuadPart third = this.third;
      result = (result + (third != null ? third.hashCode() : 0)) * 31;
      QuadPart fourth = this.fourth;
      return result + (fourth != null ? fourth.hashCode() : 0);
   }
}
