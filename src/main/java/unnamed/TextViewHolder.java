/*
 * View holder that shows text from one of three item classes, chosen by type: 0 for TitleItem, 1
 * for ThemePickerItem and any other value for ThemeHeader. The view itself is the text view; if it
 * is not a TextView, textView stays null and bindView throws.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import com.mikepenz.fastadapter.IItem;

import java.util.List;

public final class TextViewHolder extends com.mikepenz.fastadapter.FastAdapter.ViewHolder<com.mikepenz.fastadapter.IItem> {

    public final int type;
    public TextView textView;

    public TextViewHolder(View view, int i) {
        super(view);
        this.type = i;
        if (view instanceof TextView) {
            this.textView = (TextView) view;
        }
    }

    @Override
    public void bindView(IItem item, List list) {
        // Type is fixed at construction, so each bound item must be of the class that matches it,
        // or the cast throws.
        switch (type) {
            case 0:
                TitleItem titleItem = (TitleItem) item;
                String title = titleItem.title;
                // An empty or null title leaves the previous text in place, so a recycled view can
                // keep an earlier row's title.
                if (!TextUtils.isEmpty(title)) {
                    textView.setText(title);
                }
                return;
            case 1:
                ThemePickerItem themePicker = (ThemePickerItem) item;
                textView.setText(themePicker.label);
                return;
            default:
                ThemeHeader themeHeader = (ThemeHeader) item;
                textView.setText(themeHeader.title);
                return;
        }
    }

    @Override
    public void unbindView(IItem item) {
        // Unbinding only casts the item; nothing is cleared, and an item of the wrong class throws
        // ClassCastException.
        switch (type) {
            case 0:
                TitleItem titleItem = (TitleItem) item;
                return;
            case 1:
                ThemePickerItem themePicker = (ThemePickerItem) item;
                return;
            default:
                ThemeHeader themeHeader = (ThemeHeader) item;
                return;
        }
    }
}
