/*
 * Single-method contract: implementers perform their work when execute() is called.
 */
package unnamed;

public interface Executable {
    void execute();
}
