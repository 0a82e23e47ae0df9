/*
 * Keeps the error and helper captions under a TextInputLayout, tracking which one is visible
 * through integer types (0 none, 1 error, 2 helper) held in currentState and pendingState.
 * addIndicator and removeIndicator place caption views in a lazily built horizontal row and count
 * them, so the row hides once it is empty. hideError picks the next type and calls
 * switchIndicator. switchIndicator either swaps the views at once or builds an AnimatorSet from
 * appendAnimators and stores it in runningAnimator, so cancelCaptionAnimator can stop it before
 * the next switch.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

/**
 * Manages the indicator views (error and helper text) shown below a {@link TextInputLayout}.
 */
public final class IndicatorViewController {

    public ColorStateList helperTextColor;
    public Typeface typeface;
    public LinearLayout indicatorArea;
    /**
     * Number of views added through addIndicator and not yet removed; the row is set GONE when it
     * drops to zero.
     */
    public int indicatorCount;
    public FrameLayout errorArea;
    /**
     * Set by the animated path of switchIndicator; cancelCaptionAnimator cancels it when it is
     * present.
     */
    public AnimatorSet runningAnimator;
    /**
     * Indicator type on screen: 0 none, 1 error, 2 helper, matching indicatorViewFor.
     */
    public int currentState;
    /**
     * Type the next switch should reach; hideError sets it to 2 or 0 while the error is showing.
     */
    public int pendingState;
    public CharSequence errorText;
    public boolean errorEnabled;
    public AppCompatTextView errorView;
    public CharSequence errorViewContentDescription;
    public int errorViewLiveRegion;
    public int errorTextAppearance;
    public ColorStateList errorTextColor;
    public CharSequence helperText;
    public boolean helperTextEnabled;
    public AppCompatTextView helperView;
    public int helperTextAppearance;

    public final Context context;
    public final TextInputLayout textInputLayout;
    /**
     * Pixel offset above the resting position from which an incoming caption slides down to 0.
     */
    public final float captionTranslationY;
    public final int translationDuration;
    public final int showDuration;
    public final int hideDuration;
    public final TimeInterpolator translationInterpolator;
    public final TimeInterpolator showInterpolator;
    public final TimeInterpolator hideInterpolator;

    /**
     * Reads the caption offset and resolves every animation duration and interpolator from theme
     * attributes once, so each later switch reuses them.
     */
    public IndicatorViewController(TextInputLayout container) {
        this.context = container.getContext();
        this.textInputLayout = container;
        this.captionTranslationY = context.getResources().getDimensionPixelSize(R.dimen.design_textinput_caption_translate_y);
        this.translationDuration = ThemeAttrUtils.resolveDuration(R.attr.motionDurationShort4, 217, context);
        this.showDuration = ThemeAttrUtils.resolveDuration(R.attr.motionDurationMedium4, 167, context);
        this.hideDuration = ThemeAttrUtils.resolveDuration(R.attr.motionDurationShort4, 167, context);
        this.translationInterpolator = ThemeAttrUtils.resolveInterpolator(context, R.attr.motionEasingEmphasizedDecelerateInterpolator, AnimationInterpolators.emphasizedDecelerateFallback);
        this.showInterpolator = ThemeAttrUtils.resolveInterpolator(context, R.attr.motionEasingEmphasizedDecelerateInterpolator, AnimationInterpolators.linear);
        this.hideInterpolator = ThemeAttrUtils.resolveInterpolator(context, R.attr.motionEasingLinearInterpolator, AnimationInterpolators.linear);
    }

    /** Adds an indicator view; indices 0 and 1 go into the weighted frame, others into the row. */
    public final void addIndicator(AppCompatTextView view, int index) {
        // The first call builds the row. It is a horizontal LinearLayout at the layout's full
        // width with wrap-content height, holding a FrameLayout of width 0 and weight 1 that takes
        // the leftover space.
        if (indicatorArea == null && errorArea == null) {
            indicatorArea = new LinearLayout(context);
            indicatorArea.setOrientation(0);
            textInputLayout.addView(indicatorArea, -1, -2);
            errorArea = new FrameLayout(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -2, 1.0F);
            indicatorArea.addView(errorArea, params);
            // Padding is copied from the edit text, so it is only applied here once an edit text
            // exists.
            if (textInputLayout.getEditText() != null) {
                adjustIndicatorPadding();
            }
        }
        // Indices 0 and 1 share the frame and overlap there; any other index is appended to the
        // row at its natural size, after the frame.
        if (index != 0 && index != 1) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
            indicatorArea.addView(view, params);
        } else {
            errorArea.setVisibility(0);
            errorArea.addView(view);
        }
        indicatorArea.setVisibility(0);
        // Pairs with the decrement in removeIndicator.
        indicatorCount++;
    }

    public final void adjustIndicatorPadding() {
        if (indicatorArea != null) {
            if (textInputLayout.getEditText() != null) {
                View editText = textInputLayout.getEditText();
                // At a large font scale the row uses fixed dimension resources for start, top and
                // end. Otherwise it lines up with the edit text's own start and end padding and
                // uses the default top padding. Bottom padding is 0 in both cases.
                boolean largeFontScale = DisplayScale.isLargeFontScale(context);
                int paddingStart = editText.getPaddingStart();
                int defaultPaddingTop = context.getResources()
                        .getDimensionPixelSize(R.dimen.material_helper_text_default_padding_top);
                int paddingEnd = editText.getPaddingEnd();
                indicatorArea.setPaddingRelative(
                        largeFontScale ? context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal)
                        : paddingStart,
                        largeFontScale ? context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_top)
                        : defaultPaddingTop,
                        largeFontScale ? context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal)
                        : paddingEnd, 0);
            }
        }
    }

    public final void cancelCaptionAnimator() {
        Animator animator = this.runningAnimator;
        if (animator != null) {
            animator.cancel();
        }
    }

    public final void appendAnimators(ArrayList<Animator> animators, boolean enabled, AppCompatTextView view, int indicatorIndex, int previousIndicatorType, int currentIndicatorType) {
        // Only an enabled, existing view that is the outgoing or incoming indicator gets
        // animators; other views are left untouched.
        if (view != null && enabled && (indicatorIndex == currentIndicatorType || indicatorIndex == previousIndicatorType)) {
            // Example: switching from error (1) to helper (2), the helper view fades to alpha 1
            // over showDuration, and the error view fades to 0 over hideDuration.
            boolean show = currentIndicatorType == indicatorIndex;
            float alpha = show ? 1.0F : 0.0F;
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, new float[]{alpha});
            animator.setDuration(show ? (long) showDuration : hideDuration);
            animator.setInterpolator(show ? showInterpolator : hideInterpolator);
            // When previousIndicatorType is 0 nothing is fading out, so the incoming view starts
            // at once, with no delay and no slide.
            if (indicatorIndex == currentIndicatorType && previousIndicatorType != 0) {
                // Fade in only after the previous indicator has faded out.
                animator.setStartDelay(hideDuration);
            }
            animators.add(animator);
            if (currentIndicatorType == indicatorIndex && previousIndicatorType != 0) {
                // The slide runs alongside the delayed fade-in, moving from -captionTranslationY
                // down to the resting position.
                ObjectAnimator translation = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, new float[]{-captionTranslationY, 0.0F});
                translation.setDuration(translationDuration);
                translation.setInterpolator(translationInterpolator);
                translation.setStartDelay(hideDuration);
                animators.add(translation);
            }
        }
    }

    public final TextView indicatorViewFor(int indicatorType) {
        // Maps 1 to the error view and 2 to the helper view; 0 or any other value gives null.
        if (indicatorType != 1) {
            if (indicatorType != 2) {
                return null;
            }
            return helperView;
        }
        return errorView;
    }

    public final void hideError() {
        errorText = null;
        // Cancels any running switch animation before the next switch starts.
        cancelCaptionAnimator();
        // The target changes only while the error is the visible caption: to helper (2) if helper
        // text is enabled and non-empty, else to none (0). Otherwise pendingState keeps its value.
        if (currentState == 1) {
            if (helperTextEnabled && !TextUtils.isEmpty(helperText)) {
                pendingState = 2;
            } else {
                pendingState = 0;
            }
        }
        // Passing an empty string compares the error view's current text against empty, so error
        // text that is still shown allows animation even without a type change.
        switchIndicator(currentState, pendingState, shouldAnimateCaption(errorView, ""));
    }

    public final void removeIndicator(AppCompatTextView view, int index) {
        ViewGroup area = indicatorArea;
        if (area != null) {
            ViewGroup frame;
            // Indices 0 and 1 were added to the frame, so they are removed from it; other indices
            // are removed from the row.
            if ((index == 0 || index == 1) && (frame = errorArea) != null) {
                frame.removeView(view);
            } else {
                area.removeView(view);
            }
            int remaining = --indicatorCount;
            // At zero the row is set GONE so it takes no space.
            if (remaining == 0) {
                indicatorArea.setVisibility(8);
            }
        }
    }

    public final boolean shouldAnimateCaption(AppCompatTextView view, CharSequence text) {
        View layout = textInputLayout;
        // Animation needs the layout to be laid out and enabled. It then also needs a pending type
        // change, a missing view, or text that differs from the view's current text.
        return layout.isLaidOut() && layout.isEnabled()
                && (pendingState != currentState || view == null || !TextUtils.equals(view.getText(), text));
    }

    public final void switchIndicator(int previousIndicatorType, int currentIndicatorType, boolean shouldAnimate) {

        // With no change of type there is nothing to animate or swap.
        if (previousIndicatorType == currentIndicatorType) {
            return;
        }

        if (shouldAnimate) {
            final AnimatorSet set = new AnimatorSet();
            // Stored before start so cancelCaptionAnimator can stop this set on the next switch.
            this.runningAnimator = set;
            ArrayList<Animator> animators = new ArrayList<>();
            // Helper animators are added before error ones. playTogether starts them together, and
            // the start delays from appendAnimators put each fade-out before its fade-in.
            appendAnimators(animators, helperTextEnabled, helperView, 2, previousIndicatorType, currentIndicatorType);
            appendAnimators(animators, errorEnabled, errorView, 1, previousIndicatorType, currentIndicatorType);
            AnimatorSets.playTogether(set, animators);
            TextView indicatorToHide = indicatorViewFor(previousIndicatorType);
            TextView indicatorToShow = indicatorViewFor(currentIndicatorType);
            // The listener receives both types and both views; this path does not update
            // currentState here, unlike the immediate path below.
            set.addListener(new IndicatorAnimatorListener(this, currentIndicatorType, indicatorToHide, previousIndicatorType, indicatorToShow));
            set.start();
        } else if (previousIndicatorType != currentIndicatorType) {
            if (currentIndicatorType != 0) {
                View indicatorToShow = indicatorViewFor(currentIndicatorType);
                if (indicatorToShow != null) {
                    // Immediate path: the incoming view becomes visible at full alpha straight
                    // away.
                    indicatorToShow.setVisibility(View.VISIBLE);
                    indicatorToShow.setAlpha(1f);
                }
            }
            if (previousIndicatorType != 0) {
                TextView indicatorToHide = indicatorViewFor(previousIndicatorType);
                if (indicatorToHide != null) {
                    // INVISIBLE keeps the view's space in the row; for the error view the text is
                    // cleared as well.
                    indicatorToHide.setVisibility(View.INVISIBLE);
                    if (previousIndicatorType == 1) {
                        indicatorToHide.setText(null);
                    }
                }
            }
            // Only this branch records the new type in currentState.
            currentState = currentIndicatorType;
        }
        // These layout calls follow both paths, so on the animated path they run just after the
        // animation starts.
        textInputLayout.t();

        // Hide/show the indicator view
        textInputLayout.w(shouldAnimate, false);
        textInputLayout.z();
    }
}
