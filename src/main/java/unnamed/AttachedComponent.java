package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The view of an attached tool panel (ComponentView) in the editor's tool container: holds the
 * panel's content and slides it in once it is laid out.
 */
public class AttachedComponent extends FrameLayout {
    public final ComponentView component;

    public AttachedComponent(ComponentView component, Context context, View content) {
        super(context);
        this.component = component;
        // The id lets the next panel of the tool stack sit above this one (EditorMainToolbarLayout);
        // the editor's background keeps the panel's rows readable over the page.
        setId(View.generateViewId());
        setBackgroundColor(0xFF303030);
        addView(content);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Laid out first, so the enter animation knows the panel's height.
        post(() -> {
            if (component.attached) {
                setVisibility(View.VISIBLE);
                component.createEnterAnimator(this).start();
            }
        });
    }
}
