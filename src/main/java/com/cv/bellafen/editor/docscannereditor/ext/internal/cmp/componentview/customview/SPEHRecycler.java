/*
 * A recycler view that its constructors set up as a single horizontal row, with a placeholder
 * empty adapter until a caller sets its own.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.EmptyAdapter;

public class SPEHRecycler extends RecyclerView {

    public SPEHRecycler(Context context) {
        this(context, null);
    }

    public SPEHRecycler(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SPEHRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager
                (context, LinearLayoutManager.HORIZONTAL, false);

        horizontalLayoutManagaer.setOrientation(LinearLayoutManager.HORIZONTAL);

        setLayoutManager(horizontalLayoutManagaer);

        // An adapter is present from construction, so the list has one before any caller sets its
        // own.
        setAdapter(new EmptyAdapter());
    }
}
