/*
 * Shows the success screen for the SuccessInfoModel passed under the success_msg_key extra, and
 * closes at once when that extra is absent or cannot be read. As a folder selection listener it
 * ignores bucket picks. A picked folder closes this screen and starts the compress PDF flow on
 * that folder's stored images.
 */
package com.cv.docscanner.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import com.cv.docscanner.model.SuccessInfoModel
import com.cv.bellafen.common.activity.BaseActivity
import com.cv.bellafen.common.db.CVDatabaseHandler
import com.cv.bellafen.common.helper.PDFOperation
import com.cv.bellafen.common.model.PDFJpegOpenModel
import unnamed.FolderListItem
import unnamed.FolderSelectionListener
import unnamed.ImageSettings
import unnamed.PlacementOptions

class SuccessActivity : BaseActivity(), FolderSelectionListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model: SuccessInfoModel? = try {
            ImageSettings.getParcelableExtraCompat(intent, "success_msg_key", SuccessInfoModel::class.java) as SuccessInfoModel?
        } catch (_: RuntimeException) {
            // The return leaves onCreate, so a closing activity never sets content.
            finish()
            return
        }
        if (model == null) {
            finish()
            return
        }

        setContent {
            SuccessScreen(
                model = model,
                onFinish = { finish() },
            )
        }
    }

    override fun onBucketSelected(folderId: Long, isNew: Boolean, allowNewFolderCreation: Boolean, canCreateNew: Boolean) {}

    override fun onFolderSelected(
        folder: FolderListItem?,
        isNew: Boolean,
        allowNewFolderCreation: Boolean,
        canCreateNew: Boolean,
    ) {
        folder ?: return
        // finish only schedules the close, so the lookup and launch below still run.
        finish()
        val fileDataModels = CVDatabaseHandler.getInstance().getImages(PlacementOptions(folder.documentId, false))
        ImageSettings.startCompressedPdfActivity(
            PDFJpegOpenModel(this).setFileDataModels(fileDataModels).setPdfOperation(PDFOperation.COMPRESS)
        )
    }
}
