/*
 * Maps the compat type mask to the platform insets type and converts the compat insets, then
 * passes both to the platform builder inherited from the superclass.
 */
package unnamed;

public class InsetsSetter extends KToUbyteDecorator {

    public InsetsSetter() {

    }

    public InsetsSetter(WindowInsetsWrapper inputFactory) {
        super(inputFactory);
    }

    @Override
    public void setInsets(int typeMask, CompatInsets windowInsets) {
        this.platformBuilder.setInsets(InsetsTypeMapper.toPlatformType(typeMask), windowInsets.toPlatformInsets());
    }
}
