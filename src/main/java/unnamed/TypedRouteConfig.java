/*
 * Passes its path, client and fields to BaseDescriptor with TypedRouteRequest and TypedRouteResult
 * as the types.
 */
package unnamed;

import java.util.List;

public class TypedRouteConfig extends BaseDescriptor {

    public TypedRouteConfig(String _operationPath, zz4 serviceClient, List<? extends qg7> _fields) {
        super(_operationPath, serviceClient, _fields, TypedRouteRequest.class, TypedRouteResult.class);
    }
}
