/*
 * Builds a ProgressDialog on the given context, without showing it, titled and worded from the
 * loading and PDF-creating strings of ModuleAppConfig.instance.
 */
package com.cv.docscanner.model;

import android.app.ProgressDialog;
import android.content.Context;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

public class PDFCreater {

    private static ProgressDialog getProgress(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(ModuleAppConfig.instance.getString(R.string.loading));
        progressDialog.setMessage(ModuleAppConfig.instance.getString(R.string.pdf_creating_msg));
        return progressDialog;
    }

}
