package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cv.bellafen.common.enums.SplitModeEnum;
import com.mikepenz.fastadapter.ISelectionListener;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

/**
 * Selection listener of the split dialog's mode list: the chosen
 * mode shows its own inputs - the split page for "split", the first and last page for a range,
 * the page list for "split by page" - and its description under the list; the list is redrawn so
 * the radio buttons follow the selection, and the keyboard goes to the shown input.
 */
public final class SplitInputWatcher implements ISelectionListener<SplitModeItem> {
    public final FastItemAdapter<SplitModeItem> adapter;
    public final View pageSplitContainer;
    public final View rangeContainer;
    public final View pagesContainer;
    public final TextView hint;
    public final EditText splitPageInput;
    public final Activity activity;
    public final EditText rangeStartInput;
    public final EditText pagesInput;

    public SplitInputWatcher(FastItemAdapter<SplitModeItem> adapter, View pageSplitContainer, View rangeContainer, View pagesContainer,
                             TextView hint, EditText splitPageInput, Activity activity, EditText rangeStartInput, EditText pagesInput, int kind) {
        this.adapter = adapter;
        this.pageSplitContainer = pageSplitContainer;
        this.rangeContainer = rangeContainer;
        this.pagesContainer = pagesContainer;
        this.hint = hint;
        this.splitPageInput = splitPageInput;
        this.activity = activity;
        this.rangeStartInput = rangeStartInput;
        this.pagesInput = pagesInput;
    }

    @Override
    public void onSelectionChanged(SplitModeItem item, boolean selected) {
        if (!selected) {
            return;
        }
        SplitModeEnum mode = item.mode;
        pageSplitContainer.setVisibility(mode == SplitModeEnum.SPLIT_SHARE ? View.VISIBLE : View.GONE);
        splitPageInput.setVisibility(mode == SplitModeEnum.SPLIT_SHARE ? View.VISIBLE : View.GONE);
        rangeContainer.setVisibility(mode == SplitModeEnum.SPLIT_RANGE ? View.VISIBLE : View.GONE);
        pagesContainer.setVisibility(mode == SplitModeEnum.SPLIT_PAGE ? View.VISIBLE : View.GONE);
        hint.setText(mode.getDescription());
        adapter.notifyAdapterDataSetChanged();
        EditText focused = mode == SplitModeEnum.SPLIT_SHARE ? splitPageInput : mode == SplitModeEnum.SPLIT_RANGE ? rangeStartInput : pagesInput;
        focused.requestFocus();
    }
}
