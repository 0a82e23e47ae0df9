/*
 * Builds the banner from info_banner_layout and keeps all of its state in the module's preference
 * store. Both the card and its action button open the tools with PDFOperation.PDF_TOOLKIT.
 * shouldShow decides whether a dashboard adds the card, and it reads the same flag and counter
 * keys that the buttons write.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.cv.bellafen.common.helper.PDFOperation;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

/**
 * Dashboard card pointing to the PDF tools (the screen the main menu's PDF options open), offered
 * once after the dashboard has been built often enough, like the theme card.
 */
public final class PdfToolsInfoLayout extends RelativeLayout {
    public final PreferenceStore prefs = ModuleAppConfig.instance.getPreferenceHelper();

    public PdfToolsInfoLayout(Context context) {
        super(context);
        View view = inflate(context, R.layout.info_banner_layout, this);
        ((TextView) view.findViewById(R.id.info_banner_text)).setText(R.string.pdf_tools_banner_text);
        TextView action = view.findViewById(R.id.info_banner_action);
        action.setText(R.string.pdf_tools);
        View neverRemind = view.findViewById(R.id.info_banner_never_remind);
        neverRemind.setVisibility(VISIBLE);
        view.findViewById(R.id.info_banner_card).setOnClickListener(v -> openPdfTools());
        action.setOnClickListener(v -> openPdfTools());
        view.findViewById(R.id.info_banner_close).setOnClickListener(v -> {
            setVisibility(GONE);
            // Close hides the card and stores 1 as the counter without setting the never-remind
            // flag. Note that putInt takes the value first and the key second.
            prefs.putInt(1, "ADD_PDF_TOOLS_COUNTER");
        });
        neverRemind.setOnClickListener(v -> {
            prefs.putBoolean("PDF_TOOLS_NEVER_REMIND", true);
            setVisibility(GONE);
        });
    }

    public void openPdfTools() {
        setVisibility(GONE);
        // Opening the tools counts as acting on the card, so the never-remind flag is set before
        // the screen starts.
        prefs.putBoolean("PDF_TOOLS_NEVER_REMIND", true);
        PdfToolList toolListData = new PdfToolList();
        toolListData.operation = PDFOperation.PDF_TOOLKIT;
        Intent intent = new Intent(getContext(), AdvancePDFActivity.class);
        intent.putExtra("PDF_TOOL_LIST_DATA", toolListData);
        getContext().startActivity(intent);
    }

    /** Counts each check; true once the count passes 7, and then only once. */
    public static boolean shouldShow(Context context) {
        try {
            PreferenceStore prefs = ModuleAppConfig.instance.getPreferenceHelper();
            if (prefs.prefs.getBoolean("PDF_TOOLS_INFO_SHOWN", false)) return false;
            if (prefs.prefs.getBoolean("PDF_TOOLS_NEVER_REMIND", false)) return false;
            // With no saved counter, the default of 1 makes the first check store 2. Checks return
            // false up to 7, so the seventh check stores 8 and returns true.
            int counter = prefs.prefs.getInt("ADD_PDF_TOOLS_COUNTER", 1) + 1;
            prefs.putInt(counter, "ADD_PDF_TOOLS_COUNTER");
            if (counter <= 7) return false;
            // The shown flag is saved before returning, so every later check stops at the first
            // test.
            prefs.putBoolean("PDF_TOOLS_INFO_SHOWN", true);
            return true;
        } catch (Exception e) {
            // Any preference error is logged, and the card is not offered.
            ErrorLogger.log(e);
            return false;
        }
    }
}
