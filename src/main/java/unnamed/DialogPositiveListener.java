package unnamed;

import android.os.Bundle;

/** Gets an input dialog's result when its positive button is pressed: the content's values in a bundle. */
public interface DialogPositiveListener {
    void onPositiveClick(Bundle extra);
}
