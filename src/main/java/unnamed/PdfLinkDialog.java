package unnamed;

import androidx.fragment.app.FragmentManager;

import com.cv.bellafen.advancepdfpreview.activity.AdvancePDFActivity;
import com.google.android.material.textfield.TextInputEditText;

/**
 * The add-link dialog of the advance-PDF screen (PdfToolListener, LINK): its inputs and the link
 * settings of the current document they edit; SettingsDialogHandler (kind 4) applies them.
 */
public final class PdfLinkDialog {
    public AdvancePDFActivity activity;
    public FragmentManager fragmentManager;
    public LinkData linkSettings = new LinkData();
    public TextInputEditText titleInput;
    public TextInputEditText urlInput;
    public TextInputEditText sizeInput;
}
