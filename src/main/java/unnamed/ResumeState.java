/*
 * Subclass of ExceptionalCompletion that adds an int flag updated atomically through a static
 * field updater, on top of the active flag and cause handled by the parent constructor.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ResumeState extends ExceptionalCompletion {
    /**
     * The updater finds the field by this exact name and needs it to be a volatile int, so
     * renaming or retyping the field breaks class initialization.
     */
    public static final AtomicIntegerFieldUpdater resumedUpdater = AtomicIntegerFieldUpdater.newUpdater(ResumeState.class, "_resumed$volatile");
    // Changed only through resumedUpdater
    private volatile int _resumed$volatile;

    public ResumeState(boolean activeFlag, Throwable cause) {
        super(activeFlag, cause);
    }
}
