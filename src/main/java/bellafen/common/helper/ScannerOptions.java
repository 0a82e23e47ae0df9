/*
 * Lists the actions offered for a scanned document, each pairing a string resource id with a
 * CommunityMaterial icon, and returns them through the SelectableOption getters. The fields are
 * public and can be reassigned, so the label and icon of a constant are not fixed after it is
 * created.
 */
package bellafen.common.helper;

import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import g.d.b.e.a;

import bellafen.common.R;
import bellafen.common.model.SelectableItem;

public enum ScannerOptions implements SelectableItem.SelectableOption {


    COMPRESS(R.string.compress, CommunityMaterial.Icon.cmd_arrow_collapse),
    WIDTH_HEIGHT(R.string.resize, CommunityMaterial.Icon.cmd_crop),
    SHARE(R.string.share, CommunityMaterial.Icon2.cmd_share),
    SAVE(R.string.save, CommunityMaterial.Icon.cmd_content_save_all),
    OPEN_WITH(R.string.open_with, CommunityMaterial.Icon2.cmd_open_in_new),
    PRINT(R.string.print, CommunityMaterial.Icon2.cmd_printer),
    PDF_SETTINGS(R.string.pdf_settings, CommunityMaterial.Icon2.cmd_settings),
     MORE(R.string.more, CommunityMaterial.Icon.cmd_dots_vertical),
    SIZE(R.string.size, CommunityMaterial.Icon.cmd_aspect_ratio),
    MERGE(R.string.merge_document, CommunityMaterial.Icon.cmd_arrow_expand),
    CHANGE_PDF_BACKGROUND_COLOR(R.string.change_pdf_background_color, CommunityMaterial.Icon.cmd_color_helper);
    /**
     * These are held on the single enum instance, so a change made here is seen by every holder of
     * the constant.
     */
    public int name;
    public a icon;

    ScannerOptions(int name, a icon) {
        this.name = name;
        this.icon = icon;
    }

    @Override
    public a getIcon() {
        return icon;
    }

    @Override
    public int getName() {
        return name;
    }


    /**
     * This replaces both the label and the icon together on the shared constant, and the new pair
     * stays in place until it is set again.
     */
    public void setNameIcon(int name, a icon) {
        this.name = name;
        this.icon = icon;
    }
}
