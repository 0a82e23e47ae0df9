/*
 * Callback that delivers a list of pages together with a removePage flag.
 */
package unnamed;

import java.util.ArrayList;

public interface ItemsCallback {
    void onResult(ArrayList pages, boolean removePage);
}
