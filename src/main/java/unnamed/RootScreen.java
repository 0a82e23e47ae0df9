package unnamed;

import com.cv.bellafen.common.model.EDITING_MODE;
import com.cv.docscanner.R;

/**
 * The editor's main menu: the screen at the bottom of the tool-screen stack (ScreenStackController),
 * shown by EditMenuComponentView with the tools of EditorToolState. Its title names the editor
 * (passport photo or document).
 */
public class RootScreen extends ComponentModel {
    public RootScreen() {
        super(MultiDocsHelper.editingMode == EDITING_MODE.PASSPORT_PHOTO_EDITING ? R.string.passport_photo : R.string.document_editor,
                null, EditMenuComponentView.class);
    }
}
