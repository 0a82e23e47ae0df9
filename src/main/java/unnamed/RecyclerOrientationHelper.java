/*
 * Maps axis-neutral layout queries onto one axis of a RecyclerView LayoutManager. An orientation
 * of 0 uses the horizontal axis (left, right, width); any other value uses the vertical axis (top,
 * bottom, height). Child positions and sizes come from the manager's decorated bounds widened by
 * the child's margins. getChildStart and getChildEnd instead read a transformed bounding box into
 * the shared tmpRect. Padding, space and measure-mode getters read the manager directly, and
 * offsetChildren moves all children along the chosen axis.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerOrientationHelper extends LayoutOrientationHelper {
   /**
    * Fixed at construction; only the value 0 selects the horizontal axis.
    */
   public final int orientation;

   public RecyclerOrientationHelper(RecyclerView.LayoutManager layoutManager, int orientation) {
      super(layoutManager);
      this.orientation = orientation;
   }

   @Override
   public final int getDecoratedEnd(View view) {
      int decoratedEnd;
      int margin;
      switch (this.orientation) {
         case 0: {
            // The view's layout params must be RecyclerLayoutParams, or this cast throws
            // ClassCastException; the same holds in every margin-based method below.
            ViewGroup.MarginLayoutParams params = (RecyclerLayoutParams) view.getLayoutParams();
            decoratedEnd = this.layoutManager.getDecoratedRight(view);
            margin = params.rightMargin;
            break;
         }
         default: {
            ViewGroup.MarginLayoutParams params = (RecyclerLayoutParams) view.getLayoutParams();
            decoratedEnd = this.layoutManager.getDecoratedBottom(view);
            margin = params.bottomMargin;
            break;
         }
      }

      // Horizontally, a decorated right edge of 300 with a right margin of 8 gives an end of 308.
      return decoratedEnd + margin;
   }

   @Override
   public final int getDecoratedMeasurement(View view) {
      int size;
      int margin;
      switch (this.orientation) {
         case 0: {
            ViewGroup.MarginLayoutParams params = (RecyclerLayoutParams) view.getLayoutParams();
            // A decorated width of 100 with left and right margins of 8 each gives a measurement
            // of 116.
            size = this.layoutManager.getDecoratedMeasuredWidth(view) + params.leftMargin;
            margin = params.rightMargin;
            break;
         }
         default: {
            ViewGroup.MarginLayoutParams params = (RecyclerLayoutParams) view.getLayoutParams();
            size = this.layoutManager.getDecoratedMeasuredHeight(view) + params.topMargin;
            margin = params.bottomMargin;
            break;
         }
      }

      return size + margin;
   }

   @Override
   public final int getDecoratedMeasurementInOther(View view) {
      int size;
      int margin;
      switch (this.orientation) {
         case 0: {
            ViewGroup.MarginLayoutParams params = (RecyclerLayoutParams) view.getLayoutParams();
            // Measures along the other axis, so a horizontal helper returns the margin-inclusive
            // decorated height.
            size = this.layoutManager.getDecoratedMeasuredHeight(view) + params.topMargin;
            margin = params.bottomMargin;
            break;
         }
         default: {
            ViewGroup.MarginLayoutParams params = (RecyclerLayoutParams) view.getLayoutParams();
            size = this.layoutManager.getDecoratedMeasuredWidth(view) + params.leftMargin;
            margin = params.rightMargin;
            break;
         }
      }

      return size + margin;
   }

   @Override
   public final int getDecoratedStart(View view) {
      int decoratedStart;
      int margin;
      switch (this.orientation) {
         case 0: {
            ViewGroup.MarginLayoutParams params = (RecyclerLayoutParams) view.getLayoutParams();
            decoratedStart = this.layoutManager.getDecoratedLeft(view);
            margin = params.leftMargin;
            break;
         }
         default: {
            ViewGroup.MarginLayoutParams params = (RecyclerLayoutParams) view.getLayoutParams();
            decoratedStart = this.layoutManager.getDecoratedTop(view);
            margin = params.topMargin;
            break;
         }
      }

      // The margin is subtracted here, the opposite of getDecoratedEnd, so start and end enclose
      // the margins; a decorated left of 20 with a left margin of 8 gives 12.
      return decoratedStart - margin;
   }

   @Override
   public final int getEndAfterPadding() {
      switch (this.orientation) {
         case 0:
            // A width of 1080 with right padding of 16 gives 1064, the last usable coordinate.
            return this.layoutManager.getWidth() - this.layoutManager.getPaddingRight();
         default:
            return this.layoutManager.getHeight() - this.layoutManager.getPaddingBottom();
      }
   }

   @Override
   public final int getEndPadding() {
      switch (this.orientation) {
         case 0:
            return this.layoutManager.getPaddingRight();
         default:
            return this.layoutManager.getPaddingBottom();
      }
   }

   @Override
   public final int getMode() {
      switch (this.orientation) {
         case 0:
            return this.layoutManager.getWidthMode();
         default:
            return this.layoutManager.getHeightMode();
      }
   }

   @Override
   public final int getOtherMode() {
      switch (this.orientation) {
         case 0:
            return this.layoutManager.getHeightMode();
         default:
            return this.layoutManager.getWidthMode();
      }
   }

   @Override
   public final int getStartPadding() {
      switch (this.orientation) {
         case 0:
            return this.layoutManager.getPaddingLeft();
         default:
            return this.layoutManager.getPaddingTop();
      }
   }

   @Override
   public final int getTotalSpace() {
      switch (this.orientation) {
         case 0:
            return this.layoutManager.getWidth();
         default:
            return this.layoutManager.getHeight();
      }
   }

   @Override
   public final int getTotalSpaceMinusPadding() {
      switch (this.orientation) {
         case 0:
            // A width of 1080 with left and right padding of 16 each gives 1048.
            return this.layoutManager.getWidth() - this.layoutManager.getPaddingLeft() - this.layoutManager.getPaddingRight();
         default:
            return this.layoutManager.getHeight() - this.layoutManager.getPaddingTop() - this.layoutManager.getPaddingBottom();
      }
   }

   @Override
   public final int getChildEnd(View view) {
      switch (this.orientation) {
         case 0: {
            RecyclerView.LayoutManager manager = this.layoutManager;
            Rect rect = this.tmpRect;
            // The true argument includes decoration insets; tmpRect is overwritten on every call,
            // so only the returned int stays valid.
            manager.getTransformedBoundingBox(view, true, rect);
            return rect.right;
         }
         default: {
            RecyclerView.LayoutManager manager = this.layoutManager;
            Rect rect = this.tmpRect;
            manager.getTransformedBoundingBox(view, true, rect);
            return rect.bottom;
         }
      }
   }

   @Override
   public final int getChildStart(View view) {
      switch (this.orientation) {
         case 0: {
            RecyclerView.LayoutManager manager = this.layoutManager;
            Rect rect = this.tmpRect;
            manager.getTransformedBoundingBox(view, true, rect);
            return rect.left;
         }
         default: {
            RecyclerView.LayoutManager manager = this.layoutManager;
            Rect rect = this.tmpRect;
            manager.getTransformedBoundingBox(view, true, rect);
            return rect.top;
         }
      }
   }

   @Override
   public final void offsetChildren(int amount) {
      switch (this.orientation) {
         case 0:
            // Shifts all children by amount pixels along the helper's axis.
            this.layoutManager.offsetChildrenHorizontal(amount);
            break;
         default:
            this.layoutManager.offsetChildrenVertical(amount);
      }
   }
}
