package unnamed;

/** Editor event: the number of live GL textures changed (debug information). */
public final class TextureCountEvent {
}
