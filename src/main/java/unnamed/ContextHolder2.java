/*
 * Extends ContextHolder with a getDefaultScope that returns CropChangedEvent.DEFAULT unless it is
 * overridden.
 */
package unnamed;

public interface ContextHolder2 extends ContextHolder {

    default CropChangedEvent getDefaultScope() {
        return CropChangedEvent.DEFAULT;
    }
}
