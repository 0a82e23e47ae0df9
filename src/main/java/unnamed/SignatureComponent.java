package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.cv.docscanner.cameraX.CaptureTypeMenuEnum;
import com.cv.docscanner.helper.ModuleAppConfig;

/**
 * EditorToolState's signature tool: the tool has no panel of its own.
 * A tap opens the camera's signature capture for request 101, as the signature screen's capture
 * mode does; its answer (SIGNATURE_SELECTION) comes back to PESEditActivity, which adds the
 * signature to the page as a sticker (addSignature).
 */
public class SignatureComponent extends ComponentModel {
    public SignatureComponent(int titleRes, IconDrawable icon) {
        super(titleRes, icon, (Class<? extends ComponentView>) null);
    }

    public final void open(Activity activity) {
        Intent intent = new Intent(activity, ModuleAppConfig.newCameraXActivityClass);
        intent.putExtra("CAPTURE_TYPE_ENUM_VALUE", CaptureTypeMenuEnum.SIGNATURE.name());
        intent.putExtra("onlySignatureMenu", true);
        activity.startActivityForResult(intent, 101);
    }
}
