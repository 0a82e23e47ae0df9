package unnamed;

import android.view.View;

import java.util.List;

/**
 * Base holder for views bound to an AdapterItem; subclasses must bind and unbind.
 */
public abstract class BaseBindableViewHolder extends androidx.recyclerview.widget.s {
    public BaseBindableViewHolder(View view) {
        super(view);
    }


    public abstract void bindView(AdapterItem item, List payloads);

    public abstract void unbindView(AdapterItem item);

    /**
     * Attach and detach hooks do nothing by default.
     */
    public void attachToWindow(AdapterItem item) {

    }

    public void detachFromWindow(AdapterItem item) {

    }

    /**
     * Called when AdapterItem can't be recycled properly
     */
    public boolean failedToRecycle(AdapterItem item) {
        // Returning false by default means the holder is not kept after a failed recycle.
        return false;
    }
}
