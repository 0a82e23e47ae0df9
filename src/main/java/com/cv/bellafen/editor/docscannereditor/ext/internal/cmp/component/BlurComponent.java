/*
 * Sets up a component that opens FocusComponentView and, on attach, caches the registry's
 * CropState in focusHolder. Its history sits at position 1 and covers CropState.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.component;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.cmpview.FocusComponentView;

import unnamed.AttachedComponent;
import unnamed.ComponentModel;
import unnamed.CropState;
import unnamed.IconDrawable;
import unnamed.StateHandler;

public class BlurComponent extends ComponentModel {
    /**
     * Null until attachView runs; it is looked up again on every attach.
     */
    public CropState focusHolder = null;

    public BlurComponent(int nameId, IconDrawable iconDrawable) {

        super(nameId, iconDrawable, FocusComponentView.class);
    }

    @Override
    @NonNull
    public final AttachedComponent attachView(@NonNull ViewGroup container, @Nullable StateHandler stateHandler) {
        AttachedComponent component = super.attachView(container, stateHandler);

        focusHolder = registry.getState(CropState.class);

        return component;
    }

    @Override
    public final int getHistoryPosition() {
        return 1;
    }

    @NonNull
    @Override
    public final Class[] getHistoryClasses() {
        // Only CropState is recorded, so undo and redo here restore that state alone.
        return new Class[]{CropState.class};
    }

    public enum MODE {
        NO_FOCUS,
        RADIAL,
        LINEAR
    }
}
