package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.docscanner.model.BreadCrumbModal;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

/**
 * The home screen's breadcrumb: the chain of buckets from the top level down to the open one,
 * shown in a horizontal list (AppMainActivity sets the views up; a click on a crumb opens it).
 */
public final class BreadcrumbHelper {
    public ArrayList<BreadCrumbModal> pathItems;
    public View container;
    public RecyclerView recyclerView;
    public FastAdapter adapter;

    /** Rebuilds the crumbs for the bucket: its ancestors first, the open bucket last (highlighted). */
    public void showPath(long bucketId) {
        ArrayList<BreadCrumbModal> crumbs = new ArrayList<>();
        HashSet<Long> seen = new HashSet<>();
        BucketItem2 bucket = CVDatabaseHandler.getInstance().getBucket(bucketId);
        while (bucket != null && seen.add(bucket.bucketId)) {
            crumbs.add(new BreadCrumbModal(bucket.bucketId, bucket.name));
            bucket = bucket.parentId > 0L ? CVDatabaseHandler.getInstance().getBucket(bucket.parentId) : null;
        }
        Collections.reverse(crumbs);
        if (!crumbs.isEmpty()) {
            crumbs.get(crumbs.size() - 1).currentOpenBucket = true;
        }
        pathItems.clear();
        pathItems.addAll(crumbs);
        ((FastItemAdapter) adapter).setNewList(new ArrayList<>(pathItems));
    }
}
