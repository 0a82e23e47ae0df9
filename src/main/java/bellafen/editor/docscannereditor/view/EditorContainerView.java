/*
 * A RelativeLayout that, on construction, inflates the editor container layout into itself, so
 * that layout's views become its children.
 */
package bellafen.editor.docscannereditor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import bellafen.editor.R$layout;

public class EditorContainerView extends RelativeLayout {

    public EditorContainerView(Context context) {
        // Delegates through the constructor chain so inflation happens only in the three-argument
        // constructor.
        this(context, null);
    }

    public EditorContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditorContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as root attaches the inflated views directly to this container.
        inflate(context, R$layout.editor_container_layout, this);
    }
}
