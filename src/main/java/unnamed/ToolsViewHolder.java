/*
 * A FastAdapter view holder that renders a row of tool shortcuts as tabs in a TabLayout. Each
 * bindView clears the tabs and rebuilds nine of them through populateTools, with HOME first,
 * tinted and selected; the selection listener is attached only on the first bind, and unbindView
 * clears the tabs again. tabLayout is not set here and must be assigned before the holder is
 * bound.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.cv.docscanner.model.ToolsShortcutEnum;
import com.cv.docscanner.model.ToolsShortcutModel;
import com.google.android.material.tabs.TabLayout;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.iconics.view.IconicsImageView;

import java.util.ArrayList;
import java.util.List;

public final class ToolsViewHolder extends com.mikepenz.fastadapter.FastAdapter.ViewHolder<com.mikepenz.fastadapter.IItem>
{
    public TabLayout tabLayout;
    /**
     * Set after the first listener registration so later binds don't add a second listener, since
     * removeAllTabs leaves listeners in place.
     */
    public boolean tabsInitialized;

    public ToolsViewHolder(final View view) {
        super(view);
    }

    public final void populateTools() {
        final TabLayout tabLayout = this.tabLayout;
        final ToolsShortcutModel homeShortcut = new ToolsShortcutModel(ToolsShortcutEnum.HOME);
        final ToolsShortcutModel pdfToolsShortcut = new ToolsShortcutModel(ToolsShortcutEnum.PDF_TOOLS);
        final ToolsShortcutModel idPhotoShortcut = new ToolsShortcutModel(ToolsShortcutEnum.IMPORT_ID_PHOTO);
        final ToolsShortcutModel pdfEditShortcut = new ToolsShortcutModel(ToolsShortcutEnum.PDF_EDIT);
        final ToolsShortcutModel signatureShortcut = new ToolsShortcutModel(ToolsShortcutEnum.SIGNATURE);
        final ToolsShortcutModel imageToTextShortcut = new ToolsShortcutModel(ToolsShortcutEnum.IMAGE_TO_TEXT);
        final ToolsShortcutModel qrScannerShortcut = new ToolsShortcutModel(ToolsShortcutEnum.QR_SCANNER);
        final ToolsShortcutModel trashShortcut = new ToolsShortcutModel(ToolsShortcutEnum.TRASH);
        final ToolsShortcutModel settingShortcut = new ToolsShortcutModel(ToolsShortcutEnum.SETTING);
        final ArrayList<ToolsShortcutModel> list = new ArrayList<ToolsShortcutModel>();
        list.add(homeShortcut);
        list.add(pdfToolsShortcut);
        list.add(idPhotoShortcut);
        list.add(pdfEditShortcut);
        list.add(signatureShortcut);
        list.add(imageToTextShortcut);
        list.add(qrScannerShortcut);
        list.add(trashShortcut);
        list.add(settingShortcut);
        // The list order is the order in which the tabs are added.
        for (int i = 0; i < list.size(); ++i) {
            final LinearLayout linearLayout = (LinearLayout)LayoutInflater.from(this.itemView.getContext()).inflate(R.layout.homescreen_tools_item, null);
            final ToolsShortcutModel shortcut = list.get(i);
            final TextView textView = (TextView)linearLayout.findViewById(R.id.tool_text);
            textView.setText(shortcut.toolsShortcutEnum.getName());
            final IconicsImageView iconicsImageView = (IconicsImageView)linearLayout.findViewById(R.id.tool_icon);
            final ToolsShortcutEnum toolsShortcutEnum = shortcut.toolsShortcutEnum;
            // Only the first entry (HOME) gets ThemeColors.secondaryColor on both icon and label;
            // the rest keep the icon's default colour and the layout's text colour.
            if (i == 0) {
                final IconDrawable iconDrawable = IconFactory.create(toolsShortcutEnum.getIcon());
                iconDrawable.color(ThemeColors.secondaryColor);
                iconicsImageView.setIcon(iconDrawable);
                textView.setTextColor(ThemeColors.secondaryColor);
            }
            else {
                final IconDrawable iconDrawable = IconFactory.create(toolsShortcutEnum.getIcon());
                iconicsImageView.setIcon(iconDrawable);
            }
            final TabLayout.Tab source = tabLayout.newTab();
            source.setCustomView(linearLayout);
            // The second argument selects the tab only when none has been added yet, so after
            // every rebuild the HOME tab is the selected one.
            tabLayout.addTab(source, tabLayout.getTabCount() == 0);
        }
    }

    @Override
    public final void bindView(final IItem adapterItem, final List list) {
        final ToolsShortcutRow toolsShortcutRow = (ToolsShortcutRow)adapterItem;
        final TabLayout tabLayout = this.tabLayout;
        try {
            // Clearing first keeps repeated binds from appending a second set of nine tabs.
            tabLayout.removeAllTabs();
            this.populateTools();
            if (!tabsInitialized) {
                // The listener is built with the row from this first bind and is kept for every
                // later bind.
                tabLayout.addOnTabSelectedListener(new TabSelectionListener(this, toolsShortcutRow));
                this.tabsInitialized = true;
            }
        }
        catch (Exception ex) {
            // Any failure is logged and the holder is left with whatever tabs were added before
            // it.
            ErrorLogger.log(ex);
        }
    }

    @Override
    public final void unbindView(final IItem adapterItem) {
        final ToolsShortcutRow toolsShortcutRow = (ToolsShortcutRow)adapterItem;
        tabLayout.removeAllTabs();
    }
}
