package unnamed;

import android.graphics.Canvas;

/** Something drawn above all editor layers (registered in the editor's StateHandler.overlays). */
public interface Overlay {
    void draw(Canvas canvas);
}
