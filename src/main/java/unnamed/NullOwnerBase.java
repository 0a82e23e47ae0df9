/*
 * Abstract subclass of OwnerBase whose constructor passes null to OwnerBase's constructor.
 */
package unnamed;

public abstract class NullOwnerBase extends OwnerBase {
    protected NullOwnerBase() {
        super(null);
    }
}
