/*
 * Interface with three no-argument control calls: begin, end and close.
 */
package unnamed;

public interface StreamControl {

    void begin();

    void end();

    void close();
}
