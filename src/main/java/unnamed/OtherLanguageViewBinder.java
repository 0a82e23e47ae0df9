/*
 * Click hook for an item list that binds the click handler only to the radio button of
 * OtherLanguageModel rows.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.model.OtherLanguageModel;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.ClickEventHook;

public final class OtherLanguageViewBinder extends ClickEventHook {
    @Override
    public final View onBind(RecyclerView.ViewHolder viewHolder) {
        // Any other holder type gets null, so no click view is bound for it.
        return viewHolder instanceof OtherLanguageModel.ViewHolder holder ? holder.radioButton : null;
    }

    @Override
    public final void onClick(View view, int position, FastAdapter adapter, IItem item) {
        OtherLanguageModel model = (OtherLanguageModel)item;
    }
}
