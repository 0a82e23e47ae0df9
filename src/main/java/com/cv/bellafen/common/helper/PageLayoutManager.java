/*
 * Reads page margins and page-number, header and footer settings from PdfDefaults preferences in
 * its constructor. It turns them into one-column PdfPTable objects that are drawn at each page
 * start. updateTotalPages records the page total and rebuilds both tables. onStartPage draws the
 * optional page frame, adds the header table into the document flow and writes the footer table at
 * a fixed position above the bottom margin. The page-number text is fixed when a table is built,
 * and each build that fills the current-page placeholder advances pageStartNumber.
 */
package com.cv.bellafen.common.helper;

import android.text.TextUtils;

import com.cv.bellafen.common.pdf_helper.IPDFFontFamily;
import com.cv.bellafen.pdfpreviewcompress.helper.WatermarkUIHandler;
import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.util.ArrayList;

import unnamed.ErrorLogger;
import unnamed.PdfDefaults;

/**
 * Page event handler that builds one-column header and footer tables from the PdfDefaults settings
 * and places them on each page. Call setPageCount and updateTotalPages before pages render; until
 * then no tables exist, and at most the page frame is drawn.
 */
public class PageLayoutManager extends PdfPageEventHelper {


    /**
     * HEADER and FOOTER place the page number; the ALIGN_ values are handed to getAlignmentCode as
     * defaults for title and subtitle alignment.
     */
    public enum PositionType {
        HEADER,
        FOOTER,
        ALIGN_LEFT,
        ALIGN_CENTER,
        ALIGN_RIGHT
    }

    /**
     * Public, so other code can read the loaded values; the 24 defaults remain only if loading
     * fails before loadMarginSettings sets them.
     */
    public float marginLeft = 24;
    public float marginRight = 24;
    public float marginTop = 24;
    public float marginBottom = 24;


    private String headerTitle = PdfDefaults.sampleTitle;
    private int headerTitleSize = PdfDefaults.sampleTitleSize;
    /**
     * Alignment codes are passed straight to PdfPCell.setHorizontalAlignment.
     */
    private int headerTitleAlign = 0;
    private String headerSubtitle = PdfDefaults.sampleSubtitle;
    private int headerSubtitleSize = PdfDefaults.sampleSubtitleSize;
    private int headerSubtitleAlign = 0;

    private String footerTitle = PdfDefaults.defaultTitle;
    private int footerTitleSize = PdfDefaults.defaultTitleSize;
    private int footerTitleAlign = 0;
    private String footerSubtitle = PdfDefaults.defaultSubtitle;
    private int footerSubtitleSize = PdfDefaults.defaultSubtitleSize;
    private int footerSubtitleAlign = 0;
    private String pageNumberTitle = PdfDefaults.pageNumberText;
    private PositionType pageNumberPosition = PdfDefaults.headerPosition;


    private Color headerTitleColor = PdfDefaults.titleColor;
    private Color headerSubtitleColor = PdfDefaults.subtitleColor;
    private Color pageNumberColor = PdfDefaults.pageNumberColor;
    private Color footerTitleColor = PdfDefaults.footerColor;
    private Color footerSubtitleColor = PdfDefaults.footerColor;

    private IPDFFontFamily pageNumberFontFamily = PdfDefaults.pageNumberFont;
    private IPDFFontFamily headerFontFamily = PdfDefaults.titleFont;
    private IPDFFontFamily footerFontFamily = PdfDefaults.subtitleFont;

    private int headerFooterMargin = PdfDefaults.marginBetweenBodyAndHeaderFooter;
    private int pageNumberTextSize = PdfDefaults.pageNumberSize;

    /**
     * All three are false unless the matching preference is set; when all are false,
     * isHeaderFooterEnabled is false and nothing is built or drawn for header or footer.
     */
    private boolean pagingEnabled = false;
    private boolean headerEnabled = false;
    private boolean footerEnabled = false;
    /**
     * The Sofp flags let an item show on a one-page document. hasHeader, hasFooter and
     * hasPageNumber are each true when their flag is set or totalPages exceeds 1.
     */
    private boolean pageNumberOnSofp = PdfDefaults.showPageNumber;
    private boolean headerOnSofp = PdfDefaults.showTitle;
    private boolean footerOnSofp = PdfDefaults.showSubtitle;
    /**
     * createPageNumberElement advances this each time it fills the current-page placeholder, so it
     * does not stay equal to the configured start.
     */
    private int pageStartNumber = PdfDefaults.pageStartNumber;

    private boolean headerOverlapOnDocument = false;
    private boolean footerOverlapOnDocument = false;

    /**
     * Null until a build finds at least one cell; onStartPage and the height methods skip a null
     * table.
     */
    private PdfPTable headerTable;
    private PdfPTable footerTable;

    private boolean skipIndent = false;
    /**
     * Only totalPages is initialised to 1, and pageCount starts at 0 until setPageCount is called.
     * Example: with start 1 and pageCount 0, total_count comes out as 1 + 0 - 1 = 0.
     */
    private int pageCount, totalPages = 1;
    /**
     * Its drawPageFrame and drawHeaderFooter flags gate drawing in onStartPage and table building
     * in updateTotalPages.
     */
    PdfRenderOptions renderOptions;
    HeaderFooterRenderer renderer;

    /**
     * Settings load as margins, page number, header, then footer. An exception stops the remaining
     * loads and is logged, leaving later fields at their PdfDefaults initial values.
     */
    public PageLayoutManager(PdfRenderOptions options, WatermarkUIHandler.PDFType type) {
        this.renderOptions = options;
        renderer = new HeaderFooterRenderer(type);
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
        headerEnabled = PdfDefaults.getBoolPref("PDF_SKEY_isHeaderTitleEnabled", false);
        headerOnSofp = PdfDefaults.getBoolPref("PDF_SKEY_headerTitleSOFP", PdfDefaults.showTitle);
        headerTitle = PdfDefaults.getStringPref("PDF_SKEY_hTitle", PdfDefaults.sampleTitle);
        headerTitleSize = PdfDefaults.getIntPref(PdfDefaults.sampleTitleSize, "PDF_SKEY_hTitleSize");
        headerTitleAlign = PdfDefaults.getAlignmentCode("PDF_SKEY_hTitleAlignment", PositionType.ALIGN_LEFT);
        headerSubtitle = PdfDefaults.getStringPref("PDF_SKEY_hSubtitle", PdfDefaults.sampleSubtitle);
        headerSubtitleSize = PdfDefaults.getIntPref(PdfDefaults.sampleSubtitleSize, "PDF_SKEY_hSubTitleSize");
        headerSubtitleAlign = PdfDefaults.getAlignmentCode("PDF_SKEY_hSubTitleAlignment", PositionType.ALIGN_LEFT);
        headerFontFamily = PdfDefaults.getFontFamilyPref("PDF_SKEY_hFontFamily", PdfDefaults.titleFont);
        headerTitleColor = PdfDefaults.getColorPref("PDF_SKEY_hTitleColor", PdfDefaults.titleColor);
        headerSubtitleColor = PdfDefaults.getColorPref("PDF_SKEY_hSubTitleColor", PdfDefaults.subtitleColor);
        headerOverlapOnDocument = PdfDefaults.getBoolPref("PDF_SKEY_headerOverlapOnDocument", false);
    }

    private void loadMarginSettings() {

        marginLeft = PdfDefaults.getIntPref(24, "PDF_SKEY_mLeft");
        marginRight = PdfDefaults.getIntPref(24, "PDF_SKEY_mRight");
        marginTop = PdfDefaults.getIntPref(24, "PDF_SKEY_mTop");
        marginBottom = PdfDefaults.getIntPref(24, "PDF_SKEY_mBottom");
        headerFooterMargin = PdfDefaults.getIntPref(PdfDefaults.marginBetweenBodyAndHeaderFooter, "PDF_SKEY_marginBTWBodyAndHF");

    }

    private void loadPageNumberSettings() {
        pageStartNumber = 1;
        pagingEnabled = PdfDefaults.getBoolPref("PDF_SKEY_isPagingEnabled", false);
        pageNumberTitle = PdfDefaults.getStringPref("PDF_SKEY_pageNumberTitle", PdfDefaults.pageNumberText);
        pageNumberOnSofp = PdfDefaults.getBoolPref("PDF_SKEY_pageNumberSOFP", PdfDefaults.showPageNumber);
        pageStartNumber = PdfDefaults.getIntPref(PdfDefaults.pageStartNumber, "PDF_SKEY_pageStartNumber");
        pageNumberTextSize = PdfDefaults.getIntPref(PdfDefaults.pageNumberSize, "PDF_SKEY_pdfPageNumberTextSize");
        pageNumberPosition = PdfDefaults.getPositionPref("PDF_SKEY_pageNumberLocation", PdfDefaults.headerPosition);
        pageNumberFontFamily = PdfDefaults.getFontFamilyPref("PDF_SKEY_pageNumberFontFamily", PdfDefaults.pageNumberFont);
        pageNumberColor = PdfDefaults.getColorPref("PDF_SKEY_pageNumberColor", PdfDefaults.pageNumberColor);

    }

    /**
     * Static, so it needs no instance. It fills the full page rectangle on the under-content layer
     * so the colour sits behind everything else on the page. The stored colour is a decimal
     * integer string, and java.awt.Color(int) uses its low 24 bits as RGB and ignores alpha. A
     * non-numeric value throws NumberFormatException, which is logged, and nothing is drawn.
     */
    public static void applyPageBackground(PdfWriter writer, Document document) {
        try {
            if (!TextUtils.isEmpty(PdfPrintConfig.pageBackgroundColor)) {
                PdfContentByte canvas = writer.getDirectContentUnder();
                Rectangle pageSize = document.getPageSize(); // use same size

                int color = Integer.parseInt(PdfPrintConfig.pageBackgroundColor); // get color
                canvas.setColorFill(new Color(color));
                canvas.rectangle(pageSize.getLeft(), pageSize.getBottom(), pageSize.getWidth(), pageSize.getHeight()); // full page
                canvas.fill();
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }


    private void loadFooterSettings() {
        footerEnabled = PdfDefaults.getBoolPref("PDF_SKEY_isFooterTitleEnabled", false);
        footerOnSofp = PdfDefaults.getBoolPref("PDF_SKEY_footerTitleSOFP", PdfDefaults.showSubtitle);
        footerTitle = PdfDefaults.getStringPref("PDF_SKEY_fTitle", PdfDefaults.defaultTitle);
        footerTitleSize = PdfDefaults.getIntPref(PdfDefaults.defaultTitleSize, "PDF_SKEY_fTitleSize");
        footerTitleAlign = PdfDefaults.getAlignmentCode("PDF_SKEY_fTitleAlignment", PositionType.ALIGN_LEFT);
        footerSubtitle = PdfDefaults.getStringPref("PDF_SKEY_fSubtitle", PdfDefaults.defaultSubtitle);
        footerSubtitleSize = PdfDefaults.getIntPref(PdfDefaults.defaultSubtitleSize, "PDF_SKEY_fSubTitleSize");
        footerSubtitleAlign = PdfDefaults.getAlignmentCode("PDF_SKEY_fSubTitleAlignment", PositionType.ALIGN_LEFT);
        footerFontFamily = PdfDefaults.getFontFamilyPref("PDF_SKEY_fFontFamily", PdfDefaults.subtitleFont);
        footerTitleColor = PdfDefaults.getColorPref("PDF_SKEY_fTitleColor", PdfDefaults.footerColor);
        footerSubtitleColor = PdfDefaults.getColorPref("PDF_SKEY_fSubTitleColor", PdfDefaults.footerColor);
        footerOverlapOnDocument = PdfDefaults.getBoolPref("PDF_SKEY_footerOverlapOnDocument", false);
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * The frame check comes before the enable check, so the frame is drawn even when header,
     * footer and paging are all off.
     */
    @Override
    public void onStartPage(PdfWriter writer, Document document) {

        try {
            PdfContentByte canvas = writer.getDirectContent();
            // Set before the frame is drawn so its corners use mitred joins.
            canvas.setLineJoin(PdfContentByte.LINE_JOIN_MITER);
            if (renderOptions.drawPageFrame) {
                renderer.drawPageFrame(canvas, document.getPageSize());
            }
            if (renderOptions.drawHeaderFooter) {
                if (!isHeaderFooterEnabled()) return;
                if (headerTable != null) {
                    // document.add puts the header into the normal text flow at the top of the
                    // page, so body content starts below it.
                    document.add(headerTable);
                }
                if (footerTable != null) {
                    PdfContentByte cb = writer.getDirectContent();
                    // writeSelectedRows takes the table's top edge, so bottom() plus the table's
                    // own height puts its lower edge on the bottom margin. Example: bottom 24 and
                    // a 30-point footer give a top at y = 54. Both flags are false, so the real
                    // height is used.
                    float footerHeight = calculateFooterHeight(document, false, false);
                    footerTable.writeSelectedRows(0, -1, document.left(), document.bottom() + footerHeight, cb);
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }


    /**
     * Titles come first and the page number last, so in the footer the number sits below the text;
     * buildHeader uses the opposite order.
     */
    void buildFooter() {
        try {
            ArrayList<PdfPCell> list = new ArrayList<>();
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
            // The page number joins the footer only when paging is on, its position is FOOTER and
            // hasPageNumber passes; an empty template yields null and is skipped.
            if (pagingEnabled && pageNumberPosition == PositionType.FOOTER && hasPageNumber()) {
                PdfPCell pageNumberE = createPageNumberElement();
                if (pageNumberE != null) {
                    list.add(pageNumberE);
                }
            }
            // A one-column table at 100% width gives each cell its own full-width row.
            if (list.size() > 0) {
                footerTable = new PdfPTable(1);
                footerTable.setWidthPercentage(100);
                for (PdfPCell cell : list) {
                    footerTable.addCell(cell);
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
                headerTable.setWidthPercentage(100);
                for (PdfPCell cell : list) {
                    headerTable.addCell(cell);
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    boolean hasFooter() {
        return footerOnSofp || (totalPages > 1);
    }

    /**
     * Returns 0 only when footer overlap is configured and the caller also passes OverlapVal true,
     * letting the body run under the footer. Otherwise the table width is fixed to the space
     * between the document margins, which iText needs before getTotalHeight can lay out the rows.
     * Example: a 595-point page with 24-point side margins gives width 547.
     */
    public float calculateFooterHeight(Document doc, boolean includeMargin, boolean OverlapVal) {
        if (footerOverlapOnDocument && OverlapVal) {
            return 0;
        }
        float h = 0;
        if (footerTable != null) {
            float w = doc.getPageSize().getWidth()
                    - doc.leftMargin()
                    - doc.rightMargin();
            footerTable.setTotalWidth(w);
            footerTable.setLockedWidth(true);
            h += footerTable.getTotalHeight();
            // The body-to-footer gap is added only when asked for and only when a table exists.
            if (includeMargin) h += headerFooterMargin;
        }

        return h;
    }

    /**
     * Unlike the footer version, the overlap flag alone returns 0, and the body gap is always
     * added when a table exists.
     */
    public float calculateHeaderHeight(Document doc) {
        if (headerOverlapOnDocument) {
            return 0;
        }
        float h = 0;
        if (headerTable != null) {
            float w = doc.getPageSize().getWidth()
                    - doc.leftMargin()
                    - doc.rightMargin();
            headerTable.setTotalWidth(w);
            headerTable.setLockedWidth(true);
            h += headerTable.getTotalHeight();
            h += headerFooterMargin;
        }

        return h;
    }

    /**
     * Placeholders are filled at build time. Example: the template "Page (current_page) of
     * (total_count)", a stored start of 1 and pageCount 5 give "Page 1 of 5" and leave
     * pageStartNumber at 2.
     */
    PdfPCell createPageNumberElement() {
        if (TextUtils.isEmpty(pageNumberTitle)) {
            return null;
        }
        String pCount = "" + "" + pageNumberTitle;
        if (pCount.contains("(total_count)")) {
            // Reads the start number from preferences again rather than from the field, because
            // the field is advanced below each time a current page is filled.
            int psNo = PdfDefaults.getIntPref(PdfDefaults.pageStartNumber, "PDF_SKEY_pageStartNumber");
            int endP = psNo + getPageCount() - 1;
            pCount = pCount.replace("(total_count)", String.valueOf(endP));
        }
        if (pCount.contains("(current_page)")) {
            pCount = pCount.replace("(current_page)", String.valueOf(pageStartNumber));
            pageStartNumber++;
        }
        Font pgCountFont = new Font(pageNumberFontFamily.font, pageNumberTextSize, 0, pageNumberColor);
        Phrase textToPrint = new Phrase(pCount, pgCountFont);

        PdfPCell pgCountE = new PdfPCell(textToPrint);
        pgCountE.setHorizontalAlignment(2);
        pgCountE.setVerticalAlignment(1);
        pgCountE.setUseAscender(true);
        pgCountE.setPaddingTop(4f);
        pgCountE.setPaddingBottom(4f);
        // setBorder(0) strips the default cell border unless skipIndent is set.
        if (!skipIndent) pgCountE.setBorder(0);
        return pgCountE;
    }

    int getPageCount() {
        return pageCount;
    }

    PdfPCell createSubtitleElement(String text, int size, int alignment, IPDFFontFamily fontFamily, Color color) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        // Style 0 is Font.NORMAL; the family object supplies the base font.
        Font subTitleFont = new Font(fontFamily.font, size, 0, color);
        Phrase sTitle = new Phrase(text, subTitleFont);
        PdfPCell pp = new PdfPCell(sTitle);
        pp.setHorizontalAlignment(alignment);
        pp.setVerticalAlignment(1);
        pp.setPaddingTop(4f);
        pp.setPaddingBottom(4f);
        pp.setUseAscender(true);
        if (!skipIndent) pp.setBorder(0);
        return pp;
    }

    PdfPCell createTitleElement(String text, int size, int alignment, IPDFFontFamily fontFamily, Color color) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        Font titleFont = new Font(fontFamily.font, size, 0, color);
        Phrase title = new Phrase(text, titleFont);
        PdfPCell pp = new PdfPCell(title);
        pp.setHorizontalAlignment(alignment);
        pp.setVerticalAlignment(1);
        // Titles get 6-point padding above and below, while subtitles and page numbers get 4.
        pp.setPaddingTop(6f);
        pp.setPaddingBottom(6f);
        pp.setUseAscender(true);
        if (!skipIndent) pp.setBorder(0);
        return pp;
    }

    /**
     * True if any of the three sections is on; onStartPage and updateTotalPages both stop early
     * when it is false.
     */
    boolean isHeaderFooterEnabled() {
        return pagingEnabled || footerEnabled || headerEnabled;
    }

    boolean hasHeader() {
        return headerOnSofp || (totalPages > 1);
    }

    /**
     * Does nothing unless the render options ask for header and footer and at least one section is
     * enabled; totalPages then keeps its earlier value. Each call rebuilds both tables, so the
     * has-checks see the new total. Example: with headerOnSofp false, a total of 1 builds no
     * header titles, while a total of 3 does.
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
