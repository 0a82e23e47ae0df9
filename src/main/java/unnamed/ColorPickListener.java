package unnamed;

/** Told by the doodle brush layer when a colour was picked from the image (the finger lifted). */
public interface ColorPickListener {
    void onColorPicked();
}
