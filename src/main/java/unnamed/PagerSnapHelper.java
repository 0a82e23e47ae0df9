package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerSnapHelper extends androidx.recyclerview.widget.h {
   public final ViewPager2 viewPager;

   public PagerSnapHelper(ViewPager2 viewPager) {
      this.viewPager = viewPager;
   }

   @Override
   public final View findSnapView(androidx.recyclerview.widget.m layoutManager) {
      // No snap target while the pager is fake dragged, so snapping does not fight the drag.
      return this.viewPager.isFakeDragging() ? null : super.findSnapView(layoutManager);
   }
}
