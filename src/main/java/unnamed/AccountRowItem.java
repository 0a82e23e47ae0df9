/*
 * A FastAdapter row that shows one CloudAccount and a selected flag. The adapter inflates the row
 * layout and makes a ViewHolder that looks up the three views once. It then calls bindView to fill
 * those views from the item's public fields, which are read at bind time.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

/**
 * One stored cloud account in the account picker: its name and account name, with the account
 * used for sync marked as selected.
 */
public final class AccountRowItem extends AbstractItem<AccountRowItem, AccountRowItem.ViewHolder> {
    public CloudAccount account;
    public boolean selected;

    @Override
    public int getLayoutRes() {
        return R.layout.account_row_layout;
    }

    @Override
    public int getType() {
        // The parent view id doubles as the FastAdapter view type, so all rows of this class share
        // one holder type.
        return R.id.account_row_parent_layout;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    public static final class ViewHolder extends FastAdapter.ViewHolder<AccountRowItem> {
        public final TextView nameText;
        public final TextView accountText;
        public final RadioButton selectedMark;

        public ViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.account_name_txt);
            accountText = view.findViewById(R.id.account_email_txt);
            selectedMark = view.findViewById(R.id.account_selected);
        }

        @Override
        public void bindView(AccountRowItem item, List<Object> payloads) {
            CloudAccount account = item.account;
            // A null account gives empty texts instead of failing. The second line is empty when
            // the suffix is null.
            nameText.setText(account == null ? "" : account.getLabel());
            accountText.setText(account == null || account.suffix == null ? "" : account.suffix);
            // The mark is set on every bind because holders are reused across rows.
            selectedMark.setChecked(item.selected);
        }

        @Override
        public void unbindView(AccountRowItem item) {
            // The radio button is not reset here; the next bindView sets it again.
            nameText.setText(null);
            accountText.setText(null);
        }
    }
}
