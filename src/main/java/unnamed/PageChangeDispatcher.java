/*
 * ViewPager2 page-change callback whose behavior is chosen by kind, with target cast to a
 * different type for each kind. Kind 0 forwards every event to a list of listeners. Kinds 1 and 4
 * update a batch editor's page chip, favourite and note display and the current file's new-entry
 * flag, and schedule a delayed runnable when scrolling settles. Kind 3 collapses an open search on
 * scroll, kind 5 updates a picker's selection and kind 6 switches the tour buttons. A kind that a
 * method does not handle returns with no effect.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.viewpager2.widget.ViewPager2;

import com.cv.docscanner.R;
import com.cv.docscanner.Splash.ProductTourActivity;
import com.cv.docscanner.activity.BatchEditorActivity;
import com.cv.docscanner.activity.HelpAndFaqActivity;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.imagepicker.PickerFullImageDialog;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import org.greenrobot.eventbus.EventBus;

public final class PageChangeDispatcher extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final Object target;

    public PageChangeDispatcher() {
        this.kind = 0;
        // Kind 0 starts with an empty listener list of initial capacity 3.
        this.target = new ArrayList(3);
    }

    public PageChangeDispatcher(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (this.kind) {
            case 0:
                try {
                    // The for-each iterator throws if the list changes during dispatch. That is
                    // rethrown as IllegalStateException with a clear message.
                    for (PageChangeListener listener : (ArrayList<PageChangeListener>) target) {
                        listener.onPageScrollStateChanged(state);
                    }
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
                return;
            case 1:
                // State 0 is ViewPager2's idle state. Clearing every pending callback on the
                // handler first means only the latest settle fires, 3000 ms later; scrolling again
                // restarts the wait.
                if (state == 0) {
                    ((ImageListMenuHandler) target).mainHandler.removeCallbacksAndMessages(null);
                    ((ImageListMenuHandler) target).mainHandler.postDelayed(new DispatchRunnable(this, 10), 3000L);
                    return;
                }
                return;
            case 4:
                if (state == 0) {
                    ((BatchImageListFragment) target).handler.removeCallbacksAndMessages(null);
                    ((BatchImageListFragment) target).handler.postDelayed(new DispatchRunnable(this, 28), 3000L);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (this.kind) {
            case 0:
                try {
                    for (PageChangeListener listener : (ArrayList<PageChangeListener>) target) {
                        listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
                return;
            case 1:
                return;
            case 3:
                HelpAndFaqActivity activity = (HelpAndFaqActivity) target;
                // Acts only while search is expanded. The menu item may be null, but the tab is
                // refreshed either way.
                if (activity.searchExpanded) {
                    MenuItem menuItem = activity.searchItem;
                    if (menuItem != null) {
                        menuItem.collapseActionView();
                    }
                    HelpAndFaqActivity.refreshCurrentTab(activity);
                    return;
                }
                return;
            case 4:
                return;
            default:
                return;
        }
    }

    private void scrollPage(float positionOffset, int position, int unusedParam) {}

    private void scrollPageAlt(float positionOffset, int position, int unusedParam) {}

    @Override
    public void onPageSelected(int position) {
        switch (this.kind) {
            case 0:
                try {
                    for (PageChangeListener listener : (ArrayList<PageChangeListener>) target) {
                        listener.onPageSelected(position);
                    }
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
                return;
            case 1:
                final BatchEditorActivity activity = ((ImageListMenuHandler) target).activity;
                final View view = ((ImageListMenuHandler) target).chip;
                // Fades the chip in only when it is GONE, so the animation does not replay on
                // every page.
                if (view.getVisibility() == View.GONE) {
                    final Animation animation = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
                    animation.setDuration(500L);
                    view.startAnimation(animation);
                    view.setVisibility(View.VISIBLE);
                }
                activity.currentPagerPosition = position;
                ((ImageListMenuHandler) target).chip.setText(" " + (position + 1) + "/" + activity.imageList.size() + " ");
                ((ImageListMenuHandler) target).refreshFavouriteIcon();
                ((ImageListMenuHandler) target).refreshNoteText();
                try {
                    final ArrayList images = activity.imageList;
                    // Skipped for a null or empty image list. Any exception is logged rather than
                    // thrown, so the page change still completes.
                    if (images != null && !images.isEmpty()) {
                        final FileDataModel fileModel = activity.getCurrentItemData().fileDataModel;
                        // The flag is cleared in the database and in memory, and Refreshfile is
                        // posted. A flag already at 0 does nothing.
                        if (fileModel.newEntryFlag > 0) {
                            CVDatabaseHandler.getInstance().clearNewEntryFlag(fileModel.id);
                            fileModel.newEntryFlag = 0;
                            EventBus.getDefault().post(new UtilBusEvent.Refreshfile());
                        }
                    }
                } catch (Exception ex) {
                    ErrorLogger.log(ex);
                }
                return;
            case 4:
                // Does nothing while the fragment has no activity. Unlike kind 1, the chip
                // animates on every selection.
                if (((BatchImageListFragment) target).getActivity() != null) {
                    final Context context = ((BatchImageListFragment) target).getContext();
                    final View documentCountChip = ((BatchImageListFragment) target).documentCountChip;
                    final Animation fadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_in);
                    fadeIn.setDuration(500L);
                    documentCountChip.startAnimation(fadeIn);
                    documentCountChip.setVisibility(View.VISIBLE);
                    ((BatchEditorActivity) ((BatchImageListFragment) target).getActivity()).currentPagerPosition = position;
                    ((BatchImageListFragment) target).documentCountChip.setText(" " + (position + 1) + "/" + ((BatchEditorActivity) ((BatchImageListFragment) target).getActivity()).imageList.size() + " ");
                    ((BatchImageListFragment) target).refreshFavoriteIcon();
                    ((BatchImageListFragment) target).refreshNoteLabel();
                    try {
                        // There is no empty-list check here; a failure getting the current item is
                        // caught and logged below.
                        final FileDataModel currentFile = ((BatchEditorActivity) ((BatchImageListFragment) target).getActivity()).getCurrentItemData().fileDataModel;
                        if (currentFile.newEntryFlag > 0) {
                            CVDatabaseHandler.getInstance().clearNewEntryFlag(currentFile.id);
                            currentFile.newEntryFlag = 0;
                            EventBus.getDefault().post(new UtilBusEvent.Refreshfile());
                        }
                    } catch (Exception ex) {
                        ErrorLogger.log(ex);
                    }
                    return;
                }
                return;
            case 5:
                ((PickerFullImageDialog) target).updateSelectionForPosition(position);
                return;
            case 6:
                // Index 4 shows finish instead of next, indices 0 to 3 show next, and higher
                // indices leave both buttons as they are.
                if (position == 4) {
                    ((ProductTourActivity) target).nextButton.setVisibility(View.GONE);
                    ((ProductTourActivity) target).finishButton.setVisibility(View.VISIBLE);
                    return;
                }
                if (position < 4) {
                    ((ProductTourActivity) target).nextButton.setVisibility(View.VISIBLE);
                    ((ProductTourActivity) target).finishButton.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
