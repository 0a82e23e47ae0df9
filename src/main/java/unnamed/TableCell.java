/*
 * Models a rectangular PDF table cell with content elements, a PdfTextRenderer for its text,
 * paddings, spans, border settings and an optional nested ImageSize. The phrase and copy
 * constructors start from the same defaults: paddings 2, alignment 4 and spans 1. The four-float
 * constructor leaves this class's fields at Java defaults, so columnText is null there.
 * getMaxHeight derives the cell's bottom from its content and returns the height to use.
 */
package unnamed;

import com.lowagie.text.DocumentException;

import java.util.ArrayList;

public final class TableCell extends PageRect {

    public StepHandler content;
    public PdfTextRenderer columnText;
    public int verticalAlignment;
    public float paddingLeft;
    public float paddingRight;
    public float paddingTop;
    public float paddingBottom;
    public float minimumHeight;
    public float fixedHeight;
    public CellBorder cellBorder;
    public int rowSpan;
    public int colSpan;
    public ImageSize nestedTable;

    public TableCell(TextBlock phrase) {
        super(0.0f, 0.0f, 0.0f, 0.0f);
        this.columnText = new PdfTextRenderer(null);
        this.verticalAlignment = 4;
        this.paddingLeft = 2.0f;
        this.paddingRight = 2.0f;
        this.paddingTop = 2.0f;
        this.paddingBottom = 2.0f;
        this.fixedHeight = 0.0f;
        this.rowSpan = 1;
        this.colSpan = 1;
        this.borderWidth = 0.5f;
        this.border = 15;
        // The phrase becomes the renderer's text, and leading is then set to a fixed 0 with a
        // multiplier of 1.
        this.columnText.addText(phrase);
        PdfTextRenderer textRenderer = this.columnText;
        textRenderer.fixedLeading = 0.0f;
        textRenderer.multipliedLeading = 1.0f;
    }

    /**
     * Content grows from null to one element, then becomes a CompositeElement once a second
     * element arrives. Example: adding a, b and c gives a, then [a, b], then [a, b, c].
     */
    public final void addElement(ResourceWriter element) {
        StepHandler content = this.content;
        if (content == null) {
            this.content = element;
            return;
        }
        if (!(content instanceof CompositeElement)) {
            CompositeElement compositeElement = new CompositeElement();
            ArrayList arrayList = new ArrayList();
            compositeElement.elements = arrayList;
            arrayList.add(this.content);
            ((ArrayList) compositeElement.elements).add(element);
            this.content = compositeElement;
            return;
        }
        ((CompositeElement) content).elements.add(element);
    }

    /**
     * Clears the first two border flags only when a border object exists, and sets vertical
     * alignment to 1 in either case.
     */
    public final void clearBorders() {
        CellBorder cellBorder = this.cellBorder;
        if (cellBorder != null) {
            boolean[] flags = cellBorder.flags;
            flags[0] = false;
            flags[1] = false;
        }
        this.verticalAlignment = 1;
    }

    public TableCell(TableCell source) {
        super(source.left, source.bottom, source.right, source.top);
        this.columnText = new PdfTextRenderer(null);
        this.verticalAlignment = 4;
        this.paddingLeft = 2.0f;
        this.paddingRight = 2.0f;
        this.paddingTop = 2.0f;
        this.paddingBottom = 2.0f;
        this.fixedHeight = 0.0f;
        this.rowSpan = 1;
        this.colSpan = 1;
        // Every default set above is replaced by the source's value below, so the copy matches the
        // source's padding, spans and heights.
        copyFrom(source);
        this.verticalAlignment = source.verticalAlignment;
        this.paddingLeft = source.paddingLeft;
        this.paddingRight = source.paddingRight;
        this.paddingTop = source.paddingTop;
        this.paddingBottom = source.paddingBottom;
        this.fixedHeight = source.fixedHeight;
        this.minimumHeight = source.minimumHeight;
        this.rowSpan = source.rowSpan;
        this.colSpan = source.colSpan;
        CellBorder cellBorder = source.cellBorder;
        if (cellBorder != null) {
            this.cellBorder = new CellBorder(cellBorder);
        }
        ImageSize table = source.nestedTable;
        if (table != null) {
            try {
                // The nested table is copied through its runtime class's constructor that takes an
                // ImageSize. If that constructor is missing or fails, the error is logged and the
                // copy has no nested table.
                this.nestedTable = (ImageSize) table.getClass().getDeclaredConstructor(ImageSize.class).newInstance(table);
            } catch (Exception e) {
                ErrorLogger.log(e);
                this.nestedTable = null;
            }
        }
        // content is the same object as in the source, so elements appended to a shared
        // CompositeElement show in both cells. columnText gets its own copy.
        this.content = source.content;
        this.columnText = PdfTextRenderer.copyOf(source.columnText);
    }

    public TableCell(float f, float f2, float f3, float f4) {
        super(f, f2, f3, f4);
    }

    @Override
    public final int getType() {
        return 0;
    }

    /**
     * Text fills from paddingLeft to right minus paddingRight, with its top at height less both
     * vertical paddings (plus 0.001). Layout errors are logged.
     */
    public final void layoutContent(float height) {
        float right = this.right - paddingRight;
        float left = this.left;
        float x = paddingLeft + left;
        float y = height - paddingTop - paddingBottom;
        columnText.setBounds(x, y + 0.001F, right, 0.0F);
        try {
            columnText.layout(true);
        } catch (DocumentException e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Sets bottom from the content, then returns fixedHeight when positive, or else the resulting
     * height raised to minimumHeight. Example: a computed height of 25 with minimumHeight 40
     * returns 40, and a fixedHeight of 30 returns 30 whatever the content.
     */
    public final float getMaxHeight() {
        ImageSize image = this.nestedTable;
        if (image != null) {
            // Resetting to 100% gives the natural width before the image is scaled to the inner
            // width. Example: a natural width of 200 and an inner width of 100 scale it to 50%,
            // and that scaled height plus both paddings sets bottom below top.
            image.scalePercent(100.0F);
            float width = image.scaledWidth;
            image.scalePercent((right - paddingRight - paddingLeft - this.left) / width * 100.0F);
            float imageHeight = image.scaledHeight;
            bottom = this.top - paddingTop - paddingBottom - imageHeight;
        } else {
            PdfTextRenderer text = this.columnText;
            if (text == null) {
                bottom = this.top - this.fixedHeight;
            } else {
                // A copy is laid out so that the cell's own renderer keeps its state.
                PdfTextRenderer copy = PdfTextRenderer.copyOf(text);
                float innerRight = right - paddingRight;
                float top = this.top;
                float innerTop = top - paddingTop;
                float left = this.left;
                float innerLeft = paddingLeft + left;
                float fixedHeight = this.fixedHeight;
                float innerBottom;
                // With a fixed height, the copy's bottom sits paddingBottom above top minus
                // fixedHeight. Example: top 100, fixedHeight 30 and paddingBottom 2 give 72.
                if (fixedHeight > 0.0F) {
                    innerBottom = paddingBottom + top - fixedHeight;
                } else {
                    innerBottom = -1.0737418E09F;
                }
                // Bounds are clamped so that right is never left of innerLeft and the top is never
                // below the bottom.
                copy.setBounds(innerLeft, innerBottom, innerLeft > innerRight ? innerLeft : innerRight, innerBottom > innerTop ? innerBottom : innerTop);
                try {
                    copy.layout(true);
                } catch (DocumentException e) {
                    // A layout error returns 0 and leaves bottom unchanged.
                    ErrorLogger.log(e);
                    return 0.0F;
                }
                // currentY is where the laid-out text ended, and the cell's bottom is
                // paddingBottom below it.
                bottom = copy.currentY - paddingBottom;
            }
        }
        float height = getHeight();
        float fixedHeight = this.fixedHeight;
        if (fixedHeight > 0.0F) {
            return fixedHeight;
        }
        float minimumHeight = this.minimumHeight;
        if (height < minimumHeight) {
            return minimumHeight;
        }
        return height;
    }
}
