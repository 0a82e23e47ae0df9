/*
 * Forwards float queries, layout direction, an int and alignment-line lookups to an owner object
 * chosen at construction. Kind 0 means the owner is an s96 whose own methods answer. Any other
 * kind means the owner is an aq, and its getDensity(), getLayoutDirection_2() and getRoot() supply
 * the answers. Only d has extra logic, and only for kind 0; other kinds pass d to the superclass.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class t96 extends h28 {
   public final int b;
   public final Object c;

   /**
    * The kind is fixed for the object's lifetime, and the owner must match it or the casts in
    * every method fail.
    */
   public t96(Object owner, int kind) {
      super();
      this.b = kind;
      this.c = owner;
   }

   @Override
   public final float W() {
    switch (this.b) {
        case 0: {
            return ((s96)this.c).W();
        }

        default: {
            return ((aq)this.c).getDensity().W();
        }
     }
   }

   @Override
   public final float a() {
    switch (this.b) {
        case 0: {
            return ((s96)this.c).a();
        }

        default: {
            return ((aq)this.c).getDensity().a();
        }
     }
   }

     @Override
     public float d(ry4 alignmentLine) {
         switch (this.b) {
             case 0: {
                 bk4 block = alignmentLine.a;
                 float result = Float.NaN;
                 if (block != null) {
                    result = ((Number)block.invoke(this, Float.NaN)).floatValue();
                 } else {
                    s96 start = (s96)this.c;
                    if (!start.k) {
                       s96 previous = start;

                       while(true) {
                          am0 cache = previous.m;
                          int index;
                          float position;
                          // An index of zero or more from n50.k0 picks the float at that index in
                          // the node's cache; no cache, or a negative index, gives NaN.
                          if (cache != null && (index = n50.k0(alignmentLine, (ry4[])cache.c)) >= 0) {
                             position = ((float[])cache.d)[index];
                          } else {
                             position = Float.NaN;
                          }

                          if (!Float.isNaN(position)) {
                             previous.f0(start.q0(), alignmentLine);
                             it5 current = previous.o0();
                             it5 delegateParent = start.o0();
                             switch (alignmentLine.b) {
                                case 0: {
                                   // Packs two floats into one long: half of g()'s high int goes
                                   // in the high bits and the position in the low bits. The low 32
                                   // bits of r's result are returned. A high int of 40 and a
                                   // position of 12.5 pack as (20.0, 12.5).
                                   long half = Float.floatToRawIntBits((int)(current.g() >> 32) / 2.0F);
                                   return Float.intBitsToFloat((int)(delegateParent.r(current,
                                           Float.floatToRawIntBits(position) & 0xffffffffL | half << 32)
                                           & 0xffffffffL));
                                }
                                default: {
                                   // In the mirror case, the position goes in the high bits and
                                   // half of g()'s low int in the low bits, and the high 32 bits
                                   // of r's result are returned.
                                   float half = (int)(current.g() & 0xffffffffL) / 2.0F;
                                   return Float.intBitsToFloat((int)(delegateParent.r(current,
                                           (long)Float.floatToRawIntBits(position) << 32
                                           | 0xffffffffL & Float.floatToRawIntBits(half)) >> 32));
                                }
                             }
                          }

                          // When s0() yields null the walk ends; f0 still runs on the last node
                          // before NaN is returned.
                          s96 next = previous.s0();
                          if (next == null) {
                             previous.f0(start.q0(), alignmentLine);
                             return result;
                          }

                          previous = next;
                       }
                    }
                 }

                 return result;
             }

             default:
                 return super.d(alignmentLine);
         }
   }

   @Override
   public final LayoutDirection e() {
    switch (this.b) {
        case 0: {
            return ((s96)this.c).getLayoutDirection();
        }

        default: {
            return ((aq)this.c).getLayoutDirection_2();
        }
     }
   }

   @Override
   public final int f() {
    switch (this.b) {
        case 0: {
            return ((s96)this.c).R();
        }

        default: {
            return ((aq)this.c).getRoot().H.p.a;
        }
     }
   }
}
