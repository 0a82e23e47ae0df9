/*
 * Drop-down popup for a spinner. It is anchored to the spinner, modal and focusable, and it routes
 * item clicks through a listener bound to itself. setContentSize shows the popup in a fixed order:
 * it sizes and positions the list with updateDropDownLayout, shows the popup, and then applies
 * text direction and marks the spinner's current selection. On the first opening it adds a global
 * layout listener to the spinner and passes that same listener to a dismiss listener. The title
 * and horizontal offset are stored values; the offset is read during layout.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatSpinner;

public final class SpinnerPopupWindow extends PopupHolder implements PopupWindowDelegate {
    public final AppCompatSpinner anchorSpinner;
    public final Rect tempRect = new Rect();

    public CharSequence promptText;
    public SpinnerDropDownAdapter spinnerAdapter;
    /**
     * Extra shift applied to the computed x offset. It is added in LTR and subtracted in RTL by
     * updateDropDownLayout.
     */
    public int horizontalOffset;

    public SpinnerPopupWindow(AppCompatSpinner spinner, Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle, 0);
        this.anchorSpinner = spinner;
        this.anchorView = spinner;
        this.modal = true;
        this.popup.setFocusable(true);
        this.itemClickListener = new SpinnerItemClickListener(this, 0);
    }

    @Override
    public final CharSequence getTitle() {
        return this.promptText;
    }

    @Override
    public final void setTitle(CharSequence title) {
        this.promptText = title;
    }

    @Override
    public final void setHorizontalOffset(int offset) {
        this.horizontalOffset = offset;
    }

    @Override
    public final void setContentSize(int textDirection, int textAlignment) {
        PopupWindow popup = this.popup;
        // Captured before show, so the layout and dismiss listeners are attached only when the
        // popup was closed, not on each refresh of a popup already on screen.
        boolean alreadyShowing = popup.isShowing();

        this.updateDropDownLayout();

        popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.show();

        PopupListView listView = this.dropDownList;
        listView.setChoiceMode(PopupListView.CHOICE_MODE_SINGLE);
        listView.setTextDirection(textDirection);
        listView.setTextAlignment(textAlignment);

        // The spinner's current position is selected and, when the list allows choices, checked,
        // so the opened list shows the current value.
        int selectedPosition = this.anchorSpinner.getSelectedItemPosition();
        PopupListView currentList = this.dropDownList;

        // Applied only if show actually made the popup visible and a list exists.
        if (popup.isShowing() && currentList != null) {
            currentList.setListSelectionHidden(false);
            currentList.setSelection(selectedPosition);
            if (currentList.getChoiceMode() != PopupListView.CHOICE_MODE_NONE) {
                currentList.setItemChecked(selectedPosition, true);
            }
        }

        if (!alreadyShowing) {
            ViewTreeObserver vto = this.anchorSpinner.getViewTreeObserver();
            if (vto != null) {
                PopupLayoutListener layoutListener = new PopupLayoutListener(this, 1);
                vto.addOnGlobalLayoutListener(layoutListener);
                popup.setOnDismissListener(new PopupDismissListener(this, layoutListener));
            }
        }
    }

    @Override
    public final void setAdapter(ListAdapter adapter) {
        // The adapter must be a SpinnerDropDownAdapter, or the cast throws ClassCastException
        // after the base class has already received it.
        super.setAdapter(adapter);
        this.spinnerAdapter = (SpinnerDropDownAdapter) adapter;
    }

    public final void updateDropDownLayout() {
        PopupWindow popup = this.popup;
        Drawable bg = popup.getBackground();
        AppCompatSpinner spinner = this.anchorSpinner;
        int startOffset = 0;
        Rect padding = spinner.h;

        // Background padding shifts the list so that its content lines up with the spinner: left
        // padding moves it left in LTR, and right padding moves it right in RTL. With no
        // background, the horizontal padding in the rect is zeroed.
        if (bg != null) {
            bg.getPadding(padding);
            boolean rtl = ViewLayoutFlags.rtlAware;
            if (spinner.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                startOffset = padding.right;
            } else {
                startOffset = -padding.left;
            }
        } else {
            padding.right = 0;
            padding.left = 0;
        }

        int paddingLeft = spinner.getPaddingLeft();
        int paddingRight = spinner.getPaddingRight();
        int spinnerWidth = spinner.getWidth();
        int dropDownWidth = spinner.g;

        // For wrap-content, the width obtained from the adapter and background is capped at the
        // screen width minus background padding and is never narrower than the spinner's inner
        // width. Example: on a 1080-pixel screen with padding 10 and 10, a content width of 1200
        // becomes 1060. An inner width of 300 then leaves 1060.
        if (dropDownWidth == ViewGroup.LayoutParams.WRAP_CONTENT) {
            int contentWidth = spinner.a(this.spinnerAdapter, popup.getBackground());
            int maxWidth = spinner.getContext().getResources().getDisplayMetrics().widthPixels - padding.left - padding.right;

            if (contentWidth > maxWidth) {
                contentWidth = maxWidth;
            }

            int finalWidth = Math.max(contentWidth, spinnerWidth - paddingLeft - paddingRight);
            this.setContentWidth(finalWidth);
        } else if (dropDownWidth == ViewGroup.LayoutParams.MATCH_PARENT) {
            // Match-parent uses the spinner's width minus its own left and right padding.
            this.setContentWidth(spinnerWidth - paddingLeft - paddingRight);
        } else {
            // Any other value is used as the width directly.
            this.setContentWidth(dropDownWidth);
        }

        boolean rtl = ViewLayoutFlags.rtlAware;
        boolean isRtl = spinner.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

        // In RTL the list's right edge is aligned to the spinner's inner right edge. Example:
        // width 400, right padding 20, list width 300, horizontalOffset 0 and startOffset 8 give
        // 400-20-300-0+8 = 88.
        if (isRtl) {
            this.dropDownHorizontalOffset = spinnerWidth - paddingRight - this.dropDownWidth - this.horizontalOffset + startOffset;
        } else {
            // Example for LTR: startOffset -8, left padding 16 and horizontalOffset 4 give 12.
            this.dropDownHorizontalOffset = startOffset + paddingLeft + this.horizontalOffset;
        }
    }
}
