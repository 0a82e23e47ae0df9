/*
 * Drives the main editing menu panel: bindView wires the option list, an undo/redo quick-option
 * row, a before/after touch button, a zoom warning card and a help button, then registers the view
 * with the model's registry to receive events. Sticky event handlers on the main thread keep the
 * panel in step: history events refresh which undo/redo entries are selected, page events update
 * the OK icon and the page counter, and transform events show the zoom warning when the base
 * matrix is scaled up. The registry controllers are fetched once in bindView, and onRelease
 * unregisters the view.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.cv.docscanner.R;
import com.cv.docscanner.YoutubeVideoKeyEnum;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.editor.activity.PESEditActivity;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.RedoUndoEnum;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview.SPEHRecycler;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview.btn.OkBtn;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditMenuComponentView extends ComponentView {
    /**
     * Static, so it is shared by every instance; when false, transform events never change the
     * zoom warning.
     */
    public static boolean zoomEnabled = true;
    public static final int layoutId = R.layout.pes_component_view_menu;
    public View beforeAfterButton;
    /**
     * Both viewport and currentComponent stay null when the model has no registry, which makes the
     * transform handler do nothing.
     */
    public CropController viewport;
    public ScreenStackController currentComponent;
    public TextView itemCount;
    public RootScreen model;
    public OkBtn okButton;
    public Button resetButton;
    public com.mikepenz.fastadapter.adapters.ItemAdapter optionSection;
    public SPEHRecycler optionList;
    public com.mikepenz.fastadapter.adapters.ItemAdapter quickOptionSection;
    public com.mikepenz.fastadapter.FastAdapter quickOptionAdapter;
    public SPEHRecycler quickOptionList;
    public Context context;
    public CardView zoomInfoWarning;
    /**
     * Taken from the hosting PESEditActivity in bindView; updateItemCount reads its document and
     * currentIndex, so it must be set before the first count update.
     */
    public MultiDocsHelper editor;

    public EditMenuComponentView() {
    }

    /**
     * Fades the layout from opaque to transparent while sliding it down by its own height over 300
     * ms. The height is read when the animator is built, so a view not yet measured, with height
     * 0, fades without moving.
     */
    @Override
    public final AnimatorSet createExitAnimator(View layout) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animator = ObjectAnimator.ofFloat(layout, "alpha", 1.0F, 0.0F);
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(layout, "translationY", 0.0F, layout.getHeight());
        animatorSet.playTogether(animator, slideAnimator);
        animatorSet.addListener(new ViewVisibilityListener(layout, new View[0]));
        animatorSet.setDuration(300L);
        return animatorSet;
    }

    /**
     * Mirror of the exit animation, but with a duration of 0 so the view jumps straight to full
     * opacity at its resting position.
     */
    @Override
    public final AnimatorSet createEnterAnimator(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0.0F, 1.0F);
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(view, "translationY", view.getHeight(), 0.0F);
        animatorSet.playTogether(animator, slideAnimator);
        animatorSet.addListener(new ViewVisibilityListener(view, new View[0]));
        animatorSet.setDuration(0L);
        return animatorSet;
    }

    /**
     * Priority -1 puts this after subscribers of default priority for the same event. The history
     * is read when the 40 ms delayed task runs, not when the event arrives, and the Handler uses
     * the main thread's looper because ThreadMode.MAIN delivers the event there.
     */
    @Subscribe(priority = -1, sticky = true, threadMode = ThreadMode.MAIN)
    public void changeQuickOptionVisibility(QuickOptionVisibilityEvent event) {
        Handler handler = new Handler();
        handler.postDelayed(() -> updateUndoRedoState(model.registry.getState(StateStackManager.class)), 40);
    }

    @Override
    public final int getLayoutId() {
        return layoutId;
    }

    @Override
    public final void bindView(Context context, View view, ComponentModel inModel) {
        // The context must be a PESEditActivity, since editorState is read from it through a cast
        // below; any other context throws ClassCastException.
        this.model = (RootScreen) inModel;
        this.context = context;

        okButton = view.findViewById(R.id.component_okbutton);
        editor = ((PESEditActivity) context).editorState;
        resetButton = view.findViewById(R.id.reset_button);
        itemCount = view.findViewById(R.id.item_count);

        // Registration happens only with a registry, so without one none of the subscribed
        // handlers ever fire and the controllers stay null.
        if (this.model.registry != null) {
            viewport = this.model.registry.getState(CropController.class);
            currentComponent = this.model.registry.getState(ScreenStackController.class);
            // Receives the history, page and zoom events below.
            this.model.registry.register(this);
        }

        // Runs after editor is assigned, as the count comes from the editor's document.
        updateItemCount();
        resetButton.setVisibility(View.GONE);

        optionList = view.findViewById(R.id.optionList);
        optionSection = new com.mikepenz.fastadapter.adapters.ItemAdapter();
        com.mikepenz.fastadapter.FastAdapter adapter = com.mikepenz.fastadapter.FastAdapter.with(optionSection);
        optionSection.add(this.model.getSettings().getTools());
        optionList.setAdapter(adapter);
        adapter.withSelectable(true);
        // Clicks on the main options go through OptionClickListener.
        adapter.withOnClickListener(new OptionClickListener(this));

        quickOptionList = view.findViewById(R.id.quickOptionList);
        // The quick-option row is optional in the layout; without it quickOptionAdapter stays null
        // and updateUndoRedoState does nothing.
        if (quickOptionList != null) {
            quickOptionSection = new com.mikepenz.fastadapter.adapters.ItemAdapter();
            quickOptionAdapter = com.mikepenz.fastadapter.FastAdapter.with(quickOptionSection);
            List<RedoUndoOptionItem> quickOptions = new ArrayList<>();
            quickOptions.add(new RedoUndoOptionItem(RedoUndoEnum.UNDO));
            quickOptions.add(new RedoUndoOptionItem(RedoUndoEnum.REDO));
            quickOptionSection.add(quickOptions);
            quickOptionList.setAdapter(quickOptionAdapter);
            quickOptionAdapter.withSelectable(true);
            // Undo steps the main history back, redo forward.
            quickOptionAdapter.withOnClickListener((v, a, item, position) -> {
                // Returning false leaves the click unhandled; returning true marks it consumed
                // after one undo or redo step.
                if (!(item instanceof RedoUndoOptionItem) || model.registry == null) {
                    return false;
                }
                StateStackManager history = model.registry.getState(StateStackManager.class);
                if (((RedoUndoOptionItem) item).redoUndoType == RedoUndoEnum.UNDO) {
                    history.undo();
                } else {
                    history.redo();
                }
                return true;
            });
        }

        beforeAfterButton = view.findViewById(R.id.before_after);
        ImageView beforeAfterIcon = view.findViewById(R.id.before_after_icon);
        CommunityMaterial.Icon icon = CommunityMaterial.Icon.cmd_compare;
        IconDrawable drawable = IconFactory.createColoredIcon(R.color.white, icon);
        beforeAfterIcon.setImageDrawable(drawable);
        beforeAfterButton.setOnTouchListener(new TouchDispatcher(this));

        zoomInfoWarning = view.findViewById(R.id.zoom_info_warning);
        zoomInfoWarning.setOnClickListener(new ClickDispatcher(this, 14));

        // Hidden at first; it is shown again only if the help button ends up visible after the
        // video is bound.
        ShimmerFrameLayout shimmer = view.findViewById(R.id.shimmer_view_container);
        if (shimmer != null) {
            shimmer.setVisibility(View.GONE);
        }

        // Pick the help video that matches the screen title
        String title = this.model.getTitle().trim();
        // Only the screen title is trimmed before comparing. A title matching neither resource
        // string leaves videoKey null, and that null is passed on to bindHelpVideo as is.
        String documentEditorTitle = ModuleAppConfig.instance.getString(R.string.document_editor);
        boolean isDocumentEditor = false;
        try {
            isDocumentEditor = title.equals(documentEditorTitle);
        } catch (Exception ignored) {}
        String videoKey;
        if (isDocumentEditor) {
            videoKey = YoutubeVideoKeyEnum.DOCUMENT_EDITOR_SCREEN.getKey();
        } else {
            String screenTitle = this.model.getTitle().trim();
            String passportPhotoTitle = ModuleAppConfig.instance.getString(R.string.passport_photo);
            boolean isPassportPhoto = false;
            try {
                isPassportPhoto = screenTitle.equals(passportPhotoTitle);
            } catch (Exception ignored) {}
            videoKey = isPassportPhoto ? YoutubeVideoKeyEnum.ID_PHOTO_EDITOR_SCREEN.getKey() : null;
        }

        ImageView helpButton = view.findViewById(R.id.component_help_button);
        if (helpButton != null) {
            // With no Activity reachable from the button's context, the button is hidden and no
            // video is bound.
            Activity activity = ActivityUtils.findActivity(helpButton.getContext());

            if (activity != null) {
                IconDrawable d = IconFactory.createWhiteSizedIcon(28, CommunityMaterial.Icon2.cmd_help_circle);
                d.color(ThemeColors.secondaryColor);
                helpButton.setImageDrawable(d);
                DocUtils.bindHelpVideo(activity, videoKey, null, helpButton, null);

                // Checked after bindHelpVideo, so the shimmer follows whatever visibility that
                // call left on the button.
                if (helpButton.getVisibility() == View.VISIBLE && shimmer != null) {
                    shimmer.setVisibility(View.VISIBLE);
                }
            } else {
                helpButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onRelease() {
        // Balances the register call in bindView under the same null check, so events stop
        // reaching a released view.
        if (this.model.registry != null) this.model.registry.unregister(this);
    }

    public final void setZoomInfoVisible(boolean visible) {
        // setVisibility is called only on an actual change, and nothing happens before bindView
        // has found the card.
        if (zoomInfoWarning != null) {
            if (visible && zoomInfoWarning.getVisibility() != View.VISIBLE) {
                zoomInfoWarning.setVisibility(View.VISIBLE);
            } else if (!visible && zoomInfoWarning.getVisibility() != View.GONE) {
                zoomInfoWarning.setVisibility(View.GONE);
            }
        }
    }

    // Enables undo/redo according to the current position in the history
    public final void updateUndoRedoState(StateStackManager template) {
        // Does nothing when the quick-option row was never built.
        if (quickOptionAdapter != null) {
            for (Object item : quickOptionSection.getAdapterItems()) {
                if (item instanceof RedoUndoOptionItem) {
                    RedoUndoOptionItem redoUndo = (RedoUndoOptionItem) item;
                    if (redoUndo.redoUndoType == RedoUndoEnum.REDO) {
                        // Redo is selected while entries remain past the clamped index of stack 0:
                        // with 5 entries and index 2, 4 > 2 selects it; at index 4, 4 > 4 fails
                        // and it is cleared.
                        if (template.stacks.get(0).size() - 1 > template.getClampedIndex(0)) {
                            redoUndo.selected = true;
                        } else {
                            redoUndo.selected = false;
                        }
                    } else if (template.getClampedIndex(0) >= 0) {
                        redoUndo.selected = true;
                    } else {
                        redoUndo.selected = false;
                    }
                }

                // Sits inside the loop, so the whole adapter is refreshed once per item, twice for
                // the two entries.
                quickOptionAdapter.notifyAdapterDataSetChanged();
            }
        }
    }

    /**
     * Shows a 1-based position over the page count, each number formatted for the default locale:
     * currentIndex 1 with 3 pages reads 2/3. A single page hides the counter.
     */
    public final void updateItemCount() {
        if (itemCount == null) return;

        if (editor.document.getFileDataModels().size() > 1) {
            itemCount.setVisibility(View.VISIBLE);
            itemCount.setText(NumberFormat.getInstance().format(1 + editor.currentIndex) + "/" +
                    NumberFormat.getInstance().format(editor.document.getFileDataModels().size()));
        } else {
            itemCount.setVisibility(View.GONE);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMassageEvent(TransformChangedEvent event) {
        // Acts only when both controllers were found and the top screen is the root menu or the
        // color filter.
        if (zoomEnabled && viewport != null && currentComponent != null) {
            if (currentComponent.getTopScreen() instanceof RootScreen ||
                    currentComponent.getTopScreen() instanceof DocColorFilterItem) {
                // mapRadius(1) gives the matrix's scale factor, so any zoom above 1 shows the
                // warning and 1 or less hides it.
                float scale = viewport.getBaseMatrix().mapRadius(1);

                if (scale > 1) {
                    setZoomInfoVisible(true);
                } else {
                    setZoomInfoVisible(false);
                }
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMassageEvent(PageChangedEvent event) {
        // The arrow icon means more pages follow and the check mark means the last page; the
        // button is re-enabled whether or not its context is a PESEditActivity, and the counter is
        // refreshed afterwards.
        if (okButton != null) {
            if (okButton.getContext() != null && okButton.getContext() instanceof PESEditActivity) {
                PESEditActivity pesEditActivity = (PESEditActivity) this.okButton.getContext();
                if (pesEditActivity.editorState.hasNext()) {
                    IconDrawable d = IconFactory.createWhiteSizedIcon(24, CommunityMaterial.Icon.cmd_arrow_right);
                    d.color(ThemeColors.iconPrimaryColor);
                    okButton.setImageDrawable(d);
                } else {
                    IconDrawable d = IconFactory.createWhiteSizedIcon(24, CommunityMaterial.Icon.cmd_check);
                    d.color(ThemeColors.iconPrimaryColor);
                    okButton.setImageDrawable(d);
                }
            }
            okButton.setEnabled(true);
        }

        updateItemCount();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMassageEvent(HistoryChangedEvent event) {
        // The registry is non-null here, since the view only subscribes when bindView found one;
        // the same holds for the two history handlers below.
        StateStackManager template = model.registry.getState(StateStackManager.class);
        updateUndoRedoState(template);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMassageEvent(HistoryRestoredEvent event) {
        StateStackManager template = model.registry.getState(StateStackManager.class);
        updateUndoRedoState(template);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMassageEvent(SelectionClearedEvent event) {
        StateStackManager template = model.registry.getState(StateStackManager.class);
        updateUndoRedoState(template);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HideZoomInfoEvent event) {
        setZoomInfoVisible(false);
    }

    // Color filter
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowColorHintEvent event) {
        // Removing the sticky event keeps the hint from being delivered again on the next
        // registration. The first DocColorFilterItem's position is passed on, or -1 when the list
        // has none.
        org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(event);
        ArrayList items = new ArrayList(optionSection.getAdapterItems());
        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof DocColorFilterItem) {
                index = i;
                break;
            }
        }
        MenuHelper.showHint(optionList, index, R.string.color_hint, "DocColorComponent_HINT", true, null);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowCropHintEvent event) {
        // Same pattern as the color hint, keyed on the first IconDrawerItem in the option list.
        org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(event);

        // Show crop hint
        ArrayList items = new ArrayList(optionSection.getAdapterItems());
        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof IconDrawerItem) {
                index = i;
                break;
            }
        }
        MenuHelper.showHint(optionList, index, R.string.edge_hint, "CROP_HINT", true, null);
    }
}
