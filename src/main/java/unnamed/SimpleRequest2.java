/*
 * Request type that hands its URL, client and option entries to BaseRecordList and adds nothing.
 */
package unnamed;

import java.util.List;

public class SimpleRequest2 extends BaseRecordList
{
    public SimpleRequest2(final String requestUrl, final GraphClient client, final List<? extends RequestOptionEntry> requestOptions) {
        super(requestUrl, client, requestOptions);
    }
}
