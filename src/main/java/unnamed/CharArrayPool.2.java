package unnamed;

import java.util.List;

// library members of CharArrayPool that no app code reaches; not compiled.
// (the abstract Compose layout step merged into this kotlinx-serialization char pool).
public abstract class CharArrayPool {
    public abstract ElementSource onMeasure(ElementSource source, List list);

    public abstract BillingHolder onLayout(HostContext context, BillingHolder holder);

    public void onCreate(HostContext context) {
    }
}
