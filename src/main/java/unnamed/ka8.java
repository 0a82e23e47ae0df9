/*
 * Passes a URL, a client and a list of options to its parent constructor together with two fixed
 * class types.
 */
package unnamed;

import java.util.List;

public class ka8 extends jn0 {

    public ka8(String requestUrl, zz4 client, List<? extends qg7> requestOptions) {
        super(requestUrl, client, requestOptions, la8.class, ja8.class);
    }
}
