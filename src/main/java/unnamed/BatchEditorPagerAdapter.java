/*
 * ViewPager adapter that gives each ItemHolder in items its own crop editor page. instantiateItem
 * inflates the page, builds a CropImageController for the item's FileDataModel and stores it on
 * the holder; destroyItem removes the view and clears that reference. Because getItemPosition
 * reports every page as changed, notifyDataSetChanged makes the pager destroy and rebuild all
 * pages.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.cv.docscanner.R;
import com.cv.docscanner.activity.NewBatchEditorActivity;
import com.cv.bellafen.common.helper.CustomViewPager;
import com.cv.bellafen.editor.docscannereditor.view.PolygonView;

import java.util.ArrayList;

public final class BatchEditorPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
   public final NewBatchEditorActivity activity;
   public final ArrayList items;
   public final LayoutInflater inflater;

   public BatchEditorPagerAdapter(NewBatchEditorActivity activity, ArrayList items) {
      this.activity = activity;
      this.items = items;
      Object service = activity.getSystemService("layout_inflater");
      this.inflater = (LayoutInflater)service;
   }

   @Override
   public final void destroyItem(android.view.ViewGroup pager, int position, Object view) {
      pager.removeView((View)view);
      // A position that getItemAt rejects gives null, so a page whose item is gone only has its
      // view detached.
      if (this.getItemAt(position) != null) {
         ItemHolder page = this.getItemAt(position);
         page.getClass();
         if (page.editorController != null) {
            page = this.getItemAt(position);
            page.editorController.getClass();
         }

         page = this.getItemAt(position);
         page.editorController = null;
      }

   }

   @Override
   public final int getCount() {
      return this.items.size();
   }

   @Override
   public final int getItemPosition(Object object) {
      // -2 is PagerAdapter.POSITION_NONE.
      return -2;
   }

   public final ItemHolder getItemAt(int position) {
      ArrayList list = this.items;
      ItemHolder page;
      // Returns null for any position isValidIndex rejects, whereas instantiateItem's direct get
      // would throw.
      if (DocScannerUtils2.isValidIndex(position, list)) {
         page = (ItemHolder)list.get(position);
      } else {
         page = null;
      }

      return page;
   }

   @Override
   public final Object instantiateItem(android.view.ViewGroup pager, int position) {
      View view = this.inflater.inflate(R.layout.multi_batch_edit_view_pager, pager, false);
      ItemHolder page = (ItemHolder)this.items.get(position);
      FileDataModel pageData = page.fileDataModel;
      CropImageController controller = new CropImageController(false);
      controller.bindViews(view);
      controller.isDocDetectionEnabled = false;
      controller.sizeHolder = pageData;
      // refreshRunnable is posted to the image view's queue rather than run inline.
      controller.mSourceImageView.post(controller.refreshRunnable);
      PolygonView polygonView = controller.polygonView;
      // The polygon view gets the activity's pager only when it is a CustomViewPager, otherwise
      // null.
      CustomViewPager viewPager = this.activity.viewPager instanceof CustomViewPager ? (CustomViewPager) this.activity.viewPager : null;
      polygonView.viewPager = viewPager;
      page.editorController = controller;
      pager.addView(view);
      return view;
   }

   @Override
   public final boolean isViewFromObject(View view, Object object) {
      // instantiateItem returns the page view itself as the key, so identity comparison suffices.
      return view == object;
   }
}
