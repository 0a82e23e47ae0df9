/*
 * Privileged action whose run returns PrivilegedActions.loadPrivilegedValue and passes
 * IllegalAccessException through.
 */
package unnamed;

import java.security.PrivilegedExceptionAction;

public final class PrivilegedGetterAction implements PrivilegedExceptionAction {
    @Override
    public final Object run() throws IllegalAccessException {
        return PrivilegedActions.loadPrivilegedValue();
    }
}
