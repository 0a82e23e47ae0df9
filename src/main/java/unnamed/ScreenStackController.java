/*
 * Keeps a stack of tool screens with rootScreen at the bottom and announces every change on the
 * event bus. onBind must run before the other methods, since it creates the stack. Selection
 * events map the selected effect's layer class to a screen, which is found among the editor's
 * tools or created by reflection and cached per class; that screen replaces everything above the
 * root, and a null class collapses the stack to the root. pushScreen adds a screen on top, and
 * popScreen removes the top and saves or rolls back its history.
 */
package unnamed;

import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScreenStackController extends BindableSetting {


    public final RootScreen rootScreen;
    /**
     * Holds one screen instance per effect class, reused on later selections; nothing here clears
     * it.
     */
    public final ConcurrentHashMap<Class, ComponentModel> screenCache;
    public ArrayList<ComponentModel> stack;

    public ScreenStackController() {
        rootScreen = new RootScreen();
        screenCache = new ConcurrentHashMap<>();
    }

    @Override
    public final void onBind(StateHandler stateHandler) {
        super.onBind(stateHandler);

        // Each bind starts a fresh stack with only rootScreen, then posts PushedEvent and
        // ToolStackChangedEvent in that order.
        stack = new ArrayList<>();
        stack.add(rootScreen);

        getEventBus().post(new PushedEvent());
        getEventBus().post(new ToolStackChangedEvent(this));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMassageEvent(SelectionChangedEvent event) {
        EffectChain.Effect selectedEffect = getStateModel(EffectChain.class).selectedEffect;
        Class effectClass = selectedEffect != null ? selectedEffect.getLayerClass() : null;

        showScreen(effectClass);
    }

    public final void pushScreen(ComponentModel screen) {
        ComponentModel top = getTopScreen();

        // If the screen is already on top, nothing is pushed and no event is posted. Its view is
        // refreshed only when it is attached, in a container and shown.
        if (screen.equals(top)) {
            ComponentView view = top.component;
            if (view != null && view.container != null && view.attached && view.isShown()) { // refresh instead
                view.refresh();
            }

            return;
        }

        stack.add(screen);

        getEventBus().post(new ToolStackChangedEvent(this));
        getEventBus().post(new PushedEvent());
    }

    public final void replaceWith(ComponentModel screen) {
        ComponentModel top = getTopScreen();

        if (top.equals(screen)) {
            ComponentView view = top.component;
            if (view != null && view.container != null && view.attached && view.isShown()) { // refresh instead
                view.refresh();
            }

            return;
        }

        // The new stack is the root plus the screen, and every screen above the old root is
        // released without animation.
        ArrayList<ComponentModel> newStack = new ArrayList<>();
        newStack.add(rootScreen);
        newStack.add(screen);

        // pushed stays 1 only when the old stack held just the root, so the loop never runs. For
        // example, replacing [root, A] with B releases A and posts PoppedEvent, while replacing
        // [root] posts PushedEvent.
        int pushed = 1;

        for (int i = pushed; i < stack.size(); i++) {
            ComponentModel screen2pop = stack.get(i);
            screen2pop.releaseView(false);
            pushed = 0;
        }

        stack = newStack;

        getEventBus().post(new ToolStackChangedEvent(this));

        if (pushed == 1) {
            getEventBus().post(new PushedEvent());
        } else {
            getEventBus().post(new PoppedEvent());
        }
    }


    public final void showScreen(Class effectClass) {
        ComponentModel screen = null;

        if (effectClass != null) {
            if (!screenCache.containsKey(effectClass)) {
                EditorToolState layerSettings = getStateModel(EditorToolState.class);

                // First looks for a tool whose exact class equals effectClass, so subclasses do
                // not match.
                for (Object item : layerSettings.getTools()) {
                    AbstractItem layerSetting = (AbstractItem) item;
                    if (layerSetting instanceof ComponentModel) {
                        if (layerSetting.getClass() == effectClass) {
                            screenCache.put(effectClass, (ComponentModel) layerSetting);
                            break;
                        }
                    }
                }

                // Otherwise a screen is created by reflection, which needs an accessible no-arg
                // constructor. A failure is logged, screen stays null, and the stack falls back to
                // the root below.
                try {
                    if (!screenCache.containsKey(effectClass)) {
                        screenCache.put(effectClass, (ComponentModel) effectClass.newInstance());
                    }
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
            }

            screen = screenCache.get(effectClass);
        }

        if (screen != null) {
            replaceWith(screen);
        } else if (stack.size() > 1) {
            ArrayList<ComponentModel> newStack = new ArrayList<>();
            newStack.add(rootScreen);

            int pushed = 1;

            for (int i = pushed; i < stack.size(); i++) {
                ComponentModel screen2pop = stack.get(i);
                screen2pop.releaseView(false);
                pushed = 0;
            }

            stack = newStack;

            getEventBus().post(new ToolStackChangedEvent(this));

            if (pushed == 1) {
                getEventBus().post(new PushedEvent());
            } else {
                getEventBus().post(new PoppedEvent());
            }
        }
    }

    public final void popScreen(boolean animated) {
        // The root is never popped.
        if (stack.size() <= 1) {
            return;
        }

        ComponentModel model = getTopScreen();

        // The screen is removed from the stack before its view is released and its history
        // handled, so listeners of ToolStackChangedEvent find the new top.
        stack.remove(stack.size() - 1);

        model.releaseView(animated);

        // A cancel puts the tool's states back as it opened; an accept saves them as a step.
        if (animated) model.popHistory();
        else model.saveHistory();

        getEventBus().post(new ToolStackChangedEvent(this));

        if (animated) {
            getEventBus().post(new PopAnimatedEvent());
        } else {
            getEventBus().post(new PoppedEvent());
        }
    }

    /**
     * Requires a non-empty stack, which onBind creates and popScreen preserves.
     */
    public final ComponentModel getTopScreen() {
        // Screens are pushed at the end, so the top is the last element.
        return stack.get(stack.size() - 1);
    }

    // Posted when a screen is pushed, popped, or popped with its animation (no payload).
    public static class PushedEvent {}
    public static class PoppedEvent {}
    public static class PopAnimatedEvent {}
}
