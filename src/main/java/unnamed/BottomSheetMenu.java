package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.bellafen.common.app_enums.BSMenu;
import com.cv.docscanner.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder of the app's bottom-sheet menus: a header (title, subtitle, icon or image, file path)
 * over a grid of entries. Menu entries (BSMenuEntry) take one cell of a spanCount-wide grid; any
 * other item (a MenuHeader, a share/save options row, a bullet) takes a whole row (SpanSizeLookup).
 * A tap on an entry hands its BottomSheetMenuItem to listener; a group entry (addGroup) opens its
 * entries in place.
 */
public class BottomSheetMenu {
    public final Context context;
    public String title;
    public CharSequence subtitle;
    /** The header's icon; headerImage (an image file) is shown instead when set. */
    public Drawable headerIcon;
    public String headerImage;
    /** A file path shown under the title. */
    public String headerPath;
    public boolean largeHeader;
    /** Opens the sheet fully expanded. */
    public boolean expanded;
    public boolean dismissOnClick = true;
    /** Marks the menu's actions as premium features in the header. */
    public boolean premiumFeature;
    public int spanCount = 4;
    public BottomSheetItemListener listener;
    public View.OnClickListener onHeaderClick;
    /**
     * The summary footer under the entries (ImageActivity's document menu): an icon, a summary
     * line (sizeSummary) and a second line that starts as summaryText and is filled later through
     * sizeText (set by build()). The footer is shown only when one of them is set; tapping it is a
     * rename request to footerListener.
     */
    public Drawable summaryIcon;
    public String sizeSummary;
    public String summaryText;
    public TextView sizeText;
    public BottomSheetMenuListener footerListener;
    /** The rows in order, as added. */
    public final ArrayList items = new ArrayList();
    /** The sheet's list once build() ran (hints are anchored on its rows). */
    public RecyclerView recyclerView;
    public BottomSheetDialog dialog;

    /** Group entries added with addGroup and the entries each opens. */
    private final ArrayList<BSMenuEntry> groupEntries = new ArrayList<>();
    private final ArrayList<List> groupItems = new ArrayList<>();

    public BottomSheetMenu(Context context, String title) {
        this.context = context;
        this.title = title;
    }

    /** Adds any row (header, options row, bullet, or a prepared entry). */
    public BottomSheetMenu add(IItem item) {
        this.items.add(item);
        return this;
    }

    /** Adds an entry titled with the menu's own name. */
    public BottomSheetMenu addItem(BSMenu menu, IconDrawable icon, boolean enabled) {
        return addItemWithTitle(menu, menu.title(), icon, enabled);
    }

    public BottomSheetMenu addItemWithTitle(BSMenu menu, String title, IconDrawable icon, boolean enabled) {
        BottomSheetMenuItem item = new BottomSheetMenuItem(menu, title, icon, 0);
        item.isEnabled = enabled;
        return add(new BSMenuEntry(item));
    }

    /** Adds a group entry; tapping it replaces it with the given entries. */
    public BottomSheetMenu addGroup(BottomSheetMenuItem groupItem, List entries) {
        BSMenuEntry entry = new BSMenuEntry(groupItem);
        this.groupEntries.add(entry);
        this.groupItems.add(entries);
        return add(entry);
    }

    /** Builds the dialog; show() it to open the menu. */
    public BottomSheetDialog build() {
        BottomSheetDialog sheet = new BottomSheetDialog(this.context);
        View root = LayoutInflater.from(this.context).inflate(R.layout.bottom_sheet_menu, null);
        bindHeader(root);
        bindFooter(root);

        RecyclerView recyclerView = root.findViewById(R.id.bsm_recycler);
        this.recyclerView = recyclerView;
        GridLayoutManager layoutManager = new GridLayoutManager(this.context, Math.max(1, this.spanCount));
        final FastItemAdapter<IItem> adapter = new FastItemAdapter<>();
        // Entries take one cell, every other row the whole width (SpanSizeLookup reads items and spanCount).
        layoutManager.setSpanSizeLookup(new SpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.add((List<IItem>) this.items);
        adapter.withOnClickListener((v, a, item, position) -> onItemClicked(adapter, item, position));

        sheet.setContentView(root);
        if (this.expanded) {
            sheet.getBehavior().setSkipCollapsed(true);
            sheet.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        this.dialog = sheet;
        return sheet;
    }

    public void dismiss() {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    private void bindFooter(View root) {
        View footer = root.findViewById(R.id.bsm_footer);
        this.sizeText = root.findViewById(R.id.bsm_footer_text);
        if (this.summaryIcon == null && TextUtils.isEmpty(this.sizeSummary) && TextUtils.isEmpty(this.summaryText)) {
            footer.setVisibility(View.GONE);
            return;
        }
        footer.setVisibility(View.VISIBLE);
        ImageView icon = root.findViewById(R.id.bsm_footer_icon);
        if (this.summaryIcon != null) {
            icon.setImageDrawable(this.summaryIcon);
        } else {
            icon.setVisibility(View.GONE);
        }
        TextView summary = root.findViewById(R.id.bsm_footer_summary);
        summary.setText(this.sizeSummary);
        summary.setVisibility(TextUtils.isEmpty(this.sizeSummary) ? View.GONE : View.VISIBLE);
        this.sizeText.setText(this.summaryText);
        if (this.footerListener != null) {
            footer.setOnClickListener(v -> {
                dismiss();
                this.footerListener.onRename();
            });
        }
    }

    private void bindHeader(View root) {
        TextView titleView = root.findViewById(R.id.bsm_title);
        TextView subtitleView = root.findViewById(R.id.bsm_subtitle);
        TextView pathView = root.findViewById(R.id.bsm_path);
        ImageView iconView = root.findViewById(R.id.bsm_header_icon);
        titleView.setText(this.title);
        subtitleView.setText(this.subtitle);
        subtitleView.setVisibility(TextUtils.isEmpty(this.subtitle) ? View.GONE : View.VISIBLE);
        pathView.setText(this.headerPath);
        pathView.setVisibility(TextUtils.isEmpty(this.headerPath) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(this.headerImage)) {
            iconView.setImageBitmap(BitmapFactory.decodeFile(this.headerImage));
        } else if (this.headerIcon != null) {
            iconView.setImageDrawable(this.headerIcon);
        } else {
            iconView.setVisibility(View.GONE);
        }
        if (this.largeHeader) {
            float density = this.context.getResources().getDisplayMetrics().density;
            iconView.getLayoutParams().width = (int) (56 * density);
            iconView.getLayoutParams().height = (int) (56 * density);
        }
        root.findViewById(R.id.bsm_premium).setVisibility(this.premiumFeature ? View.VISIBLE : View.GONE);
        if (this.onHeaderClick != null) {
            root.findViewById(R.id.bsm_header).setOnClickListener(this.onHeaderClick);
        }
    }

    /** Position of the entry for menu in the shown list, -1 when absent. */
    public int indexOf(BSMenu menu) {
        for (int i = 0; i < this.items.size(); i++) {
            Object item = this.items.get(i);
            if (item instanceof BSMenuEntry && ((BSMenuEntry) item).dataModel != null && ((BSMenuEntry) item).dataModel.menu == menu) {
                return i;
            }
        }
        return -1;
    }

    private boolean onItemClicked(FastItemAdapter<IItem> adapter, IItem item, int position) {
        if (!(item instanceof BSMenuEntry)) {
            return false;
        }
        int group = this.groupEntries.indexOf(item);
        if (group >= 0) {
            // A group entry opens its entries where it stood.
            List entries = this.groupItems.get(group);
            this.items.remove(position);
            this.items.addAll(position, entries);
            adapter.remove(position);
            adapter.add(position, (List<IItem>) entries);
            return true;
        }
        if (this.dismissOnClick) {
            dismiss();
        }
        if (this.listener != null) {
            this.listener.onValue(((BSMenuEntry) item).dataModel);
        }
        return true;
    }
}
