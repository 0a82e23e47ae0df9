/*
 * Single-method factory that builds an object from an InstanceProvider.
 */
package unnamed;

public interface CoroutineCreator {
    Object create(InstanceProvider instanceProvider);
}
