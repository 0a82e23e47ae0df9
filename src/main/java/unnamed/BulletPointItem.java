/*
 * Describes a bullet-point row for a bottom-sheet list, naming its layout and view type and
 * building a holder for its views.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.mikepenz.iconics.view.IconicsImageView;

public final class BulletPointItem extends OptionMenuItem {

    public String label;
    public int position;
    public IconDrawable icon;

    @Override
    public final int getLayoutRes() {
        return R.layout.bottomsheetbuilder_list_bullet_point_custom;
    }

    @Override
    public final int getType() {
        return R.id.divider_bullet_layout;
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder getViewHolder(View v) {
        // The holder's primary view is the row's text and its secondary view the info icon, found
        // once here so binding can reuse them.
        MultiTypeViewHolder vh =  new MultiTypeViewHolder(v, 0);
        vh.primaryView = (TextView) v.findViewById(R.id.divider_text);
        vh.secondaryView = (IconicsImageView) v.findViewById(R.id.info_icon);
        return vh;
    }


}
