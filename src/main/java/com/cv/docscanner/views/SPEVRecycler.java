/*
 * A vertical RecyclerView that sets itself up in its constructor with a non-reversed
 * LinearLayoutManager and an empty DefaultRecyclerAdapter, so it can be used from XML without more
 * setup.
 */
package com.cv.docscanner.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.bellafen.common.misc.DefaultRecyclerAdapter;

public class SPEVRecycler extends RecyclerView {
    public SPEVRecycler(Context context, AttributeSet attrs) {
        // Passing 0 sends both constructors through one setup path.
        this(context, attrs, 0);
    }

    public SPEVRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        layoutManager.Y2(1);
        setLayoutManager(layoutManager);

        DefaultRecyclerAdapter adapter = new DefaultRecyclerAdapter();
        setAdapter(adapter);
    }
}
