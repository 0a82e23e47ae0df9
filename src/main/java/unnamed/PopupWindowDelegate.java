/*
 * Interface for a popup that shows list items. Callers query its showing state, selection and
 * height, set title, background, offsets, size and adapter, and dismiss it.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

public interface PopupWindowDelegate {
    boolean isShowing();

    int getSelectedItemPosition();

    void setSelectedPosition(int i);

    void dismiss();

    CharSequence getTitle();

    Drawable getBackground();

    void setTitle(CharSequence charSequence);

    void setVerticalOffset(int offset);

    void setHorizontalOffset(int offset);

    void setContentSize(int width, int height);

    int getHeight();

    void setAdapter(ListAdapter adapter);

    void setBackground(Drawable background);
}
