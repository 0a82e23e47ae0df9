/*
 * Imports each URI of an ImportTask in order: it reads a display name on the IO scheduler, then
 * runs a PdfImportStep, and a false result ends the loop. A failed document adds its name and a
 * localized message to task.messages, which are both logged, and the loop moves on to the next
 * URI. After the loop, any collected error calls task.finish, and the callback always receives a
 * copy of the imported files. Anything thrown past the loop runs cleanup on a detached IO context
 * when progress is enabled, then is rethrown.
 */
package unnamed

import android.net.Uri
import com.cv.docscanner.R
import com.cv.docscanner.helper.PdfImportProcessor.InvalidPdfException
import com.cv.docscanner.helper.PdfImportProcessor.LowStorageException
import com.cv.docscanner.helper.PdfImportProcessor.SourceUnavailableException
import com.cv.bellafen.common.exceptions.DSException
import java.io.File
import java.util.concurrent.CancellationException

suspend fun pdfImportCoroutine(task: ImportTask, destFile: File, softwareEncrypted: Boolean,
                               enableProgress: Boolean) {
  // This is never set to true, so cleanup depends only on enableProgress.
  val skipCleanup = false
  var processingDoc:Uri? = null
  var processingFile:String? = null

  val errorResultList = task.messages

  try {
    var index = 0
    for (doc in task.uris) {
      val position = index++
      processingDoc = doc
      processingFile = runWithContext(IoScheduler.INSTANCE, DisplayNameTask(doc, task, null, 10))
      try {
        val sc = runInScope(PdfImportStep(task,
            position,
            doc,
            processingFile,
            softwareEncrypted,
            destFile,
            null))
        if (!sc) {
          break
        }
      } catch (e: CancellationException) {
        // Cancellation is rethrown so that it is not recorded as a document error.
        throw e
      } catch (e: Exception) {
        val message = task.activity.getString(when (e) {
          is SourceUnavailableException, is SecurityException ->
            R.string.pdf_import_source_unavailable
          is LowStorageException ->
            R.string.pdf_import_low_storage
          is InvalidPdfException ->
            R.string.pdf_import_invalid_file
          else -> R.string.pdf_import_prepare_failed
        })
        errorResultList.add(processingFile + "\n" + message)
        ErrorLogger.log(processingDoc)
        ErrorLogger.log(DSException(message, e, false))
        // Low storage ends the whole import; other errors skip only this document.
        if (e is LowStorageException) {
          break
        }
      }
    }
    if (errorResultList.size > 0) {
      task.finish()
    }
    task.callback.onImportFinished(ArrayList(task.importedFiles), task.importOptions)
  } catch (e: Throwable) {
    if (enableProgress && !skipCleanup) {
      runWithContext(ContextElements.detached.plus(IoScheduler.INSTANCE), FailureCleanupTask(task, null, 7))
    }
    throw e
  }
}
