package unnamed;

import android.content.Intent;
import android.view.View;

import com.cv.docscanner.SignatureActivity;
import com.cv.docscanner.activity.SignatureImportActivity;

/**
 * The signature list's two "add" controls (kind 0 the add card, kind 1 the add button): both open
 * the signature screen in its OPEN mode, where a new signature is drawn or imported; the list
 * reloads when that screen posts RefreshSignatureList.
 */
public final class SignatureClickListener implements View.OnClickListener {
    public final SignatureActivity activity;
    public final int kind;

    public SignatureClickListener(SignatureActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SignatureImportActivity.class);
        intent.putExtra("OPEN_MODE", SignatureImportActivity.Mode.OPEN.name());
        activity.startActivity(intent);
    }
}
