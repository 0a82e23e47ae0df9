package unnamed;

/**
 * What an intro info dialog (MainScreenController.showIntroInfoDialog) reports back: which of its
 * two buttons was tapped (primary = the main button). The dialog's callers pass it.
 */
public interface IntroDialogCallback {
    void onIntroDialogAction(boolean primary);
}
