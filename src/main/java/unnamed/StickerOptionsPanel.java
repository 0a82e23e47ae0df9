/*
 * Drives the sticker options screen. bindView finds the views, sets the slider ranges and builds
 * four adapter-backed lists: toolbar, options, blend modes and colors. refresh rebuilds the option
 * list from the current layer. selectOption records selectedOption and either acts at once or
 * shows a slider or sub menu. The slider callbacks then write into the StickerLayer field that
 * selectedOption names, so that field ties each slider to a setting. bindView must run before the
 * other methods, because they use the views and host it stores.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.docscanner.YoutubeVideoKeyEnum;
import com.cv.bellafen.common.enums.StickerOpenMode;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.ColorSubMenuOptionEnum;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.StickerSettingsOptionEnum;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpmodel.StickerModel;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpmodel.inter.StickerConfigInterface;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.component.StickerComponent;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview.SPEHRecycler;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview.SeekSlider;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ImageBlendModesEnum;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import java.util.ArrayList;
import java.util.List;

public class StickerOptionsPanel extends ComponentView implements
        SeekSliderListener {

    /**
     * The layout resource that getLayoutId reports for this panel.
     */
    public static final int layoutId = R.layout.pes_component_viewsticker_options;
    public SPEHRecycler titleToolList;
    public SPEHRecycler optionList;
    public SPEHRecycler blendingOptionList;
    public SPEHRecycler colorOptionList;
    public StickerComponentItem host;
    /**
     * Starts at NONE, so slider callbacks change nothing until an option is chosen.
     */
    public StickerSettingsOptionEnum selectedOption = StickerSettingsOptionEnum.NONE;
    public com.mikepenz.fastadapter.FastAdapter optionAdapter;
    public com.mikepenz.fastadapter.FastAdapter blendAdapter;
    public com.mikepenz.fastadapter.adapters.ItemAdapter optionItems;
    public Context context;
    public View optionBar;
    public SeekSlider opacitySeekBar;
    public SeekSlider darkenSeekBar;
    public RelativeLayout blendSubMenu;
    public RelativeLayout colorSubMenu;


    /**
     * Writes the committed slider value into the setting named by selectedOption. Shadow and blend
     * alpha are applied through applyChanges. Opacity is truncated to an int, so 127.8 becomes
     * 127, and then the renderer is asked to reload.
     */
    @Override
    public final void onValueCommitted(float value) {
        switch (selectedOption) {
            case SHADOW:
                StickerLayer settingsShadow = host.getStickerLayer();
                if (settingsShadow != null) {
                    settingsShadow.shadow = value;
                    settingsShadow.applyChanges();
                }
                break;
            case BLEND_MODE:
                StickerLayer blendModeSettings = host.getStickerLayer();
                if (blendModeSettings != null) {
                    blendModeSettings.blendingAlpha = value;
                    blendModeSettings.applyChanges();
                }
                break;
            case OPACITY:
                StickerLayer settings = host.getStickerLayer();
                if (settings != null) {
                    settings.opacity = (int) (value);
                    // Reload is requested only when a layer is attached; the opacity is stored
                    // either way.
                    if (settings.getLayer() != null) {
                        ((StickerRenderer) settings.getLayer()).requestReload();
                    }
                }
                break;
            default:
                break;
        }

        // This runs for every option, including NONE and a missing layer, so each commit calls
        // pushHistory.
        host.pushHistory();
    }

    /**
     * Only darken reacts live while the slider moves. Other options wait for onValueCommitted.
     */
    @Override
    public final void onValueChanged(SeekSlider seekSlider, float value) {
        switch (selectedOption) {
            case DARKEN:
                StickerLayer darkenSeekbarModel = host.getStickerLayer();
                if (darkenSeekbarModel != null) {
                    darkenSeekbarModel.darken = value;
                    if (darkenSeekbarModel.getLayer() != null) {
                        ((StickerRenderer) darkenSeekbarModel.getLayer()).requestReload();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fades the panel out and slides it down by the option list's height over 300 ms.
     */
    @Override
    public final AnimatorSet createExitAnimator(View rootView) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(rootView, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(rootView, "translationY", 0f, optionList.getHeight())
        );
        animatorSet.addListener(new ViewVisibilityListener(rootView, new View[0]));
        animatorSet.setDuration(300);
        return animatorSet;
    }

    /**
     * Mirrors the exit animation, fading in and sliding up from the option list's height.
     */
    @Override
    public final AnimatorSet createEnterAnimator(View rootView) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(rootView, "alpha", 0f, 1f),
                ObjectAnimator.ofFloat(rootView, "translationY", optionList.getHeight(), 0f)
        );
        animatorSet.addListener(new ViewVisibilityListener(rootView, new View[0]));
        animatorSet.setDuration(300);
        return animatorSet;
    }

    @Override
    public final int getLayoutId() {
        return layoutId;
    }

    /**
     * Receives the host as the locator and keeps it for every later call, so it must be a
     * StickerComponentItem.
     */
    @Override
    public final void bindView(Context ctx, View rootView, ComponentModel locator) {
        this.host = (StickerComponentItem) locator;
        this.context = ctx;

        opacitySeekBar = rootView.findViewById(R.id.seekBar);
        darkenSeekBar = rootView.findViewById(R.id.darken_seekBar);

        if (opacitySeekBar != null) {
            opacitySeekBar.setOnSeekBarChangeListener(this);
            // The opacity slider starts at -1 to 1 with value 0. selectOption widens it to 0 to
            // 255 when opacity is chosen.
            opacitySeekBar.setMin(-1f);
            opacitySeekBar.setMax(1f);
            opacitySeekBar.setValue(0f);
        }

        if (darkenSeekBar != null) {
            darkenSeekBar.setOnSeekBarChangeListener(this);
            // A range of -3 to 3 split into 12 steps gives 0.5 per step.
            darkenSeekBar.setMin(-3f);
            darkenSeekBar.setMax(3f);
            darkenSeekBar.setSteps(12);
            StickerLayer darkenSeekbarModel = host.getStickerLayer();
            // The slider starts from the layer's darken value, or 0 when no layer exists.
            darkenSeekBar.setValue(darkenSeekbarModel != null ? darkenSeekbarModel.darken : 0f);
        }

        // Copies the host's open mode into the layer, because refresh and the tutorial check below
        // read the mode from the layer.
        StickerOpenMode mode = host.openMode;
        if (mode != null) {
            StickerLayer blendModeSettings = host.getStickerLayer();
            if (blendModeSettings != null) {
                blendModeSettings.openMode = mode;
            }
        }
        //init top tool bar
        titleToolList = rootView.findViewById(R.id.titlebar_tool_list);

        blendSubMenu = rootView.findViewById(R.id.signature_blend_sub_menu_relative);
        com.mikepenz.fastadapter.adapters.ItemAdapter toolItems = new com.mikepenz.fastadapter.adapters.ItemAdapter();
        com.mikepenz.fastadapter.FastAdapter toolAdapter = com.mikepenz.fastadapter.FastAdapter.with(toolItems);
        titleToolList.setAdapter(toolAdapter);
        List<ToolItem> toolItemList = new ArrayList<>();
        // ADD appears only when the model allows it; DELETE is always offered.
        if (host.getStickerModel() != null && host.getStickerModel().addEnabled) {
            toolItemList.add(new ToolItem(StickerSettingsOptionEnum.ADD, 1));
        }
        toolItemList.add(new ToolItem(StickerSettingsOptionEnum.DELETE, 1));
        toolItems.add(toolItemList);
        toolAdapter.withOnClickListener(new ToolClickListener(this, 0));

        //init option
        optionBar = rootView.findViewById(R.id.optionBar);
        optionList = rootView.findViewById(R.id.optionList);
        optionItems = new com.mikepenz.fastadapter.adapters.ItemAdapter();
        optionAdapter = com.mikepenz.fastadapter.FastAdapter.with(optionItems);

        optionList.setAdapter(optionAdapter);
        optionAdapter.withSelectable(true);
        optionAdapter.withOnClickListener(new OptionChangeListener(this, 0));

        //blend mode list
        blendingOptionList = rootView.findViewById(R.id.blendingOptions);
        com.mikepenz.fastadapter.adapters.ItemAdapter blendItems = new com.mikepenz.fastadapter.adapters.ItemAdapter();
        blendAdapter = com.mikepenz.fastadapter.FastAdapter.with(blendItems);
        blendingOptionList.setAdapter(blendAdapter);
        List<BlendModeItem> blendModeItemList = new ArrayList<>();
        // Six blend modes in fixed order. selectOption finds the layer's current mode by looking
        // up its position in this adapter.
        blendModeItemList.add(new BlendModeItem(ImageBlendModesEnum.NONE));
        blendModeItemList.add(new BlendModeItem(ImageBlendModesEnum.ADD));
        blendModeItemList.add(new BlendModeItem(ImageBlendModesEnum.MULTIPLY));
        blendModeItemList.add(new BlendModeItem(ImageBlendModesEnum.SCREEN));
        blendModeItemList.add(new BlendModeItem(ImageBlendModesEnum.LIGHTEN));
        blendModeItemList.add(new BlendModeItem(ImageBlendModesEnum.DARKEN));
        blendItems.add(blendModeItemList);
        blendAdapter.withSelectable(true);
        blendAdapter.withOnClickListener(new ToolClickListener(this, 1));

        StickerLayer videoSettings = host.getStickerLayer();
        // A missing layer counts as no mode, so no tutorial is shown.
        if ((videoSettings != null ? videoSettings.openMode : null) == StickerOpenMode.ADD_PHOTO) {
            showTutorial(rootView, YoutubeVideoKeyEnum.ADD_PHOTO_DEMO_VIDEO.getKey());
        }

        optionAdapter.select(0);

        //signature color options
        colorSubMenu = rootView.findViewById(R.id.color_sub_menu_relative);
        colorOptionList = rootView.findViewById(R.id.color_options);
        com.mikepenz.fastadapter.adapters.ItemAdapter colorItems = new com.mikepenz.fastadapter.adapters.ItemAdapter();
        com.mikepenz.fastadapter.FastAdapter colorAdapter = com.mikepenz.fastadapter.FastAdapter.with(colorItems);
        colorOptionList.setAdapter(colorAdapter);
        colorItems.add(createColorOptions());
        // The grid span equals the number of color options (five), so all of them sit in one row.
        // The second call to createColorOptions is used only for this count.
        colorOptionList.setLayoutManager(new GridLayoutManager(context, createColorOptions().size()));
        colorAdapter.withOnClickListener(new OptionChangeListener(this, 1));
    }

    /**
     * Builds a new list of five color items on each call; the last one is the entry for adding a
     * new color.
     */
    public static ArrayList createColorOptions() {
        ArrayList mItemList = new ArrayList();
        mItemList.add(new ColorOptionItem(ColorSubMenuOptionEnum.LIGHT_BLUE_SIGNATURE));
        mItemList.add(new ColorOptionItem(ColorSubMenuOptionEnum.DARK_BLUE_SIGNATURE));
        mItemList.add(new ColorOptionItem(ColorSubMenuOptionEnum.LIGHT_BLACK_SIGNATURE));
        mItemList.add(new ColorOptionItem(ColorSubMenuOptionEnum.DARK_BLACK_SIGNATURE));
        mItemList.add(new ColorOptionItem(ColorSubMenuOptionEnum.ADD_NEW_COLOR_SIGNATURE));
        return mItemList;
    }

    /**
     * Nothing to release.
     */
    @Override
    public final void onRelease() {

    }

    /**
     * Rebuilds the option list only when the option bar is bound and the current layer's config is
     * a StickerModel. Otherwise the list is left as it was.
     */
    @Override
    public final void refresh() {
        if (optionBar != null) {
            StickerEditor editor = host.getCurrentLayer();
            StickerModel penModel = null;
            if (editor != null) {
                StickerConfigInterface config = editor.getStickerConfig();
                if (config instanceof StickerModel) {
                    penModel = (StickerModel) config;
                }
                if (penModel != null) {
                    List itemList = new ArrayList<>();

                    StickerLayer settings = host.getStickerLayer();
                    // Darken is offered only in signature mode.
                    if ((settings != null ? settings.openMode : null) == StickerOpenMode.SIGNATURE) {
                        itemList.add(new StickerSettingsItem(StickerSettingsOptionEnum.DARKEN));
                    }
                    // Color is offered only when the model enables it.
                    if (host.getStickerModel() != null && host.getStickerModel().colorEnabled) {
                        host.getCurrentLayer();
                        itemList.add(new ToolItem(StickerSettingsOptionEnum.COLOR, 0));
                    }

                    // These four are always added, so the list holds four to six items.
                    itemList.add(new StickerSettingsItem(StickerSettingsOptionEnum.OPACITY));
                    itemList.add(new StickerSettingsItem(StickerSettingsOptionEnum.BLEND_MODE));
                    itemList.add(new StickerSettingsItem(StickerSettingsOptionEnum.FLIP_H));
                    itemList.add(new StickerSettingsItem(StickerSettingsOptionEnum.FLIP_V));

                    // Clearing first keeps repeated refreshes from stacking duplicate items.
                    optionItems.clear();
                    optionItems.add(itemList);

                    optionBar.setVisibility(optionAdapter.getItemCount() != 0 ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    /**
     * option click handler
     */

    public final void selectOption(StickerSettingsOptionEnum option) {
        // Stays 0 unless shadow or opacity sets it, so the opacity slider is reset to 0 for every
        // other option.
        float defValue = 0.0f;
        // choosing the same seekbar option again deselects it
        if (selectedOption == option && option.seekbarMode) {
            // Deselecting in the adapter keeps the highlighted item in line with the NONE state.
            selectedOption = StickerSettingsOptionEnum.NONE;
            optionAdapter.deselect();
        } else {
            selectedOption = option;
        }
        // Every case runs only when the opacity slider exists, including host actions such as
        // delete and flip.
        if (opacitySeekBar != null) {
            // All flags start false, so any panel the chosen option does not ask for is hidden
            // after the switch.
            boolean showSeekBar = false;
            boolean showDarkenSeekBar = false;
            boolean showBlendingOptions = false;
            boolean showColorOptions = false;
            switch (selectedOption) {
                case TO_FRONT: {
                    host.moveToFront();
                    break;
                }
                case STRAIGHTEN: {
                    StickerEditor editor = host.getCurrentLayer();
                    if (editor != null) {
                        // The sticker is turned against the crop rotation. For example, a crop
                        // rotated 15 degrees gives the sticker a rotation of -15.
                        float straight = -((CropEditorItem) host.registry.getState(CropEditorItem.class)).getRotationAngle();
                        // both sticker kinds keep their angle in a rotation field
                        if (editor instanceof StickerLayer) ((StickerLayer) editor).rotation = straight;
                        else if (editor instanceof TextSticker) ((TextSticker) editor).rotation = straight;
                    }
                    host.pushHistory();
                    break;
                }
                case SHADOW:
                    showSeekBar = true;
                    StickerLayer shadowSettings = host.getStickerLayer();
                    // Positive infinity is used when there is no layer.
                    defValue = shadowSettings != null ? shadowSettings.shadow : Float.POSITIVE_INFINITY;
                    break;
                case OPACITY:
                    showSeekBar = true;
                    StickerLayer opacitySettings = host.getStickerLayer();
                    // Without a layer the slider shows 255. Shadow uses the same slider and does
                    // not reset this range.
                    defValue = opacitySettings != null ? opacitySettings.opacity : 255;
                    opacitySeekBar.setMin(0f);
                    opacitySeekBar.setMax(255f);
                    break;
                case DARKEN:
                    // Darken toggles: the slider is shown only if it is currently hidden, so
                    // choosing darken while it is visible hides it.
                    showDarkenSeekBar = darkenSeekBar.getVisibility() == View.GONE;
                    break;
                case BLEND_MODE:
                    StickerLayer blendSettings = host.getStickerLayer();
                    // Falls back to NONE when there is no layer.
                    ImageBlendModesEnum modesEnum = blendSettings != null ? blendSettings.blendMode : ImageBlendModesEnum.NONE;

                    int pos = blendAdapter.getPosition(new BlendModeItem(modesEnum));
                    // Selection is skipped when the current mode has no position in the list.
                    if (pos != RecyclerView.NO_POSITION)
                        blendAdapter.select(pos);
                    showBlendingOptions = true;
                    break;
                case COLOR:
                    // Color toggles the same way as darken, based on whether the sub menu is
                    // currently hidden.
                    showColorOptions = colorSubMenu.getVisibility() == View.GONE;
                    break;
                case ADD:
                    // Replaces the current component with a new sticker component.
                    host.getDrawingContext().replaceWith(
                            new StickerComponent(R.string.shapes,
                                    IconFactory.create(CommunityMaterial.Icon3.cmd_sticker_emoji))
                    );
                    break;
                case DELETE:
                    host.removeLayer();
                    break;
                case FLIP_H:
                    // false flips horizontally and true flips vertically, matching the FLIP_H and
                    // FLIP_V options.
                    host.flip(false);
                    break;
                case FLIP_V:
                    host.flip(true);
                    break;
                // Reached after deselecting, so every panel below is hidden.
                case NONE:
                    break;
            }
            // The slider and panel updates sit after the switch, so one set of updates covers
            // every case.
            opacitySeekBar.setValue(defValue);
            opacitySeekBar.setVisibility(showSeekBar ? View.VISIBLE : View.GONE);
            darkenSeekBar.setVisibility(showDarkenSeekBar ? View.VISIBLE : View.GONE);
            blendSubMenu.setVisibility(showBlendingOptions ? View.VISIBLE : View.GONE);
            blendingOptionList.setVisibility(showBlendingOptions ? View.VISIBLE : View.GONE);
            colorSubMenu.setVisibility(showColorOptions ? View.VISIBLE : View.GONE);
        }
    }
}
