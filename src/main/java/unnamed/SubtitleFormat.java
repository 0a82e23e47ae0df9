package unnamed;

import android.text.TextUtils;

public final class SubtitleFormat {
   public final int end;
   public final int fieldCount;
   public final int layer;
   public final int start;
   public final int style;
   public final int text;

   public SubtitleFormat(final int layer, final int start, final int end, final int style, final int text, final int fieldCount) {
      this.layer = layer;
      this.start = start;
      this.end = end;
      this.style = style;
      this.text = text;
      this.fieldCount = fieldCount;
   }

   public static SubtitleFormat parse(final String s) {
      ObjectUtils.checkArgument(s.startsWith("Format:"));
      final String[] split = TextUtils.split(s.substring(7), ",");
      int layerIndex = -1;
      int startIndex = -1;
      int endIndex = -1;
      int styleIndex = -1;
      int textIndex = -1;
      for (int i = 0; i < split.length; ++i) {
         final String key = TextUtil.toLowerInvariant(split[i].trim());
         char match = '\uffff';
         switch (key.hashCode()) {
            case 100571: {
               if (key.equals("end")) {
                  match = '\u0004';
                  break;
               }
               break;
            }
            case 3556653: {
               if (key.equals("text")) {
                  match = '\u0003';
                  break;
               }
               break;
            }
            case 102865796: {
               if (key.equals("layer")) {
                  match = '\u0002';
                  break;
               }
               break;
            }
            case 109757538: {
               if (key.equals("start")) {
                  match = '\u0001';
                  break;
               }
               break;
            }
            case 109780401: {
               if (key.equals("style")) {
                  match = '\0';
                  break;
               }
               break;
            }
         }
         switch (match) {
            case 4: {
               endIndex = i;
               break;
            }
            case 3: {
               textIndex = i;
               break;
            }
            case 2: {
               layerIndex = i;
               break;
            }
            case 1: {
               startIndex = i;
               break;
            }
            case 0: {
               styleIndex = i;
               break;
            }
         }
      }
      if (startIndex == -1 || endIndex == -1 || textIndex == -1) {
         return null;
      }
      return new SubtitleFormat(layerIndex, startIndex, endIndex, styleIndex, textIndex, split.length);
   }
}
