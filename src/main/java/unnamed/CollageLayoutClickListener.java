package unnamed;

import android.view.View;

import com.cv.docscanner.collage.CollageActivity;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.OnClickListener;

/**
 * Taps in the collage screen's bottom list (CollageMenuClickListener fills it). Kind 0, a layout
 * template: the collage takes the template's grid (columns in iconWidth, rows in iconHeight, as the
 * list's preselection reads them) and is arranged again. Kind 1, a sheet size: the collage view is
 * resized to the sheet's proportions (DispatchRunnable5 kind 15) and arranged again.
 */
public final class CollageLayoutClickListener implements OnClickListener<IItem> {
    public final CollageActivity activity;
    public final int kind;

    public CollageLayoutClickListener(CollageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onClick(View view, IAdapter<IItem> adapter, IItem item, int position) {
        if (!(item instanceof BottomSheetItem)) {
            return false;
        }
        BottomSheetItem choice = (BottomSheetItem) item;
        if (kind == 0) {
            activity.collageView.lastSelectedIndex = choice.iconWidth;
            activity.collageView.selectionIndex = choice.iconHeight;
        } else {
            if (choice.sheet == null) {
                return false;
            }
            activity.sheetSize = choice.sheet;
            activity.collageView.post(new DispatchRunnable5(activity, choice.sheet, false, 15));
        }
        activity.reloadCollageView();
        return false;
    }
}
