/*
 * Defines a FastAdapter list row that carries a copied text string. It names the copied_item
 * layout, uses a fixed resource id as its view type, and builds an ActionViewHolder holding the
 * row's image and its three buttons.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.mikepenz.fastadapter.items.AbstractItem;

public final class CopiedItem extends AbstractItem {
    public String copiedText;

    @Override
    public final int getLayoutRes() {
        return R.layout.copied_item;
    }

    @Override
    public final int getType() {
        // Every instance returns this same id, so FastAdapter treats all copied rows as one view
        // type and recycles their holders among them.
        return R.id.copied_item_view_lauout;
    }

    @Override
    public final RecyclerView.ViewHolder getViewHolder(View view) {
        ActionViewHolder actionViewHolder = new ActionViewHolder(view);
        actionViewHolder.thumbnail = (ImageView) view.findViewById(R.id.copied_item_view);
        RelativeLayout container = (RelativeLayout) view.findViewById(R.id.copied_item_view_lauout);
        // The paste button is stored in copyButton and the save button in moveButton, so the field
        // names do not match the layout ids.
        actionViewHolder.copyButton = (ImageButton) view.findViewById(R.id.copied_item_view_paste);
        actionViewHolder.moveButton = (ImageButton) view.findViewById(R.id.copied_item_view_save);
        actionViewHolder.deleteButton = (ImageButton) view.findViewById(R.id.copied_item_view_delete);
        return actionViewHolder;
    }
}
