/*
 * Makes a FastAdapter list item for a trashed entry. The adapter inflates trash_item into a
 * TrashViewHolder, and bindView fills only the title, taken from getName. The item and host fields
 * are set by the code that builds the list.
 */
package unnamed;

import android.view.View;

import com.cv.bellafen.qrgenratorpro.my_qr_db.MyQRData;
import com.cv.docscanner.R;
import com.cv.docscanner.trash.TrashActivity;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

/**
 * One entry of the trash list: a trashed folder (BucketItem2), document (FolderListItem), page
 * (FileDataModel) or QR code (MyQRData), shown by its name.
 */
public class TrashItem extends AbstractItem<TrashItem, TrashViewHolder> {
    /** The trashed entry. */
    public Object item;
    public TrashActivity host;

    @Override
    public int getType() {
        return R.id.trash_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.trash_item;
    }

    @Override
    public TrashViewHolder getViewHolder(View view) {
        return new TrashViewHolder(view);
    }

    @Override
    public void bindView(TrashViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        holder.title.setText(getName());
    }

    /**
     * Checks the entry's type in a fixed order and reads that type's name. A null or unrecognised
     * entry fails every instanceof test and yields an empty title.
     */
    public String getName() {
        if (item instanceof BucketItem2) {
            return ((BucketItem2) item).name;
        }
        if (item instanceof FolderListItem) {
            return ((FolderListItem) item).baseName;
        }
        if (item instanceof FileDataModel) {
            return ((FileDataModel) item).name;
        }
        if (item instanceof MyQRData) {
            return ((MyQRData) item).getQRName();
        }
        return "";
    }
}
