/*
 * Builds a Compose success screen. SuccessContent lays out one column holding, in order: a pager
 * of feature slides, a banner read from remote config, a pager of locally supplied banners, a
 * backup prompt, and a second remote banner. Each composable wraps its body in a restart group.
 * When endRestartGroup returns a scope, it stores a lambda that reruns the call with the same
 * arguments. BannerPager serves both the slide pager and the local banner. The RESUMED lifecycle
 * check computed in SuccessContent reaches every pager and banner as their boolean argument.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.lifecycle.Lifecycle;

import com.cv.docscanner.R;
import com.cv.docscanner.activity.SuccessActivity;
import com.cv.docscanner.config.RemoteConfigHelper;
import com.cv.docscanner.model.SuccessBannerEnum;

import java.util.ArrayList;
import java.util.List;

public abstract class SuccessScreenKt {
    /**
     * Five slides in display order. SuccessContent sizes its pager with slides.size(), so each
     * entry added here adds one page. Each entry pairs a SuccessBannerEnum with the title, image
     * and body resource ids that SlideContent reads.
     */
    public static final List slides = CameraKeyMapper.listOf(new SuccessSlide[]{new SuccessSlide(SuccessBannerEnum.SIGNATURE, R.string.share_success_slide_signature, R.drawable.signature_image, R.string.share_success_slide_signature_body), new SuccessSlide(SuccessBannerEnum.ADVANCE_COMPRESSION, R.string.share_success_slide_compression, R.drawable.advance_compression, R.string.share_success_slide_compression_body), new SuccessSlide(SuccessBannerEnum.PDF_TOOLS, R.string.share_success_slide_pdf_tools, R.drawable.pdf_tools, R.string.share_success_slide_pdf_tools_body), new SuccessSlide(SuccessBannerEnum.DOCUMENT_PROTECTION, R.string.share_success_slide_protection, R.drawable.document_protection, R.string.share_success_slide_protection_body), new SuccessSlide(SuccessBannerEnum.OCR, R.string.share_success_slide_ocr, R.drawable.ocr_text, R.string.share_success_slide_ocr_body)});

    /**
     * Draws a tinted rounded row holding a cloud-upload icon beside a column of title, body and
     * button. When DisplayUtils.isCompact() returns true, it emits no node and only registers its
     * restart lambda. The int i is the caller's change-flag word, passed unchanged to the restart
     * callback.
     */
    public static final void BackupSection(SuccessActivity successActivity, Composer composer, int i) {
        ActiveComposer composerImpl = (ActiveComposer) composer;
        composerImpl.startRestartGroup(786126748);
        ScopeUpdate endRestartGroup;
        SuccessActivityCallback callback;
        // In the compact branch no node is opened, so the restart group closes at once. The
        // callback is built with 0 here and with 1 in the full branch.
        if (DisplayUtils.isCompact()) {
            endRestartGroup = composerImpl.endRestartGroup();
            // A null scope means nothing can restart this call, so no callback is stored and the
            // method returns.
            if (endRestartGroup == null) {
                return;
            }
            callback = new SuccessActivityCallback(successActivity, i, 0);
        } else {
            AppColors colors = (AppColors) composerImpl.consume(ThemeKt.localColors);
            // Modifiers apply from the inside out: full width, 8 from paddingSides, a 14 corner
            // clip, a background mixing surface and primary with fraction 0.17, and finally 12
            // padding inside that background. Because the clip comes before the background, the
            // colour follows the rounded shape.
            Modifier rowModifier = DelayUtils.padding(DrawableLoader.background(ShapeUtils.clip(DelayUtils.paddingSides(Modifiers.fillMaxWidth, 0.0f, 8.0f, 0.0f, 0.0f, 13), Shapes.cornerRadius(14.0f)), ColorFactory.blend(colors.surface, colors.primary, 0.17f), BasicShapes.rectangle), 12.0f);
            // Row children sit 10 apart and are centred vertically, so the 24 icon lines up with
            // the middle of the text column.
            RowMeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(new SpacedAlignedArrangement(10.0f, true, new VerticalAlignment(0)), MiscHelper.centerVertically, composerImpl, 6);
            int currentCompositeKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap currentCompositionLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier materializeModifier = DelayUtils.materializeModifier(composerImpl, rowModifier);
            NodeFactory constructor = ComposeInternals.constructor;
            // Node emission pattern: startReusableNode, then createNode on first insertion or
            // useNode to reuse the existing node. The setters then push the measure policy,
            // composition locals, key hash and modifier. Each node opened this way needs a
            // matching end(true).
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeInternals.setMeasurePolicy;
            Updater.set(composerImpl, setMeasurePolicy, rowMeasurePolicy);
            NodeSetter setDensity = ComposeInternals.setDensity;
            Updater.set(composerImpl, setDensity, currentCompositionLocalMap);
            Integer keyHash = currentCompositeKeyHash;
            NodeSetter setCompositeKeyHash = ComposeInternals.setCompositeKeyHash;
            Updater.setKeyHash(composerImpl, keyHash, setCompositeKeyHash);
            NodeInitializer deferredKeyHash = ComposeInternals.deferredKeyHash;
            Updater.init(composerImpl, deferredKeyHash);
            NodeSetter setModifier = ComposeInternals.setModifier;
            Updater.set(composerImpl, setModifier, materializeModifier);
            // The cloud-upload icon is built once and cached.
            VectorIcon cloudUpload = OutlinedIcons.cloudUpload;
            if (cloudUpload == null) {
                VectorIconBuilder builder = new VectorIconBuilder("Outlined.CloudUpload", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = FillRules.nonZero;
                SolidFill fill = new SolidFill(ColorHelper.black);
                PathBuilder path = new PathBuilder(3);
                path.moveTo(19.35f, 10.04f);
                path.curveTo(18.67f, 6.59f, 15.64f, 4.0f, 12.0f, 4.0f);
                path.curveTo(9.11f, 4.0f, 6.6f, 5.64f, 5.35f, 8.04f);
                path.curveTo(2.34f, 8.36f, 0.0f, 10.91f, 0.0f, 14.0f);
                path.curveToRelative(0.0f, 3.31f, 2.69f, 6.0f, 6.0f, 6.0f);
                path.horizontalLineToRelative(13.0f);
                path.curveToRelative(2.76f, 0.0f, 5.0f, -2.24f, 5.0f, -5.0f);
                path.curveToRelative(0.0f, -2.64f, -2.05f, -4.78f, -4.65f, -4.96f);
                path.close();
                path.moveTo(19.0f, 18.0f);
                path.horizontalLineTo(6.0f);
                path.curveToRelative(-2.21f, 0.0f, -4.0f, -1.79f, -4.0f, -4.0f);
                path.curveToRelative(0.0f, -2.05f, 1.53f, -3.76f, 3.56f, -3.97f);
                path.lineToRelative(1.07f, -0.11f);
                path.lineToRelative(0.5f, -0.95f);
                path.curveTo(8.08f, 7.14f, 9.94f, 6.0f, 12.0f, 6.0f);
                path.curveToRelative(2.62f, 0.0f, 4.88f, 1.86f, 5.39f, 4.43f);
                path.lineToRelative(0.3f, 1.5f);
                path.lineToRelative(1.53f, 0.11f);
                path.curveToRelative(1.56f, 0.1f, 2.78f, 1.41f, 2.78f, 2.96f);
                path.curveToRelative(0.0f, 1.65f, -1.35f, 3.0f, -3.0f, 3.0f);
                path.close();
                path.moveTo(8.0f, 13.0f);
                path.horizontalLineToRelative(2.55f);
                path.verticalLineToRelative(3.0f);
                path.horizontalLineToRelative(2.9f);
                path.verticalLineToRelative(-3.0f);
                path.horizontalLineTo(16.0f);
                path.lineToRelative(-4.0f, -4.0f);
                path.close();
                VectorIconBuilder.addPath(builder, path.nodes, fill);
                cloudUpload = builder.build();
                OutlinedIcons.cloudUpload = cloudUpload;
            }
            // The icon is sized 24, tinted with the theme primary colour and given no content
            // description.
            IconKt.Icon(cloudUpload, null, Modifiers.size(BaseModifier.INSTANCE, 24.0f), colors.primary, composerImpl, 432, 0);
            // Weight 1 with fill true gives the column all row width left after the 24 icon and
            // the 10 gap. The button sits inside this column, not beside it.
            WeightModifier weightModifier = new WeightModifier(1.0f, true);
            // The column stacks title, body and button 3 apart, aligned to the start edge.
            ColumnMeasurePolicy columnMeasurePolicy = LayoutKt.columnMeasurePolicy(new SpacedAlignedArrangement(3.0f, true, new VerticalAlignment(0)), MiscHelper.start, composerImpl, 6);
            int currentCompositeKeyHash2 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap currentCompositionLocalMap2 = composerImpl.currentCompositionLocalMap();
            Modifier materializeModifier2 = DelayUtils.materializeModifier(composerImpl, weightModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, setMeasurePolicy, columnMeasurePolicy);
            Updater.set(composerImpl, setDensity, currentCompositionLocalMap2);
            NodeHelper.applyKeyHash(currentCompositeKeyHash2, composerImpl, setCompositeKeyHash, composerImpl, deferredKeyHash);
            Updater.set(composerImpl, setModifier, materializeModifier2);
            String title = StringResources_androidKt.stringResource(composerImpl, R.string.share_success_backup_title);
            CompositionLocalKey localTypography = TypographyKt.localTypography;
            // Title and body read titleSmall and bodySmall from the same typography local, both
            // coloured onSurface.
            TextAppearance titleStyle = ((AppTypography) composerImpl.consume(localTypography)).titleSmall;
            TextKt.Text(title, null, colors.onSurface, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 0, 0, 131066);
            String body = StringResources_androidKt.stringResource(composerImpl, R.string.share_success_backup_body);
            TextAppearance bodyStyle = ((AppTypography) composerImpl.consume(localTypography)).bodySmall;
            TextKt.Text(body, null, colors.onSurface, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composerImpl, 0, 0, 131066);
            // The button uses PaddingSpec(12, 5, 12, 5) as its padding argument, takes its label
            // from SaveDialogHelper.buttonContent, and sends clicks to ShareClickListener built
            // with tag 10.
            ButtonKt.Button(new ShareClickListener(successActivity, 10), null, false, null, null, null, new PaddingSpec(12.0f, 5.0f, 12.0f, 5.0f), SaveDialogHelper.buttonContent, composerImpl, 817889280, 382);
            // The first end closes the text column and the second closes the row, matching the two
            // startReusableNode calls above.
            composerImpl.end(true);
            composerImpl.end(true);
            endRestartGroup = composerImpl.endRestartGroup();
            if (endRestartGroup == null) {
                return;
            }
            callback = new SuccessActivityCallback(successActivity, i, 1);
        }
        endRestartGroup.block = callback;
    }

    /**
     * Renders one slide as a clickable card. A box holds a cropped background image, overlaid by a
     * row with a text column (weight 2) and the slide image (weight 1, height 96). Worked example:
     * in a 300 wide row, 16 padding per side and the 8 gap leave 260, which splits into about 173
     * for the text and 87 for the image.
     */
    public static final void SlideContent(SuccessSlide successSlide, SwitchTask task, Composer composer, int i) {
        ActiveComposer composerImpl = (ActiveComposer) composer;
        composerImpl.startRestartGroup(-2012317912);
        // Builds the dirty word from the caller's flags in i. The successSlide slot is 4 when
        // changed and 2 when not; the task slot is 32 or 16.
        int i2 = i | (composerImpl.changed(successSlide) ? 4 : 2) | (composerImpl.changedInstance(task) ? 32 : 16);
        // Masking with 0x5b keeps bit 0 and both parameters' flag bits. The result is 18 (2 + 16)
        // only when neither argument changed and bit 0 is clear, the one case that passes false as
        // the second argument.
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 0x5b) != 18)) {
            Modifier fillMaxWidth = Modifiers.fillMaxWidth;
            // The card is full width, clipped to 12 corners, filled with a fixed colour value,
            // then made clickable with task as its action. The clip comes before the background,
            // so the fill stays inside the rounded shape.
            Modifier cardModifier = ObjectUtils.clickable(DrawableLoader.background(ShapeUtils.clip(fillMaxWidth, Shapes.cornerRadius(12.0f)), ColorFactory.fromLong(4279533006L), BasicShapes.rectangle), new ClickRole(0), task, 11);
            // Box children stack from the top start, so the background image and the row below it
            // overlap.
            BoxMeasurePolicy boxMeasurePolicy = BoxKt.boxMeasurePolicy(MiscHelper.topStart, false);
            int currentCompositeKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap currentCompositionLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier materializeModifier = DelayUtils.materializeModifier(composerImpl, cardModifier);
            NodeFactory constructor = ComposeInternals.constructor;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeInternals.setMeasurePolicy;
            Updater.set(composerImpl, setMeasurePolicy, boxMeasurePolicy);
            NodeSetter setDensity = ComposeInternals.setDensity;
            Updater.set(composerImpl, setDensity, currentCompositionLocalMap);
            Integer keyHash = currentCompositeKeyHash;
            NodeSetter setCompositeKeyHash = ComposeInternals.setCompositeKeyHash;
            Updater.setKeyHash(composerImpl, keyHash, setCompositeKeyHash);
            NodeInitializer deferredKeyHash = ComposeInternals.deferredKeyHash;
            Updater.init(composerImpl, deferredKeyHash);
            NodeSetter setModifier = ComposeInternals.setModifier;
            Updater.set(composerImpl, setModifier, materializeModifier);
            FillBounds fillBounds = FillBounds.INSTANCE;
            // matchParent sizes the background image to the box, whose size the row sets. Crop
            // scaling fills that area.
            ImageKt.Image(StringResources_androidKt.painterResource(composerImpl, R.drawable.do_premium_banner_bg), null, fillBounds.matchParent(), null, ContentScales.crop, 0.0f, composerImpl, 24632, 104);
            // The row is full width, has a SizeConstraint carrying 164, and is padded 16 on every
            // side, inside the card.
            Modifier rowModifier = DelayUtils.padding(fillMaxWidth.then(new SizeConstraint(0.0f, 164.0f, 0.0f, Float.NaN, 5)), 16.0f);
            // Row children sit 8 apart and align to the bottom, so a short image rests on the
            // baseline of taller text.
            RowMeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(new SpacedAlignedArrangement(8.0f, true, new VerticalAlignment(0)), MiscHelper.bottom, composerImpl, 54);
            int currentCompositeKeyHash2 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap currentCompositionLocalMap2 = composerImpl.currentCompositionLocalMap();
            Modifier materializeModifier2 = DelayUtils.materializeModifier(composerImpl, rowModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, setMeasurePolicy, rowMeasurePolicy);
            Updater.set(composerImpl, setDensity, currentCompositionLocalMap2);
            NodeHelper.applyKeyHash(currentCompositeKeyHash2, composerImpl, setCompositeKeyHash, composerImpl, deferredKeyHash);
            Updater.set(composerImpl, setModifier, materializeModifier2);
            // Weight 2 against the image's weight 1 gives the text two thirds of the free row
            // width.
            Modifier textModifier = RowWeight.weight(2.0f);
            ColumnMeasurePolicy columnMeasurePolicy = LayoutKt.columnMeasurePolicy(new SpacedAlignedArrangement(6.0f, true, new VerticalAlignment(0)), MiscHelper.start, composerImpl, 6);
            int currentCompositeKeyHash3 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap currentCompositionLocalMap3 = composerImpl.currentCompositionLocalMap();
            Modifier materializeModifier3 = DelayUtils.materializeModifier(composerImpl, textModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, setMeasurePolicy, columnMeasurePolicy);
            Updater.set(composerImpl, setDensity, currentCompositionLocalMap3);
            NodeHelper.applyKeyHash(currentCompositeKeyHash3, composerImpl, setCompositeKeyHash, composerImpl, deferredKeyHash);
            Updater.set(composerImpl, setModifier, materializeModifier3);
            // Title and body strings come from the slide's own resource ids, so each page differs
            // only through successSlide.
            String title = StringResources_androidKt.stringResource(composerImpl, successSlide.titleRes);
            long white = ColorHelper.white;
            CompositionLocalKey localTypography = TypographyKt.localTypography;
            TextAppearance titleStyle = ((AppTypography) composerImpl.consume(localTypography)).titleSmall;
            // The title is white and semi-bold over the titleSmall style. The body below uses
            // bodySmall, also in white.
            TextKt.Text(title, null, white, 0L, null, FontWeights.semiBold, 0L, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 1573248, 0, 131002);
            TextKt.Text(StringResources_androidKt.stringResource(composerImpl, successSlide.bodyRes), null, white, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((AppTypography) composerImpl.consume(localTypography)).bodySmall, composerImpl, 384, 0, 131066);
            // Closing the text column here makes the image the row's second child rather than a
            // third line of text.
            composerImpl.end(true);
            // The image has a fixed height of 96 and weight 1. fillWidth scaling fits the picture
            // to the width it gets.
            ImageKt.Image(StringResources_androidKt.painterResource(composerImpl, successSlide.imageRes), null, Modifiers.height(RowWeight.weight(1.0f), 96.0f), null, ContentScales.fillWidth, 0.0f, composerImpl, 24632, 104);
            // These two ends close the row and then the box, in reverse order of opening.
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            // When nothing changed, the group's previous output is kept as is.
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda captures the slide, the task and the flags, so recomposition
            // calls this again with the same inputs.
            endRestartGroup.block = new ContentLambda(successSlide, task, i, 10);
        }
    }

    /**
     * Shows a pager of banners whose state comes from a callback registered through
     * WorkNotifier.observeCallback. Until that state is non-null, nothing is drawn. The pager
     * height is the resource banner height plus the state's height, clamped to at least 1, and the
     * first page is picked at random.
     */
    public static final void LocalBanner(SuccessActivity successActivity, boolean z, Composer composer, int i) {
        ActiveComposer composerImpl = (ActiveComposer) composer;
        composerImpl.startRestartGroup(183915724);
        Context context = (Context) composerImpl.consume(CompositionLocals.localContext);
        CornerShape cornerRadius = Shapes.cornerRadius(12.0f);
        composerImpl.startReplaceGroup(5004770);
        boolean changed = composerImpl.changed(successActivity);
        Object rememberedValue = composerImpl.rememberedValue();
        EmptyMarker empty = CompositionEmpty.EMPTY;
        // The holder is recreated, empty, whenever successActivity changes, so banners tied to an
        // earlier activity are dropped.
        if (changed || rememberedValue == empty) {
            rememberedValue = AtomicFlagFactory.mutableStateOf(null);
            composerImpl.updateRememberedValue(rememberedValue);
        }
        ValueHolder stateHolderRef = (StateHolderRef) rememberedValue;
        composerImpl.end(false);
        // CaseDispatchFunction receives the activity and the holder. This method only reads the
        // holder's value afterwards.
        WorkNotifier.observeCallback(successActivity, new CaseDispatchFunction(1, successActivity, stateHolderRef), composerImpl);
        LocalBannerState localBannerState = (LocalBannerState) stateHolderRef.getValue();
        ScopeUpdate endRestartGroup;
        LocalBannerCallback callback;
        if (localBannerState == null) {
            endRestartGroup = composerImpl.endRestartGroup();
            if (endRestartGroup == null) {
                return;
            }
            callback = new LocalBannerCallback(successActivity, z, i, 0);
        } else {
            ArrayList arrayList = localBannerState.banners;
            composerImpl.startReplaceGroup(5004770);
            boolean changed2 = composerImpl.changed(localBannerState);
            Object rememberedValue2 = composerImpl.rememberedValue();
            // Keyed on localBannerState, so the random start page holds across recompositions and
            // is drawn again only when a new state object arrives.
            if (changed2 || rememberedValue2 == empty) {
                // The pager starts on a random banner.
                rememberedValue2 = RandomSource.DEFAULT.nextInt(arrayList.size());
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            int intValue = ((Number) rememberedValue2).intValue();
            composerImpl.end(false);
            int bannerHeightRes = R.dimen.success_screen_local_banner_height;
            CompositionLocalKey localDensity = DensityLocals.localDensity;
            Density density = (Density) composerImpl.consume(localDensity);
            // getDimension returns pixels, and dividing by density.getDensity() converts them.
            // Example: 300 px at density 3 gives 100.
            float bannerHeight = ((Resources) composerImpl.consume(CompositionLocals.localResources)).getDimension(bannerHeightRes) / density.getDensity();
            // The state's pixel height is converted with toDp and added. Example: 60 px at density
            // 3 adds 20, so the total is 120.
            float totalHeight = ((Density) composerImpl.consume(localDensity)).toDp(localBannerState.height) + bannerHeight;
            Dp heightDp = new Dp(totalHeight);
            Dp minHeight = new Dp(1.0f);
            // The clamp keeps the height at 1 or more, so a total of 0.4 or a negative sum becomes
            // 1.
            Dp clampedHeight = heightDp.compareTo(minHeight) < 0 ? minHeight : heightDp;
            // The flags 27648 already carry modifier bits, so BannerPager skips its
            // changed(modifier) check. An i3 of 0 means initialPage and the padded modifier are
            // used as passed. BannerContent receives the state, the clamped height, the 12 corner
            // shape, the activity and the context.
            BannerPager(arrayList.size(), z, intValue, DelayUtils.paddingSides(BaseModifier.INSTANCE, 0.0f, 8.0f, 0.0f, 0.0f, 13), ImageKt.composableLambda(-879692077, new BannerContent(localBannerState, clampedHeight.value, cornerRadius, successActivity, context), composerImpl), composerImpl, 27648, 0);
            endRestartGroup = composerImpl.endRestartGroup();
            if (endRestartGroup == null) {
                return;
            }
            callback = new LocalBannerCallback(successActivity, z, i, 1);
        }
        endRestartGroup.block = callback;
    }

    /**
     * Reads a banner description from remote config under the key str. If AppBannerView.shouldShow
     * accepts it, the method hosts an AppBannerView across the full width; otherwise it draws
     * nothing and only registers its restart lambda.
     */
    public static final void RemoteBanner(SuccessActivity successActivity, String str, boolean z, Composer composer, int i) {
        ActiveComposer composerImpl = (ActiveComposer) composer;
        composerImpl.startRestartGroup(1618556036);
        int orientation = ((Configuration) composerImpl.consume(CompositionLocals.localConfiguration)).orientation;
        composerImpl.startReplaceGroup(-1746271574);
        // The banner is rebuilt when the activity or the orientation changes. Orientation is part
        // of the key because the landscape flag below is set during each rebuild.
        boolean changed = composerImpl.changed(successActivity) | composerImpl.changedInt(orientation);
        Object rememberedValue = composerImpl.rememberedValue();
        if (changed || rememberedValue == CompositionEmpty.EMPTY) {
            // The banner is read as JSON from the config; a parse failure hides it.
            try {
                AdCardData adCardData = (AdCardData) new com.google.gson.a().d(AdCardData.class, RemoteConfigHelper.getString(str));
                if (AppBannerView.shouldShow(adCardData)) {
                    // Configuration orientation 2 is landscape, so sSuppressed becomes true there
                    // and false in portrait. The field is static, so each rebuild overwrites the
                    // value left by any other banner, including the second RemoteBanner on this
                    // screen.
                    AppBannerView.sSuppressed = orientation == 2;
                    rememberedValue = new AppBannerView(successActivity, adCardData);
                } else {
                    rememberedValue = null;
                }
            } catch (RuntimeException e) {
                ErrorLogger.log(e);
                rememberedValue = null;
            }
            composerImpl.updateRememberedValue(rememberedValue);
        }
        AppBannerView appBannerView = (AppBannerView) rememberedValue;
        composerImpl.end(false);
        if (appBannerView == null) {
            ScopeUpdate endRestartGroup = composerImpl.endRestartGroup();
            if (endRestartGroup != null) {
                endRestartGroup.block = new SuccessActivityCallback2(successActivity, str, z, i, 0);
            }
        } else {
            // The group is keyed by the banner object, so the view hosted under it is tied to that
            // instance.
            composerImpl.startGroup(appBannerView, 654216048, 0, null);
            ViewHost.androidView(new BannerClickLambda(appBannerView, 11), Modifiers.fillMaxWidth, null, composerImpl, 48, 4);
            // Visibility is observed with the banner and z, the resumed flag from SuccessContent.
            // SwitchedAction2 receives both.
            WorkNotifier.observeVisibility(appBannerView, z, new SwitchedAction2(z, appBannerView, 2), composerImpl);
            composerImpl.end(false);
            ScopeUpdate endRestartGroup2 = composerImpl.endRestartGroup();
            if (endRestartGroup2 != null) {
                endRestartGroup2.block = new SuccessActivityCallback2(successActivity, str, z, i, 1);
            }
        }
    }

    /**
     * Horizontal pager with i pages. It remembers a pager state starting at initialPage, tracks
     * interaction in a flag state and a saved state, runs an auto-scroll effect keyed on z and the
     * page count, and shows dots below when there is more than one page. Bits 4 and 8 of i3
     * request the defaults initialPage 0 and BaseModifier.INSTANCE.
     */
    public static final void BannerPager(int i, boolean z, int initialPage, Modifier modifier, ComposableContent content, Composer composer, int i2, int i3) {
        ActiveComposer composerImpl = (ActiveComposer) composer;
        composerImpl.startRestartGroup(-289820389);
        // Flag slots: i is 4 or 2 and z is 32 or 16, ORed over the caller's flags in i2.
        int i4 = (composerImpl.changedInt(i) ? 4 : 2) | i2 | (composerImpl.changedBoolean(z) ? 32 : 16);
        int defaultInitialPage = i3 & 4;
        int dirty;
        // A defaulted initialPage is marked 0x180, which the skip mask reads as its unchanged
        // value 128.
        if (defaultInitialPage != 0) {
            dirty = i4 | 0x180;
        } else {
            dirty = i4 | (composerImpl.changedInt(initialPage) ? 256 : 128);
        }
        int defaultModifier = i3 & 8;
        Modifier pagerModifier;
        // A defaulted modifier gets 0xc00, also read as unchanged. If the caller already supplied
        // modifier bits, they stay and changed() is not called. Otherwise changed(modifier) adds
        // 2048 or 1024.
        if (defaultModifier != 0) {
            dirty |= 0xc00;
            pagerModifier = modifier;
        } else if ((i2 & 0x1c00) == 0) {
            pagerModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 2048 : 1024;
        } else {
            pagerModifier = modifier;
        }
        // The value 9362 is 2 + 16 + 128 + 1024 + 8192, the unchanged pattern for all five
        // parameters. Only that exact masked word, with bit 0 clear, passes false and lets the
        // body be skipped.
        if (composerImpl.shouldExecute(dirty & 1, (0xb6db & dirty) != 9362)) {
            if (defaultInitialPage != 0) {
                initialPage = 0;
            }
            BaseModifier baseModifier = BaseModifier.INSTANCE;
            if (defaultModifier != 0) {
                pagerModifier = baseModifier;
            }
            composerImpl.startReplaceGroup(5004770);
            // pageCountFlags is i's flag slot, and 4 means i changed. The page-count lambda is
            // rebuilt only then or on first composition.
            int pageCountFlags = dirty & 0xe;
            int pageCountChanged = pageCountFlags == 4 ? 1 : 0;
            Object rememberedValue = composerImpl.rememberedValue();
            EmptyMarker empty = CompositionEmpty.EMPTY;
            if (pageCountChanged != 0 || rememberedValue == empty) {
                rememberedValue = new PageCountLambda(i, 0);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            ValueFactory pageCount = (ValueFactory) rememberedValue;
            composerImpl.end(false);
            // Shifting dirty right by 6 and masking with 0xe moves initialPage's flags from bits 7
            // to 9 down into bits 1 to 3. That value is passed as rememberPagerState's flag
            // argument.
            DefaultPagerState pagerState = LazyListMeasure.rememberPagerState(initialPage, pageCount, composerImpl, dirty >> 6 & 0xe, 2);
            Object[] inputs = new Object[0];
            composerImpl.startReplaceGroup(1849434622);
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (rememberedValue2 == empty) {
                // The factory for the saved state is built once. rememberSaved gets an empty
                // inputs array, so nothing re-keys it.
                rememberedValue2 = new SavedStateInit(13);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            ValueFactory savedInit = (ValueFactory) rememberedValue2;
            composerImpl.end(false);
            StateHolderRef stateHolderRef = (StateHolderRef) BitmapDecoder.rememberSaved(inputs, savedInit, composerImpl);
            EventEmitter interactionSource = pagerState.interactionSource;
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (rememberedValue3 == empty) {
                // The interaction flag starts false and is created once per composition slot.
                rememberedValue3 = AtomicFlagFactory.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            ValueHolder stateHolderRef2 = (StateHolderRef) rememberedValue3;
            boolean changed = composerImpl.changed(interactionSource);
            Object rememberedValue4 = composerImpl.rememberedValue();
            // EventCollector is rebuilt only when the pager's interaction source changes.
            // observeEffect runs it keyed on that source, handing it the flag state.
            if (changed || rememberedValue4 == empty) {
                rememberedValue4 = new EventCollector(interactionSource, stateHolderRef2, null, 18);
                composerImpl.updateRememberedValue(rememberedValue4);
            }
            WorkNotifier.observeEffect(composerImpl, (CoroutineFunction) rememberedValue4, interactionSource);
            Boolean interacted = (Boolean) stateHolderRef2.getValue();
            composerImpl.startReplaceGroup(-1633490746);
            boolean changed2 = composerImpl.changed(stateHolderRef2) | composerImpl.changed(stateHolderRef);
            Object rememberedValue5 = composerImpl.rememberedValue();
            if (changed2 || rememberedValue5 == empty) {
                rememberedValue5 = new SavedFlagEffect(stateHolderRef2, stateHolderRef, null, 17);
                composerImpl.updateRememberedValue(rememberedValue5);
            }
            CoroutineFunction interactionEffect = (CoroutineFunction) rememberedValue5;
            composerImpl.end(false);
            // Keyed on the current flag value, so this effect reruns with both holders each time
            // the flag flips.
            WorkNotifier.observeEffect(composerImpl, interactionEffect, interacted);
            Boolean resumed = z;
            Boolean savedValue = (Boolean) stateHolderRef.getValue();
            Integer pageTotal = i;
            composerImpl.startReplaceGroup(-1224400529);
            boolean resumedChanged = (dirty & 0x70) == 32;
            // The auto-scroll effect is rebuilt when the saved holder, z, the page count or
            // pagerState changes. resumedChanged reads z's slot, where 32 means changed.
            boolean changed3 = composerImpl.changed(stateHolderRef) | resumedChanged | pageCountFlags == 4 | composerImpl.changed(pagerState);
            Object rememberedValue6 = composerImpl.rememberedValue();
            Object autoScroll;
            if (!changed3 && rememberedValue6 != empty) {
                autoScroll = rememberedValue6;
            } else {
                autoScroll = new AutoScrollEffect(z, i, pagerState, stateHolderRef, null);
                composerImpl.updateRememberedValue(autoScroll);
            }
            CoroutineFunction autoScrollEffect = (CoroutineFunction) autoScroll;
            composerImpl.end(false);
            // The effect runs keyed on the resumed flag, the saved value and the page total, so a
            // change in any of them restarts it.
            WorkNotifier.collectItems(resumed, savedValue, pageTotal, autoScrollEffect, composerImpl);
            HorizontalAlign alignment = MiscHelper.centerHorizontally;
            ColumnMeasurePolicy columnMeasurePolicy = LayoutKt.columnMeasurePolicy(Updater.topArrangement, alignment, composerImpl, 48);
            int currentCompositeKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap currentCompositionLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier materializeModifier = DelayUtils.materializeModifier(composerImpl, pagerModifier);
            NodeFactory constructor = ComposeInternals.constructor;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, ComposeInternals.setMeasurePolicy, columnMeasurePolicy);
            Updater.set(composerImpl, ComposeInternals.setDensity, currentCompositionLocalMap);
            Updater.setKeyHash(composerImpl, currentCompositeKeyHash, ComposeInternals.setCompositeKeyHash);
            Updater.init(composerImpl, ComposeInternals.deferredKeyHash);
            Updater.set(composerImpl, ComposeInternals.setModifier, materializeModifier);
            // Each page is drawn through PageContentLambda, which receives content and the saved
            // holder.
            PagerKt.HorizontalPager(pagerState, Modifiers.fillMaxWidth, null, null, 0, 8.0f, null, null, false, null, null, null, ImageKt.composableLambda(-1291105788, new PageContentLambda(1, content, stateHolderRef), composerImpl), composerImpl, 196656, 16348);
            composerImpl.startReplaceGroup(1295600350);
            // With one page, no dots are drawn. The flags pass i's slot, plus 0x180 for the
            // current-page argument.
            if (i > 1) {
                DocScannerUtils.DotsLoadingIndicator(i, pagerState.currentPage(), DelayUtils.paddingSymmetric(baseModifier, 0.0f, 6.0f, 1), 0.0f, 0.0f, 0L, 0L, 0.0f, composerImpl, pageCountFlags | 0x180, 248);
            }
            composerImpl.end(false);
            // Closes the column opened for the pager and its dots.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda gets the resolved initialPage and modifier together with the
            // original i2 and i3, so the default bits apply again on restart.
            endRestartGroup.block = new RemoteBannerLambda(i, z, initialPage, pagerModifier, content, i2, i3);
        }
    }

    /**
     * Top-level column of the screen. isAtLeast is true while the activity's lifecycle state is at
     * least RESUMED. It is collected as state, so a lifecycle change recomposes this and reaches
     * every pager and banner below.
     */
    public static final void SuccessContent(SuccessActivity successActivity, Modifier modifier, Composer composer, int i) {
        ActiveComposer composerImpl = (ActiveComposer) composer;
        composerImpl.startRestartGroup(814068102);
        boolean isAtLeast = ((Lifecycle.State) AtomicFlagFactory.collectAsState(successActivity.getLifecycle().getCurrentStateFlow(), composerImpl).getValue()).isAtLeast(Lifecycle.State.RESUMED);
        ColumnMeasurePolicy columnMeasurePolicy = LayoutKt.columnMeasurePolicy(Updater.topArrangement, MiscHelper.start, composerImpl, 0);
        int currentCompositeKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
        CompositionLocalMap currentCompositionLocalMap = composerImpl.currentCompositionLocalMap();
        Modifier materializeModifier = DelayUtils.materializeModifier(composerImpl, modifier);
        NodeFactory constructor = ComposeInternals.constructor;
        composerImpl.startReusableNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        Updater.set(composerImpl, ComposeInternals.setMeasurePolicy, columnMeasurePolicy);
        Updater.set(composerImpl, ComposeInternals.setDensity, currentCompositionLocalMap);
        Updater.setKeyHash(composerImpl, currentCompositeKeyHash, ComposeInternals.setCompositeKeyHash);
        Updater.init(composerImpl, ComposeInternals.deferredKeyHash);
        Updater.set(composerImpl, ComposeInternals.setModifier, materializeModifier);
        // The slide pager has slides.size() pages, five here. An i3 of 12 sets bits 4 and 8, so
        // the passed 0 and null give way to initialPage 0 and BaseModifier.INSTANCE.
        BannerPager(slides.size(), isAtLeast, 0, null, ImageKt.composableLambda(-534562473, new ActivityCallbackLambda(successActivity, 4), composerImpl), composerImpl, 24576, 12);
        // The two RemoteBanner calls differ only in their config key, and each one remembers its
        // own banner view.
        RemoteBanner(successActivity, "SUCCESS_ACTIVITY_ANDROID_BANNER_ONE", isAtLeast, composerImpl, 56);
        // The local banner and backup section sit between the two remote banners, in the column
        // order shown here.
        LocalBanner(successActivity, isAtLeast, composerImpl, 8);
        BackupSection(successActivity, composerImpl, 8);
        RemoteBanner(successActivity, "SUCCESS_ACTIVITY_ANDROID_BANNER_TWO", isAtLeast, composerImpl, 56);
        composerImpl.end(true);
        ScopeUpdate endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda captures the activity, the modifier and the flags for
            // recomposition.
            endRestartGroup.block = new ContentLambda(successActivity, modifier, i, 11);
        }
    }
}
