/*
 * State node carrying a mutable StreamState reference on top of BaseStateNode.
 */
package unnamed;

public final class StreamStateHolder extends BaseStateNode {
    public StreamState streamState;
}
