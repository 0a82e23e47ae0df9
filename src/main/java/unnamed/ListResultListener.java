/*
 * Callback that receives a finished list of items in one call.
 */
package unnamed;

import java.util.ArrayList;

public interface ListResultListener {
    void onListReady(ArrayList items);
}
