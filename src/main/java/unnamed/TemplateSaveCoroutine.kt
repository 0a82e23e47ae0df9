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
            0 -> {
                // Variant 0 performs the WebView calls directly and must run on the main thread,
                // which is where variants 1 and others post their follow-up work.
                val activity: WEditorActivity = editor.editorActivity
                activity.getWebView().evaluateJavascript(ScriptFormatter.format("window.ea.appController.updateSaveShareLoadingBar(100);"), null)
                // These delays give the progress bar time to show 100 and the toast time to appear
                // before the bar closes and the exit dialog opens.
                delay(100)
                Toast.makeText(activity, "Templates Saved Successfully", Toast.LENGTH_SHORT).show()
                delay(400)
                activity.getWebView().evaluateJavascript("window.ea.appController.hideHistoryLoadingBar();", null)
                activity.getWebView().evaluateJavascript("ea.appController.closeSaveShareLoadingBar(true);", null)
                activity.getWebView().evaluateJavascript("ea.appController.openExitDialog();", null)
            }

            1 -> {
                // Variant 1 waits one second before handing off to UI step 0; every other variant
                // hands off to step 1 right away.
                delay(1000)
                withContext(Dispatchers.Main) {
                    TemplateSaveUiStep(0, editor).run()
                }
            }

            else -> {
                withContext(Dispatchers.Main) {
                    TemplateSaveUiStep(1, editor).run()
                }
            }
        }
    }
}
