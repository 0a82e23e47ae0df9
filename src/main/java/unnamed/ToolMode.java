/*
 * Enum-like set of editor tool modes. Each constant gets a name and a sequential ordinal from a
 * static counter; equality compares ordinals, while hashing uses the name.
 */
package unnamed;

public final class ToolMode {
   public static final ToolMode TRANSFORM;
   public static final ToolMode CROP;
   public static final ToolMode FRAME;
   public static final ToolMode BRUSH;
   public static final ToolMode DOODLE_BRUSH;
   public static final ToolMode MARKER_BRUSH;
   public static final ToolMode FOCUS;
   public static final ToolMode NORMAL;
   public static final ToolMode COPY_PASTE;
   public static final ToolMode STICKER;
   public static final ToolMode ERASER_BRUSH;
   public static int nextOrdinal;
   public final String name;
   public final int ordinal;

   static {
      // Declaration order fixes the ordinals: TRANSFORM is 0, CROP is 1, and so on up to
      // ERASER_BRUSH at 10.
      TRANSFORM = new ToolMode("TRANSFORM");
      CROP = new ToolMode("CROP");
      FRAME = new ToolMode("FRAME");
      BRUSH = new ToolMode("BRUSH");
      DOODLE_BRUSH = new ToolMode("DOODLE_BRUSH");
      MARKER_BRUSH = new ToolMode("MARKER_BRUSH");
      FOCUS = new ToolMode("FOCUS");
      NORMAL = new ToolMode("NORMAL");
      COPY_PASTE = new ToolMode("COPY_PASTE");
      STICKER = new ToolMode("STICKER");
      ERASER_BRUSH = new ToolMode("ERASER_BRUSH");
      // The counter is reset once all eleven constants exist, so a ToolMode made later starts
      // again at ordinal 0 and equals TRANSFORM.
      nextOrdinal = 0;
   }

   public ToolMode(String name) {
      this.name = name;
      this.ordinal = nextOrdinal++;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other != null) {
            Class otherClass;
            if (ToolMode.class != (otherClass = other.getClass())) {
               return false;
            }

            ToolMode otherMode = (ToolMode)other;
            if (this.ordinal == otherMode.ordinal) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Names are distinct among the constants, so for them this agrees with the ordinal-based
      // equals.
      return this.name.hashCode();
   }
}
