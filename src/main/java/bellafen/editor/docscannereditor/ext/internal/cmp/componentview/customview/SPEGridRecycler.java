/*
 * A RecyclerView whose GridAutofitLayoutManager chooses the column count from the available space
 * and a column width from the spanSize XML attribute. The constructor reads that width,
 * setSpanSize stores it and raises needsSpanUpdate, and the next layout pass with a nonzero size
 * divides the space by the width, sets the count and clears the flag. Later passes keep that count
 * until setSpanSize receives a different positive width.
 */
package bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bellafen.common.misc.PlaceholderAdapter;
import bellafen.editor.R;

public class SPEGridRecycler extends RecyclerView{

    public SPEGridRecycler(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SPEGridRecycler(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = null;
        if (attrs != null) {
            a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SPEGridRecycler, 0, 0);
        }

        int columnWidth = -1;
        if (a != null) {
            // getDimensionPixelSize yields pixels, so the columnWidthDp argument below actually
            // carries pixels; -1 means the attribute is absent, and the value also stays -1 when
            // there are no attrs at all.
            columnWidth = a.getDimensionPixelSize(R.styleable.SPEGridRecycler_spanSize, -1);
            a.recycle();
        }

        setHasFixedSize(true);
        setAdapter(new PlaceholderAdapter());

        LinearLayoutManager manager = new GridAutofitLayoutManager(getContext(), columnWidth);

        manager.E2(LinearLayoutManager.VERTICAL);

        setLayoutManager(manager);
        setItemAnimator(null);  // disable item animations
    }





    @Override
    public void setAdapter(@Nullable Adapter adapter) {


        super.setAdapter(adapter);



    }




    public static class GridAutofitLayoutManager extends GridLayoutManager {
        private int columnWidth;
        private boolean needsSpanUpdate = true;

        public GridAutofitLayoutManager(Context context, int columnWidthDp) {
            super(context, 1);
            int dynamicColumnWidth = computeSpanSize(context, columnWidthDp);
            setSpanSize(dynamicColumnWidth);
        }
        private int computeSpanSize(Context context, int columnWidthDp) {
            // Non-positive widths, including -1, become 68dp converted to pixels: at a density of
            // 2.625 that is 178.5, truncated to 178.
            if (columnWidthDp <= 0) {
                // no valid column width given, fall back to 68dp
               int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 68F, context.getResources().getDisplayMetrics()); ;
                return padding;
            }
            return  columnWidthDp;
        }
        @Override
        public void Y0(Recycler recycler, State state) {
            int orientation = q2();
            int width = p0(); // internal width
            int height = X(); // internal height

            // Skips layouts that run before measurement, so a zero width or height cannot lock in
            // a span count.
            if (needsSpanUpdate && columnWidth > 0 && width > 0 && height > 0) {
                int totalSpace;
                if (orientation == LinearLayoutManager.VERTICAL) {
                    totalSpace = width - g0() - f0();
                } else {
                    totalSpace = height - h0() - e0();
                }

                // Floored division with a minimum of one: 1000 px of space with 178 px columns
                // gives 5 spans, and 100 px gives 1.
                int spanCount = Math.max(1, totalSpace / columnWidth);
                g3(spanCount);  // set span count
                needsSpanUpdate = false;
            }
            super.Y0(recycler, state);

        }
        public void setSpanSize(int dp) {
            // Unchanged or non-positive widths leave needsSpanUpdate alone, so they trigger no
            // recomputation.
            if(dp > 0 && dp != this.columnWidth){
               this.columnWidth = dp;

               needsSpanUpdate = true;

            }
        }

    }


}
