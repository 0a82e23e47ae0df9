/*
 * Fills a recycled list row from a PreferenceItem in bindView and blanks its text views again in
 * unbindView, so a reused row does not carry the previous item's text.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.iconics.view.IconicsImageView;

import java.util.List;

/**
 * The row holder of the settings search list (kind 2, built by PreferenceItem.getViewHolder): binds
 * a PreferenceItem's category, title, subtitle and icon; an empty category or subtitle is hidden.
 */
public final class SharedViewHolder extends FastAdapter.ViewHolder<IItem> {
    public final int kind;
    public TextView categoryView;
    public TextView titleView;
    public TextView subtitleView;
    public IconicsImageView iconView;
    public View dividerView;

    public SharedViewHolder(View view, int kind) {
        // The constructor leaves the view fields null; bindView and unbindView check the text and
        // icon views for null, so a layout lacking one simply skips it.
        super(view);
        this.kind = kind;
    }

    @Override
    public void bindView(IItem item, List<Object> payloads) {
        // A holder bound to any item other than a PreferenceItem throws ClassCastException here.
        PreferenceItem preference = (PreferenceItem) item;
        setText(categoryView, preference.category);
        setText(titleView, preference.title);
        setText(subtitleView, preference.subtitle);
        if (iconView != null) {
            // Both branches set the visibility, so a reused row never keeps the previous item's
            // icon state.
            if (preference.clickAction != null) {
                iconView.setIcon(IconFactory.create(preference.clickAction));
                iconView.setVisibility(View.VISIBLE);
            } else {
                iconView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void unbindView(IItem item) {
        setText(categoryView, null);
        setText(titleView, null);
        setText(subtitleView, null);
    }

    private static void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text);
            // TextUtils.isEmpty treats null and the empty string alike, so the nulls from
            // unbindView leave all three text views GONE.
            view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }
}
