package unnamed;

/**
 * Posted on the editor session's event bus when the selected effect changes (EffectChain); the
 * screen stack then shows the tool screen of the newly selected layer.
 */
public final class SelectionChangedEvent {
}
