/*
 * Base class for adapter list items that carry an identifier, a parent, optional sub-items, and
 * selection and expansion state. getViewHolder inflates the subclass's getLayoutRes into the given
 * parent and passes the view to createViewHolder. The with* setters change one field and return
 * the same object so calls can be chained. Equality and hashing use only the identifier and the
 * exact runtime class. Subclasses supply the layout, the holder creation and bindView, while
 * attach, detach and recycle are fixed no-ops and unbindView clears the view's animation.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AbstractItem2 implements AdapterItem, ExpandableItem, FlexibleItem {

    public AbstractItem2 parent;
    /**
     * Stays null until the first addSubItems call, so getSubItems returns null for an item that
     * never received children.
     */
    public ArrayList subItems;
    /**
     * Every item starts at -1, so two items of the same class whose identifiers were never set
     * compare equal and share a hash code.
     */
    public long identifier = -1;
    public boolean selected = false;
    public boolean selectable = true;
    public boolean expanded = false;

    @Override
    public final void attachToWindow(androidx.recyclerview.widget.s holder) {
    }

    public abstract androidx.recyclerview.widget.s createViewHolder(View view);

    @Override
    public abstract void bindView(androidx.recyclerview.widget.s holder, List payloads);

    /**
     * Each child's parent is set before the children are appended, so every added child already
     * points back here. Duplicates are appended again without any check.
     */
    public final void addSubItems(AbstractItem2... items) {
        if (this.subItems == null) {
            this.subItems = new ArrayList();
        }
        for (AbstractItem2 item : items) {
            item.parent = this;
        }
        Collections.addAll(this.subItems, items);
    }

    @Override
    public final void detachFromWindow(androidx.recyclerview.widget.s holder) {
    }

    @Override
    public final boolean equals(Object obj) {
        // Uses getClass() rather than instanceof, so a subclass instance never equals a base or
        // sibling instance, even when the identifiers match.
        if (this == obj) {
            return true;
        }
        return obj != null && getClass() == obj.getClass() && this.identifier == ((AbstractItem2) obj).identifier;
    }

    @Override
    public final boolean failedToRecycle(androidx.recyclerview.widget.s holder) {
        return false;
    }

    public MenuClickHandler getPopupItem() {
        return null;
    }

    @Override
    public final long getIdentifier() {
        return this.identifier;
    }

    @Override
    public abstract int getLayoutRes();

    @Override
    public final AdapterItem getParent() {
        return this.parent;
    }

    @Override
    public final List getSubItems() {
        return this.subItems;
    }

    @Override
    public final androidx.recyclerview.widget.s getViewHolder(ViewGroup viewGroup) {
        // Passing false for attachToRoot makes the parent supply only the layout parameters; the
        // inflated view is returned unattached.
        return createViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(getLayoutRes(), viewGroup, false));
    }

    @Override
    public final int hashCode() {
        // Hashes the identifier alone, which matches equals because the exact-class check only
        // narrows equality further.
        return Long.valueOf(this.identifier).hashCode();
    }

    @Override
    public final boolean isAutoExpanding() {
        return true;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final boolean isExpanded() {
        return this.expanded;
    }

    @Override
    public final boolean isSelectable() {
        return this.selectable;
    }

    @Override
    public final boolean isSelected() {
        return this.selected;
    }

    @Override
    public final void unbindView(androidx.recyclerview.widget.s holder) {
        // Stops any animation still running on the holder's itemView when the item is unbound.
        holder.itemView.clearAnimation();
    }

    @Override
    public final Object withIdentifier(long identifier) {
        this.identifier = identifier;
        return this;
    }

    @Override
    public final Object withIsExpanded(boolean expanded) {
        this.expanded = expanded;
        return this;
    }

    @Override
    public final Object withParent(AdapterItem adapterItem) {
        // The cast means an AdapterItem that is not an AbstractItem2 fails here with
        // ClassCastException.
        this.parent = (AbstractItem2) adapterItem;
        return this;
    }

    @Override
    public final Object withSetSelected(boolean selected) {
        this.selected = selected;
        return this;
    }
}
