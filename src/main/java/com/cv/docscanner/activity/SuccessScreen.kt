package com.cv.docscanner.activity

import android.text.TextUtils
import android.text.format.Formatter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cv.docscanner.R
import com.cv.docscanner.model.SuccessInfoModel

/**
 * The result screen SuccessActivity shows after a save or share (ShareHelper.startSuccessActivity):
 * the header of the finished job, the output's name, its page count and size, where it was saved
 * and any extra message of the model; Close ends the screen.
 */
@Composable
fun SuccessScreen(model: SuccessInfoModel, onFinish: () -> Unit) {
    val context = LocalContext.current
    AppThemeM3 {
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (!TextUtils.isEmpty(model.headerTitle)) {
                Text(text = model.headerTitle, style = MaterialTheme.typography.headlineSmall)
            }
            if (!TextUtils.isEmpty(model.fileName)) {
                Text(text = model.fileName, style = MaterialTheme.typography.titleMedium)
            }
            // Count and size are shown only when the model carries them.
            val details = ArrayList<String>()
            if (model.pageCount > 0) {
                details.add(model.pageCount.toString() + " " + stringResource(R.string.pages))
            }
            if (model.totalSize > 0) {
                details.add(Formatter.formatFileSize(context, model.totalSize))
            }
            if (details.isNotEmpty()) {
                Text(text = details.joinToString("  |  "), style = MaterialTheme.typography.bodyMedium)
            }
            if (!TextUtils.isEmpty(model.filesLocationUrl)) {
                Text(text = model.filesLocationUrl, style = MaterialTheme.typography.bodySmall)
            }
            if (!TextUtils.isEmpty(model.extraMsg)) {
                Text(text = model.extraMsg, style = MaterialTheme.typography.bodyMedium)
            }
            Button(onClick = onFinish) {
                Text(text = stringResource(R.string.close))
            }
        }
    }
}
