/*
 * Runnable that applies one of several updates to a DotsIndicatorView, chosen by taskType. Type 1
 * brings the dot views in line with the pager: it adds or removes dots until the count matches,
 * refreshes their state, resets each dot's width and rebinds a single DotsAnimation page listener.
 * Every other type only refreshes the dots.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;
import java.util.Iterator;

public final class DotsUpdateTask implements Runnable {
    public final int taskType;
    public final DotsIndicatorView target;

    public DotsUpdateTask(DotsIndicatorView target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        int taskType = this.taskType;
        DotsIndicatorView target = this.target;
        switch (taskType) {
            case 0:
                target.refreshDots();
                break;
            case 1:
                // Match the number of dots to the pager's page count.
                ArrayList dotsArray = target.dots;
                if (dotsArray.size() < target.pager.getCount()) {
                    target.addDots(target.pager.getCount() - dotsArray.size());
                } else if (dotsArray.size() > target.pager.getCount()) {
                    // Example: 5 dots and 3 pages removes 2. Each pass drops the last layout child
                    // and the last list entry together, so the view and the list stay aligned.
                    int dotsToRemove = dotsArray.size() - target.pager.getCount();
                    for (int index = 0; index < dotsToRemove; index++) {
                        // Removal casts the target to DotsIndicator, so this branch only works for
                        // that subtype; a null linearLayout ends in an exception.
                        DotsIndicator indicator = (DotsIndicator) target;
                        ViewGroup linearLayout = indicator.linearLayout;
                        if (linearLayout == null) {
                            SecurityUtils.throwUninitializedProperty("linearLayout");
                            throw null;
                        }
                        linearLayout.removeViewAt(linearLayout.getChildCount() - 1);
                        dotsArray.remove(dotsArray.size() - 1);
                    }
                }
                target.refreshDotsState();
                Iterator dotsIterator = dotsArray.iterator();
                while (dotsIterator.hasNext()) {
                    ImageView dot = (ImageView) dotsIterator.next();
                    // dotsSize is truncated to whole pixels before it becomes each dot's width.
                    int dotSize = (int) target.dotsSize;
                    dot.getLayoutParams().width = dotSize;
                    dot.requestLayout();
                }
                if (target.pager.isNotEmpty()) {
                    // The old listener is removed first, so repeated runs never leave two
                    // listeners reacting to the same scroll.
                    target.pager.removeOnPageChangeListener();
                    DotsIndicator indicator = (DotsIndicator) target;
                    DotsAnimation animation = new DotsAnimation(indicator);
                    target.pager.addOnPageChangeListener(animation);
                    // Seeds the new animation with the current page and zero offset, so the
                    // indicator is correct before any scroll happens.
                    animation.onPageScrolled(0.0f, target.pager.getCurrentItem());
                }
                break;
            case 2:
                target.refreshDots();
                break;
            default:
                target.refreshDots();
        }
    }
}
