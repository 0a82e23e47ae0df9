package unnamed;

import android.view.View;

/**
 * Puts one ManipulationInfo step on a view: pivot, move (in the view's own axes), scale and
 * rotation.
 */
public final class Manipulator {

    private Manipulator() {
    }

    public static void apply(View view, ManipulationInfo info) {
        setPivot(view, info.pivotX, info.pivotY);
        // The move is given in the view's rotated/scaled axes.
        float[] delta = {info.deltaX, info.deltaY};
        view.getMatrix().mapVectors(delta);
        view.setTranslationX(view.getTranslationX() + delta[0]);
        view.setTranslationY(view.getTranslationY() + delta[1]);
        float scale = view.getScaleX() * info.deltaScale;
        scale = Math.max(info.minimumScale, Math.min(info.maximumScale, scale));
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setRotation(normalizeAngle(view.getRotation() + info.deltaAngle));
    }

    /** Keeps an angle within [-180, 180]. */
    static float normalizeAngle(float degrees) {
        if (degrees > 180f) {
            return degrees - 360f;
        }
        if (degrees < -180f) {
            return degrees + 360f;
        }
        return degrees;
    }

    /**
     * Moves the pivot without moving the drawn view: the translation takes up the shift the new
     * pivot causes.
     */
    static void setPivot(View view, float pivotX, float pivotY) {
        if (view.getPivotX() == pivotX && view.getPivotY() == pivotY) {
            return;
        }
        float[] before = {0f, 0f};
        view.getMatrix().mapPoints(before);
        view.setPivotX(pivotX);
        view.setPivotY(pivotY);
        float[] after = {0f, 0f};
        view.getMatrix().mapPoints(after);
        view.setTranslationX(view.getTranslationX() - (after[0] - before[0]));
        view.setTranslationY(view.getTranslationY() - (after[1] - before[1]));
    }
}
