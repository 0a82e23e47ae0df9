/*
 * Supplies one of two context-backed objects. Each get call reads the Context held by the
 * adapter's delegate and wraps it in a new instance chosen by kind.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory2 implements ValueProvider {
    public final int kind;
    public final DelegatingAdapter adapter;

    public ServiceFactory2(DelegatingAdapter delegatingAdapter, int i) {
        this.kind = i;
        this.adapter = delegatingAdapter;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        DelegatingAdapter delegatingAdapter = this.adapter;
        // Kind 0 yields a ContextBackedStore and any other kind a ContextBackedClient. The
        // delegate must be a ContextHolder, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                Context context = ((ContextHolder) delegatingAdapter.delegate).context;
                return new ContextBackedStore(context);
            default:
                Context context2 = ((ContextHolder) delegatingAdapter.delegate).context;
                return new ContextBackedClient(context2);
        }
    }
}
