/*
 * Callback interface that receives an array of strings in one call.
 */
package unnamed;

public interface StringArrayConsumer {
    void accept(String[] values);
}
