package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a bucket row or cell; its whole card is the content view that opens the bucket.
 */
public class CardStyler extends RecyclerView.ViewHolder {
    public View contentView;

    public CardStyler(View view) {
        super(view);
        this.contentView = view;
    }
}
