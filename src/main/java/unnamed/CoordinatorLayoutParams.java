/*
 * Layout parameters for CoordinatorLayout children: gravity, anchor, keyline, inset edges and an
 * optional CoordinatorBehavior, plus per-layout flags and offsets. The XML constructor reads these
 * from the CoordinatorLayout_Layout attributes and can build the behavior by reflection from a
 * class name; every other constructor only sets defaults. A behavior is attached through
 * onAttachedToLayoutParams, and setBehavior detaches the old one before attaching a new one.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.R;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
    public CoordinatorBehavior behavior;
    public boolean behaviorChanged;
    public Object behaviorState;
    public boolean didAcceptNestedScroll;
    public boolean didBlockInteraction;
    public boolean didChangeAnchor;
    public View anchorView;
    /**
     * anchorId and keyline use -1 for unset, while gravity, anchorGravity, insetEdge and
     * dodgeInsetEdges use 0.
     */
    public int anchorId;
    public int anchorGravity;
    public boolean didLayoutRequested;
    public int gravity;
    public int insetEdge;
    public int keyline;
    public int dodgeInsetEdges;
    public int offsetX;
    public int offsetY;
    public View anchorDirectChild;
    public final Rect insetsRect;

    public CoordinatorLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        gravity = 0;
        anchorGravity = 0;
        keyline = -1;
        anchorId = -1;
        insetEdge = 0;
        dodgeInsetEdges = 0;
        insetsRect = new Rect();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CoordinatorLayout_Layout);
        gravity = a.getInteger(R.styleable.CoordinatorLayout_Layout_android_layout_gravity, 0);
        anchorId = a.getResourceId(R.styleable.CoordinatorLayout_Layout_layout_anchor, -1);
        anchorGravity = a.getInteger(R.styleable.CoordinatorLayout_Layout_layout_anchorGravity, 0);
        keyline = a.getInteger(R.styleable.CoordinatorLayout_Layout_layout_keyline, -1);
        insetEdge = a.getInt(R.styleable.CoordinatorLayout_Layout_layout_insetEdge, 0);
        dodgeInsetEdges = a.getInt(R.styleable.CoordinatorLayout_Layout_layout_dodgeInsetEdges, 0);
        // Records only that the attribute is present; an empty name leaves behavior null while the
        // flag stays true.
        behaviorChanged = a.hasValue(R.styleable.CoordinatorLayout_Layout_layout_behavior);
        if (behaviorChanged) {
            String name = a.getString(R.styleable.CoordinatorLayout_Layout_layout_behavior);
            CoordinatorBehavior resolved = null;
            if (!TextUtils.isEmpty(name)) {
                // Complete relative and package-less behavior class names.
                if (name.startsWith(".")) {
                    // For example ".MyBehavior" in an app whose package name is a.b becomes
                    // a.b.MyBehavior.
                    name = context.getPackageName() + name;
                } else if (name.indexOf('.') < 0) {
                    // A bare name such as MyBehavior gets CoordinatorLayout.u and a dot in front,
                    // and is left as is when that string is empty.
                    String packageName = CoordinatorLayout.u;
                    if (!TextUtils.isEmpty(packageName)) {
                        name = packageName + "." + name;
                    }
                }
                try {
                    // Constructors are cached in a per-thread map keyed by the completed class
                    // name and created on first use, so each name is looked up by reflection once
                    // per thread.
                    ThreadLocal constructors = CoordinatorLayout.w;
                    Map map = (Map) constructors.get();
                    if (map == null) {
                        map = new HashMap<>();
                        constructors.set(map);
                    }
                    Constructor constructor = (Constructor) map.get(name);
                    if (constructor == null) {
                        // The class is loaded without being initialised and must have a public
                        // constructor with the parameter types in CoordinatorLayout.v; newInstance
                        // below passes context and attrs.
                        constructor = Class.forName(name, false, context.getClassLoader())
                                .getConstructor(CoordinatorLayout.v);
                        constructor.setAccessible(true);
                        map.put(name, constructor);
                    }
                    resolved = (CoordinatorBehavior) constructor.newInstance(context, attrs);
                } catch (Exception e) {
                    // Any failure, from a missing class to a throwing constructor, goes to
                    // FailureUtils.fail with the class name.
                    FailureUtils.fail("Could not inflate Behavior subclass ".concat(name), e);
                    throw null;
                }
            }
            behavior = resolved;
        }
        // Recycled only after every attribute, the behavior name included, has been read from it.
        a.recycle();
        if (behavior != null) {
            behavior.onAttachedToLayoutParams(this);
        }
    }

    public CoordinatorLayoutParams(CoordinatorLayoutParams other) {
        // Coordinator fields start at their defaults; only what the superclass constructor copies
        // from other carries over.
        super(other);
        gravity = 0;
        anchorGravity = 0;
        keyline = -1;
        anchorId = -1;
        insetEdge = 0;
        dodgeInsetEdges = 0;
        insetsRect = new Rect();
    }

    public CoordinatorLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        gravity = 0;
        anchorGravity = 0;
        keyline = -1;
        anchorId = -1;
        insetEdge = 0;
        dodgeInsetEdges = 0;
        insetsRect = new Rect();
    }

    public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
        gravity = 0;
        anchorGravity = 0;
        keyline = -1;
        anchorId = -1;
        insetEdge = 0;
        dodgeInsetEdges = 0;
        insetsRect = new Rect();
    }

    public CoordinatorLayoutParams() {
        // Both sizes are -2, ViewGroup.LayoutParams.WRAP_CONTENT.
        super(-2, -2);
        gravity = 0;
        anchorGravity = 0;
        keyline = -1;
        anchorId = -1;
        insetEdge = 0;
        dodgeInsetEdges = 0;
        insetsRect = new Rect();
    }

    /**
     * Does nothing for the same instance; otherwise detaches the old behavior, clears
     * behaviorState, sets behaviorChanged and attaches the new one, so passing null just detaches.
     */
    public final void setBehavior(CoordinatorBehavior behavior) {
        if (CoordinatorLayoutParams.this.behavior != behavior) {
            if (CoordinatorLayoutParams.this.behavior != null) {
                CoordinatorLayoutParams.this.behavior.onDetachedFromLayoutParams();
            }
            CoordinatorLayoutParams.this.behavior = behavior;
            behaviorState = null;
            behaviorChanged = true;
            if (behavior != null) {
                behavior.onAttachedToLayoutParams(this);
            }
        }
    }

    /**
     * Type 0 reads didBlockInteraction, type 1 reads didAcceptNestedScroll, and any other type,
     * such as 2, returns false.
     */
    public final boolean isBlockingInteraction(int type) {
        if (type != 0) {
            if (type != 1) {
                return false;
            }
            return didAcceptNestedScroll;
        }
        return didBlockInteraction;
    }
}
