/*
 * Runs one privileged lookup chosen by kind: loading a class, or reading a security or system
 * property. Class-loading failures are swallowed, so those kinds return null instead of throwing.
 */
package unnamed;

import java.security.PrivilegedAction;
import java.security.Security;

public final class PropertyLookupAction implements PrivilegedAction {
    // 0: Class.forName, 1: system class loader, 2: security property, otherwise system property
    public final int kind;
    public final String argument;


    /**
     * The arguments come in the order name then policy, the reverse of the field order.
     */
    public PropertyLookupAction(String name, int policy) {
        this.kind = policy;
        this.argument = name;
    }


    @Override
    public final Object run() {
        String value;
        int kind = this.kind;
        Class cls = null;
        String name = this.argument;
        if (kind != 0) {
            if (kind == 1) {
                try {
                    cls = ClassLoader.getSystemClassLoader().loadClass(name);
                } catch (Exception e) {
                }
                return cls;
            } else if (kind != 2) {
                value = System.getProperty(name);
            } else {
                value = Security.getProperty(name);
            }
        } else {
            try {
                cls = Class.forName(name);
            } catch (Exception e) {
            }
            return cls;
        }
        return value;
    }
}
