/*
 * Suspend block run at the end of a document save in the editor activity, with two behaviors
 * chosen by label. Label 0 only closes the page's save/share loading bar with false. Label 1 posts
 * a "Refresh" event and an auto cloud-sync event, closes the bar with true, opens the page's exit
 * dialog and shows a toast. create and invoke carry the activity and label forward, so each run
 * behaves like the instance it came from.
 */
package unnamed;

import android.widget.Toast;

import com.cv.bellafen.common.misc.UtilBusEvent.AutoAddCloudSync;
import com.cv.bellafen.pdfeditor.WEditorActivity;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SaveDocumentCoroutine extends SuspendLambda implements CoroutineFunction {

    public final WEditorActivity activity;
    public final int label;

    public SaveDocumentCoroutine(WEditorActivity wEditorActivity, Continuation3 continuation3, int i) {
        // Arity 2 matches invoke, which takes the coroutine scope and the continuation.
        super(2, continuation3);
        this.label = i;
        this.activity = wEditorActivity;
    }

    @Override
    public final Continuation3 create(Object obj, Continuation3 continuation3) {
        switch (this.label) {
            case 0:
                return new SaveDocumentCoroutine(this.activity, continuation3, 0);
            default:
                return new SaveDocumentCoroutine(this.activity, continuation3, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.label;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation3 continuation3 = (Continuation3) obj2;
        switch (i) {
            case 0:
                ((SaveDocumentCoroutine) create(coroutineScope, continuation3)).invokeSuspend(unit);
                return unit;
            default:
                ((SaveDocumentCoroutine) create(coroutineScope, continuation3)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.label;
        Unit unit = Unit.INSTANCE;
        WEditorActivity wEditorActivity = this.activity;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                wEditorActivity.getWebView().evaluateJavascript("ea.appController.closeSaveShareLoadingBar(false);", null);
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                Bindings.getInstance().post("Refresh");
                ToastHelper.of(Bindings.getInstance()).post(new UtilBusEvent.AutoAddCloudSync());
                wEditorActivity.getWebView().evaluateJavascript("ea.appController.closeSaveShareLoadingBar(true);", null);
                wEditorActivity.getWebView().evaluateJavascript("ea.appController.openExitDialog();", null);
                Toast.makeText(wEditorActivity, "Document Saved Successfully", 0).show();
                return unit;
        }
    }
}
