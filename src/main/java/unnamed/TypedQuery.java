/*
 * Query that passes itself as the spec type and TypedQueryResult as the result type to its base;
 * both constructors forward the same arguments.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public class TypedQuery extends SchemaBase {

    public TypedQuery(final String requestUrl, final zz4 client, final java.util.List<? extends qg7> options) {
        super(requestUrl, client, options, TypedQuery.class, TypedQueryResult.class);
    }

    public TypedQuery(final String requestUrl, final zz4 client, final java.util.List<? extends qg7> options, final TypedQueryOptions extra) {
        super(requestUrl, client, options, TypedQuery.class, TypedQueryResult.class);
    }

    @Override
    public final CollectionRequestBuilder2 createResult(List list) {
        // Casts the base result to TypedQueryResult, and a null result fails at once with
        // NullPointerException instead of reaching callers.
        TypedQueryResult ret = (TypedQueryResult) super.createResult(list);
        Objects.requireNonNull(ret);
        return ret;
    }
}
