/*
 * Static helpers that work on several libraries' types: focus lookup and focus rectangles on a
 * node tree, a composer-cached focus state, two composable render steps, a Myers-style list diff,
 * a camera error mapping, an on-demand list replacement, a checked byte cast, an undispatched
 * coroutine launch and a lazily built vector icon. The state they share is the cached icon in
 * layersIcon and the comparator that orders diff diagonals. renderWithState computes dirty bits
 * and passes them, shifted one slot up, to renderNode. computeDiff reuses one pair of forward and
 * backward arrays for every range it splits.
 */
package unnamed;

import ads_mobile_sdk.if_;
import android.content.ContentValues;
import android.media.ImageReader;
import android.renderscript.RenderScript;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import androidx.compose.ui.focus.FocusStateImpl;
import androidx.fragment.app.FragmentActivity;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.cloudsystem.FSFileModel;
import com.cv.bellafen.cloudsystem.sync.CONFLICT_MODE;
import com.cv.bellafen.cloudsystem.sync.SYNC_REMOTE_LOC;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.db.LocalDatabase;
import com.cv.bellafen.common.enums.NewDocumentDateFormatEnum;
import com.cv.bellafen.common.enums.NewDocumentTimeFormatEnum;
import com.cv.bellafen.common.enums.UploadFormatEnum;
import com.cv.bellafen.common.enums.UploadStatusEnum;
import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import kotlinx.coroutines.CoroutineStart;

/**
 * Library internals that share the DocumentSyncHelper hub's name (Jetpack Compose focus, layout and
 * composer helpers, RecyclerView DiffUtil's diff, CameraX image reader and error codes, coroutine
 * start, Guava's checked byte cast, an icon builder). The app calls none of them; these libraries
 * come from their published artifacts, so this file is not compiled.
 */
final class DocumentSyncHelperInternals {
    public static k75 layersIcon;
    public static final bd4 diagonalComparator = new bd4(16);
    public static final e29 sharedListener = new e29(4);
    public static final zub sharedAction = new zub(22);
    /**
     * Needs both H() on the layout node of the first read of node.h and G() on that of a second
     * read; any null coordinator or layout node gives false.
     */
    public static final boolean hasActiveFocusedLayout(wc4 node) {
        v67 coordinator = node.h;
        if (coordinator != null) {
            androidx.compose.ui.node.b layoutNode = coordinator.o;
            if (layoutNode != null && layoutNode.H()) {
                v67 coordinator1 = node.h;
                if (coordinator1 != null) {
                    androidx.compose.ui.node.b layoutNode1 = coordinator1.o;
                    if (layoutNode1 != null && layoutNode1.G()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Chains a q37 built from connection and dispatcher onto modifier through c and returns the
     * result.
     */
    public static final xu6 withFocusCallbacks(xu6 modifier, m37 connection, p37 dispatcher) {
        return modifier.c(new q37(connection, dispatcher));
    }

    /**
     * Keeps one f22 per composer slot: when the slot holds a32.a, a new one is built from key and
     * block and stored with h0, and later calls reuse it.
     */
    public static final f22 rememberFocusState(int key, ck4 block, b32 composer) {
        j32 composerImpl = (j32) composer;
        Object cached = composerImpl.L();
        if (cached == a32.a) {
            cached = new f22(key, true, (ck4) block);
            composerImpl.h0(cached);
        }
        f22 lambda = (f22) cached;
        // A different block replaces c; if the f22's b flag is set, the scope in d and every scope
        // in e are passed to their owners' s with null, then d is cleared and e emptied.
        if (!lambda.c.equals(block)) {
            lambda.c = (ck4) block;
            if (lambda.b) {
                il8 scope = lambda.d;
                if (scope != null) {
                    g42 owner = scope.a;
                    if (owner != null) {
                        owner.s(scope, null);
                    }
                    lambda.d = null;
                }
                ArrayList scopes = lambda.e;
                if (scopes != null) {
                    int size = scopes.size();
                    for (int index = 0; index < size; index++) {
                        il8 entry = (il8) scopes.get(index);
                        g42 owner = entry.a;
                        if (owner != null) {
                            owner.s(entry, null);
                        }
                    }
                    scopes.clear();
                }
            }
        }
        return lambda;
    }

    /**
     * Traced through the nested tests: 0 gives 6, 1 gives 2, 2 gives 1, 3 gives 5, 4 gives 3, 6
     * gives 2, 9 gives 4 and 10 gives 7 (alternative has reached 7 by then), while 5, 7, 8, 11, 12
     * and 13 keep the default 6.
     */
    public static oe0 toCameraErrorCode(int error) {
        int code = 6;
        if (error != 0) {
            int alternative = 1;
            if (error != 1) {
                if (error != 2) {
                    alternative = 5;
                    if (error != 3) {
                        if (error == 4) {
                            code = 3;
                        } else if (error != 5) {
                            if (error == 6) {
                                code = 2;
                            } else {
                                alternative = 7;
                                if (error != 7 && error != 8) {
                                    if (error == 9) {
                                        code = 4;
                                    } else if (error != 10) {
                                        if (error != 11 && error != 12 && error != 13) {
                                            // Codes outside 0 to 13 are reported through v4c.j and
                                            // yield null instead of an oe0, so callers must handle
                                            // null.
                                            v4c.j(zb1.a(error), "Unexpected CameraError: ");
                                            return null;
                                        }
                                    } else {
                                        code = alternative;
                                    }
                                }
                            }
                        }
                    } else {
                        code = alternative;
                    }
                } else {
                    code = alternative;
                }
            } else {
                code = 2;
            }
        }
        return new oe0(code);
    }

    public static final hd5 toInsetsValues(zc5 insets) {
        return new hd5(insets.a, insets.b, insets.c, insets.d);
    }

    /**
     * When the list at offset in message has a false a flag, it is replaced by c(capacity) and
     * written back at the same offset; capacity is twice the size, or 10 when empty, so 7 elements
     * give 14.
     */
    public static final fnc getOrGrowArray(long offset, Object message) {
        fnc list = (fnc) wpc.d(message, offset);
        if (!((vqc) list).a) {
            int size = list.size();
            int capacity = size == 0 ? 10 : size + size;
            list = ((fpc) list).c(capacity);
            wpc.j(message, offset, list);
        }
        return list;
    }

    /**
     * Dirty bits are computed only for slots that changed leaves at zero: modifier gives 4 or 2
     * (from f), content 32 or 16 (from h).
     */
    public static final void renderWithState(xu6 modifier, bk4 content, b32 composer, int changed) {
        j32 composerImpl = (j32) composer;
        composerImpl.Y(-1298353104);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.h(content) ? 32 : 16;
        }
        // O gets bit 1 and whether dirty & 0x13 differs from 18 (16 + 2); when it returns false, R
        // is called instead of the body.
        if (composerImpl.O(dirty & 1, (dirty & 0x13) != 18)) {
            Object state = composerImpl.L();
            if (state == a32.a) {
                state = new r0a(dp4.h);
                composerImpl.h0(state);
            }
            // Shifting by 3 moves each flag one 3-bit slot up so state takes renderNode's first
            // slot: dirty 20 (4 | 16) becomes 160, read there as 32 for modifier and 128 for
            // content, and the 0x3f0 mask drops the rest.
            renderNode((r0a) state, modifier, content, composerImpl, dirty << 3 & 0x3f0);
        } else {
            composerImpl.R();
        }
        // The scope, when r returns one, gets an o0a holding the same modifier, content and
        // original changed value in its d.
        il8 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new o0a(modifier, content, changed);
        }
    }

    public static final void renderNode(r0a state, xu6 modifier, bk4 content, b32 composer, int changed) {
        j32 composerImpl = (j32) composer;
        composerImpl.Y(-511989831);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.h(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.f(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.h(content) ? 256 : 128;
        }
        // Same scheme with three slots: state (4 or 2), modifier (32 or 16) and content (256 or
        // 128); 146 is 128 + 16 + 2.
        if (composerImpl.O(dirty & 1, (dirty & 0x93) != 146)) {
            int hashCode = Long.hashCode(composerImpl.T);
            h32 context = j2c.B(composerImpl);
            xu6 materialized = pnc.F(composerImpl, modifier);
            sy7 locals = composerImpl.l();
            k42 factory = k42.o;
            // Between a0 and p(true) the node is created with k(factory) when S is set or reused
            // through k0, then state, the j2c.B context, content, locals, the materialized
            // modifier and hashCode are set on it through pnc.U, pnc.M and pnc.x.
            composerImpl.a0();
            if (composerImpl.S) {
                composerImpl.k(factory);
            } else {
                composerImpl.k0();
            }
            pnc.U(composerImpl, state.c, state);
            pnc.U(composerImpl, state.d, context);
            pnc.U(composerImpl, state.e, content);
            x22.hp.getClass();
            pnc.U(composerImpl, w22.d, locals);
            pnc.M(composerImpl, w22.g);
            pnc.U(composerImpl, w22.c, materialized);
            pnc.x(composerImpl, hashCode, w22.f);
            composerImpl.p(true);
            // When A() is false, an n60 effect over state goes to r50.k, rebuilt only when h
            // reports state as different or the slot still holds a32.a.
            if (!composerImpl.A()) {
                composerImpl.W(-1259244916);
                boolean stateChanged = composerImpl.h(state);
                Object effect = composerImpl.L();
                if (stateChanged || effect == a32.a) {
                    effect = new n60(state, 14);
                    composerImpl.h0(effect);
                }
                r50.k((lj4) effect, composerImpl);
            } else {
                composerImpl.W(-1266202711);
            }
            composerImpl.p(false);
        } else {
            composerImpl.R();
        }
        il8 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new ju(state, modifier, content, changed, 1);
        }
    }

    /**
     * CoroutineStart.UNDISPATCHED makes kotlinx.coroutines run the if_ task in the caller's thread
     * until its first suspension.
     */
    public static final void launchUndispatched(me2 scope, ads_mobile_sdk.ra receiver, bk4 block) {
        CoroutineStart start = CoroutineStart.UNDISPATCHED;
        if_ task = new if_(receiver, block, null, 1);
        qa4.E(scope, tq3.a, start, task);
    }

    /**
     * Operator precedence makes the shift count (slot % 10) * 3 + 1: slot 2 and slot 12 both shift
     * by 7, so 1 becomes 128.
     */
    public static final int shiftIndex(int value, int slot) {
        return value << slot % 10 * 3 + 1;
    }

    /**
     * b() is called on value.a before its i count is read; a count of zero or less returns the
     * shared je9.b.
     */
    public static je9 getIfNotEmpty(je9 value) {
        yf6 content = value.a;
        content.b();
        if (content.i > 0) {
            return value;
        }
        return je9.b;
    }

    // Myers diff: repeatedly finds the middle snake of each pending range
    public static j43 computeDiff(h43 callback) {
        // Ranges hold old-list bounds in a and b and new-list bounds in c and d; each popped range
        // is searched for a middle snake, split around it and both halves pushed back until the
        // stack is empty.
        int oldListSize = callback.getOldListSize();
        int newListSize = callback.getNewListSize();
        ArrayList diagonals = new ArrayList<>();
        ArrayList stack = new ArrayList<>();
        l43 initialRange = new l43();
        initialRange.a = 0;
        initialRange.b = oldListSize;
        initialRange.c = 0;
        initialRange.d = newListSize;
        stack.add(initialRange);
        // Both arrays are indexed by diagonal plus offset: old 3 and new 4 give max 9 and offset
        // 4, covering diagonals -4 to 4.
        int max = (oldListSize + newListSize + 1) / 2 * 2 + 1;
        int[] forward = new int[max];
        int offset = max / 2;
        int[] backward = new int[max];
        ArrayList rangePool = new ArrayList<>();
        while (!stack.isEmpty()) {
            l43 range = (l43) stack.remove(stack.size() - 1);
            m43 snake;
            search: {
                // A range with either side empty has no snake; it ends with null and its l43 goes
                // into rangePool for reuse.
                if (range.b() >= 1 && range.a() >= 1) {
                    int oldSize = range.b();
                    int maxD = (range.a() + oldSize + 1) / 2;
                    int rangeStart = range.a;
                    int centerIndex = 1 + offset;
                    forward[centerIndex] = rangeStart;
                    backward[centerIndex] = range.b;
                    for (int d = 0; d < maxD; d++) {
                        boolean checkBackward = Math.abs(range.b() - range.a()) % 2 == 1;
                        int delta = range.b() - range.a();
                        int minusD = -d;
                        int k = minusD;
                        while (true) {
                            if (k > d) {
                                snake = null;
                                break;
                            }
                            int startX;
                            int x;
                            // On diagonal -d the path comes from k + 1 with x unchanged; on d, or
                            // when k - 1 reached at least as far, it comes from k - 1 and x grows
                            // by one.
                            if (k != minusD && (k == d || forward[k + 1 + offset] <= forward[k - 1 + offset])) {
                                startX = forward[k - 1 + offset];
                                x = startX + 1;
                            } else {
                                startX = forward[k + 1 + offset];
                                x = startX;
                            }
                            int newStart = range.c;
                            // y follows from x and k inside this range; startY steps back one when
                            // x did not move, so startX and startY mark where the step began.
                            int y = x - range.a + newStart - k;
                            int startY;
                            if (d != 0 && x == startX) {
                                startY = y - 1;
                            } else {
                                startY = y;
                            }
                            for (; x < range.b && y < range.d && callback.areItemsTheSame(x, y); x++, y++) {}
                            forward[k + offset] = x;
                            // Overlap is tested only for an odd size difference: the mirrored
                            // backward diagonal must lie in -d + 1 to d - 1 and already have
                            // reached x or less.
                            if (checkBackward) {
                                int backwardK = delta - k;
                                if (backwardK >= minusD + 1 && backwardK <= d - 1 && backward[backwardK + offset] <= x) {
                                    snake = new m43();
                                    snake.a = startX;
                                    snake.b = startY;
                                    snake.c = x;
                                    snake.d = y;
                                    snake.e = false;
                                    break;
                                }
                            }
                            k += 2;
                        }
                        if (snake != null) {
                            break search;
                        }
                        // The backward pass mirrors the forward one from the range's end, moving x
                        // down, testing overlap only for an even difference, and marking its
                        // snakes with e.
                        boolean checkForward = (range.b() - range.a()) % 2 == 0;
                        int backwardDelta = range.b() - range.a();
                        int backK = minusD;
                        while (true) {
                            if (backK > d) {
                                snake = null;
                                break;
                            }
                            int startX;
                            int x;
                            if (backK != minusD && (backK == d || backward[backK + 1 + offset] >= backward[backK - 1 + offset])) {
                                startX = backward[backK - 1 + offset];
                                x = startX - 1;
                            } else {
                                startX = backward[backK + 1 + offset];
                                x = startX;
                            }
                            int y = range.d - (range.b - x - backK);
                            int startY = d != 0 && x == startX ? y + 1 : y;
                            for (; x > range.a && y > range.c && callback.areItemsTheSame(x - 1, y - 1); x--, y--) {}
                            backward[backK + offset] = x;
                            if (checkForward) {
                                int forwardK = backwardDelta - backK;
                                if (forwardK >= minusD && forwardK <= d && forward[forwardK + offset] >= x) {
                                    snake = new m43();
                                    snake.a = x;
                                    snake.b = y;
                                    snake.c = startX;
                                    snake.d = startY;
                                    snake.e = true;
                                    break;
                                }
                            }
                            backK += 2;
                        }
                        if (snake != null) {
                            break search;
                        }
                    }
                }
                snake = null;
            }
            // When x and y spans differ, a forward snake's start moves past the extra step on the
            // longer axis: from (2, 3) to (5, 7) spans 3 and 4 and yields i43(2, 4, a()); a
            // backward snake keeps its start.
            if (snake != null) {
                if (snake.a() > 0) {
                    int endY = snake.d;
                    int startY = snake.b;
                    int yDiff = endY - startY;
                    int endX = snake.c;
                    int startX = snake.a;
                    int xDiff = endX - startX;
                    diagonals.add(yDiff != xDiff
                            ? snake.e ? new i43(startX, startY, snake.a()) : yDiff > xDiff ? new i43(startX, ++startY, snake.a()) : new i43(++startX, startY, snake.a())
                            : new i43(startX, startY, xDiff));
                }
                // The part before the snake takes a pooled or new l43, the part after it reuses
                // range, and both are pushed to be searched later.
                l43 left;
                if (rangePool.isEmpty()) {
                    left = new l43();
                } else {
                    left = (l43) rangePool.remove(rangePool.size() - 1);
                }
                left.a = range.a;
                left.c = range.c;
                left.b = snake.a;
                left.d = snake.b;
                stack.add(left);
                range.b = range.b;
                range.d = range.d;
                range.a = snake.c;
                range.c = snake.d;
                stack.add(range);
            } else {
                rangePool.add(range);
            }
        }
        // Ranges are processed in stack order, so diagonals are sorted before j43 receives them
        // with both arrays.
        Collections.sort(diagonals, diagonalComparator);
        return new j43(callback, diagonals, forward, backward);
    }

    /**
     * Only 0 to 255 pass, where value >> 8 is zero; that test goes to xi1.q with the message, and
     * the cast keeps the low 8 bits, so 200 returns -56.
     */
    public static byte toByteChecked(long value) {
        xi1.q(value, "out of range: %s", value >> 8 == 0L);
        return (byte) value;
    }

    public static vl9 createImageReader(int width, int height, int format, int maxImages) {
        ImageReader reader = ImageReader.newInstance(width, height, format, maxImages);
        return new vl9(reader);
    }

    /**
     * Returns the focus owner's l() only when that node's n flag is set, else null.
     */
    public static final wc4 getFocusedNode(wc4 node) {
        wc4 focused = ((gf1) ((aq) pnc.S(node)).getFocusOwner()).l();
        if (focused != null && focused.n) {
            return focused;
        }
        return null;
    }

    /**
     * node.C0 is used only when node.n is set, a coordinator exists and its coordinates' f()
     * holds; otherwise rl8.e is returned.
     */
    public static final rl8 getFocusRect(wc4 node) {
        if (node.n) {
            v67 coordinator = node.h;
            if (coordinator != null) {
                it5 coordinates = t7c.p(coordinator);
                if (!coordinates.f()) {
                    coordinates = null;
                }
                if (coordinates != null) {
                    return node.C0(coordinates);
                }
            }
        }
        return rl8.e;
    }

    /**
     * Linear scan of zh.b returning the first item whose a equals code, or null when none matches.
     */
    public static zh findByCode(int code) {
        Iterator iterator = ((Iterable) zh.b).iterator();
        while (true) {
            Object item;
            if (iterator.hasNext()) {
                item = iterator.next();
                if (((zh) item).a != code) {
                    continue;
                }
            } else {
                item = null;
            }
            return (zh) item;
        }
    }

    /**
     * Depth-first search below node for the first attached wc4 in state Active, ActiveParent or
     * Captured; an unattached node gives null.
     */
    public static final wc4 findFocusedDescendant(wc4 node) {
        boolean attached = node.a.n;
        if (attached) {
            if (!attached) {
                vb5.b("visitChildren called on an unattached node");
            }
            xz6 stack = new xz6(new wu6[16]);
            wu6 root = node.a;
            wu6 child = root.f;
            if (child == null) {
                pnc.b(stack, root);
            } else {
                stack.b(child);
            }
            while (true) {
                int size = stack.c;
                if (size == 0) {
                    return null;
                }
                size--;
                wu6 current = (wu6) stack.l(size);
                // A node whose d mask lacks the 0x400 bit only has its children pushed; otherwise
                // its sibling chain is walked to the first node with that bit in c, and the search
                // does not go below that node.
                if ((current.d & 0x400) == 0) {
                    pnc.b(stack, current);
                    continue;
                }
                for (; current != null; current = current.f) {
                    if ((current.c & 0x400) != 0) {
                        xz6 pending = null;
                        while (current != null) {
                            if (current instanceof wc4) {
                                wc4 target = (wc4) current;
                                if (target.a.n) {
                                    FocusStateImpl focusState = target.E0();
                                    // Inactive nodes are passed over; a state outside the four
                                    // listed calls f61.e() and returns null.
                                    switch (focusState) {
                                        case Active:
                                        case ActiveParent:
                                        case Captured:
                                            return target;
                                        case Inactive:
                                            break;
                                        default:
                                            f61.e();
                                            return null;
                                    }
                                }
                            } else if ((current.c & 0x400) != 0 && current instanceof iy2) {
                                wu6 delegate = ((iy2) current).p;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.f) {
                                    if ((delegate.c & 0x400) != 0) {
                                        if (++count == 1) {
                                            current = delegate;
                                        } else {
                                            if (pending == null) {
                                                pending = new xz6(new wu6[16]);
                                            }
                                            if (current != null) {
                                                pending.b(current);
                                                current = null;
                                            }
                                            pending.b(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            current = pnc.c(pending);
                        }
                        break;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Built on the first call and kept in layersIcon, so later calls return the same k75; the path
     * has three subpaths, each closed by b().
     */
    public static final k75 getLayersIcon() {
        k75 cached = DocumentSyncHelperInternals.layersIcon;
        if (cached != null) {
            return cached;
        }
        j75 builder = new j75("Outlined.Layers", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int fillType = t8b.a;
        nq9 fill = new nq9(lw1.b);
        z55 path = new z55(1);
        path.k(11.99F, 18.54F);
        path.j(-7.37F, -5.73F);
        path.i(3.0F, 14.07F);
        path.j(9.0F, 7.0F);
        path.j(9.0F, -7.0F);
        path.j(-1.63F, -1.27F);
        path.b();
        path.k(12.0F, 16.0F);
        path.j(7.36F, -5.73F);
        path.i(21.0F, 9.0F);
        path.j(-9.0F, -7.0F);
        path.j(-9.0F, 7.0F);
        path.j(1.63F, 1.27F);
        path.i(12.0F, 16.0F);
        path.b();
        path.k(12.0F, 4.53F);
        path.i(17.74F, 9.0F);
        path.i(12.0F, 13.47F);
        path.i(6.26F, 9.0F);
        path.i(12.0F, 4.53F);
        path.b();
        j75.a(builder, path.a, fill);
        return DocumentSyncHelperInternals.layersIcon = builder.b();
    }

}
