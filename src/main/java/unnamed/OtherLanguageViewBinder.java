package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.model.OtherLanguageModel;

public final class OtherLanguageViewBinder extends ViewHolderBinder {
    @Override
    public final View findRadioButton(RecyclerView.ViewHolder viewHolder) {
        // Returns null for holders of any other type.
        return viewHolder instanceof OtherLanguageModel.ViewHolder holder ? holder.radioButton : null;
    }

    @Override
    public final void bindModel(View view, int position, FastAdapter adapter, AdapterItem item) {
        OtherLanguageModel model = (OtherLanguageModel)item;
    }
}
