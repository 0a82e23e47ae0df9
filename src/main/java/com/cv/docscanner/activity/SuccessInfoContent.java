/*
 * Composable body that draws the details section of the success screen. It shows a title chosen
 * from the model's flags, then lays the detail items out two per row in a column with dividers
 * between rows. After that come an optional preview note, the shared file list, an optional header
 * text and an optional output path. The path is formatted once and reused until the path string
 * changes, and a formatting failure hides the path line.
 */
package com.cv.docscanner.activity;

import androidx.compose.foundation.layout.IntrinsicSize;

import com.cv.docscanner.R;
import com.cv.docscanner.model.SuccessInfoModel;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

import unnamed.BannerFetchCallback;
import unnamed.PreviewResult;
import unnamed.e32;
import unnamed.f21;
import unnamed.f42;
import unnamed.gra;
import unnamed.gva;
import unnamed.gw1;
import unnamed.gy7;
import unnamed.h44;
import unnamed.ira;
import unnamed.jmb;
import unnamed.lo4;
import unnamed.lu6;
import unnamed.m16;
import unnamed.mx0;
import unnamed.nda;
import unnamed.o87;
import unnamed.om9;
import unnamed.qy1;
import unnamed.r22;
import unnamed.rea;
import unnamed.se4;
import unnamed.u54;
import unnamed.uj4;
import unnamed.v22;
import unnamed.vsc;
import unnamed.vx1;
import unnamed.vy1;
import unnamed.wmc;
import unnamed.xx1;
import unnamed.xx8;
import unnamed.yv1;
import unnamed.yx8;
import unnamed.z74;
import unnamed.zx8;

public final class SuccessInfoContent implements uj4 {
    public final SuccessInfoModel successInfo;

    /**
     * Only consulted when the model reports shared output, to choose between the two shared-output
     * titles.
     */
    public final boolean sharedOutput;

    /**
     * The preview-page note is only considered when this is above 1.
     */
    public final int pageCount;

    public final PreviewResult preview;

    public final NumberFormat numberFormat;

    public final String headerText;

    /**
     * Raw path; null means no path line is drawn at all.
     */
    public final String outputPath;

    public final List extraItems;

    public final List pageItems;

    /**
     * Passed unchanged to every detail item that is rendered.
     */
    public final OutputType outputType;

    public SuccessInfoContent(SuccessInfoModel successInfo, boolean sharedOutput, int pageCount, PreviewResult preview, NumberFormat numberFormat, String headerText, String outputPath, List extraItems, m16 pageItems, OutputType outputType) {
        this.successInfo = successInfo;
        this.sharedOutput = sharedOutput;
        this.pageCount = pageCount;
        this.preview = preview;
        this.numberFormat = numberFormat;
        this.headerText = headerText;
        this.outputPath = outputPath;
        this.extraItems = extraItems;
        this.pageItems = pageItems;
        this.outputType = outputType;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        e32 composer = (e32) obj;
        int changed = (Integer) obj2;
        if (composer.O(changed & 1, (changed & 11) != 2)) {
            SuccessInfoModel successInfoModel = this.successInfo;
            // Not shared output gives the file-details title; shared output gives the shared-files
            // title if sharedOutput is true, else the shared-file-details title.
            String title = vsc.G(composer, !successInfoModel.isSharedOutput() ? R.string.share_success_file_details : this.sharedOutput ? R.string.share_success_shared_files : R.string.share_success_shared_file_details);
            rea titleStyle = ((gra) composer.j(ira.a)).h;
            nda.b(title, null, 0L, o87.E(18), null, se4.g, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1597440, 0, 130990);
            // Computed once and shared by every divider between rows and inside rows.
            long dividerColor = gw1.b(((vx1) composer.j(xx1.a)).q, 0.07F);
            u54 columnModifier = om9.a;
            vy1 columnPolicy = qy1.a(z74.d, f21.n, composer, 0);
            int columnKeyHash = Long.hashCode(composer.T);
            gy7 columnLocals = composer.l();
            lu6 columnMaterialized = mx0.u(composer, columnModifier);
            f42 columnFactory = r22.b;
            composer.a0();
            if (composer.S) {
                composer.k(columnFactory);
            } else {
                composer.k0();
            }
            z74.P(composer, r22.e, columnPolicy);
            z74.P(composer, r22.d, columnLocals);
            z74.I(composer, columnKeyHash, r22.f);
            z74.N(composer, r22.g);
            z74.P(composer, r22.c, columnMaterialized);
            composer.W(1244217521);
            ArrayList items = yv1.V0((Iterable) this.pageItems, (Collection) this.extraItems);
            // group the items into rows of two
            int size = items.size();
            // Capacity is the row count rounded up, e.g. 5 items give 5 / 2 + 1 = 3 rows and 4
            // items give 2.
            ArrayList rows = new ArrayList<>(size / 2 + (size % 2 == 0 ? 0 : 1));
            // The start >= 0 test ends the loop if start += 2 overflows to a negative value.
            for (int start = 0; start >= 0 && start < size; start += 2) {
                // Each row takes the smaller of 2 and the remaining count; for 5 items, starts 0,
                // 2 and 4 give rows of 2, 2 and 1.
                int rowSize = size - start;
                if (2 <= rowSize) {
                    rowSize = 2;
                }
                ArrayList row = new ArrayList<>(rowSize);
                for (int offset = 0; offset < rowSize; offset++) {
                    row.add(items.get(offset + start));
                }
                rows.add(row);
            }
            Iterator it = rows.iterator();
            int index = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    jmb.m0();
                    throw null;
                }
                List row = (List) next;
                composer.W(1244218565);
                // Dividers go only between rows, never above the first, so 3 rows draw 2 dividers.
                if (index > 0) {
                    wmc.e(null, 0.0F, dividerColor, composer, 0);
                }
                composer.p(false);
                lu6 rowModifier = lo4.w(om9.a, IntrinsicSize.Min);
                yx8 rowPolicy = xx8.a(z74.c, f21.l, composer, 0);
                int rowKeyHash = Long.hashCode(composer.T);
                gy7 rowLocals = composer.l();
                lu6 rowMaterialized = mx0.u(composer, rowModifier);
                f42 rowFactory = r22.b;
                composer.a0();
                if (composer.S) {
                    composer.k(rowFactory);
                } else {
                    composer.k0();
                }
                z74.P(composer, r22.e, rowPolicy);
                z74.P(composer, r22.d, rowLocals);
                z74.I(composer, rowKeyHash, r22.f);
                z74.N(composer, r22.g);
                z74.P(composer, r22.c, rowMaterialized);
                OutputType outputType = this.outputType;
                // The first item of a row is always drawn; rows are never empty because each start
                // is below size.
                SuccessScreenKt.renderDetailItem((h44) row.get(0), zx8.a(1.0F), outputType, composer, 0);
                composer.W(958052434);
                // Only full rows have a second item; an odd last row shows its single item with no
                // vertical divider beside it.
                if (row.size() == 2) {
                    wmc.g(om9.b, 0.0F, dividerColor, composer, 6);
                    SuccessScreenKt.renderDetailItem((h44) row.get(1), mx0.A(zx8.a(1.0F), 8.0F, 0.0F, 0.0F, 0.0F, 14), outputType, composer, 0);
                }
                composer.p(false);
                composer.p(true);
                index = nextIndex;
            }
            composer.p(false);
            composer.p(true);
            composer.W(883471115);
            // The note needs more than one page and a preview image; a single page or a null
            // preview hides it.
            if (this.pageCount > 1) {
                PreviewResult previewResult = this.preview;
                if ((previewResult != null ? previewResult.previewImage : null) != null) {
                    String note = vsc.G(composer, R.string.share_success_preview_page_note);
                    rea noteStyle = ((gra) composer.j(ira.a)).o;
                    nda.b(note, null, ((vx1) composer.j(xx1.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, noteStyle, composer, 0, 0, 131066);
                }
            }
            composer.p(false);
            // The shared file list is drawn whatever the model's flags, between the note and the
            // header.
            SuccessScreenKt.renderSharedFileList(successInfoModel, this.numberFormat, composer, 72);
            composer.W(883481094);
            final String str = this.headerText;
            // Null header text draws nothing.
            if (str != null) {
                nda.b(str, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((gra) composer.j(ira.a)).l, composer, 0, 0, 131070);
            }
            composer.p(false);
            final String str2 = this.outputPath;
            if (str2 != null) {
                composer.W(5004770);
                // Formatting reruns only when the path differs from the last composition or the
                // remembered slot holds the v22.a value.
                boolean pathChanged = composer.f(str2);
                Object remembered = composer.L();
                if (pathChanged || remembered == v22.a) {
                    String formattedPath = null;
                    try {
                        formattedPath = BannerFetchCallback.formatPath(str2);
                    } catch (CancellationException e) {
                        throw e;
                    } catch (Exception ignored) {
                    }
                    composer.h0(formattedPath);
                    remembered = formattedPath;
                }
                String displayPath = (String) remembered;
                composer.p(false);
                composer.W(883492591);
                if (displayPath != null) {
                    composer.W(-1373041722);
                    // Saved outputs show the path inside the saved-to message; other outputs show
                    // the formatted path by itself.
                    String pathText = successInfoModel.isSavedOutput() ? vsc.F(R.string.share_success_saved_to, new Object[]{displayPath}, composer) : displayPath;
                    composer.p(false);
                    nda.b(pathText, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((gra) composer.j(ira.a)).l, composer, 0, 0, 131070);
                }
                composer.p(false);
            }
        } else {
            composer.R();
        }
        return gva.a;
    }
}
