/*
 * Fills accessibility node info and events for a TextInputLayout. The wrapped original delegate
 * runs first, and the layout's state is then layered on top. The node text falls back from typed
 * text to hint to placeholder text, and errors prefer the error text over the counter overflow
 * description. Traversal and label links point at the start icon or the prefix view.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputAccessibilityDelegate extends DelegateWrapper {
    public final TextInputLayout inputLayout;
    public TextInputAccessibilityDelegate(TextInputLayout textInputLayout) {
        this.inputLayout = textInputLayout;
    }

    @Override
    public final void initializeNodeInfo(View host, NodeInfoWrapper nodeInfo) {
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.info;
        this.originalDelegate.onInitializeAccessibilityNodeInfo(host, accessibilityNodeInfo);
        TextInputLayout textInputLayout = this.inputLayout;
        EditText editText = textInputLayout.getEditText();
        CharSequence text = editText != null ? editText.getText() : null;
        CharSequence hint = textInputLayout.getHint();
        CharSequence error = textInputLayout.getError();
        CharSequence placeholderText = textInputLayout.getPlaceholderText();
        int counterMaxLength = textInputLayout.getCounterMaxLength();
        CharSequence counterOverflowDescription = textInputLayout.getCounterOverflowDescription();
        boolean z = !TextUtils.isEmpty(text);
        boolean z2 = !TextUtils.isEmpty(hint);
        boolean zV0 = textInputLayout.v0;
        boolean z3 = !TextUtils.isEmpty(error);
        boolean z4 = z3 || !TextUtils.isEmpty(counterOverflowDescription);
        String string = z2 ? hint.toString() : "";
        StartIconLayout startIconLayout = textInputLayout.b;
        View iconView = startIconLayout.iconView;
        // 0 is View.VISIBLE. A visible icon view is labelled by this node and comes before it in
        // traversal; otherwise the prefix view comes before it.
        if (iconView.getVisibility() == 0) {
            accessibilityNodeInfo.setLabelFor(iconView);
            accessibilityNodeInfo.setTraversalAfter(iconView);
        } else {
            accessibilityNodeInfo.setTraversalAfter(startIconLayout.prefixView);
        }
        // Typed text wins. Failing that, the hint is used, with ", " and the placeholder appended
        // when a placeholder exists and textInputLayout.v0 is false; with neither, the placeholder
        // stands alone. An empty field with hint "Name" and placeholder "required" reads "Name,
        // required".
        if (z) {
            nodeInfo.setText(text);
        } else if (!TextUtils.isEmpty(string)) {
            nodeInfo.setText(string);
            if (!zV0 && placeholderText != null) {
                nodeInfo.setText(string + ", " + ((Object) placeholderText));
            }
        } else if (placeholderText != null) {
            nodeInfo.setText(placeholderText);
        }
        // From API 26 the hint has its own field. Older versions overwrite the text with "text,
        // hint" or with the hint alone, which drops any placeholder set above.
        if (!TextUtils.isEmpty(string)) {
            if (Build.VERSION.SDK_INT >= 26) {
                nodeInfo.setHintText(string);
            } else {
                if (z) {
                    string = ((Object) text) + ", " + string;
                }
                nodeInfo.setText(string);
            }
            nodeInfo.setShowingHintText(!z);
        }
        // The max length is reported only when the text length equals the counter maximum, and -1
        // otherwise: with a maximum of 10, ten characters report 10 and nine report -1.
        accessibilityNodeInfo.setMaxTextLength(text == null || text.length() != counterMaxLength ? -1 : counterMaxLength);
        if (z4) {
            if (!z3) {
                error = counterOverflowDescription;
            }
            accessibilityNodeInfo.setError(error);
        }
        AppCompatTextView appCompatTextView = textInputLayout.k.y;
        if (appCompatTextView != null) {
            accessibilityNodeInfo.setLabelFor(appCompatTextView);
        }
        textInputLayout.c.b().m(nodeInfo);
    }

    @Override
    public final void populateEvent(View host, AccessibilityEvent accessibilityEvent) {
        super.populateEvent(host, accessibilityEvent);
        this.inputLayout.c.b().n(accessibilityEvent);
    }
}
