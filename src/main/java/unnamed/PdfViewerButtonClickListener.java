package unnamed;

import android.view.View;

/**
 * Clicks on AdvancePDFActivity's search bar and action button, by kind: 0 closes the search, 1 and
 * 2 (previous / next hit) search the viewer again for the typed text, 3 the action button shown
 * without a document opens the PDF picker (as AdvancePdfViewClickListener kind 1).
 */
public final class PdfViewerButtonClickListener implements View.OnClickListener {
    public final AdvancePdfUiHelper helper;
    public final int kind;

    public PdfViewerButtonClickListener(AdvancePdfUiHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                helper.closeSearch();
                break;
            case 1:
            case 2:
                helper.activity.pdfView.search(helper.searchInput.getText().toString());
                break;
            default:
                helper.activity.launchFilePicker(null, true, null);
                break;
        }
    }
}
