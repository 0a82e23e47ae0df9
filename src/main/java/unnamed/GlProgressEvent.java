package unnamed;

/** Editor event: the GL surface's busy state changed (PESEditActivity shows no progress for it). */
public final class GlProgressEvent {
}
