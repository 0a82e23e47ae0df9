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

/**
 * Row showing a fixed set of tool shortcuts as custom tabs in a TabLayout.
 */
public final class ToolsViewHolder extends com.mikepenz.fastadapter.FastAdapter.ViewHolder<com.mikepenz.fastadapter.IItem>
{
    public TabLayout tabLayout;
    public boolean tabsInitialized;

    public ToolsViewHolder(final View view) {
        super(view);
    }

    /**
     * Builds one tab per tool in the order below; the tab at index 0 is drawn in the secondary
     * theme colour, marking it as the current item.
     */
    public final void populateTools() {
        final TabLayout tabLayout = this.tabLayout;
        final ToolsShortcutModel toolsShortcutModel = new ToolsShortcutModel(ToolsShortcutEnum.HOME);
        final ToolsShortcutModel toolsShortcutModel2 = new ToolsShortcutModel(ToolsShortcutEnum.PDF_TOOLS);
        final ToolsShortcutModel toolsShortcutModel3 = new ToolsShortcutModel(ToolsShortcutEnum.IMPORT_ID_PHOTO);
        final ToolsShortcutModel toolsShortcutModel4 = new ToolsShortcutModel(ToolsShortcutEnum.PDF_EDIT);
        final ToolsShortcutModel toolsShortcutModel5 = new ToolsShortcutModel(ToolsShortcutEnum.SIGNATURE);
        final ToolsShortcutModel toolsShortcutModel6 = new ToolsShortcutModel(ToolsShortcutEnum.IMAGE_TO_TEXT);
        final ToolsShortcutModel toolsShortcutModel7 = new ToolsShortcutModel(ToolsShortcutEnum.QR_SCANNER);
        final ToolsShortcutModel toolsShortcutModel8 = new ToolsShortcutModel(ToolsShortcutEnum.TRASH);
        final ToolsShortcutModel toolsShortcutModel9 = new ToolsShortcutModel(ToolsShortcutEnum.SETTING);
        final ArrayList<ToolsShortcutModel> list = new ArrayList<ToolsShortcutModel>();
        list.add(toolsShortcutModel);
        list.add(toolsShortcutModel2);
        list.add(toolsShortcutModel3);
        list.add(toolsShortcutModel4);
        list.add(toolsShortcutModel5);
        list.add(toolsShortcutModel6);
        list.add(toolsShortcutModel7);
        list.add(toolsShortcutModel8);
        list.add(toolsShortcutModel9);
        for (int i = 0; i < list.size(); ++i) {
            // Inflated with a null parent because the tab takes ownership of the view as its
            // custom view.
            final LinearLayout linearLayout = (LinearLayout)LayoutInflater.from(this.itemView.getContext()).inflate(R.layout.homescreen_tools_item, null);
            final ToolsShortcutModel toolsShortcutModel10 = list.get(i);
            final TextView textView = (TextView)linearLayout.findViewById(R.id.tool_text);
            textView.setText(toolsShortcutModel10.toolsShortcutEnum.getName());
            final IconicsImageView iconicsImageView = (IconicsImageView)linearLayout.findViewById(R.id.tool_icon);
            final ToolsShortcutEnum toolsShortcutEnum = toolsShortcutModel10.toolsShortcutEnum;
            if (i == 0) {
                final IconDrawable iconDrawable = IconFactory.create(toolsShortcutEnum.getIcon());
                iconDrawable.color(ThemeColors.secondaryColor);
                iconicsImageView.setIcon(iconDrawable);
                textView.setTextColor(ThemeColors.secondaryColor);
            }
            else {
                final IconDrawable iconDrawable2 = IconFactory.create(toolsShortcutEnum.getIcon());
                iconicsImageView.setIcon(iconDrawable2);
            }
            final TabLayout.Tab source = tabLayout.newTab();
            source.setCustomView(linearLayout);
            // The second argument selects the tab only when it is added to an empty layout, i.e.
            // the first tab.
            tabLayout.addTab(source, tabLayout.getTabCount() == 0);
        }
    }

    @Override
    public final void bindView(final IItem adapterItem, final List list) {
        final ToolsShortcutRow toolsShortcutRow = (ToolsShortcutRow)adapterItem;
        final TabLayout tabLayout = this.tabLayout;
        try {
            // Existing tabs are cleared first so a rebind does not add a second set.
            tabLayout.removeAllTabs();
            this.populateTools();
            // The selection listener is added only once per holder; adding it on every bind would
            // stack listeners.
            if (!tabsInitialized) {
                tabLayout.addOnTabSelectedListener(new TabSelectionListener(this, toolsShortcutRow));
                this.tabsInitialized = true;
            }
        }
        catch (Exception ex) {
            ErrorLogger.log(ex);
        }
    }

    @Override
    public final void unbindView(final IItem adapterItem) {
        final ToolsShortcutRow toolsShortcutRow = (ToolsShortcutRow)adapterItem;
        tabLayout.removeAllTabs();
    }
}
