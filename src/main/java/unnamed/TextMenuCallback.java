package unnamed;

import android.view.View;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.cmpview.TextMenuComponentView;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.OnClickListener;

/**
 * TextMenuComponentView's options: kind 0 the main option bar and kind 1 the
 * add/delete tools select an option; kind 2 a palette colour and kind 3 the colour picker set the
 * text colour; kind 4 the colour picker sets the background colour.
 */
public final class TextMenuCallback implements OnClickListener<IItem>, OnColorChangedListener {
    public final TextMenuComponentView view;
    public final int kind;

    public TextMenuCallback(TextMenuComponentView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public boolean onClick(View v, IAdapter<IItem> adapter, IItem item, int position) {
        switch (kind) {
            case 0:
            case 1:
                view.onOptionSelected((BaseToolItem) item);
                return true;
            default:
                onColorChanged(((ColorMarkerItem) item).colorValue);
                return true;
        }
    }

    @Override
    public void onColorChanged(int color) {
        if (kind == 4) {
            view.backgroundColor = color;
        } else {
            view.textColor = color;
        }
        view.component.setColors(view.textColor, view.backgroundColor);
    }
}
