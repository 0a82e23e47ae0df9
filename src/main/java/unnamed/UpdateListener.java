/*
 * Callback interface whose single method receives an UpdateEvent.
 */
package unnamed;

public interface UpdateListener {
    public void onUpdate(final UpdateEvent event);
}
