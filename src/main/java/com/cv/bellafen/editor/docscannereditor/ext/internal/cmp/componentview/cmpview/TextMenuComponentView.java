/*
 * Drives the options menu for a text layer in the editor. bindView fills three lists: a main
 * option bar, a titlebar bar with add and delete, and a hidden colour palette. It attaches
 * numbered click handlers to each list and loads defaults from the component's TextDrawModel.
 * applyOption switches on the stored selectedOption, changes the model, writes it back to the
 * current layer with withTextModel and records history. It then decides which of the extra-options
 * list, the slider and the palette stay visible. Slider commits and the edit dialog's text reach
 * the model the same way, and the cached secondary adapters live until onRelease drops them.
 */
package com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.cmpview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.docscanner.YoutubeVideoKeyEnum;
import com.cv.bellafen.editor.activity.PESEditActivity;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.TextSettingsOptionEnum;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.component.TextComponent;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview.SPEHRecycler;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview.SeekSlider;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.TextDrawModel;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ImageBlendModesEnum;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppLog;
import unnamed.DialogNegativeListener;
import unnamed.ComponentView;
import unnamed.InputDialogFragment;
import unnamed.QuickOptionVisibilityEvent;
import unnamed.CropEditorItem;
import unnamed.BlendModeItem;
import unnamed.DocScannerUtils2;
import unnamed.OrientationMetadata;
import unnamed.ErrorLogger;
import unnamed.BaseToolItem;
import unnamed.SeekSliderListener;
import unnamed.TextLayerTapEvent;
import unnamed.TitlebarToolItem;
import unnamed.ColorMarkerItem;
import unnamed.SelectedItem;
import unnamed.CommonUtils;
import unnamed.WatermarkComponent;
import unnamed.ServiceLocator;
import unnamed.ViewVisibilityListener;
import unnamed.ActivityUtils;
import unnamed.StickerEditor;
import unnamed.TextMenuCallback;
import unnamed.TextSticker;
import unnamed.TextMenuTouchHandler;
import unnamed.ComponentModel;
import unnamed.TextureItem;
import unnamed.TextMenuItemHandler;
import unnamed.InputDialogBuilder;
import unnamed.DialogPositiveListener;
import unnamed.TextInputView;

/**
 * Menu view for a text sticker. It builds the option bars for the attached TextComponent,
 * sends slider values to the text model and receives the edit dialog's result. optionList,
 * extraOptionsList and seekBar are set only in bindView, so nothing else here may run before it.
 */
public class TextMenuComponentView extends ComponentView implements SeekSliderListener, DialogPositiveListener, DialogNegativeListener {

    /**
     * Filled by casting the model given to bindView. Its getTextModel may return null, and most
     * branches below check for that before touching the model.
     */
    public TextComponent component;
    public Context context;
    /**
     * Holds either the dialog built by showTextEditDialog or one bindView finds again in the
     * fragment manager by tag. onRelease dismisses it while it is added.
     */
    public InputDialogFragment editDialog;

    public SPEHRecycler optionList;
    /**
     * Adapter of the main bar. It is selectable, and onOptionSelected calls deselect on it when an
     * option is toggled off.
     */
    public FastAdapter optionAdapter;

    /**
     * Starting colour handed to the colour picker for the COLOR option. bindView replaces the
     * initial value with the model's colour, or with a fixed fallback when there is no model.
     */
    public int textColor = Color.WHITE;
    // White with zero alpha
    public int backgroundColor = 0x00FFFFFF;
    /**
     * Local copy of the text alignment. The LEFT, CENTER and RIGHT branches update it before
     * calling component.setAlign, and updateStyleOptions reads it to decide which alignment item
     * to highlight.
     */
    public Paint.Align align;
    public SPEHRecycler extraOptionsList;

    public FastAdapter alignAdapter;

    /**
     * Item adapter behind alignAdapter. indexOfOption searches it, so it is null until
     * getAlignAdapter has run once.
     */
    public ItemAdapter alignData;
    /**
     * The six style items: bold, italic and underline first, then left, center and right, at
     * indexes 0 to 5.
     */
    public ArrayList alignItems;
    /**
     * The font, texture and blend adapters are built the first time their option is chosen in
     * applyOption and cached here. onRelease clears their listeners and sets them back to null.
     */
    public FastAdapter fontAdapter;

    public FastAdapter colorAdapter;

    public FastAdapter texturesAdapter;

    public FastAdapter blendAdapter;


    /**
     * One slider shared by OPACITY, SHADOW and LETTER_SPACING. applyOption resets its range for
     * each of these, and onValueCommitted uses selectedOption to decide which property a value
     * belongs to.
     */
    public SeekSlider seekBar;

    public static final int layoutId = R.layout.pes_component_view_text_option;

    /**
     * NONE means no option is active. onOptionSelected sets this field before calling applyOption,
     * and applyOption switches on this field rather than on the item passed to it.
     */
    public TextSettingsOptionEnum selectedOption = TextSettingsOptionEnum.NONE;

    /**
     * The colour palette row. bindView hides it, and after that only applyOption changes its
     * visibility, and only for watermark text.
     */
    public SPEHRecycler quickOptionList;


    public enum OPTION {
        UNDO, REDO
    }

    /**
     * Reads the edited string under the TEXT_INPUT key, the same key showTextEditDialog uses to
     * seed the dialog. A null or empty result leaves the text as it was. The change goes to the
     * current layer without a pushHistory call. Any exception is logged and not rethrown.
     */
    @Override
    public void onPositiveClick(Bundle extra) {//text edit
        try {
            String text = extra.getString("TEXT_INPUT");
            if (component.getTextModel() == null) {
                AppLog.log("TextMenuComponentView textDrawModel object config is null");
                return;
            }

            if (!TextUtils.isEmpty(text)) {
                TextDrawModel textDrawModel = component.getTextModel();
                if (textDrawModel != null) {
                    textDrawModel.setText(text);
                    // Hands the changed model back to the current layer. Every model change in
                    // this class ends with this same write-back.
                    component.getCurrentLayer().withTextModel(textDrawModel);
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

    }

    /**
     * Values during a drag are not applied; the model changes only when a value is committed.
     */
    @Override
    public void onValueChanged(SeekSlider seekSlider, float v) {
    }

    /**
     * The committed value goes to whichever slider option is in selectedOption. When that is any
     * other option, or when there is no text model, nothing changes. Each applied change is
     * written back to the current layer and pushed as one history step.
     */
    @Override
    public void onValueCommitted(float newValue) {
        switch (selectedOption) {
            case OPACITY: {
                TextDrawModel textDrawModel = component.getTextModel();
                if (textDrawModel != null) {
                    // Opacity is stored as an int, so the float is truncated; for example 127.8
                    // becomes 127. Shadow and letter spacing keep the float.
                    textDrawModel.setOpacity((int) newValue);
                    component.getCurrentLayer().withTextModel(textDrawModel);
                    component.pushHistory();
                }
                break;
            }
            case SHADOW: {
                TextDrawModel textDrawModel = component.getTextModel();
                if (textDrawModel != null) {
                    textDrawModel.setShadow(newValue);
                    component.getCurrentLayer().withTextModel(textDrawModel);
                    component.pushHistory();
                }
                break;
            }
            case LETTER_SPACING: {
                TextDrawModel textDrawModel = component.getTextModel();
                if (textDrawModel != null) {
                    textDrawModel.setLetterSpace(newValue);
                    component.getCurrentLayer().withTextModel(textDrawModel);
                    component.pushHistory();
                }
                break;
            }
        }


    }


    public void onModelChanged() {
        component.getTextModel();
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    /**
     * Receives a tapped item from a bar. The item's option is stored in selectedOption and then
     * applied through applyOption.
     */
    public void onOptionSelected(BaseToolItem baseToolItem) {
        // A second tap on the active option toggles it off only when its seekbarMode is set. For
        // example, tapping OPACITY twice first shows the slider. The second tap sets NONE, so
        // applyOption matches no case and hides both the slider and the extra list.
        if(selectedOption == baseToolItem.option && selectedOption.seekbarMode) {
            //if this is same the selected option lets disable it
            selectedOption = TextSettingsOptionEnum.NONE;
            optionAdapter.deselect();
        } else {
            //Set the selected option
            selectedOption = baseToolItem.option;
        }
        // If applying the option throws, the option rows are hidden and the error is logged, so
        // the menu is not left half shown.
        try {
            applyOption(baseToolItem);
        } catch (Exception e) {
            setOptionsVisible(false);
            ErrorLogger.log(e);
        }
    }

    /** Shows or hides the option rows below the bar (extra options, slider, palette). */
    public void setOptionsVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        if (extraOptionsList != null) {
            extraOptionsList.setVisibility(visibility);
        }
        if (seekBar != null) {
            seekBar.setVisibility(visibility);
        }
        if (quickOptionList != null) {
            quickOptionList.setVisibility(visibility);
        }
    }

    public TextMenuComponentView() {

    }


    /**
     * Fades the view out over 300 ms while sliding it down by the option bar's current height.
     * optionList must already be bound, because its height is read here.
     */
    @Override
    public AnimatorSet createExitAnimator(final View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "alpha", 1f, 0f), ObjectAnimator.ofFloat(view, "translationY", 0, optionList.getHeight()));
        animatorSet.addListener(new ViewVisibilityListener(view));
        animatorSet.setDuration(300);
        return animatorSet;
    }

    /**
     * The reverse of the exit animation: the view starts one option-bar height lower at zero alpha
     * and ends in place, fully opaque, over 300 ms.
     */
    @Override
    public AnimatorSet createEnterAnimator(final View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "alpha", 0f, 1f), ObjectAnimator.ofFloat(view, "translationY", optionList.getHeight(), 0));
        animatorSet.addListener(new ViewVisibilityListener(view));
        animatorSet.setDuration(300);
        return animatorSet;
    }

    /**
     * Sets up all state this view relies on: the defaults from the model, three lists with their
     * adapters and handlers, the restored dialog's listeners, the slider listener, registry
     * registration and the tutorial. Every other method assumes this has already run.
     */
    @Override
    public void bindView(Context context, View layoutView, ComponentModel componentModel) {
        component  = (TextComponent) componentModel;
        this.context = context;

        // When there is no text model, the defaults are left alignment, a fixed fallback text
        // colour, the first listed font and a transparent background.
        TextDrawModel textDrawModel = component.getTextModel();
        align = textDrawModel != null ? textDrawModel.getAlign(): Paint.Align.LEFT;
        if (textDrawModel != null) {
            textColor = textDrawModel.getColor();
        } else {
            textColor = Color.parseColor("#ffff00");
        }
        SelectedItem selectedFont = textDrawModel!= null ? textDrawModel.getFont(): (SelectedItem) CommonUtils.listTextFonts().get(0);
        backgroundColor = textDrawModel!= null ? textDrawModel.getBackgroundColor(): 0x00FFFFFF;



        optionList = layoutView.findViewById(R.id.optionList);
        ItemAdapter optionData = new ItemAdapter();
        optionAdapter = FastAdapter.with(optionData);
        optionList.setAdapter(optionAdapter);
        // The bar always holds EDIT, FONT, COLOR, ALIGN and OPACITY. Background colour, both
        // flips, texture, shadow, letter spacing and blend are added only when a model exists and
        // is not a watermark. That gives five options for a watermark, or when there is no model,
        // and twelve for ordinary text.
        ArrayList operationList = new ArrayList<>();
        operationList.add(new BaseToolItem(TextSettingsOptionEnum.EDIT));
        operationList.add(new BaseToolItem(TextSettingsOptionEnum.FONT));
        operationList.add(new BaseToolItem(TextSettingsOptionEnum.COLOR));
        if(component.getTextModel() != null && !component.getTextModel().isWaterMark()) {
            operationList.add(new BaseToolItem(TextSettingsOptionEnum.BG_COLOR));
        }
        operationList.add(new BaseToolItem(TextSettingsOptionEnum.ALIGN));
        if(component.getTextModel() != null && !component.getTextModel().isWaterMark()) {
            operationList.add(new BaseToolItem(TextSettingsOptionEnum.FLIP_H));
            operationList.add(new BaseToolItem(TextSettingsOptionEnum.FLIP_V));
        }
        if(component.getTextModel() != null && !component.getTextModel().isWaterMark()) {
            operationList.add(new TitlebarToolItem(TextSettingsOptionEnum.TEXTURE));
        }
        operationList.add(new TitlebarToolItem(TextSettingsOptionEnum.OPACITY));
        if(component.getTextModel() != null && !component.getTextModel().isWaterMark()) {
            operationList.add(new TitlebarToolItem(TextSettingsOptionEnum.SHADOW));
            operationList.add(new TitlebarToolItem(TextSettingsOptionEnum.LETTER_SPACING));
            operationList.add(new TitlebarToolItem(TextSettingsOptionEnum.BLEND));
        }
        optionData.add(operationList);
        optionAdapter.withSelectable(true);
        // Each TextMenuCallback is given a different number: 0 for this bar, 1 for the titlebar, 2
        // for the palette, and 3 and 4 for the text and background colour pickers.
        optionAdapter.withOnClickListener(new TextMenuCallback(this,0));

        // The titlebar list holds only ADD and DELETE. Unlike the main bar, it is not made
        // selectable.
        RecyclerView toolSettingList = layoutView.findViewById(R.id.titlebar_tool_list);
        ItemAdapter toolSettingAdapter = new ItemAdapter();
        FastAdapter settingModeAdapter = FastAdapter.with(toolSettingAdapter);
        toolSettingList.setAdapter(settingModeAdapter);
        ArrayList<TitlebarToolItem> tools = new ArrayList<>();
        tools.add(new TitlebarToolItem(TextSettingsOptionEnum.ADD));
        tools.add(new TitlebarToolItem(TextSettingsOptionEnum.DELETE));
        toolSettingAdapter.add(tools);
        settingModeAdapter.withOnClickListener(new TextMenuCallback(this,1));


        // A dialog the fragment manager still holds under this tag is given this instance as both
        // listeners again, so its result reaches onPositiveClick here.
        editDialog = (InputDialogFragment) ((AppCompatActivity) context).getSupportFragmentManager().findFragmentByTag("TextMenuComponentView");
        if (editDialog != null) {
            editDialog.positiveListener = this;
            editDialog.negativeListener = this;
        }

        extraOptionsList = layoutView.findViewById(R.id.extraOptionsList);

        seekBar = layoutView.findViewById(R.id.seekBar);
        // This instance receives the slider callbacks. Which property a value changes depends on
        // selectedOption when the value is committed.
        seekBar.setOnSeekBarChangeListener(this);

        quickOptionList = layoutView.findViewById(R.id.quickOptionList);
        // The palette starts hidden. Only watermark text can show it, through applyOption.
        quickOptionList.setVisibility(View.GONE);

        ItemAdapter quickOptionAdapterData = new ItemAdapter();
        FastAdapter quickOptionsAdapter = FastAdapter.with(quickOptionAdapterData);
        quickOptionList.setAdapter(quickOptionsAdapter);

        // Twenty fixed colour markers, numbered 1 to 20 in display order.
        ArrayList paletteItems = new ArrayList<>();
        paletteItems.add(new ColorMarkerItem(1, Color.parseColor("#000000")));
        paletteItems.add(new ColorMarkerItem(2, Color.parseColor("#ffffff")));
        paletteItems.add(new ColorMarkerItem(3, Color.parseColor("#5e391f")));
        paletteItems.add(new ColorMarkerItem(4, Color.parseColor("#d616ff")));
        paletteItems.add(new ColorMarkerItem(5, Color.parseColor("#ff2f91")));
        paletteItems.add(new ColorMarkerItem(6, Color.parseColor("#fe1e1e")));
        paletteItems.add(new ColorMarkerItem(7, Color.parseColor("#f4773c")));
        paletteItems.add(new ColorMarkerItem(8, Color.parseColor("#ffa143")));
        paletteItems.add(new ColorMarkerItem(9, Color.parseColor("#fff79b")));
        paletteItems.add(new ColorMarkerItem(10, Color.parseColor("#7fdc13")));
        paletteItems.add(new ColorMarkerItem(11, Color.parseColor("#1aa247")));
        paletteItems.add(new ColorMarkerItem(12, Color.parseColor("#fff314")));
        paletteItems.add(new ColorMarkerItem(13, Color.parseColor("#3af4d3")));
        paletteItems.add(new ColorMarkerItem(14, Color.parseColor("#6edeff")));
        paletteItems.add(new ColorMarkerItem(15, Color.parseColor("#c4c4ff")));
        paletteItems.add(new ColorMarkerItem(16, Color.parseColor("#4e6dd7")));
        paletteItems.add(new ColorMarkerItem(17, Color.parseColor("#8e68b5")));
        paletteItems.add(new ColorMarkerItem(18, Color.parseColor("#ffddff")));
        paletteItems.add(new ColorMarkerItem(19, Color.parseColor("#ff9fcf")));
        paletteItems.add(new ColorMarkerItem(20, Color.parseColor("#c2bfb6")));
        quickOptionAdapterData.add(paletteItems);
        quickOptionsAdapter.withSelectable(true);
        quickOptionsAdapter.withOnClickListener(new TextMenuCallback(this, 2));

        // Registers with the component's registry, which onRelease undoes. Any exception thrown
        // here is swallowed.
        try{
            component.registry.register(this);
        } catch (Exception e) {

        }
       // The tutorial key depends on whether the text is a watermark; when there is no model, the
       // text-edit key is used.
       if(textDrawModel != null && textDrawModel.isWaterMark()) {
           showTutorial(layoutView, YoutubeVideoKeyEnum.WATERMARK_VIDEO.getKey());
       } else {
           showTutorial(layoutView, YoutubeVideoKeyEnum.TEXT_EDIT_SCREEN.getKey());
       }

    }

    @Subscribe(priority = -1, threadMode = ThreadMode.MAIN, sticky = true)
    public void changeQuickOptionVisibility(QuickOptionVisibilityEvent event) {
    }

    /**
     * Cancelling the dialog leaves the text unchanged.
     */
    @Override
    public void onNegativeClick() {

    }

    /**
     * Unregisters from the registry and dismisses the edit dialog if it is attached. It also
     * clears the listener of each cached secondary adapter and sets that adapter to null, so the
     * next time its option is chosen the adapter is built again. The main bar and palette adapters
     * are left as they are.
     */
    @Override
    public void onRelease() {
        if(component != null) {
            component.registry.unregister(this);
        }
        // When getAlignAdapter is called again later, it builds a new adapter but reuses the same
        // alignItems.
        if (alignAdapter != null) {
            alignAdapter.withOnClickListener(null);
            alignAdapter = null;
        }

        if (fontAdapter != null) {
            fontAdapter.withOnClickListener(null);
            fontAdapter = null;
        }

        if (texturesAdapter != null) {
            texturesAdapter.withOnClickListener(null);
            texturesAdapter = null;
        }

        if (blendAdapter != null) {
            blendAdapter.withOnClickListener(null);
            blendAdapter = null;
        }


        // isAdded guards the dismiss, so a dialog that was never shown or is already gone is not
        // touched.
        if (editDialog != null && editDialog.isAdded()) {
            if (editDialog.isAdded()) {
                editDialog.dismissDialog();
            }
        }
        try{
            component.registry.unregister(this);
        } catch (Exception e) {

        }

    }



    /**
     * Builds the style/alignment adapter once and, as a side effect, installs it on
     * extraOptionsList. alignItems is never cleared, so the same item objects are reused when the
     * adapter is rebuilt after onRelease.
     */
    public FastAdapter getAlignAdapter() {
        if (alignAdapter != null){
            return alignAdapter;
        }


        ItemAdapter textAlignData = new ItemAdapter();
        alignAdapter = FastAdapter.with(textAlignData);
        extraOptionsList.setAdapter(alignAdapter);
        this.alignData = textAlignData;
        if(alignItems == null) {
            alignItems = new ArrayList<>();
            alignItems.add(new BaseToolItem(TextSettingsOptionEnum.BOLD));
            alignItems.add(new BaseToolItem(TextSettingsOptionEnum.ITALIC));
            alignItems.add(new BaseToolItem(TextSettingsOptionEnum.UNDERLINE));


            alignItems.add(new BaseToolItem(TextSettingsOptionEnum.LEFT));
            alignItems.add(new BaseToolItem(TextSettingsOptionEnum.CENTER));
            alignItems.add(new BaseToolItem(TextSettingsOptionEnum.RIGHT));

        }
        textAlignData.add(alignItems);

        // Multi-select lets one alignment and any mix of bold, italic and underline be highlighted
        // together, which is what updateStyleOptions relies on.
        alignAdapter.withSelectable(true);
        alignAdapter.withMultiSelect(true);
        alignAdapter.withOnClickListener(new TextMenuTouchHandler(this, 0));
        return alignAdapter;
    }

    /**
     * Linear search of alignData's current items for the first BaseToolItem with the given option.
     * It returns -1 if none matches. alignData must exist, so getAlignAdapter has to run first.
     * With the standard six items, LEFT gives 3 and UNDERLINE gives 2.
     */
    public int indexOfOption(TextSettingsOptionEnum textSettingsOptionEnum) {
        java.util.List list = alignData.getAdapterItems();
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i) instanceof BaseToolItem && ((BaseToolItem)list.get(i)).option == textSettingsOptionEnum) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Opens the text editor for the given model. The model must not be null, and context must be a
     * PESEditActivity, because it is cast to one to show the dialog.
     */
    public void showTextEditDialog(TextDrawModel textDrawModel) {
        Bundle bundle = new Bundle();
        // getSafeText seeds the field, and onPositiveClick reads the edited value back under the
        // same TEXT_INPUT key.
        bundle.putString("TEXT_INPUT",textDrawModel.getSafeText());

        InputDialogBuilder dialogFragment = new InputDialogBuilder();
        dialogFragment.context = context;
        dialogFragment.activity = ActivityUtils.findActivity(context);
        dialogFragment.forcePositiveButton = true;
        dialogFragment.title = context.getString(R.string.edit_text);
        dialogFragment.positiveButtonText = context.getString(R.string.ok);
        dialogFragment.positiveListener = TextMenuComponentView.this;
        dialogFragment.negativeListener = TextMenuComponentView.this;
        dialogFragment.addBundle(bundle, TextInputView.class);
        // The built dialog is kept in editDialog so that onRelease can dismiss it.
        editDialog  = dialogFragment.build();
        // This tag must match the lookup in bindView, or a restored dialog would report to no
        // listener.
        editDialog.show(((PESEditActivity)context).getSupportFragmentManager(), "TextMenuComponentView");
    }


    /**
     * Rebuilds the highlight state of the style list from scratch. It builds the adapter if
     * needed, clears every selection, selects the item matching align, and then selects each
     * active toggle. For example, centred bold text ends with indexes 4 and 0 selected.
     */
    public void updateStyleOptions() {
        if(alignAdapter == null){
            getAlignAdapter();
        }
        // Clearing first means a toggle that was just turned off loses its highlight, since only
        // the flags that are still set get selected again.
        alignAdapter.deselect();
        int index = 0;
        switch (align) {
            case LEFT:
                index = indexOfOption(TextSettingsOptionEnum.LEFT);
                break;
            case CENTER:
                index = indexOfOption(TextSettingsOptionEnum.CENTER);
                break;
            case RIGHT:
                index = indexOfOption(TextSettingsOptionEnum.RIGHT);
                break;
        }
        if(index != -1) {
            alignAdapter.select(index);
        }
        // When there is no model, each toggle counts as off, so no style item is selected.
        if(component.getTextModel()!= null ? component.getTextModel().isBold(): false){
            alignAdapter.select(indexOfOption(TextSettingsOptionEnum.BOLD));
        }
        if(component.getTextModel()!= null ? component.getTextModel().isItalic(): false){
            alignAdapter.select(indexOfOption(TextSettingsOptionEnum.ITALIC));
        }
        if(component.getTextModel()!= null ? component.getTextModel().isUnderline(): false){
            alignAdapter.select(indexOfOption(TextSettingsOptionEnum.UNDERLINE));
        }
    }

    /**
     * A tap on a text layer, delivered on the main thread, opens the edit dialog for the current
     * model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TextLayerTapEvent event) {
        showTextEditDialog(component.getTextModel());
    }

    /**
     * The parameter named selectedOption hides the field of the same name. The switch reads
     * this.selectedOption, while the palette check at the end calls isSelected on the item. Each
     * branch sets flags for which rows to show, and the block after the switch applies them.
     */
    public void applyOption(BaseToolItem selectedOption) {
        // With no text model only ADD applies, and the visibility of the bars is left as it was.
        if(component.getTextModel() == null && this.selectedOption != TextSettingsOptionEnum.ADD) {
            return ;
        }
        // All three flags start false. Any option that does not set them, such as EDIT, DELETE or
        // the flips, therefore hides the extra list and the slider.
        FastAdapter textOptionAdapter;
        boolean showColorButton = false;
        boolean showExtraOptions = false;
        boolean showSeekBar = false;
        switch (this.selectedOption){
            case EDIT:
                showTextEditDialog(component.getTextModel());
                break;
            case FONT:
                // The font, texture and blend lists are built on first use and then cached. Later
                // choices just put the cached adapter back on extraOptionsList.
                textOptionAdapter = fontAdapter;
                if(fontAdapter == null) {
                    ItemAdapter itemAdapter = new ItemAdapter();
                    textOptionAdapter = FastAdapter.with(itemAdapter);
                    fontAdapter = textOptionAdapter;
                    itemAdapter.add(CommonUtils.listTextFonts());
                    textOptionAdapter.withSelectable(true);
                    textOptionAdapter.withOnClickListener(new TextMenuItemHandler(this, 0));
                }
                extraOptionsList.setAdapter(textOptionAdapter);
                showExtraOptions = true;
                break;
            case ALIGN:
                // getAlignAdapter installs its adapter only when it first builds it. Setting it
                // here also covers later calls, which return the cached adapter without installing
                // it.
                extraOptionsList.setAdapter(getAlignAdapter());
                updateStyleOptions();
                showExtraOptions = true;
                break;

            // Each alignment item stores the choice in align as well as on the component, so that
            // updateStyleOptions highlights the right item.
            case LEFT:
                align = Paint.Align.LEFT;
                component.setAlign(align);
                updateStyleOptions();
                showExtraOptions = true;
                break;
            case CENTER:
                align = Paint.Align.CENTER;
                component.setAlign(align);
                updateStyleOptions();
                showExtraOptions = true;
                break;
            case RIGHT:
                align = Paint.Align.RIGHT;
                component.setAlign(align);
                updateStyleOptions();
                showExtraOptions = true;
                break;
            // Each style toggle inverts its current flag (for example, bold false becomes true),
            // writes the model back and pushes a history step. It then refreshes the highlights
            // while keeping the style list visible.
            case BOLD: {
                TextDrawModel textDrawModel = component.getTextModel();
                if (textDrawModel != null) {
                    textDrawModel.setBold(!textDrawModel.isBold());
                    component.getCurrentLayer().withTextModel(textDrawModel);
                    component.pushHistory();
                }
                updateStyleOptions();
                showExtraOptions = true;
                break;
            }
            case ITALIC: {
                TextDrawModel textDrawModel = component.getTextModel();
                if (textDrawModel != null) {
                    textDrawModel.setItalic(!textDrawModel.isItalic());
                    component.getCurrentLayer().withTextModel(textDrawModel);
                    component.pushHistory();
                }
                updateStyleOptions();
                showExtraOptions = true;
                break;
            }
            case UNDERLINE: {
                TextDrawModel textDrawModel = component.getTextModel();
                if (textDrawModel != null) {
                    textDrawModel.setUnderline(!textDrawModel.isUnderline());
                    component.getCurrentLayer().withTextModel(textDrawModel);
                    component.pushHistory();
                }
                updateStyleOptions();
                showExtraOptions = true;
                break;
            }
            // Watermark text skips the picker but still sets showColorButton. For a watermark,
            // that flag lets the palette row appear when the tapped item reports itself selected.
            case COLOR:
                if(!(component.getTextModel() != null && component.getTextModel().isWaterMark())) {
                    try {
                        ServiceLocator.showColorPicker(textColor, ((PESEditActivity) context).getSupportFragmentManager(), new TextMenuCallback(this, 3));
                    } catch (Exception e) {
                        ErrorLogger.log(e);
                    }
                }
                showColorButton = true;
                break;
            // Opens the picker starting from backgroundColor, with callback number 4 receiving the
            // result. Any exception, including a failed cast of context, is logged.
            case BG_COLOR:
                try{
                    ServiceLocator.showColorPicker(backgroundColor, ((PESEditActivity)context).getSupportFragmentManager(), new TextMenuCallback(this, 4));
                }catch (Exception e) {
                    ErrorLogger.log(e);
                }
                showExtraOptions = false;
                break;
            // Removes the current layer. The rows are then hidden, because no flag is set.
            case DELETE:
                component.removeLayer();
                break;
            case ADD: {
                // A new text layer (a watermark's when autoAdjust) is added and selected.
                TextSticker text = new TextSticker(new TextDrawModel(component.autoAdjust));
                // The new sticker is given the registry's event bus before it joins the layer
                // controller.
                text.setEventBus(component.registry.eventBus);
                component.getLayerController().appendEffect(text);
                component.getLayerController().setSelectedEffect(text);
                // The added text is a step of the main history.
                component.saveHistory();
                // The next screen matches the kind of text added: the watermark screen when
                // autoAdjust is set, otherwise the text screen.
                if(component.autoAdjust) {
                    component.getDrawingContext().showScreen(WatermarkComponent.class);
                } else {
                    component.getDrawingContext().showScreen(TextComponent.class);
                }
                break;
            }
            // Sets the text sticker's rotation to the negative of the crop state's rotation angle;
            // for example, a crop angle of 5 gives -5. A history step is pushed even when the
            // current layer is not a TextSticker.
            case STRAIGHTEN: {
                StickerEditor stickerEditor = component.getCurrentLayer();
                if(stickerEditor instanceof TextSticker) {
                    ((TextSticker) stickerEditor).rotation = -component.registry.getState(CropEditorItem.class).getRotationAngle();
                }
                component.pushHistory();
                break;
            }
            // flip receives true for the FLIP_V item and false for FLIP_H.
            case FLIP_V:
                component.flip(true);
                break;
            case FLIP_H:
                component.flip(false);
                break;
            case TO_FRONT:
                component.moveToFront();
                break;
            case TEXTURE:
                textOptionAdapter = texturesAdapter;
                if(texturesAdapter == null) {
                    ItemAdapter itemAdapter = new ItemAdapter();
                    textOptionAdapter = FastAdapter.with(itemAdapter);
                    texturesAdapter = textOptionAdapter;
                    ArrayList items = new ArrayList<>();
                    // The first texture item carries -1 instead of a drawable resource, and ten
                    // drawable textures follow it.
                    items.add(new TextureItem(-1));
                    items.add(new TextureItem(R.drawable.pattern1));
                    items.add(new TextureItem(R.drawable.pattern2));
                    items.add(new TextureItem(R.drawable.spe_texures_01));
                    items.add(new TextureItem(R.drawable.spe_texures_02));
                    items.add(new TextureItem(R.drawable.spe_texures_03));
                    items.add(new TextureItem(R.drawable.spe_texures_04));
                    items.add(new TextureItem(R.drawable.spe_texures_05));
                    items.add(new TextureItem(R.drawable.spe_texures_06));
                    items.add(new TextureItem(R.drawable.spe_texures_07));
                    items.add(new TextureItem(R.drawable.spe_texures_08));
                    itemAdapter.add(items);
                    textOptionAdapter.withSelectable(true);
                    textOptionAdapter.withOnClickListener(new TextMenuTouchHandler(this, 1));
                }
                extraOptionsList.setAdapter(textOptionAdapter);
                showExtraOptions = true;
                break;
            case BLEND:
                textOptionAdapter = blendAdapter;
                if(blendAdapter == null) {
                    ItemAdapter itemAdapter = new ItemAdapter();
                    textOptionAdapter = FastAdapter.with(itemAdapter);
                    blendAdapter = textOptionAdapter;
                    ArrayList items = new ArrayList<>();
                    // Six blend modes, with NONE first.
                    items.add(new BlendModeItem(ImageBlendModesEnum.NONE));
                    items.add(new BlendModeItem(ImageBlendModesEnum.ADD));
                    items.add(new BlendModeItem(ImageBlendModesEnum.MULTIPLY));
                    items.add(new BlendModeItem(ImageBlendModesEnum.SCREEN));
                    items.add(new BlendModeItem(ImageBlendModesEnum.LIGHTEN));
                    items.add(new BlendModeItem(ImageBlendModesEnum.DARKEN));
                    itemAdapter.add(items);
                    textOptionAdapter.withSelectable(true);
                    textOptionAdapter.withOnClickListener(new TextMenuItemHandler(this, 1));
                }
                extraOptionsList.setAdapter(textOptionAdapter);
                showExtraOptions = true;
                break;

            // The range runs from 0 to 255 in 255 steps, one per whole number, which matches the
            // int cast in onValueCommitted.
            case OPACITY: {
                showSeekBar = true;
                seekBar.setMin(0);
                seekBar.setMax(255);
                seekBar.setSteps(255);
                seekBar.setValue(component.getTextModel()!= null ? component.getTextModel().getOpacity(): 255);
                break;
            }
            // The range runs from 0 to 100 in 100 steps, so each step is 1.
            case SHADOW: {
                showSeekBar = true;
                seekBar.setMin(0);
                seekBar.setMax(100);
                seekBar.setSteps(100);
                seekBar.setValue(component.getTextModel()!= null ? component.getTextModel().getShadow(): 0);
                break;
            }
            // The range runs from -1 to 1 in 500 steps, so each step is 2 / 500 = 0.004, and the
            // value stays a float.
            case LETTER_SPACING: {
                showSeekBar = true;
                seekBar.setMin(-1);
                seekBar.setMax(1);
                seekBar.setSteps(500);
                seekBar.setValue(component.getTextModel()!= null ? component.getTextModel().getLetterSpace(): 0);
                break;
            }

        }
        // The flags are applied to the rows here, so each selection either shows a row or hides
        // it, and no row keeps its state from the previous option.
        if(showExtraOptions) {
            extraOptionsList.setVisibility(View.VISIBLE);
        } else {
            extraOptionsList.setVisibility(View.GONE);
        }
        if(showSeekBar) {
            seekBar.setVisibility(View.VISIBLE);
        } else {
            seekBar.setVisibility(View.GONE);
        }
        // The palette's visibility changes only for watermark text. For other text it keeps its
        // state, which is GONE from bindView.
        if(component.getTextModel()!= null ? component.getTextModel().isWaterMark(): false) {
            // Here selectedOption is the BaseToolItem parameter, not the field. The palette shows
            // only for the COLOR branch when that item reports itself selected.
            if (showColorButton && selectedOption.isSelected()) {
                quickOptionList.setVisibility(View.VISIBLE);
            } else {
               quickOptionList.setVisibility(View.GONE);
            }
        }


    }


}
