/*
 * Dispatches a click on one entry of an attachment menu. The option code picks taking a photo (0),
 * choosing media (1) or, for any other value, choosing a document. Each choice is forwarded to the
 * picker callbacks, and the menu dialog is dismissed afterwards.
 */
package unnamed;

import android.view.View;

public final class ImagePickerOptionClickListener implements View.OnClickListener {
    public final int option;
    public final ImagePickerCallbacks picker;
    public final AttachmentMenuDialog dialog;

    public ImagePickerOptionClickListener(ImagePickerCallbacks imagePickerCallbacks, AttachmentMenuDialog attachmentMenuDialog, int history) {
        this.option = history;
        this.picker = imagePickerCallbacks;
        this.dialog = attachmentMenuDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.option) {
            case 0:
                ImagePickerCallbacks imagePickerCallbacks = this.picker;
                DismissableDialog attachmentMenuDialog = this.dialog;
                // Calling getClass() here only forces a NullPointerException when picker is null,
                // before the dialog is touched.
                imagePickerCallbacks.getClass();
                imagePickerCallbacks.onTakePhotoClicked();
                // Dismissal follows the callback, so if the callback throws, the dialog stays
                // shown.
                attachmentMenuDialog.dismiss();
                break;
            case 1:
                ImagePickerCallbacks imagePickerCallbacks2 = this.picker;
                DismissableDialog dismissableDialog = this.dialog;
                imagePickerCallbacks2.getClass();
                imagePickerCallbacks2.onSelectMediaClicked();
                dismissableDialog.dismiss();
                break;
            default:
                ImagePickerCallbacks imagePickerCallbacks3 = this.picker;
                DismissableDialog dismissableDialog2 = this.dialog;
                imagePickerCallbacks3.getClass();
                imagePickerCallbacks3.onSelectDocumentClicked();
                dismissableDialog2.dismiss();
                break;
        }
    }
}
