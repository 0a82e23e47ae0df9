/*
 * Shows the title of the screen on top of the editor's screen stack in a text switcher that fades
 * the old title out over 200 ms and the new one in over 500 ms. The stack controller is taken from
 * the state handler when components are bound and cleared on unbind. Three sticky main-thread
 * subscribers re-read the top screen's title after a push, a pop or a menu-leave event, and they
 * do nothing while the plate is unbound.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;

import com.cv.docscanner.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.MenuStateLeaveEvent;
import unnamed.LayerBaseView;
import unnamed.ScreenStackController;
import unnamed.ScreenStackController.PoppedEvent;
import unnamed.ScreenStackController.PushedEvent;
import unnamed.StateHandler;
import unnamed.TextViewFactory;

public class ComponentNamePlate extends LayerBaseView {

    public TextSwitcher titleSwitcher;

    public ScreenStackController menuState;

    public ComponentNamePlate(Context context) {
        this(context, null);
    }

    public ComponentNamePlate(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComponentNamePlate(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The layout is inflated into this view, so the switcher is a child of the plate. Any
        // exception in the setup below is caught, and setTitle also catches, so a failed setup
        // only leaves the title unchanged.
        inflate(context, R.layout.pes_component_name_plate, this);
        try {
            titleSwitcher = findViewById(R.id.textSwitcher);
            // The factory supplies the text views that the switcher alternates between.
            titleSwitcher.setFactory(new TextViewFactory(context));

            Animation fadeIn = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in);
            Animation fadeOut = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out);

            fadeIn.setDuration(500);
            fadeOut.setDuration(200);

            titleSwitcher.setInAnimation(fadeIn);
            titleSwitcher.setOutAnimation(fadeOut);
        } catch (Exception e) {
        }
    }

    @Override
    public final void bindComponents(StateHandler stateHandler) {
        menuState = stateHandler.getState(ScreenStackController.class);


    }

    @Override
    public final void unbindComponents() {
        // Clearing the controller makes every subscriber return early until the next bind.
        menuState = null;
    }

    /**
     * Sticky subscription, so an event posted earlier can arrive before bindComponents has set
     * menuState; the null check covers that.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMenuStateEnter(PushedEvent stateEnterEvent) {
        if (menuState == null) {
            return;
        }

        setTitle(menuState.getTopScreen().getTitle());
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMenuStateLeave(MenuStateLeaveEvent stateLeaveEvent) {

        // The popped handler makes the same check, guarding against getTopScreen returning null.
        if (menuState == null || menuState.getTopScreen() == null) {
            return;
        }

        setTitle(menuState.getTopScreen().getTitle());
    }



    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMenuStateLeave(PoppedEvent stateLeaveEvent) {
        if (menuState == null || menuState.getTopScreen() == null) {
            return;
        }
        setTitle(menuState.getTopScreen().getTitle());
    }

    /**
     * Setting the same title again still runs the switch animation.
     */
    public void setTitle(String title) {
        try {
            titleSwitcher.setText(title);
        } catch (Exception e) {
        }
    }
}
