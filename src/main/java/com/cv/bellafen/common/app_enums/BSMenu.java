/*
 * Lists the app's menu actions as one constant each, and each constant carries the string resource
 * id of its label. title() turns that id into text through ModuleAppConfig.instance, so a label is
 * resolved only when it is asked for. Constants are grouped by the menu they serve: document and
 * folder actions, PDF settings, imports, save targets, PDF tools, editing, sorting, list layouts,
 * converters, save formats, units and import sources.
 */
package com.cv.bellafen.common.app_enums;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

public enum BSMenu {
    /**
     * Declaration order fixes each constant's ordinal, so inserting or reordering constants shifts
     * ordinal() and the positions in values() for any code that stores or indexes them.
     */
    ENABLE(R.string.enable), DISABLE(R.string.disable), SAVE_PDF(R.string.pdf),
    SHARE_PDF(R.string.share_as_pdf), SHARE(R.string.share), SHARE_PDF_WITH_PASSWORD(R.string.share_pdf_with_password),
    COMPRESS(R.string.compress),
    SEND_TO_ME(R.string.send_me), COLLAGE(R.string.multi_side_document), SAVE_TO_GALLERY(R.string.save_to_gallery),
    FAVOURITE(R.string.favourite), PIN(R.string.pin_document),
    OCR_TEXT(R.string.ocr_text), DOCUMENT_EDITING(R.string.batch_edit), MANUAL_EDIT(R.string.manual_edit),
    /**
     * DEFAULT is an ordinary constant with the pdf_default label; the enum does not use it as a
     * fallback.
     */
    ADVANCED_EDIT(R.string.advanced_edit), EDIT_PDF(R.string.edit_pdf), ADD_TAG(R.string.tags), DEFAULT(R.string.pdf_default), LOCK_MENU(R.string.lock),
    // folder menus
    MOVE(R.string.move), COPY(R.string.copy_text), RENAME(R.string.rename), DELETE(R.string.delete),
    BUCKET_COLOR(R.string.set_bucket_color), DETAILS(R.string.details), RETAKE(R.string.retake),
    PRINT(R.string.print),
    //pdf settings action menu
    RESIZE(R.string.resize), PDF_MARGIN(R.string.add_margin_pdf), MERGE_DOCUMENTS(R.string.merge_document),
    PDF_BG_COLOR(R.string.change_pdf_background_color),
    PDF_HEADER_FOOTER(R.string.pdf_header_footer_setting),
    PDF_SETTINGS(R.string.pdf_settings),
    // import menus
    IMPORT_FROM_GALLERY(R.string.gallery_view),
    /**
     * IMPORT_PDF shares R.string.pdf with SAVE_PDF, so two actions show the same label; code must
     * tell them apart by constant, not by title text.
     */
    IMPORT_PDF(R.string.pdf),
    MANUAL_ORDERING(R.string.manual_ordering),
    VIEW_MODE(R.string.view_mode), SAVE_TO_CLOUD(R.string.save_to_cloud),
    SAVE_TO_GOOGLE_DRIVE(R.string.save_to_google_drive), PHONE_STORAGE(R.string.phone_storage),
    MY_DOCUMENTS(R.string.save_to_my_documents),
    PDF_JPEG(R.string.pdf_jpeg),
    PDF_TOOL(R.string.pdf_tools),
    VIEW(R.string.view),
    SAVE_COMPRESSED_FILE_INSIDE_APPLICATION(R.string.save_compressed_file_inside_application),
    ADD_TO_HOME_SCREEN(R.string.add_to_home_screen),
    BATCH_RENAME_PAGES(R.string.batch_rename_pages),
    BATCH_MOVE_PAGES(R.string.batch_move_pages),
    ID_PHOTO(R.string.passport_photo_menu), PHOTO_ID_CARD(R.string.photo_id_card),

    /**
     * SAVE, SAVE_AS_EXISTING and SAVE_NEW point to three separate strings, so each shows its own
     * label.
     */
    SAVE(R.string.save), SAVE_AS_EXISTING(R.string.save_existing), SAVE_NEW(R.string.save_new),
    DUPLICATE(R.string.duplicate), CLOSE(R.string.close), ACTION(R.string.action_clear),
    EMAIL(R.string.email), MAP(R.string.map), CALL(R.string.call), MESSAGE(R.string.message),
    URL(R.string.open_url), CALENDER(R.string.calender), CONTACT(R.string.contact),
    SAVE_AS_NEW(R.string.save_as_new_in_app), SAVE_AS_JPG(R.string.save_as_jpg),
    REPLACE_CURRENT(R.string.replace_in_app), OPEN_WITH(R.string.open_with),
    //pdf tool box
    OPEN_PDF(R.string.open_pdf), MERGE_OPEN_PDF(R.string.merge_open_pdf), ADD_MERGE_PDF(R.string.add_merge_pdf_files),
    SPLIT_PDF(R.string.split), SPLIT_SHARE(R.string.split_and_share),
    ADD_PASSWORD(R.string.add_password), REMOVE_PASSWORD(R.string.remove_password),
    /**
     * PDF_TO_IMAGE and PDF_TO_IMAGE_TOOL_KIT are separate actions with separate labels.
     */
    REMOVE_PDF_PAGES(R.string.remove_pages), PDF_TO_IMAGE(R.string.pdf_to_image_edit_as_old),
    PDF_TO_IMAGE_TOOL_KIT(R.string.pdf_to_image), ROTATE_PDF(R.string.rotate_pdf), PAGE_NUMBER(R.string.page_number), LINK(R.string.link),
    HEADER_AND_FOOTER(R.string.header_and_footer), REMOVE_BLANK_PAGE(R.string.remove_blank_page),
    PDF_TO_ZIP(R.string.pdf_to_zip),
    TEXT_TO_PDF(R.string.text_to_pdf),
    LONG_IMAGE(R.string.long_image),
    PDF_TO_TEXT(R.string.pdf_to_text),
    IMAGE_TO_PDF(R.string.image_to_pdf),
    PDF_PAGE_ADJUSTMENT(R.string.page_adjust_delete),

    PICTURE(R.string.picture), SHAPES(R.string.shapes), OVERLAY(R.string.overlay),
    COLOR_EFFECT(R.string.color_effect),

    // multi-side doc item menu
    MULTI_SIDE_DOC(R.string.multi_side_doc), ADJUST(R.string.adjust), EDIT(R.string.edit), MORE(R.string.more),
    SAVE_OR_SHARE_TO_GALLERY(R.string.share_or_saveto_gallery),
    REVERT_TO_ORIGINAL_IMAGE(R.string.revert_to_original_image),
    IMPORT(R.string.import_bs_expand_item), MOVE_DOCUMENT(R.string.move_document),
    //bs for filter
    SORT_BY(R.string.sort_by), DATE_CREATED_ASC_DATE(R.string.date_created_ascending_date), LAST_MODIFIED_DESCENDING_DATE(R.string.last_modify_descending_date),
    // list gridview
    GRID_2X2(R.string.grid_2x2), GRID_3X3(R.string.grid_3x3), GRID_4X4(R.string.grid_4x4), LIST(R.string.list), FULL_PAGE(R.string.full_page),
    //converting tool
    PDF_TO_DOC(R.string.pdf_to_doc), PDF_TO_DOCX(R.string.pdf_to_docx), PDF_TO_PPTX(R.string.pdf_to_pptx),
    PDF_TO_XLSX(R.string.pdf_to_xlsx), PDF_TO_HTML(R.string.pdf_to_html), PDF_TO_ODT(R.string.pdf_to_odt),
    DOCX_TO_PDF(R.string.docx_to_pdf), DOC_TO_PDF(R.string.doc_to_pdf), PPTX_TO_PDF(R.string.pptx_to_pdf),
    XLSX_TO_PDF(R.string.xlsx_to_pdf),
    /**
     * PDF_TOOL_WARNING carries a warning sentence instead of an action name, yet it is built like
     * every other constant.
     */
    PDF_TOOL_WARNING(R.string.these_tools_need_internet_connection_for_work_properly),
    //bs tool bar add
    ADD_PAGE(R.string.add_page), ADD_PAGE_FROM_GALLERY(R.string.add_page_from_gallery), PDF_EDITOR(R.string.create_pdf),
    IMAGE_EDITOR(R.string.image_editor),
    CHANGE_PDF(R.string.change_pdf), MOVE_PAGES(R.string.pdf_page_adjustment),
    ADD_PDF(R.string.add_merge_pdf),
    JPEG(R.string.save_jpeg), PNG(R.string.save_png),
    WEBP(R.string.webp), PDF_STANDARD(R.string.save_pdf_standard),
    HISTORY(R.string.saved_watermark),
    /**
     * PX, CM, MM and IN each have their own unit label; IN uses the inch string.
     */
    PX(R.string.px),
    CM(R.string.cm),
    MM(R.string.mm),
    IN(R.string.inch),

    TIME_DATE_SETTING(R.string.date_and_time_setting),
    IMPORT_GALLERY(R.string.import_from_gallery),
    IMPORT_PDF_AS_IMAGE(R.string.import_pdf_as_image_old),
    IMPORT_DOCUMENT(R.string.import_document_and_more),
    SCAN_CAMERA(R.string.scan_from_camera),
    PAGE_SIZE(R.string.page_size),
    SIGNATURE(R.string.signature),


    PDF_TO_OTHER(R.string.pdf_to_other_format),
    OTHER_TO_PDF(R.string.other_format_to_pdf),
    /**
     * This lone semicolon closes the constant list, so new constants go above it, and the last one
     * may keep its trailing comma.
     */
    ;

    /**
     * Holds a resource id, not text; it is package-visible and not final, so code in this package
     * can change a constant's label for the whole process.
     */
    int title;

    /**
     * Enum constructors run once per constant when the class is initialized and do no resource
     * lookup, so the enum can load before ModuleAppConfig.instance is set.
     */
    BSMenu(int title) {
        this.title = title;
    }

    /**
     * Looks up the string on every call, so it follows the current locale.
     * ModuleAppConfig.instance must be set before this is called.
     */
    public String title() {
        return ModuleAppConfig.instance.getString(title);
    }
}
