package unnamed;

import com.cv.bellafen.common.ViewTypeModels.ViewLayout;

/**
 * What CVDatabaseHandler.getFolders/getFolderCounts select: the documents in bucketId (-1: any
 * bucket) with the given deleted and favorite flags (-1: either); empty documents only when
 * includeEmpty is set; viewLayout, when set, is the layout the returned items show in.
 */
public class DocumentQuery {
    public long bucketId;
    public int deleted;
    public int favorite = -1;
    public boolean includeEmpty;
    public ViewLayout viewLayout;

    public DocumentQuery(long bucketId, int deleted) {
        this.bucketId = bucketId;
        this.deleted = deleted;
    }
}
