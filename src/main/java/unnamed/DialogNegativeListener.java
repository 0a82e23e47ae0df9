package unnamed;

/** Told when an input dialog is closed by its negative button. */
public interface DialogNegativeListener {
    void onNegativeClick();
}
