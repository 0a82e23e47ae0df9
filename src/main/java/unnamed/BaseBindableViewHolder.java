package unnamed;

import android.view.View;

import com.mikepenz.fastadapter.IItem;

import java.util.List;

/**
 * Base holder for views bound to a FastAdapter item; subclasses must bind and unbind.
 */
public abstract class BaseBindableViewHolder extends com.mikepenz.fastadapter.FastAdapter.ViewHolder<IItem> {
    public BaseBindableViewHolder(View view) {
        super(view);
    }


    public abstract void bindView(IItem item, List payloads);

    public abstract void unbindView(IItem item);

    /**
     * Attach and detach hooks do nothing by default.
     */
    public void attachToWindow(IItem item) {

    }

    public void detachFromWindow(IItem item) {

    }

    /**
     * Called when the item can't be recycled properly
     */
    public boolean failedToRecycle(IItem item) {
        // Returning false by default means the holder is not kept after a failed recycle.
        return false;
    }
}
