/*
 * Subclass that passes the Class to its base and returns each Date from b unchanged.
 */
package unnamed;

import java.util.Date;

public final class IdentityDateAdapter
extends com.google.gson.internal.bind.a {
    public IdentityDateAdapter(Class class_) {
        super(class_);
    }

    @Override
    public final Date b(Date date) {
        return date;
    }
}
