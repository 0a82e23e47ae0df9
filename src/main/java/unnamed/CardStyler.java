package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.IItem;

import java.util.List;

/**
 * Holder of a bucket row or cell; its whole card is the content view that opens the bucket. It
 * shows the folder icon in the folder's colour, its name, the date it was made, for a locked folder
 * the lock mark, and the action icon that opens the folder's option sheet.
 */
public class CardStyler extends BaseBindableViewHolder {
    public View contentView;
    public final TextView nameText;
    public final TextView dateText;
    public final View lockMark;
    public final ImageView folderIcon;
    public final ImageView actionIcon;

    public CardStyler(View view) {
        super(view);
        this.contentView = view;
        this.nameText = view.findViewById(R.id.bucket_name);
        this.dateText = view.findViewById(R.id.bucket_date);
        this.lockMark = view.findViewById(R.id.lock_image_view);
        this.folderIcon = view.findViewById(R.id.bucket_folder_icon);
        this.actionIcon = view.findViewById(R.id.bucket_action_icon);
        this.actionIcon.setImageDrawable(IconFactory.create(CommunityMaterial.Icon.cmd_dots_vertical));
    }

    @Override
    public void bindView(IItem item, List payloads) {
        BucketItem2 folder = (BucketItem2) item;
        folderIcon.setImageDrawable(IconFactory.create(CommunityMaterial.Icon2.cmd_folder).color(DocumentThumbnailUtils.parseSafeInt(folder)));
        nameText.setText(folder.name);
        dateText.setText(FolderListItem.formatListDate(folder.dateAdded));
        lockMark.setVisibility(folder.isLocked() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void unbindView(IItem item) {
    }
}
