/*
 * A listener whose onTick call receives an elapsed time as a long.
 */
package unnamed;

public interface ElapsedTimeListener extends BaseListener {

    public void onTick(long elapsedTime);
}
