/*
 * Starts a system print job for a file. It maps the page size chosen in PageSizes to a
 * PrintAttributes media size, fetches PrintManager, and hands the path to FilePrintAdapter. An
 * empty path, a path that is not a regular file, or any exception ends with a short toast instead
 * of a job.
 */
package com.cv.bellafen.common.helper;

import android.app.Activity;
import android.content.Context;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.cv.docscanner.R;
import com.cv.bellafen.common.activity.BaseActivity;
import com.lowagie.text.PageSize;
import com.lowagie.text.Rectangle;
import com.bellafen.globalappsmodule.theme.ApplyCustomTheme;

import java.io.File;

import unnamed.ErrorLogger;
import unnamed.FilePrintAdapter;
import unnamed.PageSizes;

public class PrintHelper extends ApplyCustomTheme {

    public static final int defaultFlags = 0;

    /**
     * Returns quietly after showing a toast on bad input or errors; nothing is reported back to
     * the caller.
     */
    public static void printFile(final Activity activity, String filePath) {
        try {
            if (TextUtils.isEmpty(filePath)) {
                Toast.makeText(activity, R.string.unable_to_process_request, Toast.LENGTH_SHORT).show();
                return;
            }
            PrintAttributes.Builder builder = new PrintAttributes.Builder();
            Rectangle pref = PageSizes.getPageSize();

               // Matches by equals against the PageSize constants in order, so a custom-sized
               // rectangle falls through to A4.
               if (pref.equals(PageSize.LETTER)) {
                builder.setMediaSize(PrintAttributes.MediaSize.NA_LETTER);
            } else if (pref.equals(PageSize.A1)) {
                builder.setMediaSize(PrintAttributes.MediaSize.ISO_A1);
            } else if (pref.equals(PageSize.A2)) {
                builder.setMediaSize(PrintAttributes.MediaSize.ISO_A2);
            } else if (pref.equals(PageSize.A3)) {
                builder.setMediaSize(PrintAttributes.MediaSize.ISO_A3);
            } else if (pref.equals(PageSize.A4)) {
                builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4);
            } else if (pref.equals(PageSize.A5)) {
                builder.setMediaSize(PrintAttributes.MediaSize.ISO_A5);
            } else if (pref.equals(PageSize.B3)) {
                builder.setMediaSize(PrintAttributes.MediaSize.ISO_B3);
            } else if (pref.equals(PageSize.B4)) {
                builder.setMediaSize(PrintAttributes.MediaSize.ISO_B4);
            } else if (pref.equals(PageSize.B5)) {
                builder.setMediaSize(PrintAttributes.MediaSize.ISO_B5);
            } else if (pref.equals(PageSize.LEGAL)) {
                builder.setMediaSize(PrintAttributes.MediaSize.NA_LEGAL);
            } else if (pref.equals(PageSize.TABLOID)) {
                builder.setMediaSize(PrintAttributes.MediaSize.NA_TABLOID);
            } else if (pref.equals(PageSize.EXECUTIVE)) {
                builder.setMediaSize(PrintAttributes.MediaSize.JIS_EXEC);
            } else if (pref.equals(PageSize.POSTCARD)) {
                // Two pairings are not same-named: POSTCARD prints as ISO A6, and EXECUTIVE prints
                // as JIS_EXEC.
                builder.setMediaSize(PrintAttributes.MediaSize.ISO_A6);
            } else {
                builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4);
            }

            PrintManager printManager;
            // For a BaseActivity, the print service comes from getOriginalContext() rather than
            // from the activity itself.
            if (activity instanceof BaseActivity) {
                printManager = (PrintManager) ((BaseActivity) activity).getOriginalContext().getSystemService(Context.PRINT_SERVICE);
            } else {
                printManager = (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
            }
            // A destroyed activity returns without a toast or a print job.
            if (activity.isDestroyed()) {
                return;
            }

            File file = new File(filePath);

            // isFile is false for directories and for missing paths, and both cases show the same
            // toast as an empty path.
            if (file.isFile()) {
                // The job name is the application name followed by " Document".
                printManager.print(activity.getString(R.string.application_name) + " Document",
                        new FilePrintAdapter(filePath), builder.build());
            } else {
                Toast.makeText(activity, R.string.unable_to_process_request, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // The toast text is whatever ErrorLogger.log returns for the exception.
            Toast.makeText(activity, ErrorLogger.log(e), Toast.LENGTH_SHORT).show();
            return;
        }
    }
}
