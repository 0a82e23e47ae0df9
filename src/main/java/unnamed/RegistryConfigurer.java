package unnamed;

/**
 * Each kind registers one component type; kinds 0 and 2 (passport pages) register CropRotateComponent, all others
 * IconDrawerItem.
 */
public final class RegistryConfigurer implements ValueMapper {

    public final int kind;

    public final MultiDocsHelper helper;

    @Override
    public final Object map(TaskResult taskSnapshot) {
        // Always 0; i is never read.
        int i = 5 & 0;
        switch (this.kind) {
            case 0:
                MultiDocsHelper multiDocsHelper = this.helper;
                multiDocsHelper.register(CropRotateComponent.class);
                return null;
            case 1:
                MultiDocsHelper multiDocsHelper2 = this.helper;
                multiDocsHelper2.register(IconDrawerItem.class);
                return null;
            case 2:
                MultiDocsHelper multiDocsHelper3 = this.helper;
                multiDocsHelper3.register(CropRotateComponent.class);
                return null;
            case 3:
                MultiDocsHelper multiDocsHelper4 = this.helper;
                multiDocsHelper4.register(IconDrawerItem.class);
                return null;
            case 4:
                MultiDocsHelper multiDocsHelper5 = this.helper;
                multiDocsHelper5.register(IconDrawerItem.class);
                return null;
            default:
                MultiDocsHelper multiDocsHelper6 = this.helper;
                multiDocsHelper6.register(IconDrawerItem.class);
                return null;
        }
    }

    public RegistryConfigurer(MultiDocsHelper multiDocsHelper, int i) {
        this.kind = i;
        this.helper = multiDocsHelper;
    }
}
