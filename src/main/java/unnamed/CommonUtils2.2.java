/*
 * Static helpers for several separate jobs: walking modifier nodes up to ancestors or down through
 * descendants and handing key-matched nodes to a visitor; locating paragraphs by character or line
 * index; turning a Drawable into a pooled bitmap resource; finding an emoji font provider; Base64
 * encoding and decoding; computing a combinatorial value from element widths; and converting
 * between pixels and dp. Most methods stand alone, with a few internal links: base64EncodeToString
 * wraps base64Encode, getRssValue calls binomial repeatedly, and the dp helpers read density
 * through getDisplayMetrics. The shared state is small: toBitmapResource uses the static
 * NO_RECYCLE_POOL, and getOutlinedImageIcon caches its vector in a static field. The four
 * traversal methods expect an attached start node.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.TraversableNode$Companion$TraverseDescendantsAction;
import androidx.savedstate.R;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VersionInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;

import org.json.JSONObject;

// library members of CommonUtils2 that no app code calls (Compose node traversal and text layout, material carousel keylines,
// CameraX state errors, Glide bitmap pool, emoji2 config, android.util.Base64 copy, zxing RSS-14 values, next-gen ads
// prerequisites); not compiled.
public abstract class CommonUtils2 {
    /**
     * Holds the vector after the first getOutlinedImageIcon call so later calls return that same
     * instance without rebuilding the path.
     */
    public static ImageVector outlinedImageCache$delegate;
    /**
     * Pool handed to BitmapResource.obtain in toBitmapResource whenever the bitmap was not drawn
     * by that method, so the resource is not tied to the caller's pool.
     */
    public static final NoRecycleBitmapPool NO_RECYCLE_POOL = new NoRecycleBitmapPool((byte) 0, 16);
    public static final ServiceFactory SERVICE_FACTORY = new ServiceFactory(25);
    public static final void invalidateNode(NodeOwner owner) {
        NodeUtil.requireLayoutNode(owner).E();
    }

    /**
     * Returns true only for 1, 2, 4 and 6; 0, 3, 5, every value above 6 and every negative value
     * give false.
     */
    public static boolean isRetryableType(int i) {
        return i == 6 || i == 1 || i == 2 || i == 4;
    }

    /**
     * Size, offset, unadjustedOffset and cutoff are interpolated by fraction f. The three flags
     * are not interpolated; they come whole from one side, the first spec while f is below 0.5 and
     * the second from 0.5 on. For example, f = 0.3 keeps the first spec's isFocal, isAnchor and
     * isPivot, and f = 0.5 already takes all three from the second.
     */
    public static final KeylineSpec lerpKeyline(KeylineSpec keylineSpec, KeylineSpec keylineSpec2, float f) {
        return new KeylineSpec(CompositeBase.interpolate(keylineSpec.size, keylineSpec2.size, f), CompositeBase.interpolate(keylineSpec.offset, keylineSpec2.offset, f), CompositeBase.interpolate(keylineSpec.unadjustedOffset, keylineSpec2.unadjustedOffset, f), f < 0.5f ? keylineSpec.isFocal : keylineSpec2.isFocal, f < 0.5f ? keylineSpec.isAnchor : keylineSpec2.isAnchor, (f < 0.5f ? keylineSpec : keylineSpec2).isPivot, CompositeBase.interpolate(keylineSpec.cutoff, keylineSpec2.cutoff, f));
    }

    /**
     * The new CallbackElement goes after every element already in modifier, because then appends
     * to the existing chain.
     */
    public static final ModifierChain withCallbackElement(ModifierChain modifier, Invokable callback) {
        return modifier.then(new CallbackElement(callback));
    }

    /**
     * A ResultWrapper is replaced by whatever ResultUtils.unwrap gives for its value. Any other
     * object, including null, is returned unchanged.
     */
    public static final Object unwrapResult(Object obj) {
        return obj instanceof ResultWrapper ? ResultUtils.unwrap(((ResultWrapper) obj).value) : obj;
    }

    public static final boolean isMobileAdsVersionSupported() {
        VersionInfo version = MobileAds.getVersion();
        VersionInfo minimum = new VersionInfo(1, 2, 0);
        // Compares major, then minor, then micro against 1.2.0, and each lower part is checked
        // only when the higher parts are equal. For example, 1.1.9 fails on minor, 1.2.0 passes on
        // micro equality, and 2.0.0 passes on major alone.
        return version.getMajorVersion() > minimum.getMajorVersion() || version.getMajorVersion() == minimum.getMajorVersion()
                && (version.getMinorVersion() > minimum.getMinorVersion() || version.getMinorVersion()
                == minimum.getMinorVersion() && version.getMicroVersion() >= minimum.getMicroVersion());
    }

    public static CameraStateError toCameraStateError(int error) {
        // Starts at 6, and several inputs return with it unchanged. The full mapping traced
        // through the branches is 0→6, 1→2, 2→1, 3→5, 4→3, 5→6, 6→2, 7→6, 8→6, 9→4, 10→7, and 11,
        // 12 and 13→6. Any other input is reported and gives null.
        int code = 6;
        if (error != 0) {
            // shared is overwritten on the way down (1, then 5, then 7). Inputs 2, 3 and 10 copy
            // its current value into code, which is why they end as 1, 5 and 7.
            int shared = 1;
            if (error != 1) {
                if (error != 2) {
                    shared = 5;
                    if (error != 3) {
                        if (error == 4) {
                            code = 3;
                        } else if (error != 5) {
                            if (error == 6) {
                                code = 2;
                            } else {
                                shared = 7;
                                if (error != 7 && error != 8) {
                                    if (error == 9) {
                                        code = 4;
                                    } else if (error != 10) {
                                        if (error != 11 && error != 12 && error != 13) {
                                            DebugLog.report(CameraErrors.describe(error), "Unexpected CameraError: ");
                                            return null;
                                        }
                                    } else {
                                        code = shared;
                                    }
                                }
                            }
                        }
                    } else {
                        code = shared;
                    }
                } else {
                    code = shared;
                }
            } else {
                code = 2;
            }
        }
        return new CameraStateError(code);
    }

    /**
     * Walks upward from the node just above start, first within start's own layout node and then
     * through each layout node reached by u(). Every KeyedNode whose key() equals key is passed to
     * visitor, and the walk stops as soon as visitor returns false.
     */
    public static final void visitAncestorsWithKey(ModifierNode start, Object key, Invokable visitor) {
        // AssertUtils.fail is called for an unattached start. The parent links read below are the
        // ones on start.node.
        if (!start.node.attached) {
            AssertUtils.fail("visitAncestors called on an unattached node");
        }
        ModifierNode current = start.node.parent;
        LayoutNode layoutNode = NodeUtil.requireLayoutNode(start);
        while (layoutNode != null) {
            // only nodes whose kind mask has bit 0x40000 are visited
            if ((((ModifierNode) layoutNode.G.g).aggregateMask & 0x40000) != 0) {
                // Follows parent links through the current layout node's modifier chain and only
                // looks further at entries whose own kindMask has the bit.
                for (; current != null; current = current.parent) {
                    if ((current.kindMask & 0x40000) != 0) {
                        ModifierNode candidate = current;
                        // Pending delegates are kept in stack, which is only allocated when a
                        // BranchNode has two or more matching children. The usual single-child
                        // case therefore needs no allocation.
                        NodeStack stack = null;
                        while (candidate != null) {
                            if (candidate instanceof KeyedNode) {
                                KeyedNode keyed = (KeyedNode) candidate;
                                boolean proceed = true;
                                // A KeyedNode with a different key is skipped but does not stop
                                // the walk. Only the visitor's false result ends the whole method.
                                if (key.equals(keyed.key())) {
                                    proceed = (Boolean) visitor.invoke(keyed);
                                }
                                if (!proceed) {
                                    return;
                                }
                            } else if ((candidate.kindMask & 0x40000) != 0 && candidate instanceof BranchNode) {
                                ModifierNode delegate = ((BranchNode) candidate).children;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindMask & 0x40000) != 0) {
                                        // When a second matching child shows up, the first child
                                        // already held in candidate is moved onto the stack, so
                                        // every child ends up pushed and none is lost.
                                        if (++count == 1) {
                                            candidate = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new NodeStack(new ModifierNode[16]);
                                            }
                                            if (candidate != null) {
                                                stack.add(candidate);
                                                candidate = null;
                                            }
                                            stack.add(delegate);
                                        }
                                    }
                                }
                                // With one matching child the inner while loop goes on with
                                // candidate set to that child. With zero or several, the next
                                // candidate comes from the stack.
                                if (count == 1) {
                                    continue;
                                }
                            }
                            candidate = NodeUtil.popNode(stack);
                        }
                    }
                }
            }
            // Moves on to the layout node returned by u() and goes on from the node in its chain's
            // f field. If there is no such layout node or chain, current becomes null and the
            // outer loop ends once layoutNode is null.
            layoutNode = layoutNode.u();
            if (layoutNode != null) {
                ModifierNodeChain chain = layoutNode.G;
                if (chain != null) {
                    current = (TailNode) chain.f;
                    continue;
                }
            }
            current = null;
        }
    }

    /**
     * Same upward walk as visitAncestorsWithKey, with a different match rule. A node is passed to
     * visitor only when its key() equals start's key() by ObjectUtils.areEqual and it has exactly
     * the same runtime class as start.
     */
    public static final void visitAncestors(KeyedNode start, Invokable visitor) {
        ModifierNode startNode = (ModifierNode) start;
        if (!startNode.node.attached) {
            AssertUtils.fail("visitAncestors called on an unattached node");
        }
        ModifierNode current = startNode.node.parent;
        LayoutNode layoutNode = NodeUtil.requireLayoutNode(start);
        while (layoutNode != null) {
            if ((((ModifierNode) layoutNode.G.g).aggregateMask & 0x40000) != 0) {
                for (; current != null; current = current.parent) {
                    if ((current.kindMask & 0x40000) != 0) {
                        ModifierNode candidate = current;
                        NodeStack stack = null;
                        while (candidate != null) {
                            if (candidate instanceof KeyedNode) {
                                KeyedNode keyed = (KeyedNode) candidate;
                                boolean proceed = true;
                                // Requiring the same runtime class means a node of another
                                // KeyedNode type is never handed to visitor, even when its key is
                                // equal.
                                if (ObjectUtils.areEqual(start.key(), keyed.key()) && start.getClass() == keyed.getClass()) {
                                    proceed = (Boolean) visitor.invoke(keyed);
                                }
                                if (!proceed) {
                                    return;
                                }
                            } else if ((candidate.kindMask & 0x40000) != 0 && candidate instanceof BranchNode) {
                                ModifierNode delegate = ((BranchNode) candidate).children;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindMask & 0x40000) != 0) {
                                        if (++count == 1) {
                                            candidate = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new NodeStack(new ModifierNode[16]);
                                            }
                                            if (candidate != null) {
                                                stack.add(candidate);
                                                candidate = null;
                                            }
                                            stack.add(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            candidate = NodeUtil.popNode(stack);
                        }
                    }
                }
            }
            layoutNode = layoutNode.u();
            if (layoutNode != null) {
                ModifierNodeChain chain = layoutNode.G;
                if (chain != null) {
                    current = (TailNode) chain.f;
                    continue;
                }
            }
            current = null;
        }
    }

    /**
     * Depth-first walk below root. Each KeyedNode whose key() equals key is passed to visitor, and
     * the returned action controls the walk. CancelTraversal ends the method,
     * SkipSubtreeAndContinueTraversal drops the rest of the current stack entry and its children,
     * and any other action continues.
     */
    public static final void traverseDescendantsWithKey(NodeReference root, String key, Invokable visitor) {
        if (!((ModifierNode) root).node.attached) {
            AssertUtils.fail("visitSubtreeIf called on an unattached node");
        }
        // Work stack of modifier nodes. Entries are taken from the end, so the most recently
        // pushed node is handled first.
        NodeStack stack = new NodeStack(new ModifierNode[16]);
        ModifierNode rootNode = ((ModifierNode) root).node;
        ModifierNode firstChild = rootNode.child;
        // If root's node has no child in its own chain, the walk starts from whatever
        // NodeUtil.pushChildren adds for it. Otherwise it starts from that first child.
        if (firstChild == null) {
            NodeUtil.pushChildren(stack, rootNode);
        } else {
            stack.add(firstChild);
        }
        nextNode: while (true) {
            int index = stack.size;
            if (index == 0) {
                return;
            }
            index--;
            ModifierNode node = (ModifierNode) stack.removeAt(index);
            // aggregateMask is tested before kindMask. When the popped node's aggregateMask lacks
            // the bit, its entries are not scanned, but the children pushChildren adds are still
            // visited.
            if ((node.aggregateMask & 0x40000) != 0) {
                // Walks forward along child links and stops at the first detached entry, so
                // detached nodes and everything after them in this chain are never offered to
                // visitor.
                for (ModifierNode entry = node; entry != null && entry.attached; entry = entry.child) {
                    if ((entry.kindMask & 0x40000) != 0) {
                        ModifierNode candidate = entry;
                        NodeStack branchStack = null;
                        while (candidate != null) {
                            if (candidate instanceof KeyedNode) {
                                KeyedNode keyed = (KeyedNode) candidate;
                                TraversableNode$Companion$TraverseDescendantsAction action;
                                // Non-matching keys act like ContinueTraversal, so they neither
                                // cancel nor skip anything.
                                if (key.equals(keyed.key())) {
                                    action = (TraversableNode$Companion$TraverseDescendantsAction) visitor.invoke(keyed);
                                } else {
                                    action = TraversableNode$Companion$TraverseDescendantsAction.ContinueTraversal;
                                }
                                if (action == TraversableNode$Companion$TraverseDescendantsAction.CancelTraversal) {
                                    return;
                                }
                                if (action
                                        == TraversableNode$Companion$TraverseDescendantsAction.SkipSubtreeAndContinueTraversal) {
                                    // Jumping to the labelled loop skips the pushChildren call at
                                    // the bottom. That is how a skip drops every node below the
                                    // current stack entry.
                                    continue nextNode;
                                }
                            } else if ((candidate.kindMask & 0x40000) != 0 && candidate instanceof BranchNode) {
                                ModifierNode delegate = ((BranchNode) candidate).children;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindMask & 0x40000) != 0) {
                                        if (++count == 1) {
                                            candidate = delegate;
                                        } else {
                                            if (branchStack == null) {
                                                branchStack = new NodeStack(new ModifierNode[16]);
                                            }
                                            if (candidate != null) {
                                                branchStack.add(candidate);
                                                candidate = null;
                                            }
                                            branchStack.add(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            candidate = NodeUtil.popNode(branchStack);
                        }
                    }
                }
            }
            // Children are pushed only after the whole chain of the popped node has been scanned
            // without a skip or a cancel.
            NodeUtil.pushChildren(stack, node);
        }
    }

    /**
     * Same walk as traverseDescendantsWithKey. A node counts as a match when its key() equals
     * root's key() by ObjectUtils.areEqual and its runtime class is identical to root's class.
     */
    public static final void traverseDescendants(KeyedNode root, Invokable visitor) {
        if (!((ModifierNode) root).node.attached) {
            AssertUtils.fail("visitSubtreeIf called on an unattached node");
        }
        NodeStack stack = new NodeStack(new ModifierNode[16]);
        ModifierNode rootNode = ((ModifierNode) root).node;
        ModifierNode firstChild = rootNode.child;
        if (firstChild == null) {
            NodeUtil.pushChildren(stack, rootNode);
        } else {
            stack.add(firstChild);
        }
        nextNode: while (true) {
            int index = stack.size;
            if (index == 0) {
                return;
            }
            index--;
            ModifierNode node = (ModifierNode) stack.removeAt(index);
            if ((node.aggregateMask & 0x40000) != 0) {
                for (ModifierNode entry = node; entry != null && entry.attached; entry = entry.child) {
                    if ((entry.kindMask & 0x40000) != 0) {
                        ModifierNode candidate = entry;
                        NodeStack branchStack = null;
                        while (candidate != null) {
                            if (candidate instanceof KeyedNode) {
                                KeyedNode keyed = (KeyedNode) candidate;
                                TraversableNode$Companion$TraverseDescendantsAction action;
                                // Because the class must match exactly, subclasses and other
                                // KeyedNode implementations with equal keys get ContinueTraversal
                                // and are not shown to visitor.
                                if (ObjectUtils.areEqual(root.key(), keyed.key()) && root.getClass() == keyed.getClass()) {
                                    action = (TraversableNode$Companion$TraverseDescendantsAction) visitor.invoke(keyed);
                                } else {
                                    action = TraversableNode$Companion$TraverseDescendantsAction.ContinueTraversal;
                                }
                                if (action == TraversableNode$Companion$TraverseDescendantsAction.CancelTraversal) {
                                    return;
                                }
                                if (action
                                        == TraversableNode$Companion$TraverseDescendantsAction.SkipSubtreeAndContinueTraversal) {
                                    continue nextNode;
                                }
                            } else if ((candidate.kindMask & 0x40000) != 0 && candidate instanceof BranchNode) {
                                ModifierNode delegate = ((BranchNode) candidate).children;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindMask & 0x40000) != 0) {
                                        if (++count == 1) {
                                            candidate = delegate;
                                        } else {
                                            if (branchStack == null) {
                                                branchStack = new NodeStack(new ModifierNode[16]);
                                            }
                                            if (candidate != null) {
                                                branchStack.add(candidate);
                                                candidate = null;
                                            }
                                            branchStack.add(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            candidate = NodeUtil.popNode(branchStack);
                        }
                    }
                }
            }
            NodeUtil.pushChildren(stack, node);
        }
    }

    /**
     * Builds ParagraphIntrinsics from text, style, density and fontResolver, passing EmptyItems
     * for both list arguments. It then wraps them in a TextParagraph with maxLines, a fixed 1 and
     * the constraints value.
     */
    public static TextParagraph createParagraph(String text, TextStyleSpec style, long constraints, DensityInfo density, FontResolver fontResolver, int maxLines) {
        EmptyItems empty = EmptyItems.INSTANCE;
        return new TextParagraph(new ParagraphIntrinsics(text, style, empty, empty, fontResolver, density), maxLines, 1, constraints);
    }

    public static ads_mobile_sdk.fe2 parsePrerequisites(ConfigHolder dm) {
        try {
            int impression = ads_mobile_sdk.su1.a(dm, "impression_prerequisite", 0);
            // Values stored as ints are mapped: 1 gives CLICK, 2 gives NOTIFICATION_CLICK, and 0
            // or any other number gives UNDEFINED.
            ads_mobile_sdk.ee2 impressionPrerequisite = impression != 0
                    ? impression != 1 ? impression != 2 ? ads_mobile_sdk.ee2.UNDEFINED : ads_mobile_sdk.ee2.NOTIFICATION_CLICK
                    : ads_mobile_sdk.ee2.CLICK : ads_mobile_sdk.ee2.UNDEFINED;
            int click = ads_mobile_sdk.su1.a(dm, "click_prerequisite", 0);
            ads_mobile_sdk.ee2 clickPrerequisite = click != 0
                    ? click != 1 ? click != 2 ? ads_mobile_sdk.ee2.UNDEFINED : ads_mobile_sdk.ee2.NOTIFICATION_CLICK
                    : ads_mobile_sdk.ee2.CLICK : ads_mobile_sdk.ee2.UNDEFINED;
            // The notification flag uses false as its fallback argument, just as the two int reads
            // use 0.
            boolean notificationFlowEnabled = ads_mobile_sdk.su1.a(dm, "notification_flow_enabled", false);
            return new ads_mobile_sdk.fe2(impressionPrerequisite, clickPrerequisite, notificationFlowEnabled);
        } catch (Exception e) {
            // Any exception while reading becomes a null result. Before returning, the exception's
            // message, or its class name when the message is null, is added to the messages list
            // of the report built by Utils2.buildErrorReport.
            ArrayList s = Utils2.buildErrorReport(e).messages;
            String message = e.getMessage();
            s.add(message == null ? e.getClass().getName() : message);
            return null;
        }
    }

    public static final int hexDigitValue(char c) {
        // ':' is the character right after '9', so this range is exactly '0'..'9'. For example,
        // '7' minus 48 gives 7.
        if ('0' <= c && c < ':') {
            return c - 48;
        }
        // 'g' follows 'f', so lower-case 'a'..'f' map to 10..15. For example, 'b' is 98 and 98 -
        // 87 = 11.
        if ('a' <= c && c < 'g') {
            return c - 87;
        }
        // Upper-case 'A'..'F' map to 10..15 in the same way. For example, 'F' is 70 and 70 - 55 =
        // 15.
        if ('A' <= c && c < 'G') {
            return c - 55;
        }
        // Any other character goes to Errors.throwIllegalArgument with the offending character in
        // the message. The 0 after it is only reached if that call returns.
        Errors.throwIllegalArgument(TextJoin.concat("Unexpected hex digit: ", c));
        return 0;
    }

    public static final View requireView(ModifierNode node) {
        // Uses the interop view held by the layout node that owns node. If the holder is missing
        // or gives back no view, Errors.throwIllegalState is called.
        InteropViewHolder holder = NodeUtil.requireLayoutNode(node.node).p;
        View interopView;
        if (holder != null) {
            interopView = holder.getInteropView();
        } else {
            interopView = null;
        }
        if (interopView != null) {
            return interopView;
        }
        Errors.throwIllegalState("Could not fetch interop view");
        return null;
    }

    public static String formatBytes(int start, int end, byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        while (start < end) {
            sb.append(String.format("", Byte.valueOf(bytes[start])));
            start++;
        }
        return sb.toString();
    }

    // Binomial coefficient: number of ways to choose k out of n.
    public static int binomial(int n, int k) {
        // Swaps the values so that rest holds the smaller of k and n - k. The product then needs
        // only the larger factors, and the divisions use the fewest divisors.
        int rest = n - k;
        if (rest > k) {
            int tmp = rest;
            rest = k;
            k = tmp;
        }
        int result = 1;
        int divisor = 1;
        // Multiplies n down to k + 1 and, in the same loop, divides by 1, 2, ... rest. Dividing
        // early keeps result small, and each division is exact because a product of m consecutive
        // integers is divisible by m!. Trace for C(5,2): rest=2, k=3; n=5 gives 5/1=5, then n=4
        // gives 20/2=10.
        for (; n > k; n--) {
            result *= n;
            if (divisor <= rest) {
                result /= divisor;
                divisor++;
            }
        }
        // Uses up any divisors the loop above did not reach, for when there were fewer
        // multiplications than divisors.
        for (; divisor <= rest; divisor++) {
            result /= divisor;
        }
        return result;
    }

    /**
     * The drawable's current state decides the result. A BitmapDrawable lends its existing bitmap,
     * an Animatable gives a null bitmap, and anything else is drawn into a bitmap taken from pool.
     */
    public static BitmapResource toBitmapResource(BitmapPool pool, Drawable drawable, int width, int height) {
        Drawable current = drawable.getCurrent();
        boolean isBitmapDrawable = current instanceof BitmapDrawable;
        boolean createdBitmap = false;
        Bitmap bitmap;
        if (isBitmapDrawable) {
            bitmap = ((BitmapDrawable) current).getBitmap();
        } else if (!(current instanceof Animatable)) {
            // Integer.MIN_VALUE is the original-size request named in the log text. If the
            // drawable then has no positive intrinsic width, nothing is drawn and the bitmap stays
            // null.
            if (width == Integer.MIN_VALUE && current.getIntrinsicWidth() <= 0) {
                if (Log.isLoggable("DrawableToBitmap", 5)) {
                    Log.w("DrawableToBitmap",
                            "Unable to draw " + current
                            + " to Bitmap with Target.SIZE_ORIGINAL because the Drawable has no intrinsic width");
                }
                bitmap = null;
            } else if (height != Integer.MIN_VALUE || current.getIntrinsicHeight() > 0) {
                // A positive intrinsic size takes precedence over the requested size. For example,
                // a 48x48 drawable requested at 100x100 is drawn at 48x48, and a drawable without
                // intrinsic size uses the 100x100 request.
                if (current.getIntrinsicWidth() > 0) {
                    width = current.getIntrinsicWidth();
                }
                if (current.getIntrinsicHeight() > 0) {
                    height = current.getIntrinsicHeight();
                }
                // The pool fetch and the draw are both done while holding the shared
                // BITMAP_DRAW_LOCK, and the finally block releases it even if drawing throws.
                Lock lock = DrawableLocks.BITMAP_DRAW_LOCK;
                lock.lock();
                bitmap = pool.getBitmap(width, height, Bitmap.Config.ARGB_8888);
                try {
                    Canvas canvas = new Canvas(bitmap);
                    current.setBounds(0, 0, width, height);
                    current.draw(canvas);
                    // Detaches the bitmap from the canvas before returning it to the caller.
                    canvas.setBitmap(null);
                } finally {
                    lock.unlock();
                }
            } else {
                if (Log.isLoggable("DrawableToBitmap", 5)) {
                    Log.w("DrawableToBitmap",
                            "Unable to draw " + current
                            + " to Bitmap with Target.SIZE_ORIGINAL because the Drawable has no intrinsic height");
                }
                bitmap = null;
            }
            // Marked as created even when the bitmap is null, so every non-Animatable,
            // non-BitmapDrawable case picks the caller's pool in the line below.
            createdBitmap = true;
        } else {
            bitmap = null;
        }
        // bitmaps not created here must not be recycled into the pool
        return BitmapResource.obtain(!createdBitmap ? NO_RECYCLE_POOL : pool, bitmap);
    }

    public static EmojiConfig createEmojiConfig(Context context) {
        // On API level 28 and above a PackageSignatureReader reads signatures, and on older levels
        // a plain SignatureReader is used.
        SignatureReader reader = Build.VERSION.SDK_INT >= 28 ? new PackageSignatureReader(25) : new SignatureReader(25);
        PackageManager packageManager = context.getPackageManager();
        ThreadUtil.checkNotNull(packageManager, "Package manager required to locate emoji font provider");
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        // Takes the first content provider answering the emoji font intent whose application has
        // bit 1 set in its flags, which in ApplicationInfo is FLAG_SYSTEM. Providers without
        // application info are skipped.
        Iterator<ResolveInfo> it = packageManager.queryIntentContentProviders(intent, 0).iterator();
        ProviderInfo providerInfo;
        while (true) {
            if (!it.hasNext()) {
                providerInfo = null;
                break;
            }
            providerInfo = it.next().providerInfo;
            if (providerInfo != null) {
                ApplicationInfo applicationInfo = providerInfo.applicationInfo;
                if (applicationInfo != null && (applicationInfo.flags & 1) == 1) {
                    break;
                }
            }
        }
        FontRequestSpec request = null;
        if (providerInfo != null) {
            try {
                String str = providerInfo.authority;
                String str2 = providerInfo.packageName;
                Signature[] signatures = reader.getSignatures(packageManager, str2);
                ArrayList arrayList = new ArrayList();
                for (Signature signature : signatures) {
                    arrayList.add(signature.toByteArray());
                }
                // The request expects a list of certificate sets, so all signatures of the
                // provider package are wrapped as one set.
                List singletonList = Collections.singletonList(arrayList);
                request = new FontRequestSpec(str, str2, "emojicompat-emoji-font", singletonList, null, null);
            } catch (PackageManager.NameNotFoundException e) {
                // If the provider package disappears between the query and the signature lookup,
                // the failure is logged and request stays null, so the method returns null.
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
            }
        }
        if (request != null) {
            return new EmojiConfig(new FontRequestLoader(context, request));
        }
        return null;
    }

    /**
     * Decodes in one pass into a buffer of 3/4 of the input length and trims it if fewer bytes
     * came out. Table entries that are negative are never decoded as data: -1 is skipped, and -2
     * ends a group early. Any other negative entry, or a sequence ending in an impossible state,
     * raises IllegalArgument.
     */
    public static byte[] base64Decode(int flags, String input) {
        byte[] bytes = input.getBytes();
        int length = bytes.length;
        // Upper bound on the output size. For example, "TWFu" is 4 bytes and allows 3 output
        // bytes, and a 5-byte input allows 5*3/4 = 3.
        int capacity = length * 3 / 4;
        byte[] output = new byte[capacity];
        int[] table;
        // Flag bit 8 selects the web-safe table, and any value without that bit uses the standard
        // one.
        if ((flags & 8) == 0) {
            table = Base64Tables.DECODE;
        } else {
            table = Base64Tables.DECODE_WEBSAFE;
        }
        int pos = 0;
        int state = 0;
        int value = 0;
        int outLen = 0;
        while (true) {
            inputDone: {
                if (pos < length) {
                    if (state == 0) {
                        // fast path: decode four valid characters at once
                        while (true) {
                            int next = pos + 4;
                            if (next <= length) {
                                // Four table values are merged into 24 bits. If any entry is
                                // negative, the OR result is negative, and the method falls back
                                // to the one-character path below for that position.
                                value = table[bytes[pos] & 0xff] << 18 | table[bytes[pos + 1] & 0xff] << 12
                                        | table[bytes[pos + 2] & 0xff] << 6 | table[bytes[pos + 3] & 0xff];
                                // 24 bits give three bytes, highest first. For example, three
                                // bytes 0x4D,0x61,0x6E decode from a value of 0x4D616E.
                                if (value >= 0) {
                                    output[outLen + 2] = (byte) value;
                                    output[outLen + 1] = (byte) (value >> 8);
                                    output[outLen] = (byte) (value >> 16);
                                    outLen += 3;
                                    pos = next;
                                    continue;
                                }
                            }
                            if (pos >= length) {
                                break inputDone;
                            }
                            break;
                        }
                    }
                    // Slow path for one character. state counts the data characters collected in
                    // the current group (0-3). State 4 means one -2 entry has been seen after two
                    // data characters, and state 5 means the group is complete and only -1 entries
                    // may follow.
                    int next = pos + 1;
                    int digit = table[bytes[pos] & 0xff];
                    if (state != 0) {
                        if (state != 1) {
                            if (state != 2) {
                                if (state != 3) {
                                    if (state != 4) {
                                        // Once in state 5, anything except a -1 entry is an error.
                                        if (state == 5 && digit != -1) {
                                            break;
                                        }
                                    } else if (digit == -2) {
                                        state++;
                                    } else if (digit != -1) {
                                        break;
                                    }
                                } else if (digit >= 0) {
                                    // Fourth data character: the 18 bits already held plus 6 new
                                    // ones make a full 24-bit group, written as three bytes, and
                                    // state returns to 0.
                                    digit |= value << 6;
                                    output[outLen + 2] = (byte) digit;
                                    output[outLen + 1] = (byte) (digit >> 8);
                                    output[outLen] = (byte) (digit >> 16);
                                    outLen += 3;
                                    state = 0;
                                    value = digit;
                                } else if (digit == -2) {
                                    output[outLen + 1] = (byte) (value >> 2);
                                    output[outLen] = (byte) (value >> 10);
                                    outLen += 2;
                                    state = 5;
                                } else if (digit != -1) {
                                    break;
                                }
                            } else if (digit < 0) {
                                // A -2 entry after two data characters: their 12 bits hold one
                                // byte at value >> 4, and the code then waits in state 4 for a
                                // second -2 entry.
                                if (digit == -2) {
                                    output[outLen] = (byte) (value >> 4);
                                    state = 4;
                                    outLen++;
                                } else if (digit != -1) {
                                    break;
                                }
                            } else {
                                digit |= value << 6;
                                state++;
                                value = digit;
                            }
                        } else if (digit < 0) {
                            if (digit != -1) {
                                break;
                            }
                        } else {
                            digit |= value << 6;
                            state++;
                            value = digit;
                        }
                    } else if (digit < 0) {
                        if (digit != -1) {
                            break;
                        }
                    } else {
                        state++;
                        value = digit;
                    }
                    pos = next;
                    continue;
                }
            }
            // End of input. States 0 and 5 are complete, and states 2 and 3 flush one or two bytes
            // just as an early -2 entry would. State 1, a single leftover character, and state 4,
            // a missing second -2 entry, both go on to the error.
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        if (state == 4) {
                            break;
                        }
                    } else {
                        int second = outLen + 1;
                        output[outLen] = (byte) (value >> 10);
                        outLen += 2;
                        output[second] = (byte) (value >> 2);
                    }
                } else {
                    output[outLen] = (byte) (value >> 4);
                    outLen++;
                }
                // The buffer is returned as it is only when it was filled exactly. Otherwise a
                // copy of length outLen is made, for example when -1 characters or a short last
                // group left the estimate too high.
                if (outLen == capacity) {
                    return output;
                }
                byte[] trimmed = new byte[outLen];
                System.arraycopy(output, 0, trimmed, 0, outLen);
                return trimmed;
            }
            break;
        }
        Errors.throwIllegalArgument("");
        return null;
    }

    /**
     * Flag bit 1 turns off '=' padding, bit 2 turns off line breaks and bit 8 chooses the web-safe
     * table. Each run of 3 input bytes becomes 4 characters, and with wrapping a newline (10)
     * follows every 19 groups, which is 76 characters.
     */
    public static byte[] base64Encode(int flags, byte[] input) {
        int length = input.length;
        int pos = 0;
        int pad;
        if ((flags & 1) == 0) {
            pad = 1;
        } else {
            pad = 0;
        }
        int wrap;
        if ((flags & 2) == 0) {
            wrap = 1;
        } else {
            wrap = 0;
        }
        byte[] table;
        if ((flags & 8) == 0) {
            table = Base64Tables.ENCODE;
        } else {
            table = Base64Tables.ENCODE_WEBSAFE;
        }
        // number of four-character groups left before a line break
        int count = wrap != 0 ? 19 : -1;
        // Exact output size. Padding rounds any partial group up to 4 characters, while without
        // padding 1 or 2 leftover bytes take 2 or 3 characters. For example, 5 bytes give 4+4=8
        // padded or 4+3=7 unpadded.
        int outLen = length / 3 * 4;
        if (pad != 0) {
            if (length % 3 > 0) {
                outLen += 4;
            }
        } else {
            int remainder = length % 3;
            if (remainder != 1) {
                if (remainder == 2) {
                    outLen += 3;
                }
            } else {
                outLen += 2;
            }
        }
        // Each started block of 57 input bytes, which is 19 groups, adds one newline byte. For
        // example, 5 bytes with padding and wrapping need 8 + ((5-1)/57+1) = 9 bytes.
        byte[] output = new byte[wrap != 0 && length > 0 ? outLen + ((length - 1) / 57 + 1) : outLen];
        int op = 0;
        while (true) {
            int next = pos + 3;
            if (next > length) {
                break;
            }
            // The first two bytes make the upper 16 bits. pos then moves to the third byte, which
            // fills the lowest 8 bits of the 24-bit triple.
            int high = (input[pos] & 0xff) << 16 | (input[pos + 1] & 0xff) << 8;
            pos += 2;
            int triple = input[pos] & 0xff | high;
            output[op] = table[triple >> 18 & 0x3f];
            output[op + 1] = table[triple >> 12 & 0x3f];
            output[op + 2] = table[triple >> 6 & 0x3f];
            output[op + 3] = table[triple & 0x3f];
            int afterGroup = op + 4;
            // After the 19th group in a line a newline is written right after it, and the counter
            // starts again at 19.
            if (--count == 0) {
                op += 5;
                output[afterGroup] = 10;
                count = 19;
            } else {
                op = afterGroup;
            }
            pos = next;
        }
        // One byte left: shifting it by 4 gives 12 bits, enough for two characters. Padding adds
        // two '=' (61). With wrapping a final newline follows, and the buffer is returned at once
        // because it is full.
        if (pos == length - 1) {
            int bits = (input[pos] & 0xff) << 4;
            output[op] = table[bits >> 6 & 0x3f];
            int end = op + 2;
            output[op + 1] = table[bits & 0x3f];
            if (pad != 0) {
                output[end] = 61;
                end = op + 4;
                output[op + 3] = 61;
            }
            if (wrap != 0) {
                output[end] = 10;
                return output;
            }
        } else if (pos == length - 2) {
            // Two bytes left: they form 18 bits (16 data bits shifted up by 2), which give three
            // characters plus one '=' when padding is on.
            int first = (input[pos] & 0xff) << 10;
            int bits = (input[pos + 1] & 0xff) << 2 | first;
            output[op] = table[bits >> 12 & 0x3f];
            output[op + 1] = table[bits >> 6 & 0x3f];
            int end = op + 3;
            output[op + 2] = table[bits & 0x3f];
            if (pad != 0) {
                op += 4;
                output[end] = 61;
                end = op;
            }
            if (wrap != 0) {
                output[end] = 10;
                return output;
            }
        } else if (wrap != 0 && op > 0 && count != 19) {
            output[op] = 10;
        }
        return output;
    }

    /**
     * The encoder only writes ASCII bytes, so reading them as US-ASCII loses nothing. A charset
     * failure is passed to Errors.rethrow.
     */
    public static String base64EncodeToString(int flags, byte[] input) {
        try {
            return new String(base64Encode(flags, input), "US-ASCII");
        } catch (UnsupportedEncodingException e) {
            Errors.rethrow(e);
            return null;
        }
    }

    /**
     * Binary search for the paragraph whose half-open range [startIndex, endIndex) contains index.
     * A miss leaves the negative insertion value -(low + 1), which is then caught by the range
     * check.
     */
    public static final int findParagraphIndex(int index, List paragraphs) {
        int lastEnd = ((ParagraphInfo) CollectionUtils.last(paragraphs)).endIndex;
        // An index past the last paragraph's end is passed to ArgumentErrors.fail before the
        // search.
        if (index > ((ParagraphInfo) CollectionUtils.last(paragraphs)).endIndex) {
            ArgumentErrors.fail("Index " + index + " should be less or equal than last line's end " + lastEnd);
        }
        // Paragraphs are assumed sorted by index. Each probe goes right when the paragraph ends at
        // or before index and left when it starts after index.
        int high = paragraphs.size() - 1;
        int low = 0;
        int found;
        while (true) {
            if (low > high) {
                found = -(low + 1);
                break;
            }
            found = low + high >>> 1;
            ParagraphInfo paragraph = (ParagraphInfo) paragraphs.get(found);
            int comparison;
            if (paragraph.startIndex > index) {
                comparison = 1;
            } else if (paragraph.endIndex <= index) {
                comparison = -1;
            } else {
                comparison = 0;
            }
            if (comparison < 0) {
                low = found + 1;
                continue;
            }
            if (comparison <= 0) {
                break;
            }
            high = found - 1;
        }
        // Any result outside [0, size) goes to ArgumentErrors.fail with the index and every
        // paragraph listed in the message.
        if (found >= 0 && found < paragraphs.size()) {
            return found;
        }
        ArgumentErrors.fail(MessageBuilders.start(found, "Found paragraph index ", " should be in range [0, ").append(paragraphs.size())
                .append(").\nDebug info: index=").append(index).append(", paragraphs=[")
                .append(ListFormatter.joinToString(paragraphs, null, new ParagraphFormatter(6), 31)).append(']').toString());
        return found;
    }

    public static final int findParagraphIndexByLine(int lineIndex, List paragraphs) {
        int high = paragraphs.size() - 1;
        int low = 0;
        while (low <= high) {
            int mid = low + high >>> 1;
            ParagraphInfo paragraph = (ParagraphInfo) paragraphs.get(mid);
            int comparison;
            if (paragraph.startLineIndex > lineIndex) {
                comparison = 1;
            } else if (paragraph.endLineIndex <= lineIndex) {
                comparison = -1;
            } else {
                comparison = 0;
            }
            if (comparison < 0) {
                low = mid + 1;
                continue;
            }
            if (comparison <= 0) {
                return mid;
            }
            high = mid - 1;
        }
        // A miss is returned as a negative insertion point rather than reported, so callers must
        // check the sign.
        return -(low + 1);
    }

    /**
     * Climbs from view through its parents and returns the first SavedStateOwner stored under the
     * saved-state registry owner tag id. It gives null when a non-View parent or no parent is
     * reached first.
     */
    public static final SavedStateOwner findSavedStateOwner(View view) {
        while (view != null) {
            Object tag = view.getTag(R.id.view_tree_saved_state_registry_owner);
            SavedStateOwner owner;
            if (tag instanceof SavedStateOwner) {
                owner = (SavedStateOwner) tag;
            } else {
                owner = null;
            }
            if (owner != null) {
                return owner;
            }
            // Moves up through ViewTreeUtils.getParent. The walk stops when the result is not a
            // View, such as the view root.
            ViewParent parent = ViewTreeUtils.getParent(view);
            if (parent instanceof View) {
                view = (View) parent;
                continue;
            }
            view = null;
        }
        return null;
    }

    /**
     * Builds the 24x24 vector only once and keeps it in outlinedImageCache$delegate, so later
     * calls return that stored instance.
     */
    public static final ImageVector getOutlinedImageIcon() {
        ImageVector imageVector = outlinedImageCache$delegate;
        if (imageVector != null) {
            return imageVector;
        }
        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Outlined.Image", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int i = ColorDefaults.value;
        Brush brush = new Brush(Color2.defaultColor);
        PathBuilder pathBuilder = new PathBuilder(3);
        // Path commands are collected in the builder's nodes list. This same list is later passed
        // to addPath, so entries added to it directly are included.
        ArrayList arrayList = pathBuilder.nodes;
        pathBuilder.moveTo(19.0f, 5.0f);
        pathBuilder.verticalLineToRelative(14.0f);
        pathBuilder.lineTo(5.0f, 19.0f);
        pathBuilder.lineTo(5.0f, 5.0f);
        pathBuilder.horizontalLineToRelative(14.0f);
        // Added straight into the node list, between two builder calls, so it keeps its place in
        // the command order.
        arrayList.add(new PathNodeElement(0.0f, -2.0f));
        pathBuilder.lineTo(5.0f, 3.0f);
        pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
        pathBuilder.verticalLineToRelative(14.0f);
        pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
        pathBuilder.horizontalLineToRelative(14.0f);
        pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        pathBuilder.lineTo(21.0f, 5.0f);
        pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
        pathBuilder.close();
        // Second subpath: a closed jagged outline along the bottom, starting near the centre and
        // running from x 6 to x 18 at y 17.
        pathBuilder.moveTo(14.14f, 11.86f);
        pathBuilder.lineToRelative(-3.0f, 3.87f);
        pathBuilder.lineTo(9.0f, 13.14f);
        pathBuilder.lineTo(6.0f, 17.0f);
        pathBuilder.horizontalLineToRelative(12.0f);
        pathBuilder.lineToRelative(-3.86f, -5.14f);
        pathBuilder.close();
        ImageVectorBuilder.addPath(imageVectorBuilder, arrayList, brush);
        ImageVector built = imageVectorBuilder.build();
        // The result is cached before it is returned. Until the first call finishes, the field
        // stays null.
        outlinedImageCache$delegate = built;
        return built;
    }

    // Computes the combinatorial value of a set of element widths.
    public static int getRssValue(int[] widths, int maxWidth, boolean noNarrow) {
        // For every element except the last, it adds the number of width sequences that use a
        // smaller width at that position while keeping the same total. Sequences with no element
        // of width 1 are left out when noNarrow is set, and so are sequences with any element
        // wider than maxWidth. For example, widths {2,1} with maxWidth 8 give 1, and {1,2} gives
        // 0.
        int total = 0;
        for (int width : widths) {
            total += width;
        }
        int elements = widths.length;
        int bar = 0;
        int value = 0;
        int narrowMask = 0;
        while (true) {
            int last = elements - 1;
            if (bar >= last) {
                return value;
            }
            // narrowMask has this element's bit set only while the trial width is 1. After the
            // first trial the bit is cleared. It therefore reads 0 exactly when the trial width
            // and every earlier element's width are above 1.
            int barBit = 1 << bar;
            narrowMask |= barBit;
            int elementWidth = 1;
            // Tries every width from 1 up to one less than the element's actual width. Each trial
            // counts the ways the elements after it can share the remaining total, using
            // binomial(remaining - 1, choose).
            while (elementWidth < widths[bar]) {
                int remaining = total - elementWidth;
                int remainingElements = elements - bar;
                int choose = remainingElements - 2;
                int subValue = binomial(remaining - 1, choose);
                // When no narrow element appears so far, sequences whose later elements all stay
                // above 1 are subtracted. That ensures every counted sequence still has at least
                // one width-1 element.
                if (noNarrow && narrowMask == 0) {
                    int needed = remainingElements - 1;
                    if (remaining - needed >= needed) {
                        subValue -= binomial(remaining - remainingElements, choose);
                    }
                }
                // With more than two elements remaining, it subtracts the sequences where some
                // later element goes over maxWidth. The factor (last - bar) is the number of
                // positions such a wide element could take.
                if (remainingElements - 1 > 1) {
                    int lessValue = 0;
                    for (int maxElement = remaining - choose; maxElement > maxWidth; maxElement--) {
                        lessValue += binomial(remaining - maxElement - 1, remainingElements - 3);
                    }
                    subValue -= (last - bar) * lessValue;
                } else if (remaining > maxWidth) {
                    subValue--;
                }
                value += subValue;
                elementWidth++;
                narrowMask &= ~barBit;
            }
            // The element's real width, reached when the loop ends, is taken from the total before
            // moving on to the next element.
            total -= elementWidth;
            bar++;
        }
    }

    /**
     * Starting from the coordinator's layout node, it keeps climbing while the u() result has a
     * non-null i field, moving to that i value. It then returns the lookaheadCoordinates of that
     * node's G.e coordinator.
     */
    public static final LayoutCoordinatesImpl findRootLookaheadCoordinates(LayoutCoordinatesImpl coordinates) {
        LayoutNode node = coordinates.coordinator.layoutNode;
        while (true) {
            LayoutNode parent = node.u();
            if ((parent != null ? parent.i : null) == null) {
                break;
            }
            LayoutNode nextParent = node.u();
            node = nextParent.i;
        }
        return ((NodeCoordinatorImpl) node.G.e).lookaheadCoordinates();
    }

    // second pass: ads SDK display-metrics helpers (content bounds in dp)
    public static int dpToPx(Context context, int dp) {
        // Unit 1 of applyDimension is dip. The result is rounded up, not to the nearest value; for
        // example, 10 dp at density 2.75 is 27.5 px and becomes 28.
        return (int) (float) Math.ceil(TypedValue.applyDimension(1, dp, getDisplayMetrics(context)));
    }

    /**
     * Reads the top and bottom of the window's content view in pixels and converts each to dp by
     * dividing by density and rounding. If the window or content view is missing, both values are
     * 0.
     */
    public static PairHolder getContentVerticalBoundsDp(Activity activity) {
        Integer num = 0;
        Window window = activity.getWindow();
        View findViewById;
        if (window != null) {
            findViewById = window.findViewById(android.R.id.content);
        } else {
            findViewById = null;
        }
        PairHolder pair;
        // For example, at density 2.0 a content view with top 100 and bottom 1700 px gives 50 and
        // 850 dp.
        if (findViewById != null) {
            Integer top = findViewById.getTop();
            Integer bottom = findViewById.getBottom();
            pair = new PairHolder(top, bottom);
        } else {
            pair = new PairHolder(num, num);
        }
        int intValue = ((Number) pair.first).intValue();
        int intValue2 = ((Number) pair.second).intValue();
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        Integer topDp = MathUtils.roundToInt(intValue / displayMetrics.density);
        DisplayMetrics displayMetrics2 = activity.getResources().getDisplayMetrics();
        Integer bottomDp = MathUtils.roundToInt(intValue2 / displayMetrics2.density);
        return new PairHolder(topDp, bottomDp);
    }

    /**
     * Each edge is divided by the density and rounded separately. For example, at density 3.0,
     * Rect(10, 20, 301, 604) becomes Rect(3, 7, 100, 201).
     */
    public static Rect rectPxToDp(Context context, Rect rect) {
        int left = MathUtils.roundToInt(rect.left / getDisplayMetrics(context).density);
        float top = rect.top;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int topDp = MathUtils.roundToInt(top / displayMetrics.density);
        float right = rect.right;
        DisplayMetrics displayMetrics2 = context.getResources().getDisplayMetrics();
        int rightDp = MathUtils.roundToInt(right / displayMetrics2.density);
        float bottom = rect.bottom;
        DisplayMetrics displayMetrics3 = context.getResources().getDisplayMetrics();
        int bottomDp = MathUtils.roundToInt(bottom / displayMetrics3.density);
        return new Rect(left, topDp, rightDp, bottomDp);
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * Rounds to the nearest dp. For example, 100 px at density 3.0 is 33.33 and becomes 33.
     */
    public static int pxToDp(Context context, int i) {
        return MathUtils.roundToInt(i / getDisplayMetrics(context).density);
    }

    /**
     * Same steps as getContentVerticalBoundsDp, but using the content view's width and height.
     * When there is no window or content view, the result is 0 x 0 dp.
     */
    public static PairHolder getContentSizeDp(Activity activity) {
        Integer num = 0;
        Window window = activity.getWindow();
        View findViewById;
        if (window != null) {
            findViewById = window.findViewById(android.R.id.content);
        } else {
            findViewById = null;
        }
        PairHolder pair;
        if (findViewById != null) {
            Integer width = findViewById.getWidth();
            Integer height = findViewById.getHeight();
            pair = new PairHolder(width, height);
        } else {
            pair = new PairHolder(num, num);
        }
        int intValue = ((Number) pair.first).intValue();
        int intValue2 = ((Number) pair.second).intValue();
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        Integer widthDp = MathUtils.roundToInt(intValue / displayMetrics.density);
        DisplayMetrics displayMetrics2 = activity.getResources().getDisplayMetrics();
        Integer heightDp = MathUtils.roundToInt(intValue2 / displayMetrics2.density);
        return new PairHolder(widthDp, heightDp);
    }

}
