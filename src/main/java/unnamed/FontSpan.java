/*
 * Text span that changes font metrics: kind 0 treats value as a font-feature settings string, any
 * other kind treats it as a Typeface, and both drawing and measuring apply the same change.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class FontSpan extends MetricAffectingSpan {
   public final int kind;
   public final Object value;

   public FontSpan(Object value, int kind) {
      super();
      this.kind = kind;
      this.value = value;
   }

   @Override
   public final void updateDrawState(TextPaint paint) {
      switch(this.kind) {
      case 0:
         paint.setFontFeatureSettings((String)this.value);
         break;
      default:
         paint.setTypeface((Typeface)this.value);
      }

   }

   @Override
   public final void updateMeasureState(TextPaint paint) {
      // Measuring must match drawing, or laid-out widths would not fit the rendered glyphs.
      switch(this.kind) {
      case 0:
         paint.setFontFeatureSettings((String)this.value);
         break;
      default:
         paint.setTypeface((Typeface)this.value);
      }

   }
}
