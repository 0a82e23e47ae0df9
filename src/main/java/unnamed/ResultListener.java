/*
 * Callback that receives one UriFilePair through deliver.
 */
package unnamed;

public interface ResultListener {

    void deliver(UriFilePair an);
}
