/*
 * Same as OptionedRequest: forwards the string, client and options unchanged to BaseRequest.
 */
package unnamed;

import java.util.List;

public class OptionedRequestV2 extends BaseRequest {

    public OptionedRequestV2(String str, ServiceClient serviceClient, List<? extends RequestOption> list) {
        super(str, serviceClient, list);
    }
}
