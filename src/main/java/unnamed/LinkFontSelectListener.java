package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.cv.bellafen.common.pdf_helper.IPDFFontFamily;

/**
 * The font spinner of the PDF link dialog (PdfToolListener, as
 * FontSpinnerListener does for the header/footer font): the chosen entry names an IPDFFontFamily
 * (the spinner lists PdfDefaults.getAvailableFonts() by name) and becomes the link's font; an entry
 * that names none falls back to TIMES_ROMAN.
 */
public final class LinkFontSelectListener implements AdapterView.OnItemSelectedListener {
    public final PdfLinkDialog linkDialog;
    public final Spinner spinner;

    public LinkFontSelectListener(PdfLinkDialog linkDialog, Spinner spinner) {
        this.linkDialog = linkDialog;
        this.spinner = spinner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        try {
            linkDialog.linkSettings.fontFamily = IPDFFontFamily.valueOf(String.valueOf(spinner.getSelectedItem()));
        } catch (Exception e) {
            linkDialog.linkSettings.fontFamily = IPDFFontFamily.TIMES_ROMAN;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
