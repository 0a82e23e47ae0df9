/*
 * One click listener is shared by several QrGenerator controls, and the action number fixed at
 * construction picks what a click does. Action 0 closes the screen. Action 1 hides the keyboard,
 * prefixes the typed text with a label for the chosen QR type, encodes it into a bitmap sized from
 * the display, shows it, saves it and clears the input. Any other value shares the saved QR file
 * through a FileProvider uri. The listener reads and writes the owner's fields directly, so
 * sharing relies on an earlier encode having set qrFile.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.views.QrGenerator;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import java.io.File;

public final class QrGeneratorActions implements View.OnClickListener {
    public final int action;
    public final QrGenerator owner;

    public QrGeneratorActions(QrGenerator qrGenerator, int i) {
        this.action = i;
        this.owner = qrGenerator;
    }

    @Override
    public final void onClick(View v) {
        int i = this.action;
        QrGenerator qrGenerator = this.owner;
        Display display;
        Point size;
        int i2;
        String str;
        String trimToNull;
        switch (i) {
            case 0:
                int i3 = QrGenerator.requestCode;
                qrGenerator.finish();
                return;
            case 1:
                // The text is read before the keyboard is hidden and the field is cleared later,
                // so it is captured first.
                qrGenerator.inputText = ToastHelper.getText(qrGenerator.inputField);
                int type = 2;
                boolean z = false;
                try {
                    v.requestFocus();
                    // First tries to hide the keyboard with flag 2 (HIDE_NOT_ALWAYS), ignoring any
                    // exception. If that fails or returns false, it tries again below with flag 0.
                    z = ((InputMethodManager) qrGenerator.getSystemService("input_method")).hideSoftInputFromWindow(v.getWindowToken(), 2);
                } catch (Exception e2) {
                }
                if (!z) {
                    InputMethodManager inputMethodManager = (InputMethodManager) qrGenerator.getSystemService("input_method");
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
                // Empty input shows a "Required" error on the field and hides the result, with no
                // encoding.
                if (qrGenerator.inputText.length() > 0) {
                    display = ((WindowManager) qrGenerator.getSystemService("window")).getDefaultDisplay();
                    size = new Point();
                    display.getSize(size);
                    i2 = size.x;
                    i = size.y;
                    // Uses the shorter side of the display and then three quarters of it. Example:
                    // 1080x2340 gives 1080, and then (1080 * 3) / 4 = 810.
                    if (i2 >= i) {
                        i2 = i;
                    }
                    i2 = (i2 * 3) / 4;
                    str = qrGenerator.inputText;
                    String str3 = qrGenerator.qrType;
                    MultiModeHelper multiModeHelper = new MultiModeHelper(3);
                    multiModeHelper.buffer = null;
                    multiModeHelper.format = null;
                    multiModeHelper.forEncryption = false;
                    multiModeHelper.dimension = i2;
                    multiModeHelper.format = BarcodeFormat.QR_CODE;
                    // A missing QR type is treated as plain text.
                    if (str3 == null) {
                        str3 = "TEXT_TYPE";
                    }
                    z = true;
                    // Maps the type key to a number. The SMS case keeps the starting value 2, and
                    // an unknown key becomes -1, which leaves the buffer null.
                    switch (str3) {
                        case "PHONE_TYPE":
                            type = 0;
                            break;
                        case "URL_KEY":
                            type = 1;
                            break;
                        case "SMS_TYPE":
                            break;
                        case "TEXT_TYPE":
                            type = 3;
                            break;
                        case "EMAIL_TYPE":
                            type = 4;
                            break;
                        default:
                            type = -1;
                            break;
                    }
                    // Each type sets a label prefix. Phone, URL, SMS and e-mail use the result of
                    // trimToNull and leave the buffer null when that is null. Text uses the raw
                    // string as long as it is not empty.
                    switch (type) {
                        case 0:
                            trimToNull = MultiModeHelper.trimToNull(str);
                            if (trimToNull != null) {
                                multiModeHelper.buffer = "Phone :-".concat(trimToNull);
                                PhoneNumberUtils.formatNumber(trimToNull);
                            }
                            break;
                        case 1:
                            trimToNull = MultiModeHelper.trimToNull(str);
                            if (trimToNull != null) {
                                multiModeHelper.buffer = "URL :-".concat(trimToNull);
                            }
                            break;
                        case 2:
                            trimToNull = MultiModeHelper.trimToNull(str);
                            if (trimToNull != null) {
                                multiModeHelper.buffer = "SMS :-".concat(trimToNull);
                                PhoneNumberUtils.formatNumber(trimToNull);
                            }
                            break;
                        case 3:
                            if (str != null && str.length() > 0) {
                                multiModeHelper.buffer = "Text :-".concat(str);
                            }
                            break;
                        case 4:
                            trimToNull = MultiModeHelper.trimToNull(str);
                            if (trimToNull != null) {
                                multiModeHelper.buffer = "E-Mail :-".concat(trimToNull);
                            }
                            break;
                        default:
                            break;
                    }
                    // The flag is true only when a non-empty payload was built.
                    if (multiModeHelper.buffer == null || ((String) multiModeHelper.buffer).length() <= 0) {
                        z = false;
                    }
                    multiModeHelper.forEncryption = z;
                    try {
                        // On success the bitmap is shown, saved and the input cleared. A
                        // WriterException instead shows the logged message and hides the result
                        // layout.
                        qrGenerator.qrBitmap = multiModeHelper.encodeQrBitmap();
                        qrGenerator.qrImageView.setImageBitmap(qrGenerator.qrBitmap);
                        qrGenerator.saveBitmap();
                        qrGenerator.inputField.setText("");
                    } catch (WriterException e3) {
                        Toast.makeText(qrGenerator, ErrorLogger.log(e3), Toast.LENGTH_SHORT).show();
                        qrGenerator.resultLayout.setVisibility(8);
                        return;
                    }
                    // The result layout is shown only when encoding succeeded.
                    qrGenerator.resultLayout.setVisibility(0);
                } else {
                    qrGenerator.inputField.setError("Required");
                    qrGenerator.resultLayout.setVisibility(8);
                }
                return;
            default:
                int i4 = QrGenerator.requestCode;
                try {
                    Intent share = new Intent("android.intent.action.SEND");
                    share.setType("image/jpeg");
                    File file = qrGenerator.qrFile;
                    if (file != null && file.exists()) {
                        // The authority is the package name plus ".provider", so it must match the
                        // FileProvider declared for the app.
                        Uri uripath = FileProvider.getUriForFile(qrGenerator, qrGenerator.getApplicationContext().getPackageName() + ".provider", file);
                        DocScannerUtils2.grantUriPermission(qrGenerator, share, uripath);
                        share.putExtra("android.intent.extra.STREAM", uripath);
                        qrGenerator.startActivity(Intent.createChooser(share, qrGenerator.getString(R.string.share_image_using)));
                        return;
                    }
                    // Reached when no QR has been saved yet, or when its file no longer exists.
                    Toast.makeText(qrGenerator, ModuleAppConfig.instance.getString(R.string.file_not_found), Toast.LENGTH_SHORT).show();
                    return;
                } catch (ActivityNotFoundException e4) {
                    // Shown when no app can handle the share chooser.
                    Toast.makeText(qrGenerator, qrGenerator.getString(R.string.activity_not_found), Toast.LENGTH_SHORT).show();
                    return;
                } catch (Exception e5) {
                    Toast.makeText(qrGenerator, ErrorLogger.log(e5), Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
