/*
 * Contract with a release method and an acquire method returning Object.
 */
package unnamed;

public interface PoolableItem {
    public void release();
    public Object acquire();
}
