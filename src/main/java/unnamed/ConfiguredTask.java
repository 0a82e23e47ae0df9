/*
 * Queued task, created with the queue of either a PageHolder or a PageLoader and the value 1, that
 * delivers a new MediaItemInfo to the callback under its key when performed. type only records
 * which constructor was used, because both branches deliver the same result.
 */
package unnamed;

public final class ConfiguredTask extends QueuedTask {

  public final int type;

  public final ImageConfig callback;

  public final TaskKey key;

  public ConfiguredTask(PageHolder page, ImageConfig callback, TaskKey key ) {
    super( page.queue, 1 );
    type = 1;
    this.callback = callback;
    this.key = key;
  }

  public ConfiguredTask(PageLoader page, ImageConfig callback, TaskKey key) {
    super(page.queue, 1);
    type = 0;
    this.callback = callback;
    this.key = key;
  }

  @Override public void perform() {
    switch ( type ) {
      case 0: callback.deliver(key, new MediaItemInfo());
        break;
      default:
        callback.deliver(key, new MediaItemInfo());
    }
  }

}
