/*
 * Adds a Copy entry to a preference's context menu and, when it is chosen, puts the text from g()
 * on the clipboard and shows a toast.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.preference.Preference;
import androidx.preference.R;

public final class PreferenceCopyListener implements View.OnCreateContextMenuListener, MenuItem.OnMenuItemClickListener {

    public final Preference preference;

    public PreferenceCopyListener(Preference preference) {
        this.preference = preference;
    }

    @Override
    public final void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        // The header and the single Copy item are added only when the C flag is set and g()
        // returns non-empty text. This listener handles the item's click.
        Preference preference = this.preference;
        CharSequence g = preference.g();
        if (preference.C && !TextUtils.isEmpty(g)) {
            contextMenu.setHeaderTitle(g);
            contextMenu.add(0, 0, 0, R.string.copy).setOnMenuItemClickListener(this);
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Preference preference = this.preference;
        // g() is read again at click time, so the copied text is whatever the preference holds
        // then. A toast duration of 0 is Toast.LENGTH_SHORT, and returning true marks the click as
        // handled.
        Context context = preference.a_4;
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService("clipboard");
        CharSequence text = preference.g();
        clipboardManager.setPrimaryClip(ClipData.newPlainText("Preference", text));
        Toast.makeText(context, context.getString(R.string.preference_copied, text), 0).show();
        return true;
    }
}
