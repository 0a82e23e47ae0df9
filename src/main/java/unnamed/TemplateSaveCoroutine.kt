/*
 * Runs one of three UI sequences chosen by variant against the editor's activity. Variant 0
 * finishes a template save by filling the save/share loading bar, showing a toast, hiding the
 * loading bars and opening the exit dialog. Variant 1 hides the PDF loader, and any other value
 * shows it, both on the main dispatcher.
 */
package unnamed

import android.widget.Toast
import com.cv.bellafen.pdfeditor.WEditorActivity
import com.cv.bellafen.pdfeditor.WEditorJsInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class TemplateSaveCoroutine(private val variant: Int, private val editor: WEditorJsInterface) {
    suspend fun run() {
        when (variant) {
            // This branch does not switch dispatchers, so run must already be called on the main
            // thread, where WebView and Toast calls belong.
            0 -> {
                val activity: WEditorActivity = editor.activity
                activity.webView.evaluateJavascript("window.ea.appController.updateSaveShareLoadingBar(100);".trimIndent(), null)
                delay(100)
                Toast.makeText(activity, "Templates Saved Successfully", Toast.LENGTH_SHORT).show()
                delay(400)
                activity.webView.evaluateJavascript("window.ea.appController.hideHistoryLoadingBar();", null)
                activity.webView.evaluateJavascript("ea.appController.closeSaveShareLoadingBar(true);", null)
                activity.webView.evaluateJavascript("ea.appController.openExitDialog();", null)
            }

            1 -> {
                // Variant 1 (hidePdfLoaderScreen) waits one second before hiding the loader; every
                // other variant (showPdfLoaderScreen) shows it right away.
                delay(1000)
                withContext(Dispatchers.Main) {
                    editor.activity.hidePdfLoader()
                }
            }

            else -> {
                withContext(Dispatchers.Main) {
                    editor.activity.showPdfLoader()
                }
            }
        }
    }
}
