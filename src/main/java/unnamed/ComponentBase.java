/*
 * Abstract base with two untyped fields, state and helper, whose contents depend on which
 * constructor ran. Each concrete method assumes one layout and casts accordingly: register and
 * unregister need a ContextHolder in helper, release needs a RefCounter and an AwaitableResult,
 * setSpanPair needs an int[2], wrapMenuItem needs a Context in state, and getText needs a String.
 * Calling a method on an instance built with another layout fails with ClassCastException.
 * countLines and getLineOffset use only the abstract getSpanSize.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.util.SparseIntArray;
import android.view.MenuItem;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.util.ArrayList;

public abstract class ComponentBase {
    public Object state;
    public Object helper;

    public ComponentBase(Context context) {
        this.state = context;
    }

    public ComponentBase(ads_mobile_sdk.ey0 ey0, Continuation4 continuation4) {
        // getClass makes a null argument fail at once with NullPointerException.
        ey0.getClass();
        continuation4.getClass();
        this.state = ey0;
        this.helper = continuation4;
    }

    public ComponentBase(ContextHolder contextHolder) {
        this.helper = contextHolder;
    }

    public ComponentBase(BitBuffer bitBuffer) {
        this.state = bitBuffer;
        this.helper = new com.google.zxing.oned.rss.expanded.decoders.b(bitBuffer);
    }

    /**
     * Case 6 and the default leave state null; every value other than 4, 5 and 6 gets the int[2]
     * holder used by setSpanPair.
     */
    public ComponentBase(int case2) {
        switch (case2) {
            case 4:
                this.state = AtomicFlagFactory.create(1);
                this.helper = new AwaitableResult();
                break;
            case 5:
                this.state = new SparseIntArray();
                this.helper = new SparseIntArray();
                break;
            case 6:
                ArrayList<PlaceholderItem> placeholderItems = new ArrayList<>();
                this.helper = placeholderItems;
                placeholderItems.add(new PlaceholderItem());
                break;
            default:
                this.helper = new int[2];
        }
    }

    public abstract void onStart();
    public abstract void onStop();
    public abstract void onResume();
    public abstract void onPause();
    public abstract void onRefresh();
    public abstract void onDestroy();
    public abstract void handleEvent(ComponentEvent event);
    public abstract IntentFilter createIntentFilter();
    public abstract int getSpanCount();
    public abstract int[] getSpanOffsets(int line);
    public abstract String decodeText() throws FormatException, NotFoundException;
    public abstract int getSpanSize(int index);
    public abstract int[] getRowBits(int spanIndex);
    public abstract void dispose();

    /**
     * Drops any earlier registration first, so the receiver is never registered twice. An empty
     * filter leaves nothing registered and state null.
     */
    public void register() {
        unregister();
        IntentFilter intentFilter = createIntentFilter();
        if (intentFilter.countActions() == 0) return;
        // The receiver is created lazily here and reused until unregister clears it.
        if (state == null) state = new StateReceiver(this, 0);
        ((ContextHolder) helper).context.registerReceiver((StateReceiver) state, intentFilter);
    }

    public void unregister() {
        if (state != null) {
            try {
                ((ContextHolder) helper).context.unregisterReceiver((StateReceiver) state);
            } catch (IllegalArgumentException ignored) {}
            state = null;
        }
    }

    public void release() {
        RefCounter refCounter = (RefCounter) state;
        refCounter.getClass();
        // the last release signals the result and stops
        if (RefCounter.REF_COUNT.decrementAndGet(refCounter) == 0) {
            ((AwaitableResult) helper)
                    .post(new SignalAction(new Signal(2)));
            onStop();
        }
    }

    /**
     * Divides the offset from min by max, not by the range, then clamps to [0, 1]. For example,
     * value 30, min 10 and max 40 gives 20 / 40 = 0.5.
     */
    public static float fraction(int value, int min, int max) {
        return MathUtils.clamp((float) (value - min) / max, 0.0f, 1.0f);
    }

    // number of completed lines before the span at index, plus one if that span wraps
    public int countLines(int index, int maxWidth) {
        int spanSize = getSpanSize(index);
        // Trace with sizes 2, 2, 3, maxWidth 4 and index 2: the width reaches 2, then exactly 4,
        // which counts a line and resets to 0; 0 + 3 fits, so the result is 1.
        int lineCount = 0, newSpan = 0;
        for (int i = 0; i < index; i++) {
            int spanSize1 = getSpanSize(i);
            int lineWidth = newSpan + spanSize1;
            if (lineWidth == maxWidth) {
                lineCount++;
                lineWidth = 0;
            } else if (lineWidth > maxWidth) {
                lineCount++;
                // An overflowing span starts the next line and becomes its only content.
                lineWidth = spanSize1;
            }
            newSpan = lineWidth;
        }
        if (newSpan + spanSize > maxWidth) lineCount++;
        return lineCount;
    }

    /**
     * Returns the column where the span at index starts. With sizes 1, 2, 2, maxWidth 4 and index
     * 1, the offset is 1 and 1 + 2 fits, so 1; for index 2 the offset 3 + 2 overflows, so 0.
     */
    public int getLineOffset(int index, int maxWidth) {
        int spanSize = getSpanSize(index);
        if (spanSize == maxWidth) return 0;
        int lineOffset = 0;
        for (int i = 0; i < index; i++) {
            int spanSize1 = getSpanSize(i);
            lineOffset += spanSize1;
            if (lineOffset == maxWidth) lineOffset = 0;
            else if (lineOffset > maxWidth) lineOffset = spanSize1;
        }
        return lineOffset + spanSize <= maxWidth ? lineOffset : 0;
    }

    public int[] setSpanPair(int x, int y) {
        // Negative or equal values return null and leave the holder untouched. The returned array
        // is the shared helper, so the next call overwrites it.
        if (x < 0 || y < 0 || x == y) return null;
        int[] holder = (int[]) this.helper;
        holder[0] = x;
        holder[1] = y;
        return holder;
    }

    public void clearSparseArray() { ((SparseIntArray) state).clear(); }

    public MenuItem wrapMenuItem(MenuItem item) {
        if (item instanceof RawMenuItem) {
            RawMenuItem rawItem = (RawMenuItem) item;
            // The map is created on first use, and each raw item keeps a single wrapper, so
            // repeated calls return the same MenuItem.
            if (helper == null) helper = new MenuItemMap(0);
            MenuItem menuItem = (MenuItem) ((MenuItemMap) helper).get(rawItem);
            if (menuItem == null) {
                menuItem = new MenuItemWrapper((Context) state, rawItem);
                ((MenuItemMap) helper).put(rawItem, menuItem);
            }
            return menuItem;
        }
        return item;
    }

    public String getText() {
        String text = (String) state;
        if (text == null) {
            ObjectUtils.throwUninitialized("text");
            // Reached only if throwUninitialized returns, and then it raises NullPointerException.
            throw null;
        }
        return text;
    }

    public Object runOnUiThreadIfEnabled(ActionFunction action, ContinuationImpl continuation) {
        ads_mobile_sdk.ks settings = (ads_mobile_sdk.ey0) state;
        settings.getClass();
        // The flag defaults to false. When it is true, the action runs through withContext with
        // helper as the context; otherwise it runs directly with the caller's continuation.
        if ((Boolean) settings.a("gads:call_all_methods_on_ui_thread:enabled", Boolean.FALSE, ads_mobile_sdk.as.a$19)) {
            return ObjectUtils.withContext((Continuation4) helper, new SuspendWrapper(2, null, action), continuation);
        }
        return action.invoke(continuation);
    }
}
