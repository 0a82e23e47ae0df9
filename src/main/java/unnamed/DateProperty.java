package unnamed;

import java.util.Date;

/**
 * The date property class.
 */

public final class DateProperty extends PropertyBase {

    /**
     * Creates the property with the specified name value.
     *
     * @param name  The property's name
     * @param value The property's value
     */
    public DateProperty(final String name, final Date value) {
        // The name and date go to the base property unchanged.
        super(name, value);
    }
}
