/*
 * Starts scene transitions on view roots and records each root in the static sceneRoots list, so a
 * root already listed gets no second transition. Both entry points clone the transition, pause the
 * transitions already running on the root through the per-thread map, capture the root's start
 * state, apply any layout change, and then register a SceneChangeListener for attach-state and
 * pre-draw events.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.transition.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class SceneTransitionManager {
    public static final DefaultTransition DEFAULT_TRANSITION = new DefaultTransition();
    public static final ThreadLocal runningTransitionsHolder = new ThreadLocal();
    public static final ArrayList sceneRoots = new ArrayList();

    public static void beginDelayedTransition(ViewGroup sceneRoot, SceneTransition transition) {
        // Skipped if the root already has a pending transition or has not been laid out; a null
        // transition falls back to the shared DEFAULT_TRANSITION.
        if (!sceneRoots.contains(sceneRoot) && sceneRoot.isLaidOut()) {
            sceneRoots.add(sceneRoot);
            SceneTransition baseTransition;
            if (transition != null) {
                baseTransition = transition;
            } else {
                baseTransition = (SceneTransition) DEFAULT_TRANSITION;
            }

            // The clone, not the passed or default instance, is the one that is captured and
            // listened to.
            SceneTransition transitionCopy = baseTransition.clone();
            endPreviousTransitions(sceneRoot, transitionCopy);
            // Clearing the current-scene tag means the root no longer reports a scene after this
            // delayed change.
            sceneRoot.setTag(R.id.transition_current_scene, (Object) null);
            addTransitionListeners(sceneRoot, transitionCopy);
        }

    }

    public static TransitionArrayMap getRunningTransitions() {
        // The map lives per thread behind a WeakReference; if it is unset or has been collected,
        // an empty TransitionArrayMap is created and stored.
        WeakReference reference = (WeakReference) runningTransitionsHolder.get();
        Object runningTransition;
        if (reference != null && (runningTransition = reference.get()) != null) {
            return (TransitionArrayMap) runningTransition;
        }
        TransitionArrayMap transitionSet = new TransitionArrayMap(0);
        runningTransitionsHolder.set(new WeakReference(transitionSet));
        return transitionSet;
    }

    public static void setCurrentScene(TransitionScene scene, SceneTransition transition) {
        ViewGroup sceneRoot = scene.sceneRoot;
        ViewGroup root = scene.sceneRoot;
        // Roots that already have a transition in progress are left alone. Without a transition
        // the layout view replaces all children at once; with one, the start state is captured
        // before the swap and listeners are added after it.
        if (!sceneRoots.contains(sceneRoot)) {
            TransitionScene currScene = (TransitionScene) sceneRoot.getTag(R.id.transition_current_scene);
            View layoutView;
            if (transition == null) {
                if (currScene != null) {
                    TransitionScene previousScene = (TransitionScene) currScene.sceneRoot.getTag(R.id.transition_current_scene);
                }

                layoutView = scene.layoutView;
                // A scene with no layoutView only updates the tag.
                if (layoutView != null) {
                    root.removeAllViews();
                    root.addView(layoutView);
                }

                root.setTag(R.id.transition_current_scene, scene);
            } else {
                sceneRoots.add(sceneRoot);
                SceneTransition transitionCopy = transition.clone();
                endPreviousTransitions(sceneRoot, transitionCopy);
                layoutView = scene.layoutView;
                if (layoutView != null) {
                    root.removeAllViews();
                    root.addView(layoutView);
                }

                root.setTag(R.id.transition_current_scene, scene);
                addTransitionListeners(sceneRoot, transitionCopy);
            }
        }

    }

    public static void addTransitionListeners(ViewGroup sceneRoot, SceneTransition transition) {
        // One listener object serves as both the attach-state and the pre-draw listener; nothing
        // is registered if either argument is null.
        if (transition != null && sceneRoot != null) {
            SceneChangeListener listener = new SceneChangeListener();
            listener.transition = transition;
            listener.sceneRoot = sceneRoot;
            sceneRoot.addOnAttachStateChangeListener(listener);
            ViewTreeObserver viewTreeObserver = sceneRoot.getViewTreeObserver();
            viewTreeObserver.addOnPreDrawListener(listener);
        }

    }

    public static void endPreviousTransitions(ViewGroup sceneRoot, SceneTransition transition) {
        ArrayList runningTransitions;
        // Each running transition on this root is paused before the new one captures state, with
        // true as the second argument.
        if ((runningTransitions = (ArrayList) getRunningTransitions().get(sceneRoot)) != null && runningTransitions.size() > 0) {
            Iterator iterator = runningTransitions.iterator();

            while (iterator.hasNext()) {
                ((SceneTransition) iterator.next()).pause(sceneRoot);
            }
        }

        if (transition != null) {
            transition.captureState(sceneRoot, true);
        }

        TransitionScene currScene = (TransitionScene) sceneRoot.getTag(R.id.transition_current_scene);
        if (currScene != null) {
            TransitionScene previousScene = (TransitionScene) currScene.sceneRoot.getTag(R.id.transition_current_scene);
        }

    }
}
