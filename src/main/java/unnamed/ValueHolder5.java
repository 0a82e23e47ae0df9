/*
 * Declares a getter and a setter for one untyped value.
 */
package unnamed;

public interface ValueHolder5 {
    Object getValue();
    
    void setValue(Object newValue);
}
