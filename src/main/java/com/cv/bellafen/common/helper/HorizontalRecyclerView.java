/*
 * RecyclerView that lays out its items in a single horizontal row without reversal, whichever
 * constructor inflates it.
 */
package com.cv.bellafen.common.helper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.EmptyAdapter;

public class HorizontalRecyclerView extends RecyclerView {
    public HorizontalRecyclerView(@NonNull Context context) {
        // Both shorter constructors delegate down to the three-argument one, so every instance
        // gets the layout manager and adapter.
        this(context, null);
    }

    public HorizontalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        this.setLayoutManager(layoutManager);
        // An empty adapter is attached at construction so the view has an adapter before the
        // caller supplies the real one.
        this.setAdapter(new EmptyAdapter());
    }
}
