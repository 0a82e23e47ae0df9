package unnamed;

import com.cv.bellafen.common.ViewTypeModels.ViewLayout;

/**
 * What CVDatabaseHandler.getBuckets/countBuckets select: the buckets under parentId (-1: any
 * parent) with the given deleted flag (-1: either); viewLayout, when set, is the layout the
 * returned items show in.
 */
public class FolderQuery {
    public long parentId;
    public int deleted;
    public ViewLayout viewLayout;

    public FolderQuery(long parentId, int deleted) {
        this.parentId = parentId;
        this.deleted = deleted;
    }
}
