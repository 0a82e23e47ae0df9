/*
 * Inflates the about_page layout once and appends views to its about_items container. Each add
 * method returns the builder so calls can chain, and rows appear in the order they were added.
 * Headers are plain TextViews, while rows are inflated from about_page_item with an optional
 * tinted icon and a tap action.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.cv.docscanner.R;

/**
 * Builds the About page view (root): the app image (iconRes) and name (title) on top, then
 * headers and rows in the order they are added.
 */
public class AboutPageBuilder {
    public final Context context;
    public final View root;
    public final LinearLayout items;
    public int iconRes;
    public String title;

    public AboutPageBuilder(Context context) {
        this.context = context;
        // With a null parent, the layout_ attributes of the root element are not applied until a
        // caller adds root to a parent.
        this.root = LayoutInflater.from(context).inflate(R.layout.about_page, null);
        this.items = root.findViewById(R.id.about_items);
    }

    public AboutPageBuilder addHeader(String header) {
        TextView view = new TextView(context);
        view.setText(header);
        int padding = DocUtils.dpToPx(8, context);
        // 16dp above the header and 8dp below it.
        view.setPadding(0, padding * 2, 0, padding);
        view.setTextColor(ThemeColors.primaryColor);
        items.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public AboutPageBuilder addItem(AboutItem item) {
        // Inflating against items without attaching keeps the row's XML layout params; the row is
        // added at the end of the method.
        View row = LayoutInflater.from(context).inflate(R.layout.about_page_item, items, false);
        ((TextView) row.findViewById(R.id.about_item_title)).setText(item.title);
        ImageView icon = row.findViewById(R.id.about_item_icon);
        // An iconRes of 0 means no icon, and GONE frees the icon's space for the title.
        if (item.iconRes != 0) {
            Drawable drawable = ContextCompat.getDrawable(context, item.iconRes);
            if (drawable != null && item.iconTintRes != 0) {
                // Drawables loaded from one resource share state, so mutate keeps the tint from
                // reaching every other use of that icon.
                drawable = drawable.mutate();
                drawable.setColorFilter(ContextCompat.getColor(context, item.iconTintRes), PorterDuff.Mode.SRC_IN);
            }
            icon.setImageDrawable(drawable);
        } else {
            icon.setVisibility(View.GONE);
        }
        // clickListener wins over intent. When both are null the row gets no click handler.
        if (item.clickListener != null) {
            row.setOnClickListener(item.clickListener);
        } else if (item.intent != null) {
            // No app for the intent (no store, no mail client) is told, not thrown.
            row.setOnClickListener(v -> {
                try {
                    context.startActivity(item.intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, R.string.unable_to_process_request, Toast.LENGTH_SHORT).show();
                }
            });
        }
        items.addView(row);
        return this;
    }
}
