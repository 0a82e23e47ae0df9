/*
 * Immutable set of thirty text styles: fifteen plain roles, display to label in large, medium and
 * small sizes, and an emphasized field for each. The constructor takes only the five large styles
 * plus a bit mask that swaps chosen ones for DefaultTextStyles values, takes every medium and
 * small role from the defaults, and points each emphasized field at the same object as its plain
 * twin. equals, hashCode and toString each walk all thirty fields in declaration order, so adding
 * or reordering a field means changing all three.
 */
package unnamed;

public final class Typography {
   /**
    * Only the large member of each role can come from the caller; the medium and small members
    * always come from DefaultTextStyles.
    */
   public final TextStyleSpec displayLarge;
   public final TextStyleSpec displayMedium;
   public final TextStyleSpec displaySmall;
   public final TextStyleSpec headlineLarge;
   public final TextStyleSpec headlineMedium;
   public final TextStyleSpec headlineSmall;
   public final TextStyleSpec titleLarge;
   public final TextStyleSpec titleMedium;
   public final TextStyleSpec titleSmall;
   public final TextStyleSpec bodyLarge;
   public final TextStyleSpec bodyMedium;
   public final TextStyleSpec bodySmall;
   public final TextStyleSpec labelLarge;
   public final TextStyleSpec labelMedium;
   public final TextStyleSpec labelSmall;
   /**
    * Second block of fifteen, parallel to the first; equals, hashCode and toString treat these
    * separately even though the constructor fills them from the same values.
    */
   public final TextStyleSpec displayLargeEmphasized;
   public final TextStyleSpec displayMediumEmphasized;
   public final TextStyleSpec displaySmallEmphasized;
   public final TextStyleSpec headlineLargeEmphasized;
   public final TextStyleSpec headlineMediumEmphasized;
   public final TextStyleSpec headlineSmallEmphasized;
   public final TextStyleSpec titleLargeEmphasized;
   public final TextStyleSpec titleMediumEmphasized;
   public final TextStyleSpec titleSmallEmphasized;
   public final TextStyleSpec bodyLargeEmphasized;
   public final TextStyleSpec bodyMediumEmphasized;
   public final TextStyleSpec bodySmallEmphasized;
   public final TextStyleSpec labelLargeEmphasized;
   public final TextStyleSpec labelMediumEmphasized;
   public final TextStyleSpec labelSmallEmphasized;

   /**
    * The checked bits are spaced three apart, 1 for display, 8 for headline, 64 for title, 512 for
    * body and 4096 for label. A set bit replaces that argument with the default whatever was
    * passed, a clear bit keeps the argument as given, null included, and any other bits in i have
    * no effect.
    */
   public Typography(TextStyleSpec displayLarge, TextStyleSpec headlineLarge, TextStyleSpec titleLarge, TextStyleSpec bodyLarge, TextStyleSpec labelLarge, int i) {
      // Bits in i mark which of the given styles fall back to their defaults.
      if ((i & 1) != 0) {
         displayLarge = DefaultTextStyles.displayLarge;
      }

      // There are no parameters for medium or small styles, so the mask never affects them.
      TextStyleSpec displayMedium = DefaultTextStyles.displayMedium;
      TextStyleSpec displaySmall = DefaultTextStyles.displaySmall;
      if ((i & 8) != 0) {
         headlineLarge = DefaultTextStyles.headlineLarge;
      }

      TextStyleSpec headlineMedium = DefaultTextStyles.headlineMedium;
      TextStyleSpec headlineSmall = DefaultTextStyles.headlineSmall;
      if ((i & 64) != 0) {
         titleLarge = DefaultTextStyles.titleLarge;
      }

      TextStyleSpec titleMedium = DefaultTextStyles.titleMedium;
      TextStyleSpec titleSmall = DefaultTextStyles.titleSmall;
      if ((i & 512) != 0) {
         bodyLarge = DefaultTextStyles.bodyLarge;
      }

      TextStyleSpec bodyMedium = DefaultTextStyles.bodyMedium;
      TextStyleSpec bodySmall = DefaultTextStyles.bodySmall;
      if ((i & 4096) != 0) {
         // 4096 is the highest bit tested; a mask of 4681, that is 1+8+64+512+4096, resets all
         // five passed styles.
         labelLarge = DefaultTextStyles.labelLarge;
      }

      TextStyleSpec labelMedium = DefaultTextStyles.labelMedium;
      TextStyleSpec labelSmall = DefaultTextStyles.labelSmall;
      this.displayLarge = displayLarge;
      this.displayMedium = displayMedium;
      this.displaySmall = displaySmall;
      this.headlineLarge = headlineLarge;
      this.headlineMedium = headlineMedium;
      this.headlineSmall = headlineSmall;
      this.titleLarge = titleLarge;
      this.titleMedium = titleMedium;
      this.titleSmall = titleSmall;
      this.bodyLarge = bodyLarge;
      this.bodyMedium = bodyMedium;
      this.bodySmall = bodySmall;
      this.labelLarge = labelLarge;
      this.labelMedium = labelMedium;
      this.labelSmall = labelSmall;
      // Each emphasized field takes the same local as its plain twin, for example
      // titleLargeEmphasized gets titleLarge, so a default chosen by the mask lands in both.
      this.displayLargeEmphasized = displayLarge;
      this.displayMediumEmphasized = displayMedium;
      this.displaySmallEmphasized = displaySmall;
      this.headlineLargeEmphasized = headlineLarge;
      this.headlineMediumEmphasized = headlineMedium;
      this.headlineSmallEmphasized = headlineSmall;
      this.titleLargeEmphasized = titleLarge;
      this.titleMediumEmphasized = titleMedium;
      this.titleSmallEmphasized = titleSmall;
      this.bodyLargeEmphasized = bodyLarge;
      this.bodyMediumEmphasized = bodyMedium;
      this.bodySmallEmphasized = bodySmall;
      this.labelLargeEmphasized = labelLarge;
      this.labelMediumEmphasized = labelMedium;
      this.labelSmallEmphasized = labelSmall;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof Typography)) {
         return false;
      } else {
         Typography other = (Typography) o;
         if (ObjectUtils.areEqual(this.displayLarge, other.displayLarge)
               && ObjectUtils.areEqual(this.displayMedium, other.displayMedium)
               && ObjectUtils.areEqual(this.displaySmall, other.displaySmall)
               && ObjectUtils.areEqual(this.headlineLarge, other.headlineLarge)
               && ObjectUtils.areEqual(this.headlineMedium, other.headlineMedium)
               && ObjectUtils.areEqual(this.headlineSmall, other.headlineSmall)
               && ObjectUtils.areEqual(this.titleLarge, other.titleLarge)
               && ObjectUtils.areEqual(this.titleMedium, other.titleMedium)
               && ObjectUtils.areEqual(this.titleSmall, other.titleSmall)
               && ObjectUtils.areEqual(this.bodyLarge, other.bodyLarge)
               && ObjectUtils.areEqual(this.bodyMedium, other.bodyMedium)
               && ObjectUtils.areEqual(this.bodySmall, other.bodySmall)
               && ObjectUtils.areEqual(this.labelLarge, other.labelLarge)
               && ObjectUtils.areEqual(this.labelMedium, other.labelMedium)
               && ObjectUtils.areEqual(this.labelSmall, other.labelSmall)
               && ObjectUtils.areEqual(this.displayLargeEmphasized, other.displayLargeEmphasized)
               && ObjectUtils.areEqual(this.displayMediumEmphasized, other.displayMediumEmphasized)
               && ObjectUtils.areEqual(this.displaySmallEmphasized, other.displaySmallEmphasized)
               && ObjectUtils.areEqual(this.headlineLargeEmphasized, other.headlineLargeEmphasized)
               && ObjectUtils.areEqual(this.headlineMediumEmphasized, other.headlineMediumEmphasized)
               && ObjectUtils.areEqual(this.headlineSmallEmphasized, other.headlineSmallEmphasized)
               && ObjectUtils.areEqual(this.titleLargeEmphasized, other.titleLargeEmphasized)
               && ObjectUtils.areEqual(this.titleMediumEmphasized, other.titleMediumEmphasized)
               && ObjectUtils.areEqual(this.titleSmallEmphasized, other.titleSmallEmphasized)
               && ObjectUtils.areEqual(this.bodyLargeEmphasized, other.bodyLargeEmphasized)
               && ObjectUtils.areEqual(this.bodyMediumEmphasized, other.bodyMediumEmphasized)
               && ObjectUtils.areEqual(this.bodySmallEmphasized, other.bodySmallEmphasized)
               && ObjectUtils.areEqual(this.labelLargeEmphasized, other.labelLargeEmphasized)
               && ObjectUtils.areEqual(this.labelMediumEmphasized, other.labelMediumEmphasized)) {
            // Reached only when the other twenty-nine pairs match, so this last pair decides the
            // result.
            return ObjectUtils.areEqual(this.labelSmallEmphasized, other.labelSmallEmphasized);
         } else {
            return false;
         }
      }
   }


   @Override
   public int hashCode() {
      int hash = this.displayLarge.hashCode();
      // Only this call multiplies the running hash by 31 first; later calls pass it on unchanged.
      hash = ToastHelper.combineHash(this.displayMedium, hash * 31, 31);
      hash = ToastHelper.combineHash(this.displaySmall, hash, 31);
      hash = ToastHelper.combineHash(this.headlineLarge, hash, 31);
      hash = ToastHelper.combineHash(this.headlineMedium, hash, 31);
      hash = ToastHelper.combineHash(this.headlineSmall, hash, 31);
      hash = ToastHelper.combineHash(this.titleLarge, hash, 31);
      hash = ToastHelper.combineHash(this.titleMedium, hash, 31);
      hash = ToastHelper.combineHash(this.titleSmall, hash, 31);
      hash = ToastHelper.combineHash(this.bodyLarge, hash, 31);
      hash = ToastHelper.combineHash(this.bodyMedium, hash, 31);
      hash = ToastHelper.combineHash(this.bodySmall, hash, 31);
      hash = ToastHelper.combineHash(this.labelLarge, hash, 31);
      hash = ToastHelper.combineHash(this.labelMedium, hash, 31);
      hash = ToastHelper.combineHash(this.labelSmall, hash, 31);
      hash = ToastHelper.combineHash(this.displayLargeEmphasized, hash, 31);
      hash = ToastHelper.combineHash(this.displayMediumEmphasized, hash, 31);
      hash = ToastHelper.combineHash(this.displaySmallEmphasized, hash, 31);
      hash = ToastHelper.combineHash(this.headlineLargeEmphasized, hash, 31);
      hash = ToastHelper.combineHash(this.headlineMediumEmphasized, hash, 31);
      hash = ToastHelper.combineHash(this.headlineSmallEmphasized, hash, 31);
      hash = ToastHelper.combineHash(this.titleLargeEmphasized, hash, 31);
      hash = ToastHelper.combineHash(this.titleMediumEmphasized, hash, 31);
      hash = ToastHelper.combineHash(this.titleSmallEmphasized, hash, 31);
      hash = ToastHelper.combineHash(this.bodyLargeEmphasized, hash, 31);
      hash = ToastHelper.combineHash(this.bodyMediumEmphasized, hash, 31);
      hash = ToastHelper.combineHash(this.bodySmallEmphasized, hash, 31);
      hash = ToastHelper.combineHash(this.labelLargeEmphasized, hash, 31);
      hash = ToastHelper.combineHash(this.labelMediumEmphasized, hash, 31);
      return hash + this.labelSmallEmphasized.hashCode();
   }

   @Override
   public String toString() {
      return "Typography(displayLarge=" + this.displayLarge + ", displayMedium=" + this.displayMedium + ",displaySmall=" + this.displaySmall + ", headlineLarge=" + this.headlineLarge + ", headlineMedium=" + this.headlineMedium + ", headlineSmall=" + this.headlineSmall + ", titleLarge=" + this.titleLarge + ", titleMedium=" + this.titleMedium + ", titleSmall=" + this.titleSmall + ", bodyLarge=" + this.bodyLarge + ", bodyMedium=" + this.bodyMedium + ", bodySmall=" + this.bodySmall + ", labelLarge=" + this.labelLarge + ", labelMedium=" + this.labelMedium + ", labelSmall=" + this.labelSmall + ", displayLargeEmphasized=" + this.displayLargeEmphasized + ", displayMediumEmphasized=" + this.displayMediumEmphasized + ", displaySmallEmphasized=" + this.displaySmallEmphasized + ", headlineLargeEmphasized=" + this.headlineLargeEmphasized + ", headlineMediumEmphasized=" + this.headlineMediumEmphasized + ", headlineSmallEmphasized=" + this.headlineSmallEmphasized + ", titleLargeEmphasized=" + this.titleLargeEmphasized + ", titleMediumEmphasized=" + this.titleMediumEmphasized + ", titleSmallEmphasized=" + this.titleSmallEmphasized + ", bodyLargeEmphasized=" + this.bodyLargeEmphasized + ", bodyMediumEmphasized=" + this.bodyMediumEmphasized + ", bodySmallEmphasized=" + this.bodySmallEmphasized + ", labelLargeEmphasized=" + this.labelLargeEmphasized + ", labelMediumEmphasized=" + this.labelMediumEmphasized + ", labelSmallEmphasized=" + this.labelSmallEmphasized + ")";
   }


}
