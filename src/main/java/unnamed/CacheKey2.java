/*
 * Key object built from a scale, a width, a height and a map. Two keys are equal only when all
 * four match, and hashCode combines the same four, so map must be non-null for both methods.
 */
package unnamed;

import java.util.HashMap;

public final class CacheKey2 {
  public float scale;
  public int width;
  public int height;
  public HashMap map;

  @Override
  public final boolean equals(Object obj) {
    CacheKey2 cacheKey;
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    cacheKey = (CacheKey2) obj;
    if (width == cacheKey.width
        && this.height == cacheKey.height
        && Float.compare(cacheKey.scale, this.scale) == 0) {
      return this.map.equals(cacheKey.map);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int result = (((map.hashCode() * 31) + this.width) * 31) + this.height;
    float value = this.scale;
    // 0.0f and -0.0f both add 0 here. Any NaN adds the single bit pattern that floatToIntBits
    // gives every NaN.
    return ((result * 31) + ((value) != 0.0f ? Float.floatToIntBits(value) : 0));
  }
}
