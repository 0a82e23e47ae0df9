/*
 * Defines a blur editing component: once the base class has built its view, it looks up the blur
 * feature from the component context and stores it. It reports layer type 1 and lists the blur
 * feature as its only dependency.
 */
package bellafen.editor.docscannereditor.ext.internal.cmp.component;

import android.view.View;
import android.view.ViewGroup;

import bellafen.editor.docscannereditor.ext.internal.cmp.component.base.BaseComponent;
import bellafen.editor.docscannereditor.ext.internal.cmp.core.ComponentContext;
import bellafen.editor.docscannereditor.ext.internal.cmp.core.ComponentFeature;
import bellafen.editor.docscannereditor.ext.internal.cmp.feature.BlurModel;

public class BlurComponent extends BaseComponent {

    private BlurModel blurController;

    @Override
    public View createView(ViewGroup parent, ComponentContext context) {
        View view = super.createView(parent, context);
        // The lookup goes through getComponentContext rather than the context parameter, so it is
        // done after the base createView call.
        blurController = getComponentContext().getFeature(BlurModel.class);
        return view;
    }

    @Override
    public void onFocusChanged(boolean focused) {
        super.onFocusChanged(focused);
    }

    @Override
    protected int getLayerType() {
        return 1;
    }

    @Override
    protected Class<? extends ComponentFeature>[] getDependencies() {
        return new Class[]{BlurModel.class};
    }

    protected BlurComponent() {
        // Passes label 0, no icon and no option view class to the base constructor.
        super(0, null, null);
    }

    public enum MODE {
        NO_FOCUS, RADIAL, LINEAR
    }

}
