package unnamed;

/** The brush settings changed elsewhere (e.g. a colour picked from the image): brush panels refresh. */
public final class BrushEvent {
}
