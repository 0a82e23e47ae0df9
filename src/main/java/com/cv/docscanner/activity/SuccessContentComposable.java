/*
 * Lays out the success screen as a Compose content block that runs inside a box reporting its
 * maximum width. It first measures the close label and the title to size the header. It then
 * starts a preview load keyed on the model and the pixel size, and derives a type label and a
 * details line from the SuccessInfoModel. Finally it emits a scrolling column holding the preview
 * card and the ad section, followed by the animated header. The remembered preview state is shared
 * with SuccessHeaderComposable, so the details also update when the load finishes.
 */
package com.cv.docscanner.activity;

import android.content.Context;

import androidx.compose.ui.unit.LayoutDirection;

import com.cv.docscanner.R;
import com.cv.docscanner.model.SuccessInfoModel;

import java.text.NumberFormat;
import java.util.Locale;

import unnamed.AndroidLocals;
import unnamed.AtomicFlagFactory;
import unnamed.BranchErrors;
import unnamed.CategoryDbUtils;
import unnamed.CollectionJoins;
import unnamed.ColumnLayout;
import unnamed.ComposableLambdas;
import unnamed.CompositionLocals;
import unnamed.ConstraintsFactory;
import unnamed.ConstraintsScope;
import unnamed.CoroutineFunction;
import unnamed.CoroutineTask;
import unnamed.DefaultLocalProvider;
import unnamed.DelayUtils;
import unnamed.DispatchingFunction;
import unnamed.DocScannerUtils;
import unnamed.DownloadResult;
import unnamed.DpValue;
import unnamed.EmptyModifier;
import unnamed.FontResolver;
import unnamed.InsetModifiers;
import unnamed.ListBuilders;
import unnamed.LocalsMap;
import unnamed.MeasurePolicySpec;
import unnamed.MiscHelper;
import unnamed.NodeSetters;
import unnamed.ObjectUtils;
import unnamed.PartsList;
import unnamed.PreviewBitmap;
import unnamed.PreviewResult;
import unnamed.RangeErrors;
import unnamed.RangeUtil;
import unnamed.RememberMarkers;
import unnamed.RenderState;
import unnamed.RenderStateImpl;
import unnamed.RequestFactory;
import unnamed.ScreenDensity;
import unnamed.ScrollPosition;
import unnamed.SizeModifiers;
import unnamed.SpacerComponent;
import unnamed.StateHolderRef;
import unnamed.StaticLocal;
import unnamed.TextMeasureHelper;
import unnamed.TextSearch;
import unnamed.TextStyleSpec;
import unnamed.TextStyles;
import unnamed.TextWeight;
import unnamed.ThemeLocals;
import unnamed.TriArgFunction;
import unnamed.UiModifier;
import unnamed.UnitResult;
import unnamed.WorkNotifier;

public final class SuccessContentComposable implements TriArgFunction {
    public final String $appTitle;
    public final ScreenDensity $density;
    public final NumberFormat $formatter;
    public final long $lastModified;
    public final SuccessInfoModel $model;
    public final OutputType $outputType;
    /**
     * Despite its name, this holds the scroll position. The scrolling column and the animated
     * header both receive it, so they follow the same scroll.
     */
    public final ScrollPosition $modifier;
    public final String $title;
    public final String $subtitle;
    public final SuccessActivity $this_SuccessContent;

    public SuccessContentComposable(ScreenDensity screenDensity, SuccessInfoModel successInfoModel, OutputType outputType, ScrollPosition scrollPosition, String title, String subtitle, long lastModified, SuccessActivity successActivity, NumberFormat numberFormat, String appTitle) {
        this.$density = screenDensity;
        this.$model = successInfoModel;
        this.$outputType = outputType;
        this.$modifier = scrollPosition;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$lastModified = lastModified;
        this.$this_SuccessContent = successActivity;
        this.$formatter = numberFormat;
        this.$appTitle = appTitle;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        ConstraintsScope BoxWithConstraints = (ConstraintsScope) p0;
        RenderState composer = (RenderState) p1;
        int changed = (Integer) p2;
        // When the caller supplied no change information for the box scope, the composer is asked
        // directly and the answer is folded into changed before the skip decision.
        if ((changed & 14) == 0) {
            changed |= ((RenderStateImpl) composer).changed(BoxWithConstraints) ? 4 : 2;
        }
        boolean shouldRun = (changed & 91) != 18;
        int forceFlag = changed & 1;
        RenderStateImpl composerImpl = (RenderStateImpl) composer;
        // When shouldExecute declines, skipToGroupEnd skips the body and the previous output is
        // kept.
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            FontResolver fontResolver = (FontResolver) composerImpl.consume(CompositionLocals.fontFamilyResolver);
            ScreenDensity localDensity = (ScreenDensity) composerImpl.consume(CompositionLocals.density);
            LayoutDirection layoutDirection = (LayoutDirection) composerImpl.consume(CompositionLocals.layoutDirection);
            // The single | is used instead of || so that all four comparisons always run and the
            // composer's stored keys stay in step.
            boolean measurerKeysChanged = composerImpl.changed(fontResolver) | composerImpl.changed(localDensity)
                    | composerImpl.changedInt(layoutDirection.ordinal()) | composerImpl.changedInt(8);
            Object remembered = composerImpl.rememberedValue();
            DownloadResult empty = RememberMarkers.empty;
            // Remembered values come back in the order they were stored. On the first pass the
            // empty marker is returned and a new text measurer is created; it is also rebuilt
            // whenever the font resolver, density or layout direction changes.
            if (measurerKeysChanged || remembered == empty) {
                remembered = new TextMeasureHelper(fontResolver, localDensity, layoutDirection);
                composerImpl.updateRememberedValue(remembered);
            }
            TextMeasureHelper textMeasurer = (TextMeasureHelper) remembered;
            StaticLocal typographyLocal = ThemeLocals.typography;
            TextStyleSpec headlineSmall = ((TextStyles) composerImpl.consume(typographyLocal)).headlineSmall;
            TextWeight titleWeight = TextWeight.titleWeight;
            // Both styles reuse the theme entries with titleWeight applied.
            TextStyleSpec headlineStyle = TextStyleSpec.copy(headlineSmall, 0L, titleWeight, null, 0L, 0L, null, 16777211);
            TextStyleSpec titleStyle = TextStyleSpec.copy(((TextStyles) composerImpl.consume(typographyLocal)).titleMedium, 0L, titleWeight, null, 0L, 0L, null, 16777211);
            String closeLabel = RequestFactory.getString(composerImpl, R.string.close);
            TextStyleSpec labelStyle = ((TextStyles) composerImpl.consume(typographyLocal)).labelLarge;
            // Width of the close action, which the title has to leave free.
            int closeWidthPx = (int) (TextMeasureHelper.measure(textMeasurer, closeLabel, labelStyle, 0L, 1020).size >> 32);
            ScreenDensity density = this.$density;
            // The close button gets 42 dp beyond its measured label, and the title width is the
            // box width minus that and another 66 dp, floored at 1 dp. Example: a 360 dp box and a
            // 40 dp label give a close width of 82 dp and a title width of 212 dp.
            float closeButtonWidth = density.toDp(closeWidthPx) + 42.0F;
            float titleWidthValue = BoxWithConstraints.maxWidth() - closeButtonWidth - 66.0F;
            DpValue titleWidth = new DpValue(titleWidthValue);
            DpValue minTitleWidth = new DpValue(1.0F);
            if (titleWidth.compareTo(minTitleWidth) < 0) {
                titleWidth = minTitleWidth;
            }
            // The large headline width is maxWidth minus 102 dp, kept between 1 and 220 dp. A 360
            // dp box gives 258, which is clamped to 220.
            float headlineWidthValue = BoxWithConstraints.maxWidth() - 102.0F;
            DpValue headlineWidth = new DpValue(headlineWidthValue);
            DpValue minHeadlineWidth = new DpValue(1.0F);
            DpValue maxHeadlineWidth = new DpValue(220.0F);
            if (minHeadlineWidth.compareTo(maxHeadlineWidth) > 0) {
                RangeErrors.emptyRange(46, "Cannot coerce value to an empty range: maximum ", maxHeadlineWidth, " is less than minimum ", minHeadlineWidth);
                return null;
            }
            if (headlineWidth.compareTo(minHeadlineWidth) < 0) {
                headlineWidth = minHeadlineWidth;
            } else if (headlineWidth.compareTo(maxHeadlineWidth) > 0) {
                headlineWidth = maxHeadlineWidth;
            }
            float titleWidthDp = titleWidth.value;
            long titleConstraints = ConstraintsFactory.create(density.roundToPx(titleWidthDp), 0, 13);
            String title = this.$title;
            // Heights come from the low 32 bits of the packed size, while the close width used the
            // high 32 bits. The title is measured against the computed title width.
            float titleHeight = density.toDp((int) (TextMeasureHelper.measure(textMeasurer, title, titleStyle, titleConstraints, 972).size & 0xffffffffL));
            float closeHeight = density.toDp((int) (TextMeasureHelper.measure(textMeasurer, closeLabel, labelStyle, 0L, 1020).size & 0xffffffffL));
            DpValue minToolbarHeight = new DpValue(48.0F);
            DpValue titleBlockHeight = new DpValue(titleHeight + 8.0F);
            DpValue closeBlockHeight = new DpValue(closeHeight + 16.0F);
            // Toolbar height is the largest of 48 dp, title height plus 8 and close height plus
            // 16. A 24 dp title and a 20 dp close label give max(48, 32, 36) = 48.
            if (titleBlockHeight.compareTo(closeBlockHeight) < 0) {
                titleBlockHeight = closeBlockHeight;
            }
            DpValue toolbarHeight = minToolbarHeight.compareTo(titleBlockHeight) < 0 ? titleBlockHeight : minToolbarHeight;
            float headlineWidthDp = headlineWidth.value;
            float headlineHeight = density.toDp((int) (TextMeasureHelper.measure(textMeasurer, title, headlineStyle, ConstraintsFactory.create(density.roundToPx(headlineWidthDp), 0, 13), 972).size & 0xffffffffL));
            DpValue minHeadlineHeight = new DpValue(48.0F);
            DpValue headlineBlock = new DpValue(headlineHeight);
            // The headline block is at least 48 dp tall and is measured in the headline style at
            // headlineWidth.
            float headlineBlockHeight = (minHeadlineHeight.compareTo(headlineBlock) < 0 ? headlineBlock : minHeadlineHeight).value;
            float toolbarHeightDp = toolbarHeight.value;
            // Header height stacks the headline block, the toolbar and 20 dp. The spacer is the
            // part below the toolbar, so 48 + 48 + 20 = 116 dp gives a 68 dp spacer.
            float headerHeight = headlineBlockHeight + toolbarHeightDp + 20.0F;
            float spacerHeight = headerHeight - toolbarHeightDp;
            float availableWidth = BoxWithConstraints.maxWidth() - 28.0F - 40.0F;
            DpValue previewWidth = new DpValue(availableWidth);
            DpValue minPreviewWidth = new DpValue(1.0F);
            float previewWidthDp = (previewWidth.compareTo(minPreviewWidth) < 0 ? minPreviewWidth : previewWidth).value;
            // The preview width is maxWidth less 68 dp, at least 1 dp, then converted to pixels
            // and clamped to 1..1200. Example: 292 dp at density 3 gives 876 px, while a very wide
            // box stops at 1200 px. The height is fixed at 196 dp.
            int previewWidthPx = RangeUtil.coerceIn(density.roundToPx(previewWidthDp), 1, 1200);
            int previewHeightPx = density.roundToPx(196.0F);
            Integer widthKey = previewWidthPx;
            Integer heightKey = previewHeightPx;
            SuccessInfoModel successInfoModel;
            OutputType outputType;
            SuccessActivity successActivity;
            // PreviewLoadTask receives the activity, model, output type and pixel size. A new
            // instance is made on every pass.
            PreviewLoadTask loadTask = new PreviewLoadTask(successActivity = this.$this_SuccessContent, successInfoModel = this.$model, outputType = this.$outputType, previewWidthPx, previewHeightPx, null);
            Object stateValue = composerImpl.rememberedValue();
            // The preview state starts as null and survives recomposition. While it is still null,
            // the card is treated as loading.
            if (stateValue == empty) {
                stateValue = AtomicFlagFactory.createState(null);
                composerImpl.updateRememberedValue(stateValue);
            }
            StateHolderRef previewState = (StateHolderRef) stateValue;
            boolean loadTaskChanged = composerImpl.changedInstance(loadTask);
            Object effectBlock = composerImpl.rememberedValue();
            // The coroutine block is rebuilt when changedInstance reports a different task, so the
            // effect uses the latest task.
            if (loadTaskChanged || effectBlock == empty) {
                effectBlock = new CoroutineTask(loadTask, previewState, null, 25);
                composerImpl.updateRememberedValue(effectBlock);
            }
            // The model and both pixel sizes are passed as keys alongside the block, whose load
            // result is written into previewState.
            WorkNotifier.launchEffect(successInfoModel, widthKey, heightKey, (CoroutineFunction) effectBlock, composerImpl);
            PreviewResult value = (PreviewResult) previewState.getValue();
            // preview stays null until a PreviewResult has been stored.
            PreviewBitmap preview = value != null ? value.preview : null;
            composerImpl.startGroup(-177323729);
            String typeTitle;
            switch (outputType) {
                case IMAGE: {
                    composerImpl.startGroup(158773778);
                    String sharedMimeType = successInfoModel.getSharedMimeType();
                    String subtype;
                    if (sharedMimeType != null) {
                        int slashIndex = TextSearch.indexOf(sharedMimeType, '/', 0, 6);
                        String afterSlash = slashIndex != -1 ? sharedMimeType.substring(slashIndex + 1, sharedMimeType.length())
                                : sharedMimeType;
                        Locale locale = Locale.ROOT;
                        subtype = afterSlash.toUpperCase(locale);
                        int length = subtype.length();
                        if (1 > length || length >= 9 || subtype.equals("*")) {
                            subtype = null;
                        }
                    } else {
                        subtype = null;
                    }
                    composerImpl.startGroup(1390598994);
                    if (subtype == null) {
                        typeTitle = null;
                    } else {
                        typeTitle = RequestFactory.getFormattedString(R.string.share_success_named_image_type, new Object[]{subtype}, composerImpl);
                    }
                    composerImpl.endGroup(false);
                    if (typeTitle == null) {
                        typeTitle = RequestFactory.getString(composerImpl, R.string.share_success_image_type);
                    }
                    composerImpl.endGroup(false);
                    break;
                }
                case ZIP:
                    composerImpl.startGroup(1390603806);
                    typeTitle = RequestFactory.getString(composerImpl, R.string.share_success_zip_type);
                    composerImpl.endGroup(false);
                    break;
                case PDF:
                    composerImpl.startGroup(1390592542);
                    typeTitle = RequestFactory.getString(composerImpl, R.string.share_success_pdf_type);
                    composerImpl.endGroup(false);
                    break;
                case OTHER: {
                    composerImpl.startGroup(159124326);
                    String fileName = successInfoModel.getFileName();
                    // For other outputs the text after the last dot of the file name is
                    // upper-cased, so report.docx yields DOCX. Several files switch to the plural
                    // files label, and an empty extension or one of 9 or more characters falls
                    // back to the single file label.
                    String extension = TextSearch.substringAfterLast('.', fileName == null ? "" : fileName, "");
                    Locale locale = Locale.ROOT;
                    typeTitle = extension.toUpperCase(locale);
                    if (successInfoModel.getFilesCount() > 1) {
                        composerImpl.startGroup(1390611053);
                        typeTitle = RequestFactory.getString(composerImpl, R.string.files);
                        composerImpl.endGroup(false);
                    } else {
                        int length = typeTitle.length();
                        if (1 <= length && length < 9) {
                            composerImpl.startGroup(1390613304);
                            composerImpl.endGroup(false);
                        } else {
                            composerImpl.startGroup(1390614284);
                            typeTitle = RequestFactory.getString(composerImpl, R.string.file);
                            composerImpl.endGroup(false);
                        }
                    }
                    composerImpl.endGroup(false);
                    break;
                }
                // Any other enum value is reported through unmatchedBranch, and the block returns
                // without output.
                default:
                    composerImpl.startGroup(1390592044);
                    composerImpl.endGroup(false);
                    BranchErrors.unmatchedBranch();
                    return null;
            }
            composerImpl.endGroup(false);
            // The column fills the width and is padded by the toolbar height so its content starts
            // below the toolbar. It also applies insets and scrolls vertically with the shared
            // scroll position.
            UiModifier columnModifier = InsetModifiers.applyInsets(DelayUtils.padding(CategoryDbUtils.withElement(SizeModifiers.fillWidth), 0.0F, toolbarHeightDp, 0.0F, 0.0F, 13));
            ScrollPosition scrollPosition = this.$modifier;
            UiModifier scrollModifier = DocScannerUtils.applyVerticalScroll(columnModifier, scrollPosition);
            MeasurePolicySpec columnPolicy = ColumnLayout.measurePolicy(CategoryDbUtils.readLock, MiscHelper.start, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalsMap locals = composerImpl.currentLocals();
            UiModifier materializedModifier = DelayUtils.materialize(composerImpl, scrollModifier);
            DefaultLocalProvider nodeFactory = NodeSetters.nodeFactory;
            // The column node is created on the first composition and reused afterwards. Its
            // measure policy, locals, key hash and modifier are then written through the emit
            // helpers.
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            CategoryDbUtils.emitIfChanged(composerImpl, NodeSetters.setMeasurePolicy, columnPolicy);
            CategoryDbUtils.emitIfChanged(composerImpl, NodeSetters.setLocals, locals);
            CategoryDbUtils.emitIfActive(composerImpl, keyHash, NodeSetters.setKeyHash);
            CategoryDbUtils.launchOnState(composerImpl, NodeSetters.applyOnAttach);
            CategoryDbUtils.emitIfChanged(composerImpl, NodeSetters.setModifier, materializedModifier);
            // The spacer adds the rest of the header height, so the card begins below the toolbar
            // padding plus the spacer.
            SpacerComponent.spacer(composerImpl, SizeModifiers.height(EmptyModifier.instance, spacerHeight));
            PreviewResult loadedPreview = (PreviewResult) previewState.getValue();
            int pages;
            if (loadedPreview != null) {
                pages = loadedPreview.pageCount;
            } else {
                pages = 0;
            }
            NumberFormat formatter = this.$formatter;
            composerImpl.startGroup(-193161090);
            Context context = (Context) composerImpl.consume(AndroidLocals.context);
            int pageCount = successInfoModel.getPageCount();
            Integer knownPageCount = pageCount;
            // A positive page count on the model takes priority. Otherwise the loaded preview's
            // count is used, or 0 when nothing has loaded yet.
            if (pageCount <= 0) {
                knownPageCount = null;
            }
            if (knownPageCount != null) {
                pages = knownPageCount;
            }
            PartsList parts = ListBuilders.newList();
            composerImpl.startGroup(-1587964425);
            // The type label is left out of the details only for other outputs that have several
            // files or fell back to the generic file label.
            int showType = outputType == OutputType.OTHER && (successInfoModel.getFilesCount() > 1 || ObjectUtils.areEqual(typeTitle, RequestFactory.getString(composerImpl, R.string.file))) ? 0 : 1;
            composerImpl.endGroup(false);
            if (showType != 0) {
                parts.add(typeTitle);
            }
            composerImpl.startGroup(-944200228);
            // Page text appears only for PDFs with at least one page. File-count text appears for
            // any multi-file result and for a single image.
            if (outputType == OutputType.PDF && pages > 0) {
                int share_success_pages = R.plurals.share_success_pages;
                Object[] formatArgs = new Object[1];
                formatArgs[0] = formatter.format(Integer.valueOf(pages));
                parts.add(RequestFactory.getQuantityString(share_success_pages, pages, formatArgs, composerImpl));
            }
            composerImpl.endGroup(false);
            composerImpl.startGroup(-944194818);
            if (successInfoModel.getFilesCount() > 1 || outputType == OutputType.IMAGE && successInfoModel.getFilesCount() == 1) {
                int share_success_files = R.plurals.share_success_files;
                int filesCount = successInfoModel.getFilesCount();
                Object[] formatArgs = new Object[1];
                formatArgs[0] = formatter.format(Integer.valueOf(successInfoModel.getFilesCount()));
                parts.add(RequestFactory.getQuantityString(share_success_files, filesCount, formatArgs, composerImpl));
            }
            composerImpl.endGroup(false);
            // Size is added only when it is positive and formatFileSize returns text. The parts
            // are joined with a middle-dot separator; for a three-page PDF the details hold the
            // type, the pages and the size.
            if (successInfoModel.getTotalSize() > 0L) {
                String sizeText = SuccessScreenKt.formatFileSize(context, successInfoModel.getTotalSize());
                if (sizeText != null) {
                    parts.add(sizeText);
                }
            }
            String details = CollectionJoins.joinToString(ListBuilders.build(parts), " \u00b7 ", null, null, 0, null, 62);
            composerImpl.endGroup(false);
            // The loading flag is true while previewState still holds null.
            SuccessScreenKt.renderPreviewCard(successInfoModel.getFileName(), successInfoModel.getFilesCount(), outputType, typeTitle, details, preview, (PreviewResult) previewState.getValue() == null, previewWidthDp, composerImpl, 262144);
            // The header lambda receives previewState itself rather than its value, so it reads
            // the loaded result when it recomposes.
            SuccessScreenKt.renderAdSection(successActivity, ComposableLambdas.create(-1511208652, new SuccessHeaderComposable(successInfoModel, outputType, typeTitle, this.$appTitle, formatter, previewState), composerImpl), composerImpl, 56);
            // Closes the column node opened above.
            composerImpl.endGroup(true);
            // The close action calls finish on the activity.
            DispatchingFunction finishAction = new DispatchingFunction(0, successActivity, SuccessActivity.class, "finish", "finish()V", 0, 4);
            // The header is emitted after the column and receives the measured widths and heights,
            // so its layout matches the spacer and padding above.
            SuccessScreenKt.renderAnimatedHeader(title, this.$subtitle, this.$lastModified, scrollPosition, headerHeight, toolbarHeightDp, headlineWidthDp, titleWidthDp, closeButtonWidth, finishAction, composerImpl, 384);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}
