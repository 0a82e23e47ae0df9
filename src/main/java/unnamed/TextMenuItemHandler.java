package unnamed;

import android.view.View;

import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.cmpview.TextMenuComponentView;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.TextDrawModel;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.OnClickListener;

/**
 * TextMenuComponentView's FONT and BLEND rows: kind 0 gives the
 * selected text the tapped font, kind 1 the tapped blend mode; the sticker is redrawn and the change
 * recorded.
 */
public final class TextMenuItemHandler implements OnClickListener<IItem> {
    public final TextMenuComponentView view;
    public final int kind;

    public TextMenuItemHandler(TextMenuComponentView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public boolean onClick(View v, IAdapter<IItem> adapter, IItem item, int position) {
        TextDrawModel model = view.component.getTextModel();
        if (model == null) {
            return true;
        }
        if (kind == 0) {
            model.setFont((SelectedItem) item);
        } else {
            model.setBlendMode(((BlendModeItem) item).blendMode);
        }
        view.component.getCurrentLayer().withTextModel(model);
        view.component.pushHistory();
        return true;
    }
}
