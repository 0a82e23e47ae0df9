/*
 * Supplies a layout node on demand: each invoke builds a new AndroidViewWrapper from the stored
 * context, measure policy, density, layout direction, key hash and view, then returns that
 * wrapper's layout node.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class LayoutNodeFactory extends ComposeNodeBase implements ValueSupplier {

    public LayoutNodeFactory(Context context, ActionFunction measurePolicy, ScopedContext density, PropertyStore layoutDirection, int compositeKeyHash, View view) {
        super(0);
        this.context = context;
        this.measurePolicy = measurePolicy;
        this.density = density;
        this.layoutDirection = layoutDirection;
        this.compositeKeyHash = compositeKeyHash;
        this.view = view;
    }

    public final Context context;
    public final ActionFunction measurePolicy;
    public final ScopedContext density;
    public final PropertyStore layoutDirection;
    public final int compositeKeyHash;
    public final View view;

    @Override
    public final Object invoke() {

        View view = this.view;
        // getClass throws NullPointerException early if the view is null; the view must also be a
        // ComposeOwner, or the cast fails.
        view.getClass();
        ComposeOwner owner = (ComposeOwner) view;
        return (new AndroidViewWrapper(this.context, this.measurePolicy, this.density, this.layoutDirection, this.compositeKeyHash, owner)).getLayoutNode();
    }
}
