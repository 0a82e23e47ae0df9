/*
 * A coroutine-context style element whose only behavior that depends on mode is its scale. Mode 0
 * reports 0.0 and any other mode reports 1.0. Folding, key lookup, key removal and context
 * combination all delegate to shared ImageSettings helpers with this element, the same way for
 * every mode.
 */
package unnamed;

public final class ModeElement implements KeyedSize {
   public final int mode;
   /**
    * Shared mode-0 instance, whose getScale() returns 0.0.
    */
   public static final ModeElement DEFAULT = new ModeElement(0);

   public ModeElement(int mode) {
      this.mode = mode;
   }

   @Override
   public final Object fold(Object initial, CoroutineFunction operation) {
      switch(this.mode) {
      case 0:
         // Applies the operation once, with this element as the only member folded into the
         // initial value.
         return operation.invoke(initial, this);
      default:
         return operation.invoke(initial, this);
      }
   }

   @Override
   public final ContextElementType get(ContextKey key) {
      switch(this.mode) {
      case 0:
         return ImageSettings.getElement(this, key);
      default:
         return ImageSettings.getElement(this, key);
      }
   }

   @Override
   public final float getScale() {
      // For example, mode 0 gives 0.0, and modes 1 or 7 give 1.0.
      switch(this.mode) {
      case 0:
         return 0.0F;
      default:
         return 1.0F;
      }
   }

   @Override
   public final Continuation4 minusKey(ContextKey key) {
      switch(this.mode) {
      case 0:
         return ImageSettings.minusElementKey(this, key);
      default:
         return ImageSettings.minusElementKey(this, key);
      }
   }

   @Override
   public final Continuation4 plus(Continuation4 context) {
      switch(this.mode) {
      case 0:
         return ImageSettings.plusContext(this, context);
      default:
         return ImageSettings.plusContext(this, context);
      }
   }
}
