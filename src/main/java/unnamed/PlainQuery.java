/*
 * Query that passes StringListSpec and PlainQueryResult to its base as the spec and result types.
 */
package unnamed;

import java.util.List;

public class PlainQuery extends BaseDescriptor {


    public PlainQuery(final String requestUrl, final zz4 client, final List<? extends qg7> options) {
        super(requestUrl, client, options, StringListSpec.class, PlainQueryResult.class);
    }

}
