/*
 * A RecyclerView that sets itself up in the constructor with a horizontal, non-reversed
 * LinearLayoutManager and a PlaceholderAdapter, so it has a layout manager and an adapter as soon
 * as it is inflated.
 */
package bellafen.common.helper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bellafen.common.misc.PlaceholderAdapter;

public class HorizontalRecyclerView extends RecyclerView {
    public HorizontalRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        layoutManager.E2(0);
        this.setLayoutManager(layoutManager);
        this.setAdapter(new PlaceholderAdapter());
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        // Used for XML inflation; passing 0 means no default style attribute is applied.
        this(context, attrs, 0);
    }
}
