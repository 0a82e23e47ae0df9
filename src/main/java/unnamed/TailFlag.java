/*
 * List node whose enabled flag is set by activate and cleared by deactivate; it prints as <tail>.
 */
package unnamed;

public final class TailFlag extends LazyListNode
{
    public boolean enabled;

    @Override
    public final void activate() {
        this.enabled = true;
    }

    @Override
    public final void deactivate() {
        this.enabled = false;
    }

    @Override
    public final String toString() {
        return "<tail>";
    }
}
