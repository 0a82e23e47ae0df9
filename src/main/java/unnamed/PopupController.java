/*
 * Contract for a popup that exposes its presenter, reports whether it is showing, and can be shown
 * or dismissed.
 */
package unnamed;

public interface PopupController {

    PopupPresenter getPresenter();

    boolean isShowing();

    public void show();

    public void dismiss();
}
