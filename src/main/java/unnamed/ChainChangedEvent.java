package unnamed;

/**
 * Posted on the editor's event bus when effects or stickers were added to or removed from the effect chain; layer views resync.
 */
public final class ChainChangedEvent {
}
