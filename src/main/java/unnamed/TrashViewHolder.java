package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;

/**
 * Row of a TrashItem: its name and the restore and delete actions (TrashItemBinder hooks them).
 */
public class TrashViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final View restoreLayout;
    public final View deleteLayout;

    public TrashViewHolder(View view) {
        super(view);
        title = view.findViewById(R.id.trash_title);
        restoreLayout = view.findViewById(R.id.trash_restore);
        deleteLayout = view.findViewById(R.id.trash_delete);
    }
}
