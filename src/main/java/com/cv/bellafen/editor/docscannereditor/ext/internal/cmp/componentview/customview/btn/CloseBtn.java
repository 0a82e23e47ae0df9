/*
 * An image button with a close icon that, on click, posts a close event on the event bus of the
 * ScreenStackController obtained from StateHandler for its context. The controller is fetched when
 * the view attaches and cleared when it detaches, so a click while detached posts nothing. When
 * the top screen is a ChildScreen, the click posts ChildScreenCloseEvent in place of CloseEvent.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview.btn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import unnamed.ChildScreen;
import unnamed.ChildScreenCloseEvent;
import unnamed.CloseEvent;
import unnamed.IconDrawable;
import unnamed.IconFactory;
import unnamed.ScreenStackController;
import unnamed.StateHandler;
import unnamed.ThemeColors;

public class CloseBtn extends AppCompatImageView implements View.OnClickListener {

    public ScreenStackController viewModel;

    public CloseBtn(Context context) {
        super(context);
        this.setupIcon();
    }

    public CloseBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setupIcon();
    }

    public CloseBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setupIcon();
    }

    /**
     * Called by every constructor; it also makes the view its own click listener, so a later
     * setOnClickListener call replaces onClick here.
     */
    public final void setupIcon() {
        IconDrawable icon = IconFactory.createWhiteSizedIcon(24, CommunityMaterial.Icon.cmd_close);
        icon.color(ThemeColors.iconPrimaryColor);
        this.setImageDrawable(icon);
        this.setOnClickListener(this);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Fetched on each attach rather than in a constructor, and set back to null on detach, so
        // the view holds no controller while off the window.
        this.viewModel = StateHandler.fromContext(this.getContext()).getState(ScreenStackController.class);
    }

    @Override
    public final void onClick(View v) {
        // Copied to a local so the null check and both uses see the same reference.
        ScreenStackController viewModel = this.viewModel;
        if (viewModel != null) {
            // One event is posted per click: the child-screen case returns before the plain close
            // event.
            if (viewModel.getTopScreen() instanceof ChildScreen) {
                viewModel.getEventBus().post(new ChildScreenCloseEvent());
                return;
            }
            viewModel.getEventBus().post(new CloseEvent());
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.viewModel = null;
    }
}
