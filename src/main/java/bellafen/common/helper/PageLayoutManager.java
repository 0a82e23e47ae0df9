/*
 * Builds a header table and a footer table for PDF pages from stored preferences, and places them
 * through the overridden page-event method c. The constructor reads every setting from PdfDefaults
 * under a string key, using the matching PdfDefaults field when nothing is stored. setTotalPages
 * stores the page total and builds both tables; until a table is built it stays null and c places
 * nothing for it. Each table is one column, and the title, subtitle and page-number cells each
 * take a row. getHeaderHeight and getFooterHeight report the space a built table needs, and
 * addPageColor separately paints a background color.
 */
package bellafen.common.helper;

import android.text.TextUtils;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Font;
import com.itextpdf.text.Font.FontFamily;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

import java.util.ArrayList;

import bellafen.common.exceptions.ExceptionLogger;

/**
 * Class is responsible to parse and handle following elements(headers, footeres and page numbers):
 * 1-Header Titles
 * 2-Header Subtitles
 * 3-Footer Titles
 * 4-Footer Subtitles
 * 5-Position of footers and headers
 * 6-Selection of page title on first page
 * 7-Page number according to range
 * 8-Page numbers location scheme
 */
public class PageLayoutManager extends PdfPageEventHelper {

    /**
     * These four margins are public and get replaced by the whole-number values that
     * loadMarginPreferences reads; the PdfDefaults values written here remain only if that loading
     * throws first.
     */
    public float marginLeft = PdfDefaults.marginLeft;
    public float marginRight = PdfDefaults.marginRight;
    public float marginTop = PdfDefaults.marginTop;
    public float marginBottom = PdfDefaults.marginBottom;
    //Basic Variables
    private java.lang.String headerTitle = PdfDefaults.headerTitle;
    private int headerTitleSize = PdfDefaults.headerTitleSize;
    private int headerTitleAlignment = PdfDefaults.headerTitleAlignment;
    private java.lang.String headerSubtitle = PdfDefaults.headerSubtitle;
    private int headerSubtitleSize = PdfDefaults.headerSubtitleSize;
    private int headerSubtitleAlignment = PdfDefaults.headerSubtitleAlignment;
    private String footerTitle = PdfDefaults.footerTitle;
    private int footerTitleSize = PdfDefaults.footerTitleSize;
    private int footerTitleAlignment = PdfDefaults.footerTitleAlignment;
    private String footerSubtitle = PdfDefaults.footerSubtitle;
    private int footerSubtitleSize = PdfDefaults.footerSubtitleSize;
    private int footerSubtitleAlignment = PdfDefaults.footerSubtitleAlignment;
    private java.lang.String pageNumberTitle = PdfDefaults.pageNumberTitle;
    /**
     * Only HEADER and FOOTER put a page number into a table; any other value leaves it out of
     * both.
     */
    private bellafen.common.helper.PageLayoutManager.PositionType pageNumberPosition = PdfDefaults.pageNumberPosition;
    private BaseColor headerTitleColor = PdfDefaults.headerTitleColor;
    private BaseColor headerSubtitleColor = PdfDefaults.headerSubtitleColor;
    private BaseColor pageNumberColor = PdfDefaults.pageNumberColor;
    private BaseColor footerTitleColor = PdfDefaults.footerTitleColor;
    private BaseColor footerSubtitleColor = PdfDefaults.footerSubtitleColor;
    private FontFamily pageNumberFontFamily = PdfDefaults.pageNumberFontFamily;
    private FontFamily headerFontFamily = PdfDefaults.headerFontFamily;
    private FontFamily footerFontFamily = PdfDefaults.footerFontFamily;
    private int marginBetweenBodyAndHF = PdfDefaults.marginBetweenBodyAndHF;
    private int pageNumberTextSize = PdfDefaults.pageNumberTextSize;
    private boolean pagingEnabled = PdfDefaults.pagingEnabled;
    private boolean headerTitleEnabled = PdfDefaults.headerTitleEnabled;
    private boolean footerTitleEnabled = PdfDefaults.footerTitleEnabled;
    /**
     * Each of these three flags lets its element appear when totalPages is 1; when a flag is
     * false, that element needs more than one page.
     */
    private boolean pageNumberSOFP = PdfDefaults.pageNumberSOFP;
    private boolean headerTitleSOFP = PdfDefaults.headerTitleSOFP;
    private boolean footerTitleSOFP = PdfDefaults.footerTitleSOFP;
    /**
     * Also serves as the running counter that buildPageNumberPhrase substitutes for (current_page)
     * and then increments.
     */
    private int pageStartNumber = PdfDefaults.pageStartNumber;
    private boolean headerOverlapOnDocument = PdfDefaults.headerOverlapOnDocument;
    private boolean footerOverlapOnDocument = PdfDefaults.footerOverlapOnDocument;
    /**
     * Both tables stay null until a build finds at least one cell for them.
     */
    private PdfPTable headerTable;
    private PdfPTable footerTable;
    /**
     * No code in this class sets this to true, so every cell built here gets U(0).
     */
    private boolean borderEnabled = false;
    /**
     * pageCount feeds the (total_count) placeholder, while totalPages drives the show checks; they
     * are set through different methods.
     */
    private int pageCount;
    private int totalPages = 1;

    /**
     * Loading runs in this order inside one try, so an exception in one loader skips all later
     * loaders, and their fields keep the PdfDefaults values from the declarations.
     */
    public PageLayoutManager() {
        try {
            loadMarginPreferences();
            loadPageNumberPreferences();
            loadHeaderPreferences();
            loadFooterPreferences();
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }

    /**
     * Alignments fall back to PositionType.ALIGN_LEFT rather than to a PdfDefaults field; every
     * other value falls back to its matching PdfDefaults default.
     */
    private void loadHeaderPreferences() {
        headerTitleEnabled = PdfDefaults.getBoolean("PDF_SKEY_isHeaderTitleEnabled", PdfDefaults.headerTitleEnabled);
        headerTitleSOFP = PdfDefaults.getBoolean("PDF_SKEY_headerTitleSOFP", PdfDefaults.headerTitleSOFP);
        headerTitle = PdfDefaults.getString("PDF_SKEY_hTitle", PdfDefaults.headerTitle);
        headerTitleSize = PdfDefaults.getInt("PDF_SKEY_hTitleSize", PdfDefaults.headerTitleSize);
        headerTitleAlignment = PdfDefaults.getAlignment("PDF_SKEY_hTitleAlignment", PositionType.ALIGN_LEFT);
        headerSubtitle = PdfDefaults.getString("PDF_SKEY_hSubtitle", PdfDefaults.headerSubtitle);
        headerSubtitleSize = PdfDefaults.getInt("PDF_SKEY_hSubTitleSize", PdfDefaults.headerSubtitleSize);
        headerSubtitleAlignment = PdfDefaults.getAlignment("PDF_SKEY_hSubTitleAlignment", PositionType.ALIGN_LEFT);
        headerFontFamily = PdfDefaults.getFontFamily("PDF_SKEY_hFontFamily", PdfDefaults.headerFontFamily);
        headerTitleColor = PdfDefaults.getColor("PDF_SKEY_hTitleColor", PdfDefaults.headerTitleColor);
        headerSubtitleColor = PdfDefaults.getColor("PDF_SKEY_hSubTitleColor", PdfDefaults.headerSubtitleColor);
        headerOverlapOnDocument = PdfDefaults.getBoolean("PDF_SKEY_headerOverlapOnDocument", PdfDefaults.headerOverlapOnDocument);
    }

    private void loadMarginPreferences() {
        // The fallback is cast to int before the lookup, so a fractional default is truncated; for
        // example, 36.5 becomes 36.
        marginLeft = PdfDefaults.getInt("PDF_SKEY_mLeft", (int) PdfDefaults.marginLeft);
        marginRight = PdfDefaults.getInt("PDF_SKEY_mRight", (int) PdfDefaults.marginRight);
        marginTop = PdfDefaults.getInt("PDF_SKEY_mTop", (int) PdfDefaults.marginTop);
        marginBottom = PdfDefaults.getInt("PDF_SKEY_mBottom", (int) PdfDefaults.marginBottom);
        marginBetweenBodyAndHF = PdfDefaults.getInt("PDF_SKEY_marginBTWBodyAndHF", PdfDefaults.marginBetweenBodyAndHF);
    }

    private void loadPageNumberPreferences() {
        // This resets the counter before the stored start is read, so if getBoolean or getString
        // below throws, numbering starts at 1.
        pageStartNumber = 1;
        pagingEnabled = PdfDefaults.getBoolean("PDF_SKEY_isPagingEnabled", PdfDefaults.pagingEnabled);
        pageNumberTitle = PdfDefaults.getString("PDF_SKEY_pageNumberTitle", PdfDefaults.pageNumberTitle);
        pageNumberSOFP = PdfDefaults.getBoolean("PDF_SKEY_pageNumberSOFP", PdfDefaults.pageNumberSOFP);
        pageStartNumber = PdfDefaults.getInt("PDF_SKEY_pageStartNumber", PdfDefaults.pageStartNumber);
        pageNumberTextSize = PdfDefaults.getInt("PDF_SKEY_pdfPageNumberTextSize", PdfDefaults.pageNumberTextSize);
        // Unlike the other values here, the position is read without a key passed from this class.
        pageNumberPosition = PdfDefaults.getPageNumberPosition();
        pageNumberFontFamily = PdfDefaults.getFontFamily("PDF_SKEY_pageNumberFontFamily", PdfDefaults.pageNumberFontFamily);
        pageNumberColor = PdfDefaults.getColor("PDF_SKEY_pageNumberColor", PdfDefaults.pageNumberColor);
    }

    /**
     * This is static and needs no instance. It paints only when PdfBackgroundSettings.enableColor
     * holds text. The text is parsed as a decimal int for BaseColor's int constructor, so for
     * example "-1" is a valid value. A non-numeric value throws NumberFormatException before b1
     * runs; the exception is logged and nothing more is drawn.
     */
    public static void addPageColor(PdfWriter writer, Document document) {
        try {
            if (!TextUtils.isEmpty(PdfBackgroundSettings.enableColor)) {
                PdfContentByte canvas = writer.e0();
                Rectangle rectangle = document.s();
                canvas.b1(new BaseColor(Integer.parseInt(PdfBackgroundSettings.enableColor)));
                canvas.I0(rectangle.F(), rectangle.C(), rectangle.N(), rectangle.E());
                canvas.g0();
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }

    /**
     * This mirrors loadHeaderPreferences key for key, using the footer keys and fallbacks.
     */
    private void loadFooterPreferences() {
        footerTitleEnabled = PdfDefaults.getBoolean("PDF_SKEY_isFooterTitleEnabled", PdfDefaults.footerTitleEnabled);
        footerTitleSOFP = PdfDefaults.getBoolean("PDF_SKEY_footerTitleSOFP", PdfDefaults.footerTitleSOFP);
        footerTitle = PdfDefaults.getString("PDF_SKEY_fTitle", PdfDefaults.footerTitle);
        footerTitleSize = PdfDefaults.getInt("PDF_SKEY_fTitleSize", PdfDefaults.footerTitleSize);
        footerTitleAlignment = PdfDefaults.getAlignment("PDF_SKEY_fTitleAlignment", PositionType.ALIGN_LEFT);
        footerSubtitle = PdfDefaults.getString("PDF_SKEY_fSubtitle", PdfDefaults.footerSubtitle);
        footerSubtitleSize = PdfDefaults.getInt("PDF_SKEY_fSubTitleSize", PdfDefaults.footerSubtitleSize);
        footerSubtitleAlignment = PdfDefaults.getAlignment("PDF_SKEY_fSubTitleAlignment", PositionType.ALIGN_LEFT);
        footerFontFamily = PdfDefaults.getFontFamily("PDF_SKEY_fFontFamily", PdfDefaults.footerFontFamily);
        footerTitleColor = PdfDefaults.getColor("PDF_SKEY_fTitleColor", PdfDefaults.footerTitleColor);
        footerSubtitleColor = PdfDefaults.getColor("PDF_SKEY_fSubTitleColor", PdfDefaults.footerSubtitleColor);
        footerOverlapOnDocument = PdfDefaults.getBoolean("PDF_SKEY_footerOverlapOnDocument", PdfDefaults.footerOverlapOnDocument);
    }

    // ================================================= Class Behaviours =======================================
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    @Override
    public void c(PdfWriter writer, Document document) {
        // Returns before touching either table when paging, header titles and footer titles are
        // all disabled.
        if (!isAnyEnabled()) {
            return;
        }
        try {
            if (headerTable != null) {
                // The same table object is added on every call, so each page repeats the content
                // built by the last setTotalPages.
                document.add(headerTable);
            }
            if (footerTable != null) {
                PdfContentByte cb = writer.d0();
                // With lastPage false, the overlap check is skipped, and with shouldPadding false,
                // no margin is added; only the table's own value from getFooterHeight is used.
                float footerHeight = getFooterHeight(document, false, false);
                // In writeSelectedRows, -1 means all rows and the y value is the table's top edge,
                // so adding the footer height places the table's bottom at document.p().
                footerTable.writeSelectedRows(0, -1, document.u(), document.p() + footerHeight, cb);
            }

        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }

    /**
     * Rows go in the order title, subtitle, then page number, so in the footer the page number
     * sits last.
     */
    void buildFooterTable() {
        try {
            ArrayList<PdfPCell> footers = new ArrayList<>();
            if (footerTitleEnabled && shouldShowFooter()) {
                PdfPCell pdfPCell = buildTitleCell(footerTitle, footerTitleSize, footerTitleAlignment, footerFontFamily, footerTitleColor);
                if (pdfPCell != null) {
                    footers.add(pdfPCell);
                }
                pdfPCell = buildSubtitleCell(footerSubtitle, footerSubtitleSize, footerSubtitleAlignment, footerFontFamily, footerSubtitleColor);
                if (pdfPCell != null) {
                    footers.add(pdfPCell);
                }
            }
            if (pagingEnabled && pageNumberPosition == PositionType.FOOTER && shouldShowPageNumber()) {
                PdfPCell pdfPCell = buildPageNumberPhrase();
                if (pdfPCell != null) {
                    footers.add(pdfPCell);
                }
            }
            // With no cells, footerTable is left as it was, so a table from an earlier build stays
            // in place.
            if (footers.size() > 0) {
                footerTable = new PdfPTable(1);
                footerTable.z0(100);
                for (PdfPCell pdfPCell : footers) {
                    footerTable.addCell(pdfPCell);
                }
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }

    void buildHeaderTable() {
        try {

            ArrayList<PdfPCell> headers = new ArrayList<>();
            // The page number is added before the titles, so in the header it sits on the top row.
            if (pagingEnabled && pageNumberPosition == PositionType.HEADER && shouldShowPageNumber()) {
                PdfPCell pdfPCell = buildPageNumberPhrase();
                if (pdfPCell != null) {
                    headers.add(pdfPCell);
                }
            }
            if (headerTitleEnabled && shouldShowHeader()) {
                PdfPCell pdfPCell = buildTitleCell(headerTitle, headerTitleSize, headerTitleAlignment, headerFontFamily, headerTitleColor);
                if (pdfPCell != null) {
                    headers.add(pdfPCell);
                }
                pdfPCell = buildSubtitleCell(headerSubtitle, headerSubtitleSize, headerSubtitleAlignment, headerFontFamily, headerSubtitleColor);
                if (pdfPCell != null) {
                    headers.add(pdfPCell);
                }
            }
            if (headers.size() > 0) {
                headerTable = new PdfPTable(1);
                headerTable.z0(100);
                for (PdfPCell pdfPCell : headers) {
                    headerTable.addCell(pdfPCell);
                }
            }

        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }

    boolean shouldShowFooter() {
        // For example, with one page and footerTitleSOFP false, this returns false and the footer
        // title and subtitle are left out.
        return footerTitleSOFP || totalPages > 1;
    }

    /**
     * When footerOverlapOnDocument is true and this is the last page, the result is 0. Otherwise,
     * if there is a footer table, its width is set before V() is read. shouldPadding adds
     * marginBetweenBodyAndHF; for example, if V() gives 30 and the margin is 10, the result is 40
     * with padding and 30 without. With no table, the result is 0.
     */
    float getFooterHeight(Document document, boolean shouldPadding, boolean lastPage){
        float footerPadding = 0;
        if(footerOverlapOnDocument && lastPage){
            return 0;
        }else if(footerTable != null) {
            float width = document.s().N() - document.w() - document.z();
            footerTable.y0(width);
            footerTable.t();
            footerPadding = footerTable.V();
            footerPadding += shouldPadding ? marginBetweenBodyAndHF : 0;
        }
        return footerPadding;
    }

    /**
     * Unlike getFooterHeight, overlap returns 0 on every page, and marginBetweenBodyAndHF is
     * always added when a table exists; the local named footerPadding holds the header value here.
     */
    float getHeaderHeight(Document document){
        float footerPadding = 0;
        if(headerOverlapOnDocument){
            return 0;
        }else if(headerTable != null) {
            float width = document.s().N() - document.w() - document.z();
            headerTable.y0(width);
            headerTable.t();
            footerPadding = headerTable.V();
            footerPadding += marginBetweenBodyAndHF;
        }
        return footerPadding;
    }

    PdfPCell buildPageNumberPhrase() {
        // An empty or null title yields no cell, so paging then adds no row.
        if(TextUtils.isEmpty(pageNumberTitle)) return null;

        String pageNumber = "" + this.pageNumberTitle;
        if(pageNumber.contains("(total_count)")) {
            // The start is read again from preferences rather than from pageStartNumber, because
            // the counter moves; for example, a start of 5 and a pageCount of 3 give 7.
            int lastPage = PdfDefaults.getInt("PDF_SKEY_pageStartNumber", PdfDefaults.pageStartNumber) + getPageCount() - 1;
            pageNumber = pageNumber.replace("(total_count)", lastPage + "");
        }

        if(pageNumber.contains("(current_page)")) {
            // For example, "Page (current_page) of (total_count)" with a start of 1 and a
            // pageCount of 3 becomes "Page 1 of 3", and the counter moves to 2 for the next build.
            pageNumber = pageNumber.replace("(current_page)", pageStartNumber + "");
            pageStartNumber++;
        }

        Font font = new Font(pageNumberFontFamily, pageNumberTextSize, Font.NORMAL, pageNumberColor);
        Phrase phrase = new Phrase(pageNumber, font);
        PdfPCell cell = new PdfPCell(phrase);
        // G0 gets the fixed value 2 here, where the title and subtitle cells get a configured
        // alignment.
        cell.G0(2);
        cell.P0(1);
        cell.O0(true);
        cell.J0(4);
        cell.K0(4);
        if (!borderEnabled) {
            cell.U(0);
        }

        return cell;
    }

    int getPageCount(){
        return pageCount;
    }

    /**
     * Returns null for an empty or null subtitle, and the callers skip a null. This uses the same
     * steps as buildTitleCell, but with 4 instead of 6 for J0 and K0.
     */
    PdfPCell buildSubtitleCell(String title, int textSize, int alignment, FontFamily fontFamily, BaseColor baseColor) {
        if (TextUtils.isEmpty(title)) {
            return null;
        }
        Font font = new Font(fontFamily, textSize, Font.NORMAL, baseColor);
        Phrase phrase = new Phrase(title, font);
        PdfPCell cell = new PdfPCell(phrase);
        cell.G0(alignment);
        cell.P0(1);
        cell.J0(4);
        cell.K0(4);
        cell.O0(true);
        if (!borderEnabled) {
            cell.U(0);
        }

        return cell;
    }

    /**
     * Both fonts use Font.NORMAL, so only size, color, family and the J0/K0 values of 6 set titles
     * apart from subtitles.
     */
    PdfPCell buildTitleCell(String title, int textSize, int alignment, FontFamily fontFamily, BaseColor baseColor) {
        if (TextUtils.isEmpty(title)) {
            return null;
        }
        Font font = new Font(fontFamily, textSize, Font.NORMAL, baseColor);
        Phrase phrase = new Phrase(title, font);
        PdfPCell cell = new PdfPCell(phrase);
        cell.G0(alignment);
        cell.P0(1);
        cell.J0(6);
        cell.K0(6);
        cell.O0(true);
        if (!borderEnabled) {
            cell.U(0);
        }
        return cell;
    }

    boolean shouldShowHeader() {
        return headerTitleSOFP || totalPages > 1;
    }

    /**
     * When nothing is enabled, this returns before storing the total, so totalPages stays 1 and no
     * table is built. Otherwise, each call rebuilds both tables and advances the (current_page)
     * counter once if a page number is shown.
     */
    void setTotalPages(int totalPages) {
        if (!isAnyEnabled()) {
            return;
        }
        this.totalPages = totalPages;
        buildHeaderTable();
        buildFooterTable();
    }

    boolean isAnyEnabled() {
        // The gate used by both setTotalPages and c to skip all work.
        return pagingEnabled || footerTitleEnabled || headerTitleEnabled;
    }


    boolean shouldShowPageNumber() {
        // For example, with pageNumberSOFP false, a one-page document gets no page number.
        return pageNumberSOFP|| totalPages > 1;
    }

    // ========================================== Enums =======================================
    public enum PositionType {
        /**
         * HEADER and FOOTER choose where the page number goes; the ALIGN values serve as fallbacks
         * when alignments are read.
         */
        HEADER,
        FOOTER,
        ALIGN_LEFT,
        ALIGN_CENTER,
        ALIGN_RIGHT
    }
}
