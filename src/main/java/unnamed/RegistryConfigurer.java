/*
 * Registers one component class with a MultiDocsHelper when a task result is mapped, with kind
 * choosing the class.
 */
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
        switch (this.kind) {
            case 0:
                this.helper.register(CropRotateComponent.class);
                return null;
            case 1:
                this.helper.register(IconDrawerItem.class);
                return null;
            case 2:
                this.helper.register(CropRotateComponent.class);
                return null;
            case 3:
                this.helper.register(IconDrawerItem.class);
                return null;
            case 4:
                this.helper.register(IconDrawerItem.class);
                return null;
            default:
                this.helper.register(IconDrawerItem.class);
                return null;
        }
    }

    public RegistryConfigurer(MultiDocsHelper helper, int kind) {
        this.kind = kind;
        this.helper = helper;
    }
}
