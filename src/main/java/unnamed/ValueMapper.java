/*
 * Single-method contract turning a TaskResult into an arbitrary value.
 */
package unnamed;

public interface ValueMapper {
    Object map(TaskResult result);
}
