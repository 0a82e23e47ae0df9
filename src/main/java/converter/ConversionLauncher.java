package converter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.cv.docscanner.R;

import unnamed.ErrorLogger;

/**
 * Opens the system file picker for the input of a document conversion (for
 * PDFConversionActivity.selectConversion, whose onActivityResult takes the picked file under
 * request code 80). The input type follows the conversion's name: PDF_TO_* picks a PDF,
 * DOC_TO_PDF a .doc, DOCX_TO_PDF a .docx, PPTX_TO_PDF a .pptx, XLSX_TO_PDF a .xlsx. A given MIME
 * type wins over that.
 */
public final class ConversionLauncher {
    public static final int REQUEST_PICK_FILE = 80;

    private ConversionLauncher() {
    }

    public static String inputMimeType(String conversionType) {
        if (conversionType == null || conversionType.startsWith("PDF_TO_")) {
            return "application/pdf";
        } else if (conversionType.startsWith("DOCX_")) {
            return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
        } else if (conversionType.startsWith("DOC_")) {
            return "application/msword";
        } else if (conversionType.startsWith("PPTX_")) {
            return "application/vnd.openxmlformats-officedocument.presentationml.presentation";
        } else if (conversionType.startsWith("XLSX_")) {
            return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
        }
        return "*/*";
    }

    public static void launch(Activity activity, String conversionType, boolean allowMultiple, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(TextUtils.isEmpty(mimeType) ? inputMimeType(conversionType) : mimeType);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        try {
            activity.startActivityForResult(intent, REQUEST_PICK_FILE);
        } catch (Exception e) {
            // No file picker on the device.
            ErrorLogger.log(e);
            Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
        }
    }
}
