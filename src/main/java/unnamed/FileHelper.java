package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The document list screen's helper (one per screen, built with the activity that shows the
 * list): the list's scroll state, the documents picked in a file chooser, and the bucket that
 * holds a list entry.
 */
public final class FileHelper {

    public final Activity context;

    public FileHelper(Activity context) {
        this.context = context;
    }

    /** The scroll state of the list, or null while it has no layout manager. */
    public static Parcelable saveState(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        return layoutManager == null ? null : layoutManager.onSaveInstanceState();
    }

    /** Puts back a scroll state taken by saveState. */
    public static void restoreState(RecyclerView recyclerView, Parcelable state) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null && state != null) {
            layoutManager.onRestoreInstanceState(state);
        }
    }

    /**
     * The documents a chooser (ACTION_GET_CONTENT) returned: every item of a multiple pick, else
     * the one picked document; empty when nothing was picked.
     */
    public static ArrayList<Uri> getResultUris(Intent data) {
        ArrayList<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                Uri uri = clipData.getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /** The id of the bucket that holds a document or a bucket of the list (its parent). */
    public static long getBucketId(Object item) {
        if (item instanceof FolderListItem) {
            return ((FolderListItem) item).parentId;
        }
        return ((BucketItem2) item).parentId;
    }
}
