/*
 * Adds to BaseDescriptor a public list that starts empty; the constructor forwards all five
 * arguments to the superclass unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractCollectingSpec extends BaseDescriptor {
    /**
     * Raw-typed and writable by any caller; nothing in this class fills or reads it.
     */
    public ArrayList items = new ArrayList();
    public AbstractCollectingSpec(final String ctpTypeName,
                                  final RequestClient ctpClient,
                                  final List ctpOptions,
                                  final Class ctpResultClazz,
                                  final Class ctpRequestBuilderClazz) {
        super(ctpTypeName, ctpClient, ctpOptions, ctpResultClazz, ctpRequestBuilderClazz);
    }
}
