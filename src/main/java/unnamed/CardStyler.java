package unnamed;

import android.view.View;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.mikepenz.fastadapter.IItem;

import java.util.List;

/**
 * Holder of a bucket row or cell; its whole card is the content view that opens the bucket. It
 * shows the folder's name, the date it was made and, for a locked folder, the lock mark.
 */
public class CardStyler extends BaseBindableViewHolder {
    public View contentView;
    public final TextView nameText;
    public final TextView dateText;
    public final View lockMark;

    public CardStyler(View view) {
        super(view);
        this.contentView = view;
        this.nameText = view.findViewById(R.id.bucket_name);
        this.dateText = view.findViewById(R.id.bucket_date);
        this.lockMark = view.findViewById(R.id.lock_image_view);
    }

    @Override
    public void bindView(IItem item, List payloads) {
        BucketItem2 folder = (BucketItem2) item;
        nameText.setText(folder.name);
        dateText.setText(FolderListItem.formatListDate(folder.dateAdded));
        lockMark.setVisibility(folder.isLocked() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void unbindView(IItem item) {
    }
}
