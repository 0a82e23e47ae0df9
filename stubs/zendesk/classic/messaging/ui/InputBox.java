package zendesk.classic.messaging.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for Zendesk classic messaging's InputBox (the Zendesk SDK is served by no registry
 * here; the support chat is not rebuilt). Used by ViewportTask, which reads only its height
 * to pad the message list above it: a plain container view.
 */
public class InputBox extends FrameLayout {

    public InputBox(Context context) {
        super(context);
    }

    public InputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
