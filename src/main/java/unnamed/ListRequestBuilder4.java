package unnamed;

import java.util.List;

public class ListRequestBuilder4 extends GraphRequestBase {
    public ListRequestBuilder4(String requestUrl, GraphClient client, List<? extends RequestOption> options) {
        super(requestUrl, client, options);
    }
}
