/*
 * Immutable position in a timeline period, either inside an ad (ad group and ad index set) or in
 * content, where -1 marks an absent index or a missing next ad group. Equality and hashing cover
 * all five fields, and withPeriodUid yields a copy under another period key.
 */
package unnamed;

public final class AdPosition {
   public final Object periodUid;
   public final int adGroupIndex;
   public final int adIndex;
   public final long positionUs;
   public final int nextAdGroupIndex;

   public AdPosition(Object periodUid, int adGroupIndex, int adIndex, long positionUs, int nextAdGroupIndex) {
      this.periodUid = periodUid;
      this.adGroupIndex = adGroupIndex;
      this.adIndex = adIndex;
      this.positionUs = positionUs;
      this.nextAdGroupIndex = nextAdGroupIndex;
   }

   /**
    * Content position: both ad indices are -1, so isAd returns false.
    */
   public AdPosition(Object periodUid, long positionUs, int nextAdGroupIndex) {
      this(periodUid, -1, -1, positionUs, nextAdGroupIndex);
   }

   /**
    * Uses -1 as positionUs and -1 for both ad indices and the next ad group.
    */
   public AdPosition(Object periodUid) {
      this(-1L, periodUid);
   }

   public AdPosition(long positionUs, Object periodUid) {
      this(periodUid, -1, -1, positionUs, -1);
   }

   public final boolean isAd() {
      return this.adGroupIndex != -1;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AdPosition)) {
         return false;
      } else {
         AdPosition position = (AdPosition)other;
         return this.periodUid.equals(position.periodUid) && this.adGroupIndex == position.adGroupIndex && this.adIndex == position.adIndex && this.positionUs == position.positionUs && this.nextAdGroupIndex == position.nextAdGroupIndex;
      }
   }

   @Override
   public final int hashCode() {
      // periodUid must be non-null here and in equals; the cast keeps only the low 32 bits of
      // positionUs.
      return ((((this.periodUid.hashCode() + 527) * 31 + this.adGroupIndex) * 31 + this.adIndex) * 31 + (int)this.positionUs) * 31 + this.nextAdGroupIndex;
   }

   public final AdPosition withPeriodUid(Object newPeriodUid) {
      // Returns this unchanged when the key is already equal, so no copy is made.
      if (this.periodUid.equals(newPeriodUid)) {
         return this;
      } else {
         long positionUs = this.positionUs;
         int nextAdGroupIndex = this.nextAdGroupIndex;
         return new AdPosition(newPeriodUid, this.adGroupIndex, this.adIndex, positionUs, nextAdGroupIndex);
      }
   }
}
