/*
 * Builds folder-items requests for the Box content API by appending a folder path to the base URI,
 * and hands each request the session kept by the base class.
 */
package unnamed;

import com.box.androidsdk.content.models.BoxSession;

public final class BoxFolderApi extends BoxResourceApi {
    public final BoxFolderItemsRequest buildItemsRequest(String str) {
        // For folder id "0" the URL is the base URI followed by /folders/0/items; the id is
        // inserted exactly as given, with no encoding.
        BoxFolderItemsRequest boxFolderItemsRequest = new BoxFolderItemsRequest(Utils2.concatStrings(getBaseUri(), "/folders") + "/" + str + "/items", this.mSession, 1);
        return boxFolderItemsRequest;
    }

    public BoxFolderApi(BoxSession boxSession) {
        super(boxSession);
    }
}
