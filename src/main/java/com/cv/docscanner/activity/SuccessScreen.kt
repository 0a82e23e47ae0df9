/*
 * Builds the Compose result screen shown after an output is saved or shared. SuccessScreen derives
 * the output type from the MIME type and runs buildSuccessInfo on the IO dispatcher through
 * produceState. It passes the resulting PreviewResult, null while loading, to PreviewCard and
 * SuccessDetails, which read it alongside the SuccessInfoModel. Type, page count, file count and
 * size are joined into one details line under the name. The ad, feature slides, remote banners and
 * backup prompt appear only when the context is a SuccessActivity, and the slides advance by
 * themselves only while that activity is resumed.
 */
package com.cv.docscanner.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateFormat
import android.text.format.Formatter
import android.util.Size
import android.widget.LinearLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity
import com.cv.bellafen.cloudsystem.CloudSyncSetting
import com.cv.bellafen.common.db.CVDatabaseHandler
import com.cv.bellafen.common.helper.PDFOperation
import com.cv.docscanner.R
import com.cv.docscanner.SignatureActivity
import com.cv.docscanner.config.RemoteConfigAccess
import com.cv.docscanner.intents.SavePathDialogFragment
import com.cv.docscanner.model.SuccessBannerEnum
import com.cv.docscanner.model.SuccessInfoModel
import com.cv.docscanner.protection.activity.ProtectionManagerActivity
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import unnamed.AdCardData
import unnamed.AppBannerView
import unnamed.DocScannerUtils2
import unnamed.ErrorLogger
import unnamed.PdfPageRenderer
import unnamed.PdfToolList
import java.io.File
import java.text.NumberFormat
import java.util.Locale

/**
 * Decided once per model by outputTypeOf; it picks the badge colour, the type label and which
 * loader branch buildSuccessInfo takes.
 */
private enum class OutputType { PDF, IMAGE, ZIP, OTHER }

/** What the preview loader found: the image (of the output, or of the source document), page count and sizes. */
private class PreviewResult(
    val image: Bitmap?,
    val isSourcePreview: Boolean,
    val pages: Int,
    val passwordRequired: Boolean,
    val imageWidth: Int,
    val imageHeight: Int,
    val pageWidthMm: Int,
    val pageHeightMm: Int,
)

/** One feature slide of the banner pager: opens its feature when tapped. */
private class SuccessSlide(val type: SuccessBannerEnum, val titleRes: Int, val imageRes: Int, val bodyRes: Int)

private class InfoItem(val label: String, val value: String)

/** The slide order is the pager's page order. */
private val slides = listOf(
    SuccessSlide(SuccessBannerEnum.SIGNATURE, R.string.share_success_slide_signature, R.drawable.signature_image, R.string.share_success_slide_signature_body),
    SuccessSlide(SuccessBannerEnum.ADVANCE_COMPRESSION, R.string.share_success_slide_compression, R.drawable.advance_compression, R.string.share_success_slide_compression_body),
    SuccessSlide(SuccessBannerEnum.PDF_TOOLS, R.string.share_success_slide_pdf_tools, R.drawable.pdf_tools, R.string.share_success_slide_pdf_tools_body),
    SuccessSlide(SuccessBannerEnum.DOCUMENT_PROTECTION, R.string.share_success_slide_protection, R.drawable.document_protection, R.string.share_success_slide_protection_body),
    SuccessSlide(SuccessBannerEnum.OCR, R.string.share_success_slide_ocr, R.drawable.ocr_text, R.string.share_success_slide_ocr_body),
)

/**
 * The result screen SuccessActivity shows after a save or share (ShareHelper.startSuccessActivity):
 * the header of the finished job with its time and Close, a preview card of the output (its first
 * page or image, type, page count and size), the banner ad's place, the output's details (page size,
 * protection, the shared files, where it was saved, any extra message of the model), then the
 * feature slides, the remote config's banners and the backup prompt.
 */
@Composable
fun SuccessScreen(model: SuccessInfoModel, onFinish: () -> Unit) {
    val context = LocalContext.current
    val activity = context as? SuccessActivity
    /**
     * Keyed on model, so the MIME lookup reruns only when a different model arrives.
     */
    val outputType = remember(model) { outputTypeOf(model) }
    val formatter = remember { NumberFormat.getIntegerInstance() }
    /**
     * The width is clamped to 1..1200 px, so a 1440-px-wide screen renders and samples for 1200
     * px; the height is 196dp in pixels, e.g. 588 px at density 3. Both are produceState keys, so
     * a change restarts loading.
     */
    val widthPx = context.resources.displayMetrics.widthPixels.coerceIn(1, 1200)
    val heightPx = (196 * context.resources.displayMetrics.density).toInt()
    // Null until the loader is done; a failed load gives an empty result, so the card stops loading.
    val preview by produceState<PreviewResult?>(null, model, widthPx, heightPx) {
        // Rendering, decoding and the database lookup run on the IO dispatcher, so composition
        // does not wait for them.
        value = withContext(Dispatchers.IO) {
            try {
                buildSuccessInfo(context, model, outputType, widthPx, heightPx)
            } catch (e: Exception) {
                ErrorLogger.log(e)
                PreviewResult(null, false, 0, false, 0, 0, 0, 0)
            }
        }
    }
    val typeTitle = typeTitleOf(model, outputType)
    // A positive page count of the model overrides the loaded one.
    val pages = if (model.pageCount > 0) model.pageCount else preview?.pages ?: 0
    val parts = ArrayList<String>()
    // For OTHER output the generic file label says nothing more than the count or the name.
    if (!(outputType == OutputType.OTHER && (model.filesCount > 1 || typeTitle == stringResource(R.string.file)))) {
        // Example: three shared OTHER files drop this label and show only their count and size,
        // while a single notes.txt keeps TXT.
        parts.add(typeTitle)
    }
    /**
     * Pages are listed for PDFs only and only once known; a zero count, while loading or when
     * unreadable, adds nothing.
     */
    if (outputType == OutputType.PDF && pages > 0) {
        parts.add(pluralStringResource(R.plurals.share_success_pages, pages, formatter.format(pages)))
    }
    /**
     * Images show a file count even for one file; other types show it only when several files went
     * out.
     */
    if (model.filesCount > 1 || outputType == OutputType.IMAGE && model.filesCount == 1) {
        parts.add(pluralStringResource(R.plurals.share_success_files, model.filesCount, formatter.format(model.filesCount)))
    }
    if (model.totalSize > 0) {
        parts.add(Formatter.formatFileSize(context, model.totalSize))
    }
    AppThemeM3 {
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            SuccessHeader(model, onFinish)
            // The parts are joined by a spaced middle dot; an empty list gives an empty details
            // string, which PreviewCard then leaves out.
            PreviewCard(model, outputType, typeTitle, parts.joinToString(" \u00b7 "), preview, pages)
            // The safe cast gives null when another context hosts the screen, so every part that
            // needs the activity is skipped rather than failing.
            if (activity != null) {
                AdSection(activity)
            }
            SuccessDetails(model, outputType, pages, preview, formatter)
            if (activity != null) {
                // Collecting the lifecycle state flow recomposes on each transition, so the slide
                // pager's auto-advance stops when the activity pauses and starts again on resume.
                val resumed = activity.lifecycle.currentStateFlow.collectAsState().value.isAtLeast(Lifecycle.State.RESUMED)
                SlidePager(activity, resumed)
                RemoteBanner(activity, "SUCCESS_ACTIVITY_ANDROID_BANNER_ONE")
                BackupSection(activity)
                RemoteBanner(activity, "SUCCESS_ACTIVITY_ANDROID_BANNER_TWO")
            }
        }
    }
}

/**
 * The title line appears only when the model has one; the time line is always shown.
 */
@Composable
private fun SuccessHeader(model: SuccessInfoModel, onFinish: () -> Unit) {
    val context = LocalContext.current
    Row(verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            if (!TextUtils.isEmpty(model.headerTitle)) {
                Text(text = model.headerTitle, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.SemiBold)
            }
            // Date and time follow the device's medium date format and its 12/24-hour setting,
            // joined by a space.
            val time = DateFormat.getMediumDateFormat(context).format(model.resultTime) + " " + DateFormat.getTimeFormat(context).format(model.resultTime)
            // A saved output wins over a shared one when both flags are set.
            val subtitle = when {
                model.isSavedOutput -> R.string.share_success_saved_on
                model.isSharedOutput -> R.string.share_success_shared_on
                else -> R.string.share_success_date
            }
            Text(text = stringResource(subtitle, time), style = MaterialTheme.typography.bodySmall)
        }
        TextButton(onClick = onFinish) {
            Text(text = stringResource(R.string.close))
        }
    }
}

/** The output's card: type badge, name and details line over the preview (or a placeholder while loading or without one). */
@Composable
private fun PreviewCard(model: SuccessInfoModel, outputType: OutputType, typeTitle: String, details: String, preview: PreviewResult?, pages: Int) {
    val image = preview?.image
    Column(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(MaterialTheme.colorScheme.surfaceVariant).padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier.size(40.dp).clip(CircleShape).background(badgeColor(outputType)),
                contentAlignment = Alignment.Center
            ) {
                Text(text = outputType.name, color = Color.White, style = MaterialTheme.typography.labelSmall)
            }
            Column(modifier = Modifier.weight(1f)) {
                // A blank name falls back to the type; the details line is not repeated under it.
                val name = if (TextUtils.isEmpty(model.fileName) || model.fileName.isBlank()) null else model.fileName
                val title = name ?: typeTitle
                Text(text = title, fontWeight = FontWeight.SemiBold, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleMedium)
                // Example: a nameless PDF with no known pages, one file and no size has details
                // equal to its title, so only the title shows.
                if (details.isNotEmpty() && (name != null || details != title)) {
                    Text(text = details, style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
        Box(
            modifier = Modifier.fillMaxWidth().height(200.dp).clip(RoundedCornerShape(10.dp))
                .background(if (image != null) Color(0xFF17212C) else Color(0xFFDAE1E5)).padding(horizontal = 10.dp, vertical = 6.dp),
            contentAlignment = Alignment.Center
        ) {
            if (image != null) {
                // The description, also read by accessibility services, tells a source-document
                // preview apart from the lead page of a multi-page output and from a single-page
                // one.
                val description = stringResource(
                    if (preview.isSourcePreview) R.string.share_success_source_preview
                    else if (pages > 1) R.string.share_success_lead_preview else R.string.share_success_document_preview
                )
                // The image fits a 188dp height and is never wider than the card.
                val ratio = image.width.toFloat() / image.height.coerceAtLeast(1)
                // Example: a 1000x1414 portrait page gives a ratio of about 0.707, about 133dp
                // wide and 188dp high. A 4000x1000 panorama would be 752dp wide, so it is capped
                // at 300dp and its height becomes 75dp.
                val width = (188f * ratio).coerceAtMost(300f)
                Image(
                    bitmap = remember(image) { image.asImageBitmap() },
                    contentDescription = description,
                    modifier = Modifier.width(width.dp).height((width / ratio).dp).clip(RoundedCornerShape(4.dp)),
                    contentScale = ContentScale.Fit
                )
            } else {
                Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    Box(modifier = Modifier.size(40.dp).clip(RoundedCornerShape(6.dp)).background(badgeColor(outputType)))
                    val message = when {
                        // A null preview means still loading. Once loaded without an image, OTHER
                        // outputs say no preview is available and the rest show their type label.
                        preview == null -> stringResource(R.string.loading)
                        outputType == OutputType.OTHER -> stringResource(R.string.share_success_preview_unavailable)
                        else -> typeTitle
                    }
                    Text(text = message, maxLines = 3, style = MaterialTheme.typography.bodyMedium, color = Color(0xFF37474F))
                }
            }
        }
        // preview is non-null here, because image was read from it.
        if (image != null && preview.isSourcePreview) {
            Text(text = stringResource(R.string.share_success_source_preview), style = MaterialTheme.typography.labelMedium)
        }
    }
}

/**
 * The badge and the placeholder tile share these colours per type; the when is exhaustive, so a
 * new OutputType has to get a colour here to compile.
 */
private fun badgeColor(type: OutputType): Color = when (type) {
    OutputType.PDF -> Color(0xFFD32F2F)
    OutputType.IMAGE -> Color(0xFF1976D2)
    OutputType.ZIP -> Color(0xFF6D4C41)
    OutputType.OTHER -> Color(0xFF546E7A)
}

/**
 * The success screen's banner ad: SuccessBannerLauncher loads it into the view and hides the place
 * when no ad comes (no ad network answers, so none shows).
 */
@Composable
private fun AdSection(activity: SuccessActivity) {
    val context = LocalContext.current
    // The LinearLayout is kept across recompositions, so the ad that SuccessBannerLauncher loads
    // stays in the same view; it reports through BannerStateUpdater into bannerState.
    val adView = remember { LinearLayout(context) }
    val bannerState = remember { mutableStateOf(BannerState.LOADING) }
    DisposableEffect(activity) {
        // The launcher is invoked with the effect scope, and its result is cast to
        // DisposableEffectResult; that result's disposal runs when activity changes or the section
        // leaves composition.
        SuccessBannerLauncher(BannerStateUpdater(bannerState), activity, adView).invoke(this) as DisposableEffectResult
    }
    // Only FAILED and UNAVAILABLE remove the view; every other state, LOADING included, keeps it
    // in place.
    if (bannerState.value != BannerState.FAILED && bannerState.value != BannerState.UNAVAILABLE) {
        AndroidView(factory = { adView }, modifier = Modifier.fillMaxWidth())
    }
}

/** The details of the output: two items a row, the preview note, the shared files, the extra message and where it went. */
@Composable
private fun SuccessDetails(model: SuccessInfoModel, outputType: OutputType, pages: Int, preview: PreviewResult?, formatter: NumberFormat) {
    val context = LocalContext.current
    // Unshared outputs get the plain details title whatever their file count.
    val title = when {
        !model.isSharedOutput -> R.string.share_success_file_details
        model.filesCount > 1 -> R.string.share_success_shared_files
        else -> R.string.share_success_shared_file_details
    }
    Text(text = stringResource(title), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
    val items = ArrayList<InfoItem>()
    // buildSuccessInfo fills the millimetre pair only for a PDF and the pixel pair only for an
    // image, so at most one dimensions item appears.
    if (preview != null && preview.pageWidthMm > 0) {
        items.add(InfoItem(stringResource(R.string.share_success_dimensions), stringResource(R.string.share_success_mm_dimensions, preview.pageWidthMm, preview.pageHeightMm)))
    }
    if (preview != null && preview.imageWidth > 0) {
        items.add(InfoItem(stringResource(R.string.share_success_dimensions), stringResource(R.string.share_success_pixel_dimensions, preview.imageWidth, preview.imageHeight)))
    }
    if (preview != null && preview.passwordRequired) {
        items.add(InfoItem(stringResource(R.string.share_success_protection), stringResource(R.string.share_success_password_protected)))
    }
    if (model.totalSize > 0) {
        items.add(InfoItem(stringResource(R.string.share_success_file_size), Formatter.formatFileSize(context, model.totalSize)))
    }
    if (model.filesCount > 1) {
        items.add(InfoItem(stringResource(R.string.share_success_file_count), formatter.format(model.filesCount)))
        if (model.largestSharedFileSize > 0) {
            items.add(InfoItem(stringResource(R.string.share_success_largest_file), Formatter.formatFileSize(context, model.largestSharedFileSize)))
        }
        if (model.totalSize > 0) {
            // filesCount is above 1 here, so there is no division by zero. The division is integer
            // division: 10,000,001 bytes over 3 files gives 3,333,333 bytes.
            items.add(InfoItem(stringResource(R.string.share_success_average_size), Formatter.formatFileSize(context, model.totalSize / model.filesCount)))
        }
    }
    val dividerColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.07f)
    Column {
        // Items are paired into rows with dividers between rows; e.g. 5 items give rows of 2, 2
        // and 1, and the lone item takes the full width.
        items.chunked(2).forEachIndexed { index, row ->
            if (index > 0) {
                HorizontalDivider(color = dividerColor)
            }
            // The IntrinsicSize.Min height lets the vertical divider stretch to the taller item of
            // the row instead of filling all available height.
            Row(modifier = Modifier.height(IntrinsicSize.Min)) {
                DetailItem(row[0], Modifier.weight(1f))
                if (row.size == 2) {
                    VerticalDivider(color = dividerColor)
                    DetailItem(row[1], Modifier.weight(1f).padding(start = 8.dp))
                }
            }
        }
    }
    if (pages > 1 && preview?.image != null) {
        Text(text = stringResource(R.string.share_success_preview_page_note), style = MaterialTheme.typography.bodySmall)
    }
    SharedFileList(model)
    if (!TextUtils.isEmpty(model.extraMsg)) {
        Text(text = model.extraMsg, style = MaterialTheme.typography.bodyMedium)
    }
    // Saved outputs wrap the location in the saved-to sentence; shared ones show the bare
    // location.
    if (!TextUtils.isEmpty(model.filesLocationUrl)) {
        val path = model.filesLocationUrl
        Text(text = if (model.isSavedOutput) stringResource(R.string.share_success_saved_to, path) else path, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * One cell of the details grid, with the label above the value; the caller's modifier carries the
 * row weight and padding.
 */
@Composable
private fun DetailItem(item: InfoItem, modifier: Modifier) {
    Column(modifier = modifier.padding(vertical = 6.dp)) {
        Text(text = item.label, style = MaterialTheme.typography.labelMedium)
        Text(text = item.value, style = MaterialTheme.typography.bodyMedium, fontWeight = FontWeight.Medium)
    }
}

/** The listed files of a several-file output: the first three, the rest behind a show/hide toggle. */
@Composable
private fun SharedFileList(model: SuccessInfoModel) {
    val context = LocalContext.current
    // A null names array counts as empty, and the sizes array may be null or shorter than names;
    // the row below checks both.
    val names = model.sharedFileNames ?: emptyArray()
    val sizes = model.sharedFileSizes
    // Keyed on model, so a new output starts collapsed.
    var expanded by remember(model) { mutableStateOf(false) }
    val shown = if (expanded) names.size else minOf(3, names.size)
    if (names.isNotEmpty()) Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        for (i in 0 until shown) {
            Row {
                Text(text = names[i], modifier = Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
                // -1 marks a file whose size is unknown.
                if (sizes != null && i < sizes.size && sizes[i] > 0) {
                    Text(text = Formatter.formatFileSize(context, sizes[i]), style = MaterialTheme.typography.bodySmall)
                }
            }
        }
        // The count covers every output file, also those past the listed ones.
        val remaining = model.filesCount - shown
        if (expanded) {
            TextButton(onClick = { expanded = false }) { Text(text = stringResource(R.string.share_success_hide_files)) }
        } else if (remaining > 0) {
            // Example: filesCount 10 with 5 names shows 3 and offers 7 more. If only 3 names were
            // given, the button still reads 7 but is disabled, as there is nothing more to expand.
            TextButton(onClick = { expanded = true }, enabled = names.size > shown) {
                Text(text = pluralStringResource(R.plurals.share_success_remaining_files, remaining, remaining))
            }
        }
    }
}

/** The feature slides, turning every 4 seconds while the screen is resumed, with a dot per page. */
@Composable
private fun SlidePager(activity: SuccessActivity, resumed: Boolean) {
    val pagerState = rememberPagerState(0) { slides.size }
    // Keyed on resumed: when it turns false, the running loop is cancelled mid-delay or
    // mid-animation, and the new effect's loop does not run. When it turns true again, the
    // 4-second wait starts from zero.
    LaunchedEffect(resumed, pagerState) {
        while (resumed) {
            delay(4000)
            // The modulo wraps the last slide back to the first: from page 4 of 5 it scrolls to
            // page 0.
            pagerState.animateScrollToPage((pagerState.currentPage + 1) % slides.size)
        }
    }
    Column(modifier = Modifier.padding(top = 8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth(), pageSpacing = 8.dp) { page ->
            SlideContent(slides[page]) { openSlide(activity, slides[page].type) }
        }
        Row(modifier = Modifier.padding(vertical = 6.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            for (i in slides.indices) {
                Box(modifier = Modifier.size(6.dp).clip(CircleShape).background(if (i == pagerState.currentPage) MaterialTheme.colorScheme.primary else Color(0xFFB0BEC5)))
            }
        }
    }
}

/**
 * A clickable rounded card, with the background image cropped to fill it behind a text column
 * twice as wide as the feature picture.
 */
@Composable
private fun SlideContent(slide: SuccessSlide, onClick: () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(Color(0xFF1565CE)).clickable(onClick = onClick)) {
        Image(painter = painterResource(R.drawable.do_premium_banner_bg), contentDescription = null, modifier = Modifier.matchParentSize(), contentScale = ContentScale.Crop)
        Row(
            modifier = Modifier.fillMaxWidth().heightIn(min = 164.dp).padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            Column(modifier = Modifier.weight(2f), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Text(text = stringResource(slide.titleRes), color = Color.White, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
                Text(text = stringResource(slide.bodyRes), color = Color.White, style = MaterialTheme.typography.bodySmall)
            }
            Image(painter = painterResource(slide.imageRes), contentDescription = null, modifier = Modifier.weight(1f).height(96.dp), contentScale = ContentScale.FillWidth)
        }
    }
}

/** A slide's feature: the screens end the success screen first; compression asks for the files to convert. */
private fun openSlide(activity: SuccessActivity, type: SuccessBannerEnum) {
    // Only the OCR, signature, protection and PDF tools cases build an intent. Compression shows a
    // dialog and yields null, so this screen stays open under it.
    val target = when (type) {
        SuccessBannerEnum.OCR -> Intent(activity, OCRSetting::class.java)
        SuccessBannerEnum.SIGNATURE -> Intent(activity, SignatureActivity::class.java)
        SuccessBannerEnum.DOCUMENT_PROTECTION -> Intent(activity, ProtectionManagerActivity::class.java)
        SuccessBannerEnum.PDF_TOOLS -> Intent(activity, AdvancePDFActivity::class.java)
            .putExtra("PDF_TOOL_LIST_DATA", PdfToolList().apply { operation = PDFOperation.PDF_TOOLKIT })
        SuccessBannerEnum.ADVANCE_COMPRESSION -> {
            // Showing a dialog fragment after the state is saved would throw, so the tap does
            // nothing in that case.
            if (!activity.supportFragmentManager.isStateSaved) {
                val fragment = SavePathDialogFragment()
                fragment.arguments = Bundle().apply {
                    putBoolean("OPEN_FOR_IMPORT", false)
                    putString("ENABLE_DOCS", "ONLY_IMAGE_ENABLE")
                }
                fragment.show(activity.supportFragmentManager, "ExternalIntentPdfToImage")
            }
            null
        }
        else -> null
    }
    if (target != null) {
        // The success screen is finished before the feature opens, so leaving the feature does not
        // return here.
        activity.finish()
        activity.startActivity(target)
    }
}

/** A banner the remote config describes as JSON under key: shown when it parses and AppBannerView.shouldShow lets it. */
@Composable
private fun RemoteBanner(activity: SuccessActivity, key: String) {
    val orientation = LocalConfiguration.current.orientation
    // Keyed on orientation, so the banner view is built again on rotation. A lookup or JSON
    // failure is logged and shows nothing.
    val banner = remember(activity, orientation) {
        try {
            val data = Gson().fromJson(RemoteConfigAccess.getConfigValue(key), AdCardData::class.java)
            if (AppBannerView.shouldShow(data)) {
                // Landscape marks the banner suppressed.
                AppBannerView.sSuppressed = orientation == Configuration.ORIENTATION_LANDSCAPE
                AppBannerView(activity, data)
            } else {
                null
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
            null
        }
    }
    if (banner != null) {
        AndroidView(factory = { banner }, modifier = Modifier.fillMaxWidth())
    }
}

/** The backup prompt: opens the cloud backup settings. */
@Composable
private fun BackupSection(activity: SuccessActivity) {
    val colors = MaterialTheme.colorScheme
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp).clip(RoundedCornerShape(14.dp))
            .background(colors.primary.copy(alpha = 0.17f)).padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier.size(24.dp).clip(CircleShape).background(colors.primary))
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(3.dp)) {
            Text(text = stringResource(R.string.share_success_backup_title), color = colors.onSurface, style = MaterialTheme.typography.titleSmall)
            Text(text = stringResource(R.string.share_success_backup_body), color = colors.onSurface, style = MaterialTheme.typography.bodySmall)
        }
        // Opens the backup settings on top of this screen, unlike the slides, which finish it
        // first.
        Button(onClick = { activity.startActivity(Intent(activity, CloudSyncSetting::class.java)) }) {
            Text(text = stringResource(R.string.share_success_backup_cta))
        }
    }
    Spacer(modifier = Modifier.height(8.dp))
}

private fun outputTypeOf(model: SuccessInfoModel): OutputType {
    // sharedMimeType wins; without it, the type is guessed from the file name.
    val mime = model.sharedMimeType ?: DocScannerUtils2.mimeTypeOf(model.fileName)
    return when {
        // Checks run in order: an empty MIME is OTHER before any string test, and both
        // application/zip and application/x-zip-compressed contain zip and become ZIP.
        TextUtils.isEmpty(mime) -> OutputType.OTHER
        mime == "application/pdf" -> OutputType.PDF
        mime.startsWith("image/") -> OutputType.IMAGE
        mime.contains("zip") -> OutputType.ZIP
        else -> OutputType.OTHER
    }
}

/** The type's label: an image names its subtype (up to 8 characters, not "*"); other files their extension. */
@Composable
private fun typeTitleOf(model: SuccessInfoModel, outputType: OutputType): String = when (outputType) {
    OutputType.PDF -> stringResource(R.string.share_success_pdf_type)
    OutputType.ZIP -> stringResource(R.string.share_success_zip_type)
    OutputType.IMAGE -> {
        val subtype = model.sharedMimeType?.substringAfter('/')?.uppercase(Locale.ROOT)
        if (subtype != null && subtype.length in 1..8 && subtype != "*") stringResource(R.string.share_success_named_image_type, subtype)
        else stringResource(R.string.share_success_image_type)
    }
    OutputType.OTHER -> {
        // Example: scan.final.docx gives DOCX, taken after the last dot; a name without a dot
        // gives an empty extension and so the generic file label.
        val extension = (model.fileName ?: "").substringAfterLast('.', "").uppercase(Locale.ROOT)
        when {
            model.filesCount > 1 -> stringResource(R.string.files)
            extension.length in 1..8 -> extension
            else -> stringResource(R.string.file)
        }
    }
}

/**
 * Loads the preview for a box of the given pixel size: a PDF's first page (PdfPageRenderer's
 * rendering) with its page count and page size, an image scaled down with its pixel size. When the
 * output gives no image and it came from a scanned document, that document's first page stands in
 * (a source preview).
 */
private fun buildSuccessInfo(context: Context, model: SuccessInfoModel, outputType: OutputType, widthPx: Int, heightPx: Int): PreviewResult {
    // The shared output is preferred; the thumbnail file is used only when no output path was
    // given.
    val path = model.sharedOutputPath ?: model.thumbFile
    val file = if (path != null) File(path) else null
    var image: Bitmap? = null
    var pages = 0
    var passwordRequired = false
    var imageWidth = 0
    var imageHeight = 0
    var pageWidthMm = 0
    var pageHeightMm = 0
    if (file != null && file.exists()) {
        if (outputType == OutputType.PDF) {
            // Only page 0 is rendered; the lambdas record the page count, a password requirement
            // and the page size in points as the renderer reports them.
            image = PdfPageRenderer.renderPage(file, context, 0, 0f, widthPx, heightPx, { pages = it }, { passwordRequired = true }) { size ->
                // 72 points make an inch of 25.4 mm.
                pageWidthMm = Math.round((size as Size).width * 25.4f / 72f)
                // Example: a 595 x 842 point page gives 210 x 297 mm.
                pageHeightMm = Math.round(size.height * 25.4f / 72f)
            }
        } else if (outputType == OutputType.IMAGE) {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            // The bounds-only decode reads the full pixel size without allocating pixels. A file
            // it cannot read reports a negative size, which is clamped to 0, so no dimensions item
            // appears.
            BitmapFactory.decodeFile(file.path, bounds)
            imageWidth = bounds.outWidth.coerceAtLeast(0)
            imageHeight = bounds.outHeight.coerceAtLeast(0)
            image = decodeSampled(file, widthPx, heightPx)
        }
    }
    var isSourcePreview = false
    // The fallback needs no output image, a scanned original and a positive document id; the first
    // image the database lists for that document is decoded at the same box size.
    if (image == null && model.originalIsScanned && model.originalDocumentId > 0) {
        val firstPage = CVDatabaseHandler.getInstance().getImagesInFolder(model.originalDocumentId).firstOrNull()?.file
        if (firstPage != null && firstPage.exists()) {
            image = decodeSampled(firstPage, widthPx, heightPx)
            // The flag is set only when the decode succeeded, so a broken page leaves the card
            // with neither an image nor the source label.
            isSourcePreview = image != null
        }
    }
    return PreviewResult(image, isSourcePreview, pages, passwordRequired, imageWidth, imageHeight, pageWidthMm, pageHeightMm)
}

/**
 * Returns null for unreadable files. Otherwise it decodes at a power-of-two reduction that keeps
 * at least one side no smaller than the box, unless the image is already smaller.
 */
private fun decodeSampled(file: File, widthPx: Int, heightPx: Int): Bitmap? {
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(file.path, bounds)
    if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
        return null
    }
    var sample = 1
    // The sample doubles while halving once more would still leave a side at least the box size.
    // Example: a 4000x3000 photo for a 1080x588 box stops at 4 and decodes to 1000x750.
    while (bounds.outWidth / (sample * 2) >= widthPx || bounds.outHeight / (sample * 2) >= heightPx) {
        sample *= 2
    }
    // With a sample of n, the decoder keeps one pixel in n along each side, so memory falls by n
    // squared; a failed decode returns null.
    return BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = sample })
}
