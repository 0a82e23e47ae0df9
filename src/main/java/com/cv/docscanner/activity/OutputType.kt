/*
 * Builds, off the main thread, what a success screen shows for one output, and publishes it
 * through a produceState scope. loadSuccessOutput reads the SuccessInfoModel flags and file lists,
 * picks the action options by output type and decides whether an item index is preselected. The
 * resulting SuccessOutputContent carries these as plain values, plus a lambda that opens the first
 * output file when invoked.
 */
package com.cv.docscanner.activity

import androidx.compose.runtime.ProduceStateScope
import com.cv.docscanner.model.SuccessInfoModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private enum class OutputType { PDF, IMAGE, ZIP, OTHER }

private suspend fun loadSuccessOutput(
        sink: ProduceStateScope<SuccessOutputContent?>,
        activity: SuccessActivity,
        model: SuccessInfoModel,
        outputType: OutputType,
        startIndex: Int,
        endIndex: Int
) {
    // The assignment runs back on the producer's context once the IO block returns its content.
    sink.value = withContext(Dispatchers.IO) {
        // Set only for OTHER, when startIndex is a valid model index or the open-all button shows
        // with at least one model. For example, OTHER with three models and startIndex 1 gives 1,
        // while any PDF output gives null.
        val initialTap =
                if (outputType == OutputType.OTHER &&
                                (startIndex in model.fileDataModels.indices ||
                                        (model.showOpenAllButton && model.fileDataModels.isNotEmpty()))
                ) startIndex
                else null
        // open is only a lambda here; it indexes outputFiles[0] when called, so it expects at
        // least one output file.
        SuccessOutputContent(
                type = outputType,
                statusMessage = model.statusMessage,
                open = { FileUtils1.openFile(model.outputFiles[0], activity) },
                openTap = initialTap,
                options =
                        if (outputType == OutputType.PDF) {
                            listOf(
                                    SuccessOutputOption.OPEN_SYSTEM,
                                    SuccessOutputOption.OPEN_APP,
                                    SuccessOutputOption.SHARE,
                                    SuccessOutputOption.SAVE,
                                    if (model.fileDataModels.isNotEmpty()) {
                                        // With file models, slots five and six are COMPRESS then
                                        // OCR; without them they become OCR then COPY_TEXT, so PDF
                                        // always offers eight options.
                                        SuccessOutputOption.COMPRESS
                                    } else SuccessOutputOption.OCR,
                                    if (model.fileDataModels.isNotEmpty()) {
                                        SuccessOutputOption.OCR
                                    } else SuccessOutputOption.COPY_TEXT,
                                    SuccessOutputOption.PRINT,
                                    SuccessOutputOption.EMAIL
                            )
                        } else
                                when (outputType) {
                                    OutputType.IMAGE ->
                                            listOf(SuccessOutputOption.SHARE, SuccessOutputOption.SAVE)
                                    OutputType.ZIP -> {
                                        listOf(
                                                SuccessOutputOption.OPEN_SYSTEM,
                                                SuccessOutputOption.OPEN_APP,
                                                SuccessOutputOption.SAVE,
                                                SuccessOutputOption.SHARE
                                        )
                                    }
                                    else -> null
                                },
                saveFolderId = model.isFromSaveMode.not() && model.fileDataModels.isNotEmpty(),
                openAllButton = model.showOpenAllButton,
                canOpenFile = model.openFile,
                canOpenApp = model.openApp && model.fileDataModels.isNotEmpty(),
                startIndex = startIndex,
                endIndex = endIndex
        )
    }
}
