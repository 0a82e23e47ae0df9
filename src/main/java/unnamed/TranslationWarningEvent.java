package unnamed;

/**
 * Sticky bus event: the app runs in a language whose translation is incomplete. The home screen
 * shows a warning naming the language (language may be empty).
 */
public final class TranslationWarningEvent {
    public final String language;

    public TranslationWarningEvent(String language) {
        this.language = language;
    }
}
