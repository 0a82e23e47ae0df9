/*
 * Single-method callback receiving one androidx.fragment.app.o argument.
 */
package unnamed;

public interface FragmentCallback {
    void accept(androidx.fragment.app.o fragment);
}
