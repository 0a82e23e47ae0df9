/*
 * Wraps a function block of two, three or four arguments as a keyed, restartable call. Each invoke
 * overload unboxes its int flags and forwards to the matching helper. The helper opens a group
 * under key, records the composer's current scope, ORs a changed flag into the caller's bits and
 * runs block. If endRestartGroup then returns a scope, the helper stores an invalidator on it that
 * re-enters this same wrapper with the same arguments. recordScope keeps lastScope and
 * pendingScopes so the scopes this wrapper ran in stay known.
 */
package unnamed;

import java.util.ArrayList;

public final class ComposableFunction implements CoroutineFunction, TriArgFunction, 
												 QuadFunction, FiveArgFunction, SixArgFunction, 
												 TwelveArgFunction, ThirteenArgFunction, FourteenArgFunction, FifteenArgFunction, SixteenArgFunction,
												 SeventeenArgFunction, EighteenArgFunction, NineteenArgFunction, TwentyArgFunction, 
												 ListenerBridge, SelectClauseSource, KeyFormatProtoOrBuilder, ExpressionBase, ScrollableContent {

    /**
     * Holds extra scopes once lastScope is already held by a different, still valid scope. It
     * stays null until the first such scope, and recordScope may overwrite its entries in place.
     */
    public ArrayList		pendingScopes;
    /**
     * When false, recordScope does nothing, so lastScope and pendingScopes stay unset.
     */
    public final boolean	tracksScopes;
    /**
     * Group key that every helper passes to startGroup.
     */
    public final int		key;	
    /**
     * First recorded scope. It is replaced only when it is null or invalid, is the current scope,
     * or shares the current scope's anchor.
     */
    public ScopeHandle		lastScope;
    /**
     * Wrapped function. Each helper checks its arity before casting it to the matching function
     * interface.
     */
    public Marker2			block;

    public ComposableFunction(int key, boolean tracksScopes, Marker2 block) {
        this.key = key;
        this.tracksScopes = tracksScopes;
        this.block = (Marker2) block;
    }
    
    public final void recordScope(RenderState composer) {
        if (tracksScopes) {
            ScopeHandle composerImpl = ((ComposerImpl) composer).currentScope();
            if (composerImpl != null) {
                composerImpl.flags |= 1;
                ScopeHandle scopeHandle = this.lastScope;
                // Only a different, valid scope with another anchor goes to pendingScopes. In
                // every other case the current scope becomes lastScope below.
                if (scopeHandle != null && scopeHandle.isValid() && scopeHandle != composerImpl && !ObjectUtils.areEqual(scopeHandle.anchor, composerImpl.anchor)) {
                    ArrayList arrayList = this.pendingScopes;
                    if (arrayList == null) {
                        (this.pendingScopes = new ArrayList()).add(composerImpl);
                        return;
                    } else {
                        int size = arrayList.size();
                        // Reuses the first slot that is null or invalid, is the current scope, or
                        // shares its anchor. For example, with list [A, dead] and current scope C,
                        // the list becomes [A, C] instead of growing.
                        for (int i = 0; i < size; i++) {
                            ScopeHandle scopeHandle2 = (ScopeHandle) arrayList.get(i);
                            if (scopeHandle2 == null || !scopeHandle2.isValid() || scopeHandle2 == composerImpl || ObjectUtils.areEqual(scopeHandle2.anchor, composerImpl.anchor)) {
                                arrayList.set(i, composerImpl);
                                return;
                            }
                        }
                        arrayList.add(composerImpl);
                        return;
                    }
                }
                this.lastScope = composerImpl;
            }
        }
    }

    public final Object invokeComposable(RenderState composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startGroup(this.key);
        recordScope(composerImpl);
        // Adds flags(2, n) when changed(this) is true and flags(1, n) otherwise. Here n is the
        // number of plain arguments: 0 here, 1 in invokeWithArg and 2 in invokeWithTwoArgs.
        int iChanged = i | (composerImpl.changed(this) ? AdErrorBase.flags(2, 0) : AdErrorBase.flags(1, 0));
        Marker2 abstractQuad = this.block;
        // Confirms block takes two arguments before the cast on the next line.
        PointDefaults.checkArity(2, abstractQuad);
        Object objInvoke = ((CoroutineFunction) abstractQuad).invoke(composerImpl, iChanged);
        ScopeHandle scopeHandleEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeHandleEndRestartGroup != null) {
            // The invalidator refers back to this wrapper's two-argument invoke, so a restart
            // re-runs invokeComposable with the composer and flags it is then given.
            scopeHandleEndRestartGroup.invalidator = new InvokeReference(
                2,
                this,
                ComposableFunction.class,
                "invoke",
                "invoke(Landroidx/compose/runtime/Composer;I)Ljava/lang/Object;",
                8,
                0);
        }
        return objInvoke;
    }

    public final Object invokeWithTwoArgs(Object obj, Object obj2, RenderState composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startGroup(this.key);
        recordScope(composerImpl);
        int iChanged = i | (composerImpl.changed(this) ? AdErrorBase.flags(2, 2) : AdErrorBase.flags(1, 2));
        Marker2 abstractQuad = this.block;
        PointDefaults.checkArity(4, abstractQuad);
        Object objInvoke = ((QuadFunction) abstractQuad).invoke(obj, obj2, composerImpl, iChanged);
        ScopeHandle scopeHandleEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeHandleEndRestartGroup != null) {
            // The restart keeps the caller's original bits i, not iChanged, together with both
            // arguments.
            scopeHandleEndRestartGroup.invalidator = new TwoArgInvoker(i, 0, this, obj, obj2);
        }
        return objInvoke;
    }

    public final Object invokeWithArg(Object obj, RenderState composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startGroup(this.key);
        recordScope(composerImpl);
        int iChanged = i | (composerImpl.changed(this) ? AdErrorBase.flags(2, 1) : AdErrorBase.flags(1, 1));
        Marker2 abstractQuad = this.block;
        PointDefaults.checkArity(3, abstractQuad);
        Object objInvoke = ((TriArgFunction) abstractQuad).invoke(obj, composerImpl, iChanged);
        ScopeHandle scopeHandleEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeHandleEndRestartGroup != null) {
            // As above, the restart keeps obj and the unmodified bits i.
            scopeHandleEndRestartGroup.invalidator = new ArgInvoker(this, obj, i, 0);
        }
        return objInvoke;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The composer must be a RenderState and the flags a Number. Any other type fails with
        // ClassCastException.
        return invokeComposable((RenderState) p1, ((Number) p2).intValue());
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        return invokeWithArg(p1, (RenderState) p2, ((Number) p3).intValue());
    }
    
    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return invokeWithTwoArgs(p1, p2, (RenderState) p3, ((Number) p4).intValue());
    }
    
}
