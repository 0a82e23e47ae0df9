/*
 * Reads motion attributes from a view's attribute set into public fields. The static map turns
 * each styleable index into a case number. a() visits only the attributes actually present, and a
 * field keeps its current value whenever an attribute gives none.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;

import androidx.constraintlayout.widget.R;

public final class MotionAttributesLoader {
   /**
    * Keys are styleable indices; values are the case numbers 1 to 10 handled by the switch in a().
    */
   public static final SparseIntArray attributeMap;
   public int animateRelativeTo;
   public int animateCircleAngleTo;
   public int pathMotionArc;
   public float motionStagger;
   public float pathRotate;
   public float quantizeMotionPhase;
   public int quantizeMotionSteps;
   public String quantizeInterpolatorString;
   public int quantizeInterpolatorId;

   static {
      SparseIntArray map = new SparseIntArray();
      attributeMap = map;
      map.append(R.styleable.Motion_motionPathRotate, 1);
      attributeMap.append(R.styleable.Motion_pathMotionArc, 2);
      attributeMap.append(R.styleable.Motion_transitionEasing, 3);
      attributeMap.append(R.styleable.Motion_drawPath, 4);
      attributeMap.append(R.styleable.Motion_animateRelativeTo, 5);
      attributeMap.append(R.styleable.Motion_animateCircleAngleTo, 6);
      attributeMap.append(R.styleable.Motion_motionStagger, 7);
      attributeMap.append(R.styleable.Motion_quantizeMotionSteps, 8);
      attributeMap.append(R.styleable.Motion_quantizeMotionPhase, 9);
      attributeMap.append(R.styleable.Motion_quantizeMotionInterpolator, 10);
   }

   public final void a(Context context, AttributeSet attrs) {
      TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.Motion);
      int indexCount = array.getIndexCount();

      for(int i = 0; i < indexCount; ++i) {
         int index = array.getIndex(i);
         // An index missing from the map yields 0, which matches no case and is skipped.
         switch(attributeMap.get(index)) {
         case 1:
            this.pathRotate = array.getFloat(index, this.pathRotate);
            break;
         case 2:
            this.pathMotionArc = array.getInt(index, this.pathMotionArc);
            break;
         case 3:
            // Type 3 is TypedValue.TYPE_STRING. Otherwise the integer value indexes Easings.names,
            // so it must lie within that array.
            if (array.peekValue(index).type == 3) {
               array.getString(index);
            } else {
               String easing = Easings.names[array.getInteger(index, 0)];
            }
            break;
         case 4:
            array.getInt(index, 0);
            break;
         case 5:
            this.animateRelativeTo = ConstraintAttributes.lookupId(array, index, this.animateRelativeTo);
            break;
         case 6:
            this.animateCircleAngleTo = array.getInteger(index, this.animateCircleAngleTo);
            break;
         case 7:
            this.motionStagger = array.getFloat(index, this.motionStagger);
            break;
         case 8:
            this.quantizeMotionSteps = array.getInteger(index, this.quantizeMotionSteps);
            break;
         case 9:
            this.quantizeMotionPhase = array.getFloat(index, this.quantizeMotionPhase);
            break;
         case 10:
            // Type 1 is TypedValue.TYPE_REFERENCE and is resolved to a resource id, or -1 if none
            // is found.
            int type = array.peekValue(index).type;
            if (type == 1) {
               this.quantizeInterpolatorId = array.getResourceId(index, -1);
            } else if (type == 3) {
               this.quantizeInterpolatorString = array.getString(index);
               // A string with a slash after its first character is also resolved as a resource
               // id. A plain name such as linear keeps only the string.
               if (this.quantizeInterpolatorString.indexOf("/") > 0) {
                  this.quantizeInterpolatorId = array.getResourceId(index, -1);
               }
            } else {
               array.getInteger(index, this.quantizeInterpolatorId);
            }
         }
      }

      // Recycling hands the TypedArray back to the system, so it must come after every read.
      array.recycle();
   }
}
