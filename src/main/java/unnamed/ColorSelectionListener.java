package unnamed;

/**
 * Receives the result of a colour picker dialog: the colour picked in the dialog with the given id,
 * or the dialog's dismissal.
 */
public interface ColorSelectionListener {
    void onColorSelected(int dialogId, int color);

    void onDialogDismissed(int dialogId);
}
