/*
 * Renders a share-result summary as a composable function called with a composer and an integer of
 * change flags. It emits a row with the output-type badge and a weighted text column (title plus
 * an optional secondary line), then a full-width preview box, then an optional source caption. The
 * box shows the scaled preview bitmap when preview data exists, or else a placeholder column with
 * the type icon and a status message. Every layout node follows the same sequence: start a
 * reusable node, create or reuse it, set measure policy, composition locals, key hash and
 * modifier, emit children, then end it.
 */
package com.cv.docscanner.activity;

import android.graphics.Bitmap;

import com.cv.docscanner.R;

import unnamed.AdErrorBase;
import unnamed.ApplyBlock;
import unnamed.ArrangementAlignment;
import unnamed.BiasAlignment;
import unnamed.BitmapSource;
import unnamed.BoxLayoutHelper;
import unnamed.CategoryDbUtils;
import unnamed.ColorFactory;
import unnamed.ComposableFilter;
import unnamed.ComposerImpl;
import unnamed.CompositionLocalMap;
import unnamed.ContentScale;
import unnamed.CoroutineFunction;
import unnamed.DefaultLocalProvider;
import unnamed.DelayUtils;
import unnamed.Dp;
import unnamed.DrawableLoader;
import unnamed.ElevationSpec;
import unnamed.EmptyValue;
import unnamed.ErrorLogger;
import unnamed.FontWeight;
import unnamed.ImageContent;
import unnamed.LayoutPolicy;
import unnamed.LocalSpacing;
import unnamed.MeasureHelper;
import unnamed.MeasureScope;
import unnamed.MiscHelper;
import unnamed.NoModifier;
import unnamed.NodeUpdater;
import unnamed.PaddingHelper;
import unnamed.PreviewData;
import unnamed.RenderKeys;
import unnamed.RequestFactory;
import unnamed.RoundedCorners;
import unnamed.RowHelper;
import unnamed.RowMeasurePolicy;
import unnamed.RowWeight;
import unnamed.SizeFactory;
import unnamed.SpacedAlignedArrangement;
import unnamed.SpacingTokens;
import unnamed.StringUtils;
import unnamed.TextComposer;
import unnamed.TextOverflowSpec;
import unnamed.TextStyle2;
import unnamed.ToastHelper;
import unnamed.Typography;
import unnamed.TypographyKey;
import unnamed.TypographyLocals;
import unnamed.Unit;

/**
 * Holds every value the content shows as final fields, so showing different data means building a
 * new instance.
 */
public final class ShareSuccessContent implements CoroutineFunction {
    /**
     * Picks between the two background colours of the preview box.
     */
    public final boolean isHighlighted;
    /**
     * Null sends rendering to the placeholder branch instead of an image.
     */
    public final PreviewData preview;
    public final OutputType outputType;
    /**
     * Used as the title only when non-null and not blank; otherwise fallbackText takes its place.
     */
    public final String primaryText;
    public final String fallbackText;
    /**
     * Must be non-null, since its length is read unconditionally; an empty string hides the
     * secondary line.
     */
    public final String secondaryText;
    /**
     * Only consulted to pick the image description: a value above 1 selects the lead-page wording.
     */
    public final int pageCount;
    /**
     * Caps the preview image width, not its height; the height then follows from the bitmap's
     * aspect ratio.
     */
    public final float maxPreviewHeight;
    /**
     * Read only in the placeholder branch, where it replaces the message with the loading string.
     */
    public final boolean isLoading;

    public ShareSuccessContent(boolean isHighlighted, PreviewData previewData, OutputType outputType, String primaryText,
                               String fallbackText, String secondaryText, int pageCount, float maxPreviewHeight, boolean isLoading) {
        this.isHighlighted = isHighlighted;
        this.preview = previewData;
        this.outputType = outputType;
        this.primaryText = primaryText;
        this.fallbackText = fallbackText;
        this.secondaryText = secondaryText;
        this.pageCount = pageCount;
        this.maxPreviewHeight = maxPreviewHeight;
        this.isLoading = isLoading;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composerImpl = (ComposerImpl) obj;
        int intValue = ((Integer) obj2).intValue();
        // Runs the body unless the flags report nothing changed and skipping is allowed; otherwise
        // the else branch keeps what was emitted before.
        if (composerImpl.shouldExecute(intValue & 1, (intValue & 11) != 2)) {
            // Outer row: output type badge next to the text column
            RowMeasurePolicy rowPolicy = RowHelper.rowMeasurePolicy(new SpacedAlignedArrangement(10.0f, true, new ArrangementAlignment(0)), MiscHelper.rowVerticalAlignment, composerImpl, 54);
            int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap rowLocals = composerImpl.currentCompositionLocalMap();
            NoModifier unityMod = NoModifier.INSTANCE;
            ComposableFilter rowModifier = DelayUtils.materializeModifier(composerImpl, unityMod);
            // This node factory and the four updaters fetched below serve every later node as
            // well: column, box and placeholder.
            DefaultLocalProvider nodeFactory = RenderKeys.nodeConstructor;
            composerImpl.startReusableNode();
            // A node is created on first insertion and reused on later passes, so the updates that
            // follow apply in either case.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater measurePolicyUpdater = RenderKeys.setMeasurePolicy;
            // Measure policy, locals, key hash and modifier are pushed in this order; later nodes
            // do the key hash step through ToastHelper.setKeyHash.
            CategoryDbUtils.update(composerImpl, measurePolicyUpdater, rowPolicy);
            NodeUpdater localsUpdater = RenderKeys.setCompositionLocalMap;
            CategoryDbUtils.update(composerImpl, localsUpdater, rowLocals);
            Integer keyHash = rowKeyHash;
            NodeUpdater keyHashUpdater = RenderKeys.setCompositeKeyHash;
            CategoryDbUtils.updateKeyHash(composerImpl, keyHash, keyHashUpdater);
            ApplyBlock keyHashApplier = RenderKeys.applyKeyHash;
            CategoryDbUtils.apply(composerImpl, keyHashApplier);
            NodeUpdater modifierUpdater = RenderKeys.setModifier;
            CategoryDbUtils.update(composerImpl, modifierUpdater, rowModifier);
            OutputType type = this.outputType;
            // The badge is the row's first child, ahead of the text column.
            OutputTypeIcons.badge(type, composerImpl, 0);

            // Text column
            RowWeight rw = new RowWeight(1.0f, true);
            LayoutPolicy columnPolicy = MeasureHelper.columnMeasurePolicy(CategoryDbUtils.columnArrangement, MiscHelper.columnHorizontalAlignment, composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap columnLocals = composerImpl.currentCompositionLocalMap();
            // Unlike the row, the column's modifier is built from the RowWeight rather than the
            // empty modifier.
            ComposableFilter columnModifier = DelayUtils.materializeModifier(composerImpl, rw);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            CategoryDbUtils.update(composerImpl, measurePolicyUpdater, columnPolicy);
            CategoryDbUtils.update(composerImpl, localsUpdater, columnLocals);
            ToastHelper.setKeyHash(columnKeyHash, composerImpl, keyHashUpdater, composerImpl, keyHashApplier);
            CategoryDbUtils.update(composerImpl, modifierUpdater, columnModifier);
            String str2 = this.primaryText;
            // Example: primaryText null or "  " gives string null, so string2 becomes
            // fallbackText; "Invoice" is kept as the title.
            String string = (str2 == null || StringUtils.isBlank(str2)) ? null : str2;
            String string2 = string == null ? this.fallbackText : string;
            TypographyKey typographyKey = TypographyLocals.key;
            TextStyle2 titleStyle = ((Typography) composerImpl.consume(typographyKey)).titleStyle;
            TextComposer.text(string2, null, 0L, 0L, null, FontWeight.titleWeight, 0L, null, 0L, 2, false, 2, 0, titleStyle, composerImpl, 1572864, 24960, 110526);
            // The optional secondary line sits in its own replace group, which is closed even when
            // nothing is emitted.
            composerImpl.startReplaceGroup(109612235);
            String secondaryText = this.secondaryText;
            // With a usable primaryText the line shows whenever it is non-empty; without one it
            // shows only if it differs from fallbackText, so primary null, fallback "Scan" and
            // secondary "Scan" show the word once.
            if (secondaryText.length() > 0 && (string != null || !secondaryText.equals(string2))) {
                TextStyle2 bodyStyle = ((Typography) composerImpl.consume(typographyKey)).bodyStyle;
                TextComposer.text(secondaryText, null, ((SpacingTokens) composerImpl.consume(LocalSpacing.key)).secondaryTextColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composerImpl, 0, 0, 131066);
            }
            // Closes the secondary-text group, then the column node, then the row node; the
            // preview box that follows is therefore a sibling of the row, not inside it.
            composerImpl.end(false);
            composerImpl.end(true);
            composerImpl.end(true);

            // Preview box
            ComposableFilter boxBackground = DelayUtils.padding(DrawableLoader.background(SizeFactory.height(SizeFactory.fillMaxWidth, 200.0f), ColorFactory.color(this.isHighlighted ? 4279647020L : 4292408549L), RoundedCorners.rounded(10.0f)), 10.0f,
                    6.0f);
            // The same alignment is used for the box policy and again for placing the image inside
            // it.
            BiasAlignment boxAlignment = MiscHelper.boxAlignment;
            MeasureScope boxPolicy = BoxLayoutHelper.boxMeasurePolicy(boxAlignment, false);
            int boxKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap boxLocals = composerImpl.currentCompositionLocalMap();
            ComposableFilter boxModifier = DelayUtils.materializeModifier(composerImpl, boxBackground);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            CategoryDbUtils.update(composerImpl, measurePolicyUpdater, boxPolicy);
            CategoryDbUtils.update(composerImpl, localsUpdater, boxLocals);
            ToastHelper.setKeyHash(boxKeyHash, composerImpl, keyHashUpdater, composerImpl, keyHashApplier);
            CategoryDbUtils.update(composerImpl, modifierUpdater, boxModifier);
            PreviewData previewData = this.preview;
            if (previewData != null) {
                BitmapSource source = previewData.image;
                Bitmap bitmap = source.bitmap;
                // Each branch of the preview check opens its own replace group with a distinct key
                // and closes it before the box ends.
                composerImpl.startReplaceGroup(1552015489);
                // isSourcePreview takes priority; otherwise pageCount 3 gives the lead-preview
                // text and pageCount 1 the document-preview text.
                String description = RequestFactory.stringResource(composerImpl,
                        previewData.isSourcePreview ? R.string.share_success_source_preview
                        : this.pageCount > 1 ? R.string.share_success_lead_preview : R.string.share_success_document_preview);
                float aspectRatio = (float) bitmap.getWidth() / bitmap.getHeight();
                // Width the image would have at a height of 188 with its aspect ratio kept.
                Dp fittedWidth = new Dp(188.0f * aspectRatio);
                Dp maxWidth = new Dp(this.maxPreviewHeight);
                // Example: a 1000×500 bitmap gives ratio 2 and fitted width 376; with
                // maxPreviewHeight 300 the width becomes 300 and the height 150. A 600×800 bitmap
                // gives 0.75, width 141 under the cap and height 188.
                float width = (fittedWidth.compareTo(maxWidth) > 0 ? maxWidth : fittedWidth).value;
                ComposableFilter imageModifier = PaddingHelper.clip(SizeFactory.height(SizeFactory.width(unityMod, width), width / aspectRatio), 4.0f);
                // The painter is remembered across passes and rebuilt only when the bitmap source
                // changed or nothing has been stored yet.
                boolean changed = composerImpl.changed(source);
                Object painter = composerImpl.rememberedValue();
                if (changed || painter == EmptyValue.EMPTY) {
                    painter = ErrorLogger.painterFor(source, 1);
                    composerImpl.updateRememberedValue(painter);
                }
                AdErrorBase.image((ImageContent) painter, description, imageModifier, boxAlignment, ContentScale.defaultScale, 1.0f, composerImpl, 24584, 0);
                composerImpl.end(false);
            } else {
                // No preview: icon with a status message
                composerImpl.startReplaceGroup(1552826759);
                ElevationSpec placeholderAlignment = MiscHelper.previewHorizontalAlignment;
                // The placeholder is a column with children spaced 6 apart: the 40-size type icon
                // above the message.
                LayoutPolicy placeholderPolicy = MeasureHelper.columnMeasurePolicy(new SpacedAlignedArrangement(6.0f, true, new ArrangementAlignment(0)), placeholderAlignment, composerImpl, 54);
                int placeholderKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionLocalMap placeholderLocals = composerImpl.currentCompositionLocalMap();
                ComposableFilter placeholderModifier = DelayUtils.materializeModifier(composerImpl, unityMod);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                CategoryDbUtils.update(composerImpl, measurePolicyUpdater, placeholderPolicy);
                CategoryDbUtils.update(composerImpl, localsUpdater, placeholderLocals);
                ToastHelper.setKeyHash(placeholderKeyHash, composerImpl, keyHashUpdater, composerImpl, keyHashApplier);
                CategoryDbUtils.update(composerImpl, modifierUpdater, placeholderModifier);
                OutputTypeIcons.icon(type, SizeFactory.size(unityMod, 40.0f), ((SpacingTokens) composerImpl.consume(LocalSpacing.key)).iconTint, composerImpl, 48);
                // The message starts as fallbackText; loading replaces it with the loading text,
                // and any type but OTHER that is not loading gets the preview-unavailable text.
                String message = this.fallbackText;
                if (this.isLoading) {
                    composerImpl.startReplaceGroup(-216778247);
                    message = RequestFactory.stringResource(composerImpl, R.string.loading);
                    composerImpl.end(false);
                } else if (type == OutputType.OTHER) {
                    // The OTHER case still opens and closes an empty group, so every branch keeps
                    // its own keyed group even when no string is looked up.
                    composerImpl.startReplaceGroup(-216775363);
                    composerImpl.end(false);
                } else {
                    composerImpl.startReplaceGroup(-216773997);
                    message = RequestFactory.stringResource(composerImpl, R.string.share_success_preview_unavailable);
                    composerImpl.end(false);
                }
                TextStyle2 bodyStyle = ((Typography) composerImpl.consume(typographyKey)).bodyStyle;
                TextComposer.text(message, null, 0L, 0L, null, null, 0L, new TextOverflowSpec(3), 0L, 0, false, 0, 0, bodyStyle, composerImpl, 0, 0, 130046);
                // Closes the placeholder column node, then its replace group.
                composerImpl.end(true);
                composerImpl.end(false);
            }
            // Closes the preview box node, shared by both branches.
            composerImpl.end(true);
            // The source caption appears below the box only for source previews; the same string
            // also serves as the image description above.
            if (previewData != null && previewData.isSourcePreview) {
                String sourceText = RequestFactory.stringResource(composerImpl, R.string.share_success_source_preview);
                TextStyle2 labelStyle = ((Typography) composerImpl.consume(typographyKey)).labelStyle;
                TextComposer.text(sourceText, null, ((SpacingTokens) composerImpl.consume(LocalSpacing.key)).secondaryTextColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composerImpl, 0, 0, 131066);
            }
        } else {
            // Skips this group's content when the body does not need to run.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
