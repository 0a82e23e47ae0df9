/*
 * Lists the document conversions offered in a menu, pairing each with a string resource id for its
 * label and an icon. Both are exposed through the IconMenuItem getters, and toString resolves the
 * label.
 */
package com.cv.docscanner.conversion;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import unnamed.IconMenuItem;
import unnamed.MaterialIcon;

public enum ConversionEnum implements IconMenuItem {

    PDF_TO_DOC(R.string.pdf_to_doc, CommunityMaterial.Icon2.cmd_file_word),
    PDF_TO_DOCX(R.string.pdf_to_docx, CommunityMaterial.Icon2.cmd_file_word_box),
    DOC_TO_PDF(R.string.doc_to_pdf, CommunityMaterial.Icon2.cmd_file_word_outline),
    DOCX_TO_PDF(R.string.docx_to_pdf, CommunityMaterial.Icon2.cmd_file_word_box_outline),
    PDF_TO_PPTX(R.string.pdf_to_pptx, CommunityMaterial.Icon2.cmd_file_powerpoint),
    PPTX_TO_PDF(R.string.pptx_to_pdf, CommunityMaterial.Icon2.cmd_file_powerpoint_outline),
    PDF_TO_XLSX(R.string.pdf_to_xlsx, CommunityMaterial.Icon2.cmd_file_excel),
    XLSX_TO_PDF(R.string.xlsx_to_pdf, CommunityMaterial.Icon2.cmd_file_excel_outline),
    PDF_TO_HTML(R.string.pdf_to_html, CommunityMaterial.Icon2.cmd_language_html5),
    PDF_TO_ODT(R.string.pdf_to_odt, CommunityMaterial.Icon3.cmd_microsoft_word);

    /**
     * Holds a string resource id rather than text; getDisplayName hands this id to callers, and
     * toString resolves it.
     */
    public int name;
    public MaterialIcon icon;

    /**
     * Enum constructors run once per constant when the class loads, so each constant's id and icon
     * are fixed from then on.
     */
    ConversionEnum(int name, MaterialIcon icon) {
        this.name = name;
        this.icon = icon;
    }

    @Override
    public int getDisplayName() {
        return name;
    }

    @Override
    public MaterialIcon getIcon() {
        return icon;
    }

    /**
     * Resolves the label through the application context, so anything calling toString gets
     * localized text. ModuleAppConfig.instance must be set before this is called.
     */
    @Override
    public String toString() {
        // For example, PDF_TO_DOC resolves R.string.pdf_to_doc in the current locale.
        int displayName = getDisplayName();
        return ModuleAppConfig.instance.getString(displayName);
    }
}
