package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of the add-account row (layout add_account_row_layout); the row has nothing to bind.
 */
public final class AddAccountViewHolder extends RecyclerView.ViewHolder {
    public View cloudLogo;

    public AddAccountViewHolder(View view) {
        super(view);
    }
}
