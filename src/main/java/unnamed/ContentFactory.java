/*
 * Provider that builds a fresh ContentRepository on every get call from four injected providers:
 * resources, a list, content parameters and a config. Nothing is cached between calls.
 */
package unnamed;

import android.content.res.Resources;

import java.util.List;

public final class ContentFactory implements ObjectProvider
{
    public final ValueProvider3 paramsProvider;
    public final ValueProvider3 listProvider;
    public final ValueProvider3 resourcesProvider;
    public final CustomLayerMarker configProvider;
    
    /**
     * The arguments arrive in resources, list, params, config order, which differs from the order
     * the fields are declared in.
     */
    public ContentFactory(final CustomLayerMarker resourcesProvider, final DelegatingProvider listProvider, final DelegatingProvider paramsProvider, final CustomLayerMarker configProvider) {
        this.resourcesProvider = resourcesProvider;
        this.listProvider = listProvider;
        this.paramsProvider = paramsProvider;
        this.configProvider = configProvider;
    }
    
    @Override
    public final Object get() {
        // Each cast assumes its provider yields the matching type; a mismatch only shows up as
        // ClassCastException when get runs, not at construction.
        final Resources resources = (Resources)this.resourcesProvider.get();
        final List list = (List)this.listProvider.get();
        final ContentParams contentParams = (ContentParams)this.paramsProvider.get();
        return new ContentRepository(resources, list, contentParams, (ContentConfig)this.configProvider.get());
    }
}
