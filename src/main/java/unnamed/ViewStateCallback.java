package unnamed;

import android.widget.Toast;

/**
 * UI-thread continuation that sets a screen's state once background work ends; kind picks the
 * screen: 0 the PDF tool after adding the picked files (loading bar off, the document's changes
 * applied again, which appends the pages), 2 the Box login after its session is built (sign-in starts unless a
 * user is already signed in).
 */
public final class ViewStateCallback implements ValueMapper {
    public final Object target;
    public final int kind;

    public ViewStateCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object map(TaskResult result) {
        switch (kind) {
            case 0: {
                AdvancePdfUiHelper ui = (AdvancePdfUiHelper) target;
                ui.isLoading = false;
                ui.hideLoadingBar();
                if (result.isFaulted()) {
                    Toast.makeText(ui.activity, ErrorLogger.getErrorMessage(result.getError()), Toast.LENGTH_SHORT).show();
                    return null;
                }
                ui.activity.reloadPdfDocument(false);
                return null;
            }
            case 2: {
                BoxLoginHandler box = (BoxLoginHandler) target;
                if (result.isFaulted()) {
                    ErrorLogger.log(result.getError());
                    box.activity.showError();
                    return null;
                }
                if (box.boxSession.getUser() == null) {
                    box.handleClick();
                }
                return null;
            }
            default:
                return null;
        }
    }
}
