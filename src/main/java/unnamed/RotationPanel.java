/*
 * Editor panel for straightening a crop. A slider limited to -25 to 25 shows the fine rotation,
 * and a tool row offers flip, rotate-left and rotate-right tools. bindView must run first, since
 * it loads the crop state, finds the views and fills the adapter that the other methods use. The
 * slider and label are refreshed from the crop state at bind time and whenever a rotation change
 * event arrives on the main thread. Clicks on the tool row go to MultiTypeHandler.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cv.docscanner.R;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview.RadioScrollSlider;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview.SPEHRecycler;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RotationPanel extends ComponentView {
    public static final int layoutRes = R.layout.pes_component_view_transform;
    public com.mikepenz.fastadapter.FastAdapter adapter;
    public TextView angleLabel;
    public ComponentModel settings;
    /** The crop state the slider turns (flip and fine rotation). */
    public CropEditorItem cropItem;
    public RadioScrollSlider slider;
    public SPEHRecycler toolList;

    // Formats the angle with one decimal place.
    public static String formatAngle(float angle) {
        // Casting to int truncates toward zero before rounding. So 12.37 becomes 123 tenths and
        // gives "12.3", -3.19 gives "-3.1", and 5 gives "5.0".
        float tenths = Math.round((int) (angle * 10.0f));
        return ((tenths % 10.0f > 0.0f ? 1 : (tenths % 10.0f == 0.0f ? 0 : -1)) == 0 ? tenths / 10.0f : tenths / 10.0f) + "";
    }

    @Override // unnamed.ComponentView
    public final AnimatorSet createExitAnimator(View target) {
        AnimatorSet animatorSet = new AnimatorSet();
        // The exit slide uses the view's height as read when the animator is built. A view not yet
        // laid out has height 0, so it only fades.
        animatorSet.playTogether(ObjectAnimator.ofFloat(target, "alpha", 1.0f, 0.0f), ObjectAnimator.ofFloat(target, "translationY", 0.0f, target.getHeight()));
        animatorSet.addListener(new ViewVisibilityListener(target, new View[0]));
        return animatorSet.setDuration(300L);
    }

    @Override // unnamed.ComponentView
    public final AnimatorSet createEnterAnimator(View target) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(target, "alpha", 0.0f, 1.0f), ObjectAnimator.ofFloat(target, "translationY", target.getHeight(), 0.0f));
        animatorSet.addListener(new ViewVisibilityListener(target, new View[0]));
        return animatorSet.setDuration(300L);
    }

    @Override // unnamed.ComponentView
    public final int getLayoutId() {
        return layoutRes;
    }

    @Override // unnamed.ComponentView
    public final void bindView(Context context, View mainView, ComponentModel config) {
        this.settings = config;
        // The crop state comes from the shared registry in the config and must be present, since
        // updateSlider reads it directly.
        this.cropItem = config.registry.getState(CropEditorItem.class);
        this.angleLabel = (TextView) mainView.findViewById(R.id.rotation_angle_label);
        RadioScrollSlider radioScrollSlider = (RadioScrollSlider) mainView.findViewById(R.id.slider);
        this.slider = radioScrollSlider;
        // The limits are set before updateSlider, so the first value is placed within -25 to 25.
        // The change listener is attached only afterwards.
        radioScrollSlider.setMin(-25.0f);
        this.slider.setMax(25.0f);
        updateSlider();
        this.slider.setChangeListener(this);
        int[] location = new int[2];
        this.slider.getLocationOnScreen(location);
        this.toolList = (SPEHRecycler) mainView.findViewById(R.id.titlebar_tool_list);
        com.mikepenz.fastadapter.adapters.ItemAdapter itemStore = new com.mikepenz.fastadapter.adapters.ItemAdapter();
        this.adapter = com.mikepenz.fastadapter.FastAdapter.with(itemStore);
        ArrayList toolItems = new ArrayList();
        IconDrawable flipIcon = IconFactory.create(CommunityMaterial.Icon.cmd_compare);
        flipIcon.color(ThemeColors.iconPrimaryColor);
        // Tool ids 101, 102 and 103 identify flip, rotate left and rotate right to the click
        // handler.
        toolItems.add(new TitleBarToolItem(R.string.flip_h, flipIcon, 101));
        IconDrawable rotateLeftIcon = IconFactory.create(CommunityMaterial.Icon3.cmd_rotate_left);
        rotateLeftIcon.color(ThemeColors.iconPrimaryColor);
        toolItems.add(new TitleBarToolItem(R.string.rotate_l, rotateLeftIcon, 102));
        IconDrawable rotateRightIcon = IconFactory.create(CommunityMaterial.Icon3.cmd_rotate_right);
        rotateRightIcon.color(ThemeColors.iconPrimaryColor);
        toolItems.add(new TitleBarToolItem(R.string.rotate_r, rotateRightIcon, 103));
        itemStore.add(toolItems);
        this.toolList.setAdapter(this.adapter);
        this.adapter.withSelectable(true);
        this.adapter.withOnClickListener(new MultiTypeHandler(this, 15));
    }

    @Override // unnamed.ComponentView
    public final void onRelease() {
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMassageEvent(ToolStackChangedEvent msg) {
    }

    public final void updateSlider() {
        // When flipped, the slider and label show the negated offset, so an offset of 4.5 appears
        // as -4.5. The stored offset itself is not changed.
        if (this.cropItem.flipped) {
            this.slider.setValue(-this.cropItem.rotationOffset);
            this.angleLabel.setText(formatAngle(-this.cropItem.rotationOffset));
        } else {
            this.slider.setValue(this.cropItem.rotationOffset);
            this.angleLabel.setText(formatAngle(this.cropItem.rotationOffset));
        }
    }

    /**
     * This is a sticky subscription, so the latest rotation event already posted also refreshes
     * the panel when it registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMassageEvent(RotationChangedEvent msg) {
        updateSlider();
    }
}
