/*
 * A mutable record keyed by id, with a pending renderer and released/active flags that both start
 * out false.
 */
package unnamed;

public final class ChunkState {

  public final int id;
  public Renderer pendingSource;
  public boolean released;
  public boolean active;

  public ChunkState(int id) {
    this.id = id;
  }
}
