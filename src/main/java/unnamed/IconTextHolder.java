package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one IconTextAdapter row, kept in the row's tag. */
public final class IconTextHolder {
    public ImageView icon;
    public TextView title;
}
