package unnamed;

import android.view.View;
import android.widget.RadioButton;

import com.cv.docscanner.favorite.FavoriteActivity;

/**
 * Click handler that keeps a pair of radio buttons mutually exclusive.
 */
public final class RadioSelectionListener implements View.OnClickListener {
    public final int mode;
    public final RadioButton first;
    public final RadioButton second;

    public RadioSelectionListener(RadioButton first, RadioButton second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Mode 0 checks the first button; any other mode checks the second. The buttons act as
        // one radio group.
        switch (this.mode) {
            case 0: {
                this.first.setChecked(true);
                this.second.setChecked(false);
                break;
            }
            default: {
                this.first.setChecked(false);
                this.second.setChecked(true);
                break;
            }
        }
    }
}
