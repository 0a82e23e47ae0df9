/*
 * Passes its URL, client and options to jn0, together with cta.class and ata.class.
 */
package unnamed;

import java.util.List;

public class bta extends jn0 {

    public bta(final String requestUrl, final zz4 client, final List<? extends qg7> requestOptions) {
        super(requestUrl, client, requestOptions, cta.class, ata.class);
    }

}
