/*
 * A child context layered on a ComposerState owner: most calls forward to owner.parent, enter and
 * exit raise and lower owner.depth, and its own id, flags and a state holder starting at
 * ValueMap.EMPTY answer the remaining queries. It also records pending ComposerStates and listener
 * sets; release and clearTracked remove the affected targets from every registered set before
 * dropping the states from pending.
 */
package unnamed;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ScopedContext extends ParentContext {
   public final StateHolderRef state;
   /**
    * Keeps insertion order and ignores a state tracked twice.
    */
   public final LinkedHashSet<ComposerState> pending;
   public final long id;
   public final ComposerState owner;
   /**
    * Stays null until the first addSet, so the removal loops skip it when no set was added.
    */
   public HashSet listenerSets;
   public final boolean tracked;
   public final boolean strong;

   public ScopedContext(ComposerState owner, long id, boolean tracked, boolean strong, MultiTypeHandler handler) {
      this.owner = owner;
      this.id = id;
      this.tracked = tracked;
      this.strong = strong;
      this.pending = new LinkedHashSet<>();
      this.state = new ObservableValue<>(ValueMap.EMPTY, UpdatePolicy.DEFAULT);
   }

   @Override
   public final void collect(ChildScope key, CoroutineFunction block) {
      this.owner.parent.collect(key, block);
   }

   @Override
   public final ScopeHandle begin(ChildScope key, ScopeState state, CoroutineFunction block) {
      return this.owner.parent.begin(key, state, block);
   }

   /**
    * Must pair with enter, which increments the same counter; an unmatched exit leaves owner.depth
    * one lower.
    */
   @Override
   public final void exit() {
      --this.owner.depth;
   }

   @Override
   public final boolean isDone() {
      return this.owner.parent.isDone();
   }

   @Override
   public final boolean isTracked() {
      return this.tracked;
   }

   @Override
   public final boolean isStrong() {
      return this.strong;
   }

   @Override
   public final long getId() {
      return this.id;
   }

   @Override
   public final ScopeConfig getConfig() {
      return this.owner.config;
   }

   @Override
   public final ValueMap getStateValue() {
      return (ValueMap)((MutableStateHolder)this.state).getValue();
   }

   @Override
   public final Continuation4 getOwnerState() {
      return this.owner.parent.getOwnerState();
   }

   @Override
   public final boolean isActive() {
      return this.owner.parent.isActive();
   }

   @Override
   public final void unlink(ChildScope key) {
      ComposerState owner = this.owner;
      // Unlinks the owner's config from the parent before the given key.
      owner.parent.unlink(owner.config);
      owner.parent.unlink(key);
   }

   @Override
   public final LookupResult lookup(LookupKind kind) {
      return this.owner.parent.lookup(kind);
   }

   @Override
   public final ScopeHandle merge(ChildScope key, ScopeState state, ScopeHandle value) {
      return this.owner.parent.merge(key, state, value);
   }

   @Override
   public final void addSet(Set set) {
      HashSet sets = this.listenerSets;
      if (sets == null) {
         sets = new HashSet<>();
         this.listenerSets = sets;
      }

      sets.add(set);
   }

   @Override
   public final void track(ComposerState cache) {
      this.pending.add(cache);
   }

   @Override
   public final void bind(ScopeResult result) {
      this.owner.parent.bind(result);
   }

   @Override
   public final void register(ChildScope key) {
      this.owner.parent.register(key);
   }

   @Override
   public final ResolvedValue resolve(Awaiter awaiter) {
      return this.owner.parent.resolve(awaiter);
   }

   @Override
   public final void enter() {
      ++this.owner.depth;
   }

   /**
    * The node is cast to ComposerState, so any other ScopeNode throws ClassCastException; its
    * target leaves every listener set and then the node leaves pending.
    */
   @Override
   public final void release(ScopeNode node) {
      HashSet sets = this.listenerSets;
      if (sets != null) {
         for (Set set : (HashSet<Set>) sets) {
            set.remove(((ComposerState)node).getTarget());
         }
      }

      CollectionCasts.asMutable(this.pending).remove(node);
   }

   @Override
   public final void flush(ChildScope key) {
      this.owner.parent.flush(key);
   }

   /**
    * Example: two pending states and three listener sets mean six removals, then pending is
    * emptied; with no sets, pending is still cleared.
    */
   public final void clearTracked() {
      LinkedHashSet pending = this.pending;
      if (!pending.isEmpty()) {
         HashSet sets = this.listenerSets;
         if (sets != null) {
            for (ComposerState cache : (LinkedHashSet<ComposerState>) pending) {
               for (Set set : (HashSet<Set>) sets) {
                  set.remove(cache.getTarget());
               }
            }
         }

         pending.clear();
      }
   }
}
