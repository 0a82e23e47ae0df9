/*
 * Holds one list row's radio button and two text views for a RecyclerView adapter. Each view is
 * looked up by id once, in the constructor, from the row view passed in, so binding can set them
 * directly.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;

public final class FormatViewHolder extends RecyclerView.ViewHolder {
    public final RadioButton radioButton;
    public final TextView formatText;
    public final TextView exampleText;
    public FormatViewHolder(final View view) {
        super(view);
        this.radioButton = (RadioButton)view.findViewById(R.id.radio_btn);
        final LinearLayout formatParent = (LinearLayout)view.findViewById(R.id.format_parent);
        this.formatText = (TextView)view.findViewById(R.id.format_tv);
        this.exampleText = (TextView)view.findViewById(R.id.example_tv);
    }
}
