/*
 * Builds a non-cancelable import progress dialog for one file of a multi-file task, and separately
 * runs a carousel auto-scroll loop. showProgress waits briefly, inflates the layout, fills in the
 * name and a 1-based count against the task's file total, then stores the built dialog. The loop
 * skips a step while a scroll is already in progress.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.cv.docscanner.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class ImportProgressDialog(
    private val importTask: PdfImportTask,
    private val callDisplayName: String,
    private val fileIndex: Int,
    private val isEnabled: Boolean,
) {
    var dialog: Any? = null

    suspend fun showProgress() {
        val context: Context = importTask.activity
        if (!isEnabled) return

        delay(400L)

        val view = LayoutInflater.from(context)
            .inflate(R.layout.dialog_pdf_import_progress, null)
        view.findViewById<TextView>(R.id.pdf_import_progress_name).text = callDisplayName
        val statusText = view.findViewById<TextView>(R.id.pdf_import_progress_status)
        // fileIndex is zero-based: index 2 of 5 files shows 3 and 5.
        statusText.text = context.getString(
            R.string.pdf_import_preparing_count,
            fileIndex + 1,
            importTask.files.size,
        )
        val builder = ThemedDialogBuilder(context, 0)
        val params = builder.params
        params.view = view
        params.cancelable = false
        dialog = builder.create()
    }
}

// Advances the carousel to the next page every few seconds while the scope is active.
internal suspend fun CoroutineScope.autoScrollPages(
    isEnabled: Boolean,
    pageCount: Int,
    carousel: CarouselState,
    autoScrollEnabled: ObservableState<Boolean>,
) {
    if (!isEnabled) return
    // With fewer than two pages there is nothing to rotate, so no loop starts.
    if (!autoScrollEnabled.value || pageCount < 2) return

    delay(1500L)
    while (isActive) {
        if (!carousel.scrollState.isScrollInProgress()) {
            // The modulo wraps the last page back to the first: with 4 pages, page 3 advances to
            // 0.
            val nextPage = (carousel.currentPage + 1) % pageCount
            carousel.animateToPage(nextPage, defaultAnimationSpec(7, null))
        }
        delay(6000L)
    }
}
