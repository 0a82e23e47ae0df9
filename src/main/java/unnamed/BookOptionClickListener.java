package unnamed;

import android.view.View;

/**
 * The close (kind 0) and OK (kind 1) buttons of the book mode's save-option panel. The choice is
 * stored as it is checked (RadioCheckListener), so both hide the panel and go on with the camera's
 * usual view setup (next = WatermarkMenuCallback kind 2).
 */
public final class BookOptionClickListener implements View.OnClickListener {
    public final BookCaptureController controller;
    public final View.OnClickListener next;
    public final int kind;

    public BookOptionClickListener(BookCaptureController controller, View.OnClickListener next, int kind) {
        this.controller = controller;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        controller.parentBookLayout.setVisibility(View.GONE);
        controller.isFirstShow = false;
        next.onClick(view);
    }
}
