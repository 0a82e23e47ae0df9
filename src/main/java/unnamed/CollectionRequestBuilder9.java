/*
 * Passes the URL, client and options to BaseDescriptor, together with SignatureDescriptor and
 * SwapShiftsChangeRequestBuilder as its two class arguments.
 */
package unnamed;

import java.util.List;

public class CollectionRequestBuilder9 extends BaseDescriptor {
    public CollectionRequestBuilder9(String requestUrl, zz4 client, List<? extends FieldDescriptor> optionList) {
        super(requestUrl, client, optionList, SignatureDescriptor.class, SwapShiftsChangeRequestBuilder.class);
    }
}
