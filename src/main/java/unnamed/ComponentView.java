package unnamed;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cv.docscanner.R;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

/**
 * Base of the editor's tool panels. A ComponentModel creates its panel (viewClass, no-arg
 * constructor) and attaches it: the panel inflates its layout (getLayoutId), binds it (bindView) and
 * shows it in an AttachedComponent, which slides it in (createEnterAnimator); detach slides it out
 * (createExitAnimator), removes it and calls onRelease.
 */
public abstract class ComponentView {
    public ComponentModel model;
    public StateHandler stateHandler;
    public boolean attached = false;
    public ViewGroup container;
    public AttachedComponent view;
    public Context context;
    /** The bound content of the panel. */
    public View content;

    public abstract int getLayoutId();

    public abstract void bindView(Context context, View view, ComponentModel model);

    public abstract AnimatorSet createEnterAnimator(View view);

    public abstract AnimatorSet createExitAnimator(View view);

    /** The panel was detached; frees what bindView set up. */
    public void onRelease() {
    }

    /** The panel is dropped for good (detach(true)); frees what outlives a detach. */
    public void release() {
    }

    /** Inflates and binds the panel's content. */
    public View getContent() {
        this.context = container.getContext();
        content = LayoutInflater.from(context).inflate(getLayoutId(), container, false);
        bindView(context, content, model);
        return content;
    }

    /** The panel is on screen. */
    public boolean isShown() {
        return view != null && view.isShown();
    }

    /** Binds the shown content again, e.g. when its tool is opened again while on top. */
    public void refresh() {
        if (content != null) {
            bindView(context, content, model);
        }
    }

    /** Slides the panel out and removes it; permanently also drops its view. */
    public void detach(boolean permanently) {
        attached = false;
        AttachedComponent panel = this.view;
        if (permanently) {
            this.view = null;
        }
        AnimatorSet exit = createExitAnimator(panel);
        exit.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (panel.getParent() instanceof ViewGroup) {
                    ((ViewGroup) panel.getParent()).removeView(panel);
                }
            }
        });
        exit.start();
        onRelease();
        if (permanently) {
            release();
        }
    }

    /** Sets up the panel's help button (R.id.component_help_button) to play the tutorial video of key. */
    public static void showTutorial(View view, String key) {
        ImageView helpButton = view.findViewById(R.id.component_help_button);
        if (helpButton == null) {
            return;
        }
        Activity activity = ActivityUtils.findActivity(helpButton.getContext());
        if (activity == null) {
            helpButton.setVisibility(View.GONE);
            return;
        }
        IconDrawable icon = IconFactory.createWhiteSizedIcon(28, CommunityMaterial.Icon2.cmd_help_circle);
        icon.color(ThemeColors.secondaryColor);
        helpButton.setImageDrawable(icon);
        DocUtils.bindHelpVideo(activity, key, null, helpButton, null);
    }
}
