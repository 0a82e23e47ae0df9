/*
 * Each create call returns a new ImageCropDialog built from FlowKinds.DEFAULT and the stored
 * source.
 */
package unnamed;

public final class FlowSourceProvider extends ProviderBase {

    public final FlowSource source;

    public FlowSourceProvider(FlowSource FlowSourceProvider) {
        this.source = FlowSourceProvider;
    }

    @Override
    public ImageCropDialog create() {
       return new ImageCropDialog(FlowKinds.DEFAULT, this.source);
    }
 }
