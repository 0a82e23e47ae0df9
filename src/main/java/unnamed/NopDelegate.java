package unnamed;

/**
 * No-op implementation of {@link op3} whose every method throws {@link IllegalStateException}.
 */
public final class NopDelegate extends op3 {

    /**
     * Constructs a NoOp delegate.
     */
    public NopDelegate(int code, String param, String line) {
        // The constructor only forwards to op3. Every overridden method throws.
        super(code, param, line);
    }

    /**
     * @throws IllegalStateException if used.
     */
    @Override
    public final void a(p19 ctx) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    /**
     * @throws IllegalStateException if used.
     */
    @Override
    public final void b(p19 ctx) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    /**
     * @throws IllegalStateException if used.
     */
    @Override
    public final void c(p19 ctx) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    /**
     * @throws IllegalStateException if used.
     */
    @Override
    public final void d(p19 ctx) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    /**
     * @throws IllegalStateException if used.
     */
    @Override
    public final void e(p19 ctx) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    /**
     * @throws IllegalStateException if used.
     */
    @Override
    public final void f(p19 ctx) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    /**
     * @throws IllegalStateException if used.
     */
    @Override
    public final fr0 g(p19 ctx) {
        throw new IllegalStateException("NOP delegate should never be called");
    }
}
