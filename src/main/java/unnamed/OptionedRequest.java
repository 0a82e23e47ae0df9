/*
 * Adds nothing to BaseRequest; its constructor forwards the string, client and options unchanged.
 */
package unnamed;

import java.util.List;

public class OptionedRequest extends BaseRequest {

    public OptionedRequest(String str, ServiceClient serviceClient, List<? extends RequestOption> list) {
        super(str, serviceClient, list);
    }
}
