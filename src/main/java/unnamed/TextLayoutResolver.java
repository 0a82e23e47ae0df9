/*
 * Measures a plain string as styled text within the given constraints and reuses results through a
 * LayoutCache. measure wraps the inputs, plus this resolver's density, direction and font
 * resolver, in a ReadonlyText that acts as the cache key. It looks the key up in the cache's map,
 * or in its single-entry slot when there is no map. A hit is reused unless its fonts are stale. On
 * a miss it lays the text out with TextIntrinsics and ParagraphLayout and stores the result back
 * before returning it.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class TextLayoutResolver {

   /**
    * The cache works either through its lruMap or, when that is null, through one
    * singleKey/singleValue pair.
    */
   public final LayoutCache cache;
   public final FontResolver fontFamilyResolver;
   public final LayoutDirection layoutDirection;
   public final ScreenDensity density;

   public TextLayoutResolver(
      FontResolver fontFamilyResolver,
      ScreenDensity density,
      LayoutDirection layoutDirection
   ) {
      this.fontFamilyResolver = fontFamilyResolver;
      this.density = density;
      this.layoutDirection = layoutDirection;
      this.cache = new LayoutCache(9);
   }

   public static MeasuredText measure(
      TextLayoutResolver textLayoutResolver,
      String AnnotatedString,
      TextStyle2 textStyle,
      long constraints,
      int defaultsMask
   ) {
      int maxWidth = Integer.MAX_VALUE;
      int maxLines;

      // Bit 16 of defaultsMask means unlimited lines; without it the text is capped at 2 lines.
      if ((defaultsMask & 16) != 0) {
         maxLines = Integer.MAX_VALUE;
      } else {
         maxLines = 2;
      }
      // Bit 32 replaces the caller's constraints with defaultConstraints(0, 0, 15). For example, a
      // mask of 48 sets both bits, giving unlimited lines and default constraints.
      if ((defaultsMask & 32) != 0) {
         constraints = ConstraintMath.defaultConstraints(0, 0, 15);
      }

      LayoutDirection layoutDirection = textLayoutResolver.layoutDirection;
      ScreenDensity density = textLayoutResolver.density;
      FontResolver fontFamilyResolver = textLayoutResolver.fontFamilyResolver;
      StyledString annotatedString = new StyledString(AnnotatedString);

      LayoutCache lruCache = textLayoutResolver.cache;
      // No annotations are attached, so the key depends only on the string, style, limits and
      // environment.
      SignalSource annotations = SignalSource.EMPTY;

      ReadonlyText rdaOuter =
         new ReadonlyText(
            annotatedString,
            textStyle,
            annotations,
            maxLines,
            true,
            1,
            density,
            layoutDirection,
            fontFamilyResolver,
            constraints
         );
      MeasuredText query = null;
      // reuse a cached layout unless its fonts went stale
      lookup: {
         if (lruCache != null) {
            CacheKey key = new CacheKey(rdaOuter);
            BoundedMap map = (BoundedMap) lruCache.lruMap;
            MeasuredText cached;
            if (map != null) {
               cached = (MeasuredText) map.get(key);
            } else {
               // In single-slot mode the key must equal the stored one; otherwise the lookup ends
               // as a miss.
               if (!ObjectChecks.areEqual((CacheKey) lruCache.singleKey, key)) {
                  break lookup;
               }
               cached = (MeasuredText) lruCache.singleValue;
            }
            // A cached layout whose fonts are stale is treated as a miss and laid out again.
            if (cached != null && !cached.layout.intrinsics.hasStaleFonts()) {
               query = cached;
            }
         }
      }

      if (query != null) {
         ParagraphLayout intrinsics = query.layout;
         int width = (int)(float)Math.ceil(intrinsics.width);
         // Width goes in the high 32 bits and the rounded-up height in the low 32. The mask stops
         // the height's sign from filling the high half: width 10.2 and height 4.5 pack to (11 <<
         // 32) | 5. The hit is returned with the new key and its size constrained again.
         long size = (int)(float)Math.ceil(intrinsics.height) & 4294967295L | (long)width << 32;
         return new MeasuredText(rdaOuter, intrinsics, ConstraintMath.constrain(constraints, size));
      } else {
         TextStyle2 resolveStyle =
            DocScannerUtils.resolveWithDirection(textStyle, layoutDirection);
         TextIntrinsics paragraph =
            new TextIntrinsics(
               annotatedString, resolveStyle, annotations, density, fontFamilyResolver
            );
         // maxWidth stays Integer.MAX_VALUE unless the constraints bound the width.
         int minWidth = MutableLongState.getMinWidth(constraints);
         if (MutableLongState.hasBoundedWidth(constraints)) {
            maxWidth = MutableLongState.getMaxWidth(constraints);
         }

         // When the bounds differ, the width comes from the rounded-up maxIntrinsicWidth passed
         // through CipherBase.clamp with the two bounds. When the bounds are equal, that fixed
         // width is used directly.
         if (minWidth != maxWidth) {
            int width = (int)(float)Math.ceil(paragraph.maxIntrinsicWidth());
            maxWidth =
               CipherBase.clamp(width, minWidth, maxWidth);
         }

         // The paragraph gets minimum width 0, the width chosen above, minimum height 0 and the
         // incoming maximum height.
         long paragraphConstraints = ErrorLogger.makeConstraints(0, maxWidth, 0, MutableLongState.getMaxHeight(constraints));

         ParagraphLayout layout = new ParagraphLayout(paragraph, paragraphConstraints, maxLines, 1);
         long width_height = (long)((int)(float)Math.ceil(layout.width)) << 32;
         long heightBits = (int)(float)Math.ceil(layout.height) & 4294967295L;
          MeasuredText resolver = new MeasuredText(rdaOuter, layout, ConstraintMath.constrain(constraints, heightBits | width_height));

          // The new result goes into the map when there is one; otherwise it overwrites the single
          // slot and drops its previous entry.
          if (lruCache != null) {
            BoundedMap map = (BoundedMap) lruCache.lruMap;
            if (map != null) {
               map.put(new CacheKey(rdaOuter), resolver);
               return resolver;
            }
            lruCache.singleKey = new CacheKey(rdaOuter);
            lruCache.singleValue = resolver;
         }

         return resolver;
      }
   }
}
