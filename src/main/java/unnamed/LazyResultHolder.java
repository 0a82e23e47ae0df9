/*
 * A named holder for an AsnFlowSingle and the list CameraKeyMapper.listOf builds from it; it
 * serves as its own ResultNode, and owner starts null.
 */
package unnamed;

import java.util.List;

public final class LazyResultHolder extends AbstractNamedBase {
    public ResultOwner owner;
    public final AsnFlowSingle source;
    public final List results;

    public LazyResultHolder(AsnFlowSingle asnFlowSingle, String name) {
        super(name);
        asnFlowSingle.getClass();
        List list = CameraKeyMapper.listOf(asnFlowSingle);
        this.source = asnFlowSingle;
        this.results = list;
    }

    @Override
    public final ResultNode asResult() {
        return this;
    }
}
