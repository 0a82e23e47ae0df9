/*
 * Abstract base whose four fields take a different role in each method, with list cast to match.
 * In the iterator methods they index and guard a TagArray. In applyDelegate they hold a tag key,
 * an SDK level and a notify value, and in readShort they bound a ByteBuffer read. Subclasses
 * supply how a view's tag is read, written and compared.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.nio.ByteBuffer;

public abstract class ViewTagIterator {
    public int cursor;
    public int lastReturned;
    public int expectedModCount;
    public Object list;

    public ViewTagIterator() {
        if (TabRectHelper.instance == null) {
            TabRectHelper.instance = new TabRectHelper(8);
        }
    }

    public void skipRemoved() {
        while (true) {
            int i = this.cursor;
            TagArray tagArray = (TagArray) this.list;
            // Moves past slots whose presence value is negative, stopping at the first
            // non-negative slot or at the end.
            if (i < tagArray.length && tagArray.presence[i] < 0) {
                this.cursor = i + 1;
            } else {
                return;
            }
        }
    }

    public void applyDelegate(View view, Object obj) {
        // On SDK levels at or above lastReturned the subclass writes the value itself and nothing
        // else runs.
        if (Build.VERSION.SDK_INT >= this.lastReturned) {
            setTagValue(view, obj);
            return;
        }
        Object tagValue;
        if (Build.VERSION.SDK_INT >= this.lastReturned) {
            tagValue = getTagValue(view);
        } else {
            tagValue = view.getTag(this.cursor);
            if (!((Class) this.list).isInstance(tagValue)) {
                tagValue = null;
            }
        }
        // On older levels the stored tag, or null when it is not of the class in list, decides
        // whether to update. An update first makes sure the view carries a DelegateWrapper: it
        // reuses the one inside a DelegateCompat, wraps any other delegate, or creates a new
        // wrapper.
        if (shouldUpdate(tagValue, obj)) {
            View.AccessibilityDelegate delegate = ViewAccessibility.getAccessibilityDelegate(view);
            DelegateWrapper delegateWrapper = null;
            if (delegate != null) {
                if (delegate instanceof DelegateCompat) {
                    delegateWrapper = ((DelegateCompat) delegate).wrapper;
                } else {
                    delegateWrapper = new DelegateWrapper(delegate);
                }
            }
            if (delegateWrapper == null) {
                delegateWrapper = new DelegateWrapper();
            }
            ViewAccessibility.setAccessibilityDelegate(view, delegateWrapper);
            view.setTag(this.cursor, obj);
            ViewAccessibility.notifyStateChanged(this.expectedModCount, view);
        }
    }

    public int readShort(int i) {
        // Reads a short at byte offset lastReturned + i; for example lastReturned 4 and i 2 read
        // bytes 6 and 7, and i at or above expectedModCount returns 0.
        if (i < this.expectedModCount) {
            return ((ByteBuffer) this.list).getShort(this.lastReturned + i);
        }
        return 0;
    }

    public void checkModCount() {
        if (((TagArray) this.list).modCount == this.expectedModCount) {
            return;
        }
        Checks.reportConcurrentModification();
    }

    public abstract Object getTagValue(View view);

    public abstract void setTagValue(View view, Object obj);

    public abstract boolean shouldUpdate(Object obj, Object obj2);

    public boolean hasNext() {
        return this.cursor < ((TagArray) this.list).length;
    }

    public void remove() {
        TagArray tagArray = (TagArray) this.list;
        checkModCount();
        if (this.lastReturned != -1) {
            tagArray.checkMutable();
            tagArray.removeAt(this.lastReturned);
            // Clearing lastReturned makes a second remove fail until next runs again. Resyncing
            // expectedModCount stops this iterator's own removal from counting as a concurrent
            // change.
            this.lastReturned = -1;
            this.expectedModCount = tagArray.modCount;
            return;
        }
        CoroutineUtils.reportInvalidState("Call next() before removing element from the iterator.");
    }

    // skips the shared TabRectHelper setup
    public ViewTagIterator(int i) {
    }
}
