/*
 * Handles taps on the tools tab bar: the label text in the selected tab's custom view is looked up
 * as a ToolsShortcutEnum by name, and each shortcut except HOME starts its screen from the host's
 * main activity. After a launch from any tab but the first, tab 0 is selected again one second
 * later on the main thread, so the bar shows its first tab again. Unselect and reselect events do
 * nothing, so tapping the tab that is already selected launches nothing.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.cv.docscanner.SignatureActivity;
import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.activity.SettingsNativeActivity;
import com.cv.docscanner.cameraX.CaptureTypeMenuEnum;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.ToolsShortcutEnum;
import com.cv.docscanner.trash.TrashActivity;
import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.bellafen.common.helper.PDFOperation;
import com.cv.bellafen.pdfeditor.WEditorActivity;
import com.google.android.material.tabs.TabLayout;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {

    public final ToolsViewHolder tabs;
    public final ToolsShortcutRow host;

    public TabSelectionListener(ToolsViewHolder tabs, ToolsShortcutRow host) {
        this.tabs = tabs;
        this.host = host;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        AppMainActivity mainActivity = host.activity;
        // Each tab must carry a custom view; only a missing tool_text child inside it is
        // tolerated.
        TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tool_text);
        if (textView != null) {
            // A label that matches no shortcut name gives null, and the tab then does nothing, not
            // even the reset to tab 0.
            ToolsShortcutEnum from = ToolsShortcutEnum.fromName(textView.getText().toString());
            if (from != null) {
                switch (from) {
                    // HOME returns before the reset below, so selecting it never schedules a
                    // switch back to tab 0.
                    case HOME:
                        return;
                    case PDF_TOOLS:
                        PdfToolList pDFToolListData = new PdfToolList();
                        // PDF tools open the advanced PDF screen in toolkit mode, with the
                        // tool-list object passed as an extra.
                        pDFToolListData.operation = PDFOperation.PDF_TOOLKIT;
                        Intent intent = new Intent(mainActivity, AdvancePDFActivity.class);
                        intent.putExtra("PDF_TOOL_LIST_DATA", pDFToolListData);
                        mainActivity.startActivity(intent);
                        break;
                    case SETTING:
                        mainActivity.startActivity(new Intent(mainActivity, SettingsNativeActivity.class));
                        break;
                    case SIGNATURE:
                        mainActivity.startActivity(new Intent(mainActivity, SignatureActivity.class));
                        break;
                    case TRASH:
                        mainActivity.startActivity(new Intent(mainActivity, TrashActivity.class));
                        break;
                    case IMPORT_ID_PHOTO:
                        ImportActions.importIdPhoto(mainActivity);
                        break;
                    case IMAGE_TO_TEXT:
                        // OCR and QR scanning open the same camera activity, told apart only by
                        // the capture-type enum name in the extra.
                        Intent ocrIntent = new Intent(mainActivity, ModuleAppConfig.newCameraXActivityClass);
                        ocrIntent.putExtra("CAPTURE_TYPE_ENUM_VALUE", CaptureTypeMenuEnum.OCR.name());
                        mainActivity.startActivity(ocrIntent);
                        break;
                    case QR_SCANNER:
                        Intent qrIntent = new Intent(mainActivity, ModuleAppConfig.newCameraXActivityClass);
                        qrIntent.putExtra("CAPTURE_TYPE_ENUM_VALUE", CaptureTypeMenuEnum.QR.name());
                        mainActivity.startActivity(qrIntent);
                        break;
                    case PDF_EDIT:
                        mainActivity.startActivity(new Intent(mainActivity, WEditorActivity.class));
                        break;
                }
                // Every shortcut other than HOME reaches this point, including any enum value with
                // no case above; the first tab is never reset to itself.
                if (tab.getPosition() != 0) {
                    try {
                        if (tabs.tabLayout.getTabAt(0) != null) {
                            // Tab 0 is looked up again when the posted task runs a second later,
                            // so the null check here does not cover that later call; selecting it
                            // fires onTabSelected once more, for tab 0.
                            new Handler(Looper.getMainLooper()).postDelayed(() -> tabs.tabLayout.getTabAt(0).select(), 1000);
                        }
                    } catch (Exception e) {
                        // Only exceptions raised while scheduling are caught and logged; one
                        // thrown later inside the posted task is outside this try.
                        ErrorLogger.log(e);
                    }
                }
            }
        }
    }
}
