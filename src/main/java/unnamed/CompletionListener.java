/*
 * Single-method callback that receives a LoadResult through onCompleted.
 */
package unnamed;

public interface CompletionListener {
	void onCompleted(LoadResult result);
}
