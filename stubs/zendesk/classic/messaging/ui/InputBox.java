/*
 * Stand-in for Zendesk classic messaging's InputBox (the Zendesk SDK is served by no registry
 * here; the support chat is not rebuilt). Written from ViewportTask, which reads only its height
 * to pad the message list above it: a plain container view.
 */
package zendesk.classic.messaging.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class InputBox extends FrameLayout {

    public InputBox(Context context) {
        super(context);
    }

    public InputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
