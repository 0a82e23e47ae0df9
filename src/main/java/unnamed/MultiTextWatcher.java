/*
 * Routes the three TextWatcher callbacks to a handler chosen by the tag, so one class can serve
 * many text fields. The tag and target are fixed at construction. Only the tag 0 branch of
 * onTextChanged does visible work: it casts the target to AdvancePdfUiHelper and searches the PDF
 * for the full current text. The after-change and before-change helpers have empty bodies, so
 * those callbacks return without effect for every tag. A tag outside 0 to 5 falls to the default
 * helper in each callback.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

// One watcher class shared by several screens; the tag selects which target reacts to the text.
public final class MultiTextWatcher implements TextWatcher {
    /**
     * Selects the branch in each callback; values 0 to 5 have their own helpers, and every other
     * value, whether negative or large, takes the default one.
     */
    public final int tag;
    /**
     * Held as Object and cast only in the branch that uses it, so a tag 0 watcher must be given an
     * AdvancePdfUiHelper, or the cast throws ClassCastException on the first text change.
     */
    public final Object target;

    public MultiTextWatcher(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    private final void checkEditableA(Editable editable) {
    }

    private final void checkEditableB(Editable editable) {
    }

    private final void checkEditableC(Editable editable) {
    }

    private final void checkEditableD(Editable editable) {
    }

    private final void checkEditableE(Editable editable) {
    }

    private final void checkEditableF(Editable editable) {
    }

    private final void checkEditableG(Editable editable) {
    }

    private final void onTextChangeH(int start, int count, int after, CharSequence charSequence) {
    }

    private final void onTextChangeI(int start, int count, int after, CharSequence charSequence) {
    }

    private final void onTextChangeJ(int start, int count, int after, CharSequence charSequence) {
    }

    private final void onTextChangeK(int start, int count, int after, CharSequence charSequence) {
    }

    private final void onTextChangeL(int start, int count, int after, CharSequence charSequence) {
    }

    private final void onTextChangeM(int start, int count, int after, CharSequence charSequence) {
    }

    private final void onTextChangeN(int start, int count, int after, CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Each case returns right after its helper, so exactly one helper runs per call.
        switch (this.tag) {
            case 0:
                checkEditableA(editable);
                return;
            case 1:
                checkEditableB(editable);
                return;
            case 2:
                checkEditableC(editable);
                return;
            case 3:
                checkEditableD(editable);
                return;
            case 4:
                checkEditableE(editable);
                return;
            case 5:
                checkEditableF(editable);
                return;
            default:
                checkEditableG(editable);
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // The helpers take the text as their last argument, so the arguments are reordered here;
        // start, count and after keep the meaning the framework gives them.
        switch (this.tag) {
            case 0:
                onTextChangeH(start, count, after, charSequence);
                return;
            case 1:
                onTextChangeI(start, count, after, charSequence);
                return;
            case 2:
                onTextChangeJ(start, count, after, charSequence);
                return;
            case 3:
                onTextChangeK(start, count, after, charSequence);
                return;
            case 4:
                onTextChangeL(start, count, after, charSequence);
                return;
            case 5:
                onTextChangeM(start, count, after, charSequence);
                return;
            default:
                onTextChangeN(start, count, after, charSequence);
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.tag) {
            case 0:
                // Each change searches the whole current text, not just the part that changed:
                // typing a, b, c in turn searches a, then ab, then abc.
                Object pdfHelper = this.target;
                // Comparing the string form with the empty string lets an emptied field return
                // before any search runs.
                if (TextUtils.equals(String.valueOf(charSequence), "")) {
                    return;
                }
                // the PDF view searches as the user types (as the search buttons do)
                ((AdvancePdfUiHelper) pdfHelper).activity.pdfView.search(String.valueOf(charSequence));
                return;
            default:
                return;
        }
    }
}
