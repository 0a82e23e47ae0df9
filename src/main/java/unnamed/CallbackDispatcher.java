/*
 * Routes value-change and view-pager callbacks to a screen chosen by the integer kind given at
 * construction, casting the shared target to that screen's type. Only onStop does any work. Kind 1
 * refreshes a MenuCropDialog's page text and arrow icons, and kind 2 moves a
 * SignaturePreviewActivity to the page and syncs its darken slider. Page selection reaches the
 * same code because onPageSelected calls onStop, while every other callback, and kinds 0 and above
 * 2, return without effect.
 */
package unnamed;

import android.view.View;

import com.cv.docscanner.activity.NewBatchEditorActivity;
import com.cv.docscanner.activity.SignaturePreviewActivity;

public final class CallbackDispatcher implements ValueChangeListener, androidx.viewpager.widget.ViewPager.OnPageChangeListener {

    /**
     * Picks the branch in each callback and fixes how target is cast, so for kinds 1 and 2 a
     * target of the wrong type fails with ClassCastException in onStop.
     */
    public final int kind;
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override 
    public final void onValueChanged(float f, int i) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                return;
        }
    }

    @Override 
    public final void onStart(int i) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    @Override 
    public final void onStop(int i) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                MenuCropDialog navigator = (MenuCropDialog) this.target;
                // The page text is refreshed before the arrows, whichever arrow ends up hidden.
                navigator.updatePageText();
                View view = navigator.leftIcon;
                // Hides the left arrow on the first page and the right arrow on the last.
                if (i == 0) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
                // i is a zero-based page index, so with three batch items page 2 gives 2 + 1 == 3
                // and the right arrow is hidden.
                if (i + 1 == navigator.activity.batchItems.size()) {
                    navigator.rightIcon.setVisibility(View.GONE);
                    return;
                } else {
                    navigator.rightIcon.setVisibility(View.VISIBLE);
                    return;
                }
            case 2:
                SignaturePreviewActivity signaturePreviewActivity = (SignaturePreviewActivity) this.target;
                signaturePreviewActivity.selectedPosition = i;
                // The page number is shown one-based, while selectedPosition stays zero-based.
                signaturePreviewActivity.updatePageNumber(i + 1);
                signaturePreviewActivity.darkenSeekBar.setProgress(signaturePreviewActivity.getCurrentImageModel().getDarkenValue());
                return;
            default:
                return;
        }
    }

    /** The page pagers (kinds 0 to 2) report the selected page as onStop. */
    @Override
    public final void onPageSelected(int position) {
        onStop(position);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
