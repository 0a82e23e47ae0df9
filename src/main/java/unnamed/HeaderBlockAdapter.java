package unnamed;

import java.util.List;
import java.util.Map;

import org.chromium.net.UrlResponseInfo;

/**
 * HeaderBlockAdapter is used to make it possible to use the Android
 * HeaderBlock interface in Cronet.
 */
public final class HeaderBlockAdapter extends UrlResponseInfo.HeaderBlock {

    /**
     * Both getters pass straight through to this platform header block and return its list and map
     * without conversion.
     */
    public final android.net.http.HeaderBlock headerBlock;

    public HeaderBlockAdapter(android.net.http.HeaderBlock headerBlock) {
        this.headerBlock = headerBlock;
    }

    @Override
    public final List<Map.Entry<String, String>> getAsList() {
        return headerBlock.getAsList();
    }

    @Override
    public final Map<String, List<String>> getAsMap() {
        return headerBlock.getAsMap();
    }
}
