package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.iconics.view.IconicsImageView;

import java.util.List;

/**
 * A cell of a bottom-sheet grid menu (BSMenuEntry): the entry's icon and title, and a green dot
 * while the entry has a badge count. BSMenuEntry.getViewHolder looks the views up.
 */
public final class BSGridViewHolder extends FastAdapter.ViewHolder<OptionMenuItem> {
    public AppCompatImageView imageView;
    public TextView textView;
    public IconicsImageView onlineImage;

    public BSGridViewHolder(View view) {
        super(view);
    }

    @Override
    public void bindView(OptionMenuItem item, List<Object> payloads) {
        BottomSheetMenuItem entry = item.getBSDataModel();
        if (entry == null) {
            return;
        }
        textView.setText(entry.styledTitle != null ? entry.styledTitle : entry.title);
        imageView.setImageDrawable(entry.action);
        onlineImage.setVisibility(entry.badgeCount > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void unbindView(OptionMenuItem item) {
        textView.setText(null);
        imageView.setImageDrawable(null);
    }
}
