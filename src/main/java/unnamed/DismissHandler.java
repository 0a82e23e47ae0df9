/*
 * Dialog dismiss listener that picks its action by a kind code. For kind 0 it treats the target as
 * an ExternalIntentPdfViewer and finishes that activity when the dialog closes; any other kind
 * does nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.cv.docscanner.intents.ExternalIntentPdfViewer;

public final class DismissHandler implements DialogInterface.OnDismissListener {
    // Selects which dismiss action runs
    public final int kind;
    public final Object target;

    public DismissHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if a kind-0 handler was built with a target
                // of another type.
                ExternalIntentPdfViewer externalIntentPdfViewer = (ExternalIntentPdfViewer) this.target;
                externalIntentPdfViewer.finish();
                return;
            default:
                return;
        }
    }
}
