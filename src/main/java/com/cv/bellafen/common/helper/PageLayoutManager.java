package com.cv.bellafen.common.helper;

import android.text.TextUtils;

import com.cv.bellafen.common.pdf_helper.IPDFFontFamily;
import com.cv.bellafen.pdfpreviewcompress.helper.WatermarkUIHandler;
import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.Rectangle;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;

import java.util.ArrayList;

import java.awt.Color;
import unnamed.ErrorLogger;

/**
 * Page event handler that builds one-column header and footer tables from PdfSettingsStore values
 * and places them on each page. Call setPageCount and updateTotalPages before pages render; until
 * then no tables exist, and at most the page frame is drawn.
 */
public class PageLayoutManager extends PdfPageEventHelper {


    public enum PositionType {
        HEADER,
        FOOTER,
        ALIGN_LEFT,
        ALIGN_CENTER,
        ALIGN_RIGHT
    }

    public float marginLeft = PdfSettingsStore.DEFAULT_MARGIN_LEFT;
    public float marginRight = PdfSettingsStore.DEFAULT_MARGIN_RIGHT;
    public float marginTop = PdfSettingsStore.DEFAULT_MARGIN_TOP;
    public float marginBottom = PdfSettingsStore.DEFAULT_MARGIN_BOTTOM;


    private String headerTitle = PdfSettingsStore.DEFAULT_HEADER_TITLE;
    private int headerTitleSize = PdfSettingsStore.DEFAULT_HEADER_TITLE_SIZE;
    private int headerTitleAlign = PdfSettingsStore.DEFAULT_HEADER_TITLE_ALIGN;
    private String headerSubtitle = PdfSettingsStore.DEFAULT_HEADER_SUBTITLE;
    private int headerSubtitleSize = PdfSettingsStore.DEFAULT_HEADER_SUBTITLE_SIZE;
    private int headerSubtitleAlign = PdfSettingsStore.DEFAULT_HEADER_SUBTITLE_ALIGN;

    private String footerTitle = PdfSettingsStore.DEFAULT_FOOTER_TITLE;
    private int footerTitleSize = PdfSettingsStore.DEFAULT_FOOTER_TITLE_SIZE;
    private int footerTitleAlign = PdfSettingsStore.DEFAULT_FOOTER_TITLE_ALIGN;
    private String footerSubtitle = PdfSettingsStore.DEFAULT_FOOTER_SUBTITLE;
    private int footerSubtitleSize = PdfSettingsStore.DEFAULT_FOOTER_SUBTITLE_SIZE;
    private int footerSubtitleAlign = PdfSettingsStore.DEFAULT_FOOTER_SUBTITLE_ALIGN;
    private String pageNumberTitle = PdfSettingsStore.DEFAULT_PAGE_NUMBER_TITLE;
    private PositionType pageNumberPosition = PdfSettingsStore.DEFAULT_PAGE_NUMBER_POSITION;


    private Color headerTitleColor = PdfSettingsStore.DEFAULT_HEADER_TITLE_COLOR;
    private Color headerSubtitleColor = PdfSettingsStore.DEFAULT_HEADER_SUBTITLE_COLOR;
    private Color pageNumberColor = PdfSettingsStore.DEFAULT_PAGE_NUMBER_COLOR;
    private Color footerTitleColor = PdfSettingsStore.DEFAULT_FOOTER_TITLE_COLOR;
    private Color footerSubtitleColor = PdfSettingsStore.DEFAULT_FOOTER_SUBTITLE_COLOR;

    private IPDFFontFamily pageNumberFontFamily = PdfSettingsStore.DEFAULT_PAGE_NUMBER_FONT_FAMILY;
    private IPDFFontFamily headerFontFamily = PdfSettingsStore.DEFAULT_HEADER_FONT_FAMILY;
    private IPDFFontFamily footerFontFamily = PdfSettingsStore.DEFAULT_FOOTER_FONT_FAMILY;

    private int headerFooterMargin = PdfSettingsStore.DEFAULT_HEADER_FOOTER_MARGIN;
    private int pageNumberTextSize = PdfSettingsStore.DEFAULT_PAGE_NUMBER_TEXT_SIZE;

    private boolean pagingEnabled = PdfSettingsStore.DEFAULT_PAGING_ENABLED;
    private boolean headerEnabled = PdfSettingsStore.DEFAULT_HEADER_ENABLED;
    private boolean footerEnabled = PdfSettingsStore.DEFAULT_FOOTER_ENABLED;
    private boolean pageNumberOnSofp = PdfSettingsStore.DEFAULT_PAGE_NUMBER_ON_SOFP;
    private boolean headerOnSofp = PdfSettingsStore.DEFAULT_HEADER_ON_SOFP;
    private boolean footerOnSofp = PdfSettingsStore.DEFAULT_FOOTER_ON_SOFP;
    private int pageStartNumber = PdfSettingsStore.DEFAULT_PAGE_START_NUMBER;

    private boolean headerOverlapOnDocument = PdfSettingsStore.DEFAULT_HEADER_OVERLAP;
    private boolean footerOverlapOnDocument = PdfSettingsStore.DEFAULT_FOOTER_OVERLAP;

    private PdfPTable headerTable;
    private PdfPTable footerTable;

    private boolean skipIndent = false;
    /**
     * pageCount starts at 0 and totalPages at 1. Until they are updated, header, footer and page
     * number appear only when their Sofp flag is set.
     */
    private int pageCount, totalPages = 1;
    PdfRenderOptions renderOptions;
    HeaderFooterRenderer renderer;

    public PageLayoutManager(PdfRenderOptions options, WatermarkUIHandler.PDFType type) {
        this.renderOptions = options;
        renderer = new HeaderFooterRenderer(type);
        // The groups load in this order inside one try. An exception in one group leaves that
        // group and every later group on the field defaults.
        try {
            loadMarginSettings();
            loadPageNumberSettings();
            loadHeaderSettings();
            loadFooterSettings();

        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    private void loadHeaderSettings() {
        headerEnabled = PdfSettingsStore.getBoolean("PDF_SKEY_isHeaderTitleEnabled", PdfSettingsStore.DEFAULT_HEADER_ENABLED);
        headerOnSofp = PdfSettingsStore.getBoolean("PDF_SKEY_headerTitleSOFP", PdfSettingsStore.DEFAULT_HEADER_ON_SOFP);
        headerTitle = PdfSettingsStore.getString("PDF_SKEY_hTitle", PdfSettingsStore.DEFAULT_HEADER_TITLE);
        headerTitleSize = PdfSettingsStore.getInt("PDF_SKEY_hTitleSize", PdfSettingsStore.DEFAULT_HEADER_TITLE_SIZE);
        headerTitleAlign = PdfSettingsStore.getPositionType("PDF_SKEY_hTitleAlignment", PositionType.ALIGN_LEFT);
        headerSubtitle = PdfSettingsStore.getString("PDF_SKEY_hSubtitle", PdfSettingsStore.DEFAULT_HEADER_SUBTITLE);
        headerSubtitleSize = PdfSettingsStore.getInt("PDF_SKEY_hSubTitleSize", PdfSettingsStore.DEFAULT_HEADER_SUBTITLE_SIZE);
        headerSubtitleAlign = PdfSettingsStore.getPositionType("PDF_SKEY_hSubTitleAlignment", PositionType.ALIGN_LEFT);
        headerFontFamily = PdfSettingsStore.getFontFamily("PDF_SKEY_hFontFamily", PdfSettingsStore.DEFAULT_HEADER_FONT_FAMILY);
        headerTitleColor = PdfSettingsStore.getColor("PDF_SKEY_hTitleColor", PdfSettingsStore.DEFAULT_HEADER_TITLE_COLOR);
        headerSubtitleColor = PdfSettingsStore.getColor("PDF_SKEY_hSubTitleColor", PdfSettingsStore.DEFAULT_HEADER_SUBTITLE_COLOR);
        headerOverlapOnDocument = PdfSettingsStore.getBoolean("PDF_SKEY_headerOverlapOnDocument", PdfSettingsStore.DEFAULT_HEADER_OVERLAP);
    }

    private void loadMarginSettings() {

        marginLeft = PdfSettingsStore.getInt("PDF_SKEY_mLeft", (int) PdfSettingsStore.DEFAULT_MARGIN_LEFT);
        marginRight = PdfSettingsStore.getInt("PDF_SKEY_mRight", (int) PdfSettingsStore.DEFAULT_MARGIN_RIGHT);
        marginTop = PdfSettingsStore.getInt("PDF_SKEY_mTop", (int) PdfSettingsStore.DEFAULT_MARGIN_TOP);
        marginBottom = PdfSettingsStore.getInt("PDF_SKEY_mBottom", (int) PdfSettingsStore.DEFAULT_MARGIN_BOTTOM);
        headerFooterMargin = PdfSettingsStore.getInt("PDF_SKEY_marginBTWBodyAndHF", PdfSettingsStore.DEFAULT_HEADER_FOOTER_MARGIN);

    }

    private void loadPageNumberSettings() {
        // pageStartNumber also serves as the running counter for (current_page); it advances each
        // time a page number cell is built.
        pageStartNumber = 1;
        pagingEnabled = PdfSettingsStore.getBoolean("PDF_SKEY_isPagingEnabled", PdfSettingsStore.DEFAULT_PAGING_ENABLED);
        pageNumberTitle = PdfSettingsStore.getString("PDF_SKEY_pageNumberTitle", PdfSettingsStore.DEFAULT_PAGE_NUMBER_TITLE);
        pageNumberOnSofp = PdfSettingsStore.getBoolean("PDF_SKEY_pageNumberSOFP", PdfSettingsStore.DEFAULT_PAGE_NUMBER_ON_SOFP);
        pageStartNumber = PdfSettingsStore.getInt("PDF_SKEY_pageStartNumber", PdfSettingsStore.DEFAULT_PAGE_START_NUMBER);
        pageNumberTextSize = PdfSettingsStore.getInt("PDF_SKEY_pdfPageNumberTextSize", PdfSettingsStore.DEFAULT_PAGE_NUMBER_TEXT_SIZE);
        pageNumberPosition = PdfSettingsStore.getDefaultPageNumberPosition();
        pageNumberFontFamily = PdfSettingsStore.getFontFamily("PDF_SKEY_pageNumberFontFamily", PdfSettingsStore.DEFAULT_PAGE_NUMBER_FONT_FAMILY);
        pageNumberColor = PdfSettingsStore.getColor("PDF_SKEY_pageNumberColor", PdfSettingsStore.DEFAULT_PAGE_NUMBER_COLOR);

    }

    public static void applyPageBackground(PdfWriter writer, Document document) {
        try {
            // The setting holds a decimal integer as text. Empty or null draws nothing, and a
            // non-numeric value is logged while the page is left unchanged.
            if (!TextUtils.isEmpty(PdfPrintConfig.pageBackgroundColor)) {
                PdfContentByte canvas = writer.Q();
                Rectangle pageSize = document.x(); // use same size

                int color = Integer.parseInt(PdfPrintConfig.pageBackgroundColor); // get color
                canvas.r0(new Color(color));
                canvas.Z(pageSize.z(), pageSize.w(), pageSize.H(), pageSize.y()); // full page
                canvas.K();
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }


    private void loadFooterSettings() {
        footerEnabled = PdfSettingsStore.getBoolean("PDF_SKEY_isFooterTitleEnabled", PdfSettingsStore.DEFAULT_FOOTER_ENABLED);
        footerOnSofp = PdfSettingsStore.getBoolean("PDF_SKEY_footerTitleSOFP", PdfSettingsStore.DEFAULT_FOOTER_ON_SOFP);
        footerTitle = PdfSettingsStore.getString("PDF_SKEY_fTitle", PdfSettingsStore.DEFAULT_FOOTER_TITLE);
        footerTitleSize = PdfSettingsStore.getInt("PDF_SKEY_fTitleSize", PdfSettingsStore.DEFAULT_FOOTER_TITLE_SIZE);
        footerTitleAlign = PdfSettingsStore.getPositionType("PDF_SKEY_fTitleAlignment", PositionType.ALIGN_LEFT);
        footerSubtitle = PdfSettingsStore.getString("PDF_SKEY_fSubtitle", PdfSettingsStore.DEFAULT_FOOTER_SUBTITLE);
        footerSubtitleSize = PdfSettingsStore.getInt("PDF_SKEY_fSubTitleSize", PdfSettingsStore.DEFAULT_FOOTER_SUBTITLE_SIZE);
        footerSubtitleAlign = PdfSettingsStore.getPositionType("PDF_SKEY_fSubTitleAlignment", PositionType.ALIGN_LEFT);
        footerFontFamily = PdfSettingsStore.getFontFamily("PDF_SKEY_fFontFamily", PdfSettingsStore.DEFAULT_FOOTER_FONT_FAMILY);
        footerTitleColor = PdfSettingsStore.getColor("PDF_SKEY_fTitleColor", PdfSettingsStore.DEFAULT_FOOTER_TITLE_COLOR);
        footerSubtitleColor = PdfSettingsStore.getColor("PDF_SKEY_fSubTitleColor", PdfSettingsStore.DEFAULT_FOOTER_SUBTITLE_COLOR);
        footerOverlapOnDocument = PdfSettingsStore.getBoolean("PDF_SKEY_footerOverlapOnDocument", PdfSettingsStore.DEFAULT_FOOTER_OVERLAP);
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    @Override
    public void j(PdfWriter writer, Document document) {

        try {
            PdfContentByte canvas = writer.P();
            canvas.S0(0);
            if (renderOptions.drawPageFrame) {
                renderer.drawPageFrame(canvas, document.x());
            }
            if (renderOptions.drawHeaderFooter) {
                // Returns before drawing header or footer when paging, header and footer are all
                // disabled.
                if (!isHeaderFooterEnabled()) return;
                if (headerTable != null) {
                    document.f(headerTable);
                }
                if (footerTable != null) {
                    PdfContentByte cb = writer.P();
                    // Measured without the margin and with the overlap flag off, so
                    // footerOverlapOnDocument never reduces this placement height.
                    float footerHeight = calculateFooterHeight(document, false, false);
                    footerTable.j0(0, -1, document.c0(), document.t() + footerHeight, cb);
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }


    void buildFooter() {
        try {
            ArrayList<PdfPCell> list = new ArrayList<>();
            // Footer order is title, subtitle, then page number; the header puts the page number
            // first.
            if ((footerEnabled) && hasFooter()) {
                PdfPCell ftTitle = createTitleElement(footerTitle, footerTitleSize, footerTitleAlign, footerFontFamily, footerTitleColor);
                if (ftTitle != null) {
                    list.add(ftTitle);
                }


                PdfPCell ftSubtitle = createSubtitleElement(footerSubtitle, footerSubtitleSize, footerSubtitleAlign, footerFontFamily, footerSubtitleColor);
                if (ftSubtitle != null) {
                    list.add(ftSubtitle);
                }
            }
            if (pagingEnabled && pageNumberPosition == PositionType.FOOTER && hasPageNumber()) {
                PdfPCell pageNumberE = createPageNumberElement();
                if (pageNumberE != null) {
                    list.add(pageNumberE);
                }
            }
            // A table is created only when at least one cell was made.
            if (list.size() > 0) {
                footerTable = new PdfPTable(1);
                footerTable.c0(100);
                for (PdfPCell cell : list) {
                    footerTable.a(cell);
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    void buildHeader() {
        try {
            ArrayList<PdfPCell> list = new ArrayList<>();
            if (pagingEnabled && pageNumberPosition == PositionType.HEADER && hasPageNumber()) {
                PdfPCell pageNumberE = createPageNumberElement();
                if (pageNumberE != null) {
                    list.add(pageNumberE);
                }
            }
            if (headerEnabled && hasHeader()) {
                PdfPCell ftTitle = createTitleElement(headerTitle, headerTitleSize, headerTitleAlign, headerFontFamily, headerTitleColor);
                if (ftTitle != null) {
                    list.add(ftTitle);
                }

                PdfPCell ftSubtitle = createSubtitleElement(headerSubtitle, headerSubtitleSize, headerSubtitleAlign, headerFontFamily, headerSubtitleColor);
                if (ftSubtitle != null) {
                    list.add(ftSubtitle);
                }
            }
            if (list.size() > 0) {
                headerTable = new PdfPTable(1);
                headerTable.c0(100);
                for (PdfPCell cell : list) {
                    headerTable.a(cell);
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * On a single page the footer shows only when footerOnSofp is set; hasHeader and hasPageNumber
     * follow the same rule.
     */
    boolean hasFooter() {
        return footerOnSofp || (totalPages > 1);
    }

    /**
     * Returns 0 when footerOverlapOnDocument and OverlapVal are both true, or when no footer table
     * exists. The margin is added only on request: a table height of 30 with headerFooterMargin 10
     * gives 40 with includeMargin and 30 without.
     */
    float calculateFooterHeight(Document doc, boolean includeMargin, boolean OverlapVal) {
        if (footerOverlapOnDocument && OverlapVal) {
            return 0;
        }
        float h = 0;
        if (footerTable != null) {
            float w = doc.x().H()
                    - doc.o0()
                    - doc.u0();
            footerTable.b0(w);
            footerTable.j(true);
            h += footerTable.C();
            if (includeMargin) h += headerFooterMargin;
        }

        return h;
    }

    /**
     * Unlike the footer, the margin is always added when a table exists, and the overlap setting
     * alone makes the result 0.
     */
    float calculateHeaderHeight(Document doc) {
        if (headerOverlapOnDocument) {
            return 0;
        }
        float h = 0;
        if (headerTable != null) {
            float w = doc.x().H()
                    - doc.o0()
                    - doc.u0();
            headerTable.b0(w);
            headerTable.j(true);
            h += headerTable.C();
            h += headerFooterMargin;
        }

        return h;
    }

    /**
     * Returns null for an empty title. (total_count) becomes start + pageCount - 1, so start 5
     * with 10 pages gives 14. The start is read again from the store because the pageStartNumber
     * field has already moved on.
     */
    PdfPCell createPageNumberElement() {
        if (TextUtils.isEmpty(pageNumberTitle)) {
            return null;
        }
        String pCount = "" + "" + pageNumberTitle;
        if (pCount.contains("(total_count)")) {
            int psNo = PdfSettingsStore.getInt("PDF_SKEY_pageStartNumber", PdfSettingsStore.DEFAULT_PAGE_START_NUMBER);
            int endP = psNo + getPageCount() - 1;
            pCount = pCount.replace("(total_count)", String.valueOf(endP));
        }
        // Each call consumes one number, so building this cell twice for one page skips a number.
        if (pCount.contains("(current_page)")) {
            pCount = pCount.replace("(current_page)", String.valueOf(pageStartNumber));
            pageStartNumber++;
        }
        Font pgCountFont = new Font(pageNumberFontFamily.font, pageNumberTextSize, 0, pageNumberColor);
        Phrase textToPrint = new Phrase(pCount, pgCountFont);

        PdfPCell pgCountE = new PdfPCell(textToPrint);
        pgCountE.x0(2);
        pgCountE.M0(1);
        pgCountE.J0(true);
        pgCountE.C0(4f);
        pgCountE.F0(4f);
        if (!skipIndent) pgCountE.P(0);
        return pgCountE;
    }

    int getPageCount() {
        return pageCount;
    }

    PdfPCell createSubtitleElement(String text, int size, int alignment, IPDFFontFamily fontFamily, Color color) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        Font subTitleFont = new Font(fontFamily.font, size, 0, color);
        Phrase sTitle = new Phrase(text, subTitleFont);
        PdfPCell pp = new PdfPCell(sTitle);
        pp.x0(alignment);
        pp.M0(1);
        pp.C0(4f);
        pp.F0(4f);
        pp.J0(true);
        if (!skipIndent) pp.P(0);
        return pp;
    }

    PdfPCell createTitleElement(String text, int size, int alignment, IPDFFontFamily fontFamily, Color color) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        Font titleFont = new Font(fontFamily.font, size, 0, color);
        Phrase title = new Phrase(text, titleFont);
        PdfPCell pp = new PdfPCell(title);
        pp.x0(alignment);
        pp.M0(1);
        pp.C0(6f);
        pp.F0(6f);
        pp.J0(true);
        if (!skipIndent) pp.P(0);
        return pp;
    }

    /**
     * Paging alone is enough to enable drawing, even with header and footer off.
     */
    boolean isHeaderFooterEnabled() {
        return pagingEnabled || footerEnabled || headerEnabled;
    }

    boolean hasHeader() {
        return headerOnSofp || (totalPages > 1);
    }

    /**
     * Ignored unless header/footer drawing is on and something is enabled. Each call rebuilds both
     * tables. At most one of them holds the page number, chosen by pageNumberPosition, so each
     * call advances (current_page) by at most one; call it once per page.
     */
    public void updateTotalPages(int totalPages) {
        if (renderOptions.drawHeaderFooter) {
            if (!isHeaderFooterEnabled()) return;
            this.totalPages = totalPages;
            buildHeader();
            buildFooter();
        }
    }

    boolean hasPageNumber() {
        return pageNumberOnSofp || (totalPages > 1);
    }

}
