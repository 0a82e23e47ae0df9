/*
 * BaseDescriptor that forwards its name, client and field list, and passes SimpleRequestBuilder3
 * and ResultPage as its class arguments.
 */
package unnamed;

import java.util.List;

public class PairedSource extends BaseDescriptor {
    public PairedSource(String str, ServiceClient serviceClient, List<? extends FieldDescriptor> list) {
        super(str, serviceClient, list, SimpleRequestBuilder3.class, ResultPage.class); 
    }
}
