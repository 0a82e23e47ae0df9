/*
 * Base list item for an editor tool: it supplies the title, icon factory and layout for an adapter
 * row, and it builds and attaches the tool's ComponentView into a container. It also runs the
 * tool's undo history through the StateStackManager taken from the attached StateHandler.
 * attachView must run first, because it stores the registry that every history method reads. A
 * tool's own slot holds its start entry, and slot historyIndex - 1 receives accepted steps.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.mikepenz.fastadapter.items.AbstractItem;

public abstract class ComponentModel extends AbstractItem {
  public final Class viewClass;
  /**
   * Index of this tool's own stack in the manager. The default getHistoryPosition returns 1, so by
   * default accepted changes go to slot 0.
   */
  public final int historyIndex;
  /**
   * State types this tool snapshots and restores. The default is an empty array, which makes the
   * history calls do no per-class work.
   */
  public final Class[] historyClasses;
  public final IconDrawable factory;
  public final String title;
  public final int titleRes;
  public ComponentView component;
  public StateHandler registry;

  /**
   * getHistoryPosition and getHistoryClasses are called while the constructor is still running.
   * Overrides therefore run before subclass fields are initialized and must not read them. The
   * title needs ModuleAppConfig.instance to be set already.
   */
  public ComponentModel(int titleRes, IconDrawable factory, Class viewClass) {
    this.titleRes = titleRes;
    this.title = ModuleAppConfig.instance.getResources().getString(titleRes);
    this.factory = factory;
    this.historyIndex = getHistoryPosition();
    this.historyClasses = getHistoryClasses();
    this.viewClass = viewClass;
  }

  public Class[] getHistoryClasses() {
    return new Class[0];
  }

  public final StateStackManager getHistoryManager() {
    StateHandler registry = this.registry;
    // Returns null until attachView has stored a registry, which is why every history method
    // checks for null and skips its work.
    return registry != null ? (StateStackManager) registry.getState(StateStackManager.class) : null;
  }

  public AttachedComponent attachView(ViewGroup viewGroup, StateHandler stateHandler) {
    // Must be set before getHistoryManager is called below, since the manager is looked up through
    // this registry.
    this.registry = stateHandler;
    StateStackManager manager = getHistoryManager();
    if (manager != null) {
      // Order matters: the tool's own stack is emptied, then the current states are captured into
      // the main slot, and only then is the fresh start entry pushed.
      manager.stacks.get(this.historyIndex).clear();
      setupHistory();
      saveStartState();
    }
    // The view is created once by reflection through its no-argument constructor. If that fails,
    // the exception is only logged and component keeps its old value.
    if (this.component == null) {
      try {
        ComponentView componentView = (ComponentView) this.viewClass.newInstance();
        this.component = componentView;
        componentView.model = this;
      } catch (Exception exception) {
        ErrorLogger.log(exception);
      }
    }
    ComponentView component = this.component;
    component.stateHandler = StateHandler.fromContext(viewGroup.getContext());
    float density = viewGroup.getResources().getDisplayMetrics().density;
    component.attached = true;
    component.container = viewGroup;
    // The AttachedComponent is built once per ComponentView and reused on later attaches,
    // bottom-aligned and as wide as its parent.
    if (component.view == null) {
      Context context = viewGroup.getContext();
      component.view = new AttachedComponent(component, context, component.getContent());
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      component.view.setLayoutParams(params);
    }
    // An Android view can have only one parent, so it is removed from any earlier container before
    // being added to this one.
    if (component.view.getParent() instanceof ViewGroup) {
      ((ViewGroup) component.view.getParent()).removeView(component.view);
    }
    viewGroup.addView(component.view);
    // starts out INVISIBLE
    component.view.setVisibility(View.INVISIBLE);
    return component.view;
  }

  public final boolean equals(Object obj) {
    // Any two models of the same runtime class count as equal, whatever their fields hold.
    return this == obj || (obj != null && getClass() == obj.getClass());
  }

  public String getTitle() {
    return this.title;
  }

  public final EditorToolState getSettings() {
    // Reads the registry without a null check, so calling this before attachView throws a
    // NullPointerException.
    return (EditorToolState) this.registry.getState(EditorToolState.class);
  }

  public int getHistoryPosition() {
    return 1;
  }

  @Override
  public int getLayoutRes() {
    return R.layout.pes_component_item;
  }

  public int getType() {
    return R.id.contentHolder;
  }

  @Override
  public androidx.recyclerview.widget.RecyclerView.ViewHolder getViewHolder(View view) {
    return createViewHolder(view);
  }

  public final boolean isSelectable() {
    return false;
  }

  public BaseBindableViewHolder createViewHolder(View view) {
    return new ItemViewHolder4(view, 0);
  }

  public void setupHistory() {
    Class[] cls = this.historyClasses;
    if (cls == null) {
      // historyClasses is null only if a getHistoryClasses override returned null, because the
      // constructor always assigns it.
      ThrowHelper.throwIllegalState("call History setup before init");
      return;
    }
    StateStackManager manager = getHistoryManager();
    if (manager != null) {
      manager.captureStates(this.historyIndex - 1, cls);
    }
  }

  public final void pushHistory() {
    StateStackManager manager = getHistoryManager();
    if (manager != null) {
      Class[] cls = this.historyClasses;
      if (cls != null) {
        // Unlike saveHistory, this saves into the tool's own slot, historyIndex, and not into the
        // main slot.
        manager.saveState(this.historyIndex, cls);
      }
    }
  }

  /**
   * Makes the tool's states as they are now the only entry of its stack, the one a cancel
   * (popHistory) puts back.
   */
  public final void saveStartState() {
    StateStackManager manager = getHistoryManager();
    if (manager != null) {
      HistoryEntry start = new HistoryEntry(manager);
      for (Class cls : this.historyClasses) {
        start.states.put(cls, ((LayerBase) manager.getStateModel(cls)).createSaveState());
      }
      manager.stacks.get(this.historyIndex).clear();
      manager.stacks.get(this.historyIndex).add(start);
    }
  }

  /**
   * Saves this tool's states as one step of the main history (slot historyIndex - 1), when they
   * differ from its current entry: the tool's change was accepted.
   */
  public final void saveHistory() {
    StateStackManager manager = getHistoryManager();
    if (manager != null) {
      manager.saveState(this.historyIndex - 1, this.historyClasses);
    }
  }

  public void popHistory() {
    StateStackManager manager = getHistoryManager();
    if (manager != null) {
      int historyIndex = this.historyIndex;
      // Takes entry 0, the start state that saveStartState put in this slot, records 0 as the
      // selected position for the slot, and after a restore posts an event so listeners refresh.
      HistoryEntry entry = manager.stacks.get(historyIndex).get(0);
      manager.selectedIndices.append(historyIndex, 0);
      if (entry != null) {
        entry.restore();
        manager.getEventBus().post(new HistoryRestoredEvent());
      }
    }
  }

  /**
   * Detaches only when a component exists, has a view and is attached. Clearing the reference then
   * makes the next attachView create a fresh ComponentView.
   */
  public void releaseView(boolean z) {
    ComponentView component = this.component;
    if (component == null) {
      return;
    }
    if (component.view == null) {
      return;
    }
    if (!component.attached) {
      return;
    }
    component.detach(z);
    this.component = null;
  }
}
