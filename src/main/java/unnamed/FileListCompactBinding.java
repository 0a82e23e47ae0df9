package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import com.cv.docscanner.R;

/**
 * The binding that the data-binding compiler makes for layout/file_list_compact (the page row).
 * The layout declares no variables, so a rebind only clears the pending flag.
 */
public class FileListCompactBinding extends AttachStateHelper {
    /** The binding slot of each view with an id, of the type the mapper reads there. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.top_header, 2);
        viewsWithIds.put(R.id.file_details_container, 4);
        viewsWithIds.put(R.id.thumbnail, 5);
        viewsWithIds.put(R.id.lock_image_view, 6);
        viewsWithIds.put(R.id.favourite_star, 7);
        viewsWithIds.put(R.id.text_first_line, 9);
        viewsWithIds.put(R.id.text_second_line_one, 11);
        viewsWithIds.put(R.id.text_second_line_two, 12);
        viewsWithIds.put(R.id.sync_icon, 13);
        viewsWithIds.put(R.id.note_icon, 14);
        viewsWithIds.put(R.id.properties, 15);
    }

    public long dirtyFlags;

    public FileListCompactBinding(View root) {
        super(root);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
