package unnamed;

/**
 * One step of a touch transform that Manipulator.apply puts on a view: a move, a scale factor and
 * a turn in degrees about the pivot, with the scale kept between minimumScale and maximumScale.
 */
public class ManipulationInfo {
    public float deltaX;
    public float deltaY;
    public float deltaScale = 1f;
    public float deltaAngle;
    public float pivotX;
    public float pivotY;
    public float minimumScale;
    public float maximumScale;
}
