package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;

/**
 * Row of a FaqListItem; clickView is the whole row (the click hooks bind to it).
 */
public class FaqListViewHolder extends RecyclerView.ViewHolder {
    public final View clickView;
    public final TextView title;

    public FaqListViewHolder(View view) {
        super(view);
        clickView = view;
        title = view.findViewById(R.id.faq_title);
    }
}
