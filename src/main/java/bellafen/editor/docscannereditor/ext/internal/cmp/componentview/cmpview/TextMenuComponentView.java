/*
 * Builds and drives the text-editing tool panel for an EditableTextComponent, turning taps in
 * several lists into changes to the component. bind reads the component's current text model,
 * seeds the local color, alignment and font state from it, and wires the main option row, the
 * title-bar row, the extra-options row, the seek slider and the quick color row. Every option tap
 * goes through onOptionSelected, which records selectedOption and calls applySelectedOption to act
 * on the component and decide which secondary control is visible. Later callbacks (slider commits,
 * color picker results, text dialog results) read selectedOption to know which property to change.
 * release undoes bind by dropping the cached adapters, dismissing the dialog and leaving the event
 * bus.
 */
package bellafen.editor.docscannereditor.ext.internal.cmp.componentview.cmpview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint.Align;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.mikepenz.fastadapter.c;
import com.mikepenz.fastadapter.t.h_2;

import java.util.ArrayList;
import java.util.List;

import bellafen.common.exceptions.ExceptionLogger;
import bellafen.common.helper.AppUtils;
import bellafen.editor.R;
import bellafen.editor.events.ui.QuickOptionVisibilityEvent;
import bellafen.editor.events.text.EditTextEvent;
import bellafen.editor.events.text.ShowColorPickerEvent;
import bellafen.editor.activity.PESEditActivity;
import bellafen.editor.docscannereditor.ext.internal.cmp.cmpenum.TextSettingsOptionEnum;
import bellafen.editor.docscannereditor.ext.internal.cmp.cmpmodel.BlendModeItem;
import bellafen.editor.docscannereditor.ext.internal.cmp.cmpmodel.TextureItem;
import bellafen.editor.docscannereditor.ext.internal.cmp.cmpmodel.TextOptionItem;
import bellafen.editor.docscannereditor.ext.internal.cmp.cmpmodel.ToolOptionItem;
import bellafen.editor.docscannereditor.ext.internal.cmp.cmpmodel.ColorItem;
import bellafen.editor.docscannereditor.ext.internal.cmp.cmpunits.AnimatorEndListener;
import bellafen.editor.docscannereditor.ext.internal.cmp.component.EditableTextComponent;
import bellafen.editor.docscannereditor.ext.internal.cmp.component.base.BaseComponentView;
import bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview.SPEHRecycler;
import bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview.SeekSlider;
import bellafen.editor.docscannereditor.ext.internal.cmp.componentview.dialog.ColorPickerDialog;
import bellafen.editor.docscannereditor.ext.internal.cmp.componentview.dialog.TextEditDialog;
import bellafen.editor.docscannereditor.ext.internal.cmp.componentview.dialog.TextEditDialogFragment;
import bellafen.editor.docscannereditor.ext.internal.cmp.states.model.FontStyleModel;
import bellafen.editor.docscannereditor.ext.internal.cmp.states.model.TextDrawModel;
import bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ImageBlendModesEnum;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TextMenuComponentView extends BaseComponentView<EditableTextComponent>
    implements ColorPickerDialog.OnColorChangedListener, SeekSlider.OnSeekBarChangeListener,
    TextEditDialog.OnResultListener, TextEditDialog.OnCancelListener {

  /**
   * Tag under which the text edit dialog is shown, and the tag bind uses to find an existing
   * dialog again and reattach this view's listeners to it.
   */
  public String fragmentTag = "TextMenuComponentView";

  private static final int LAYOUT_ID = R.layout.pes_component_view_text_option;
  /**
   * Model captured once in bind; it may be null, and a null model hides the non-watermark options
   * and makes onTextInputResult return early.
   */
  public TextDrawModel textDrawModel;
  /**
   * Local copies of the text and background colors; they are always passed together to
   * component.setColors, so each must hold the latest value of its color even when only the other
   * one changes.
   */
  private int textColor = Color.WHITE;
  private int backgroundColor = 0x00FFFFFF;
  /**
   * Current alignment, set in bind and by the LEFT, CENTER and RIGHT options; updateAlignState
   * switches on it, so it must be non-null before the align list is shown.
   */
  private Align textAlign;
  private EditableTextComponent component;

  private SPEHRecycler optionList;
  com.mikepenz.fastadapter.b optionAdapter;

  private SPEHRecycler extraOptionsList;
  private SPEHRecycler quickOptionList;
  private com.mikepenz.fastadapter.b alignAdapter;
  /**
   * Item list behind the align adapter; it is only assigned in getAlignAdapter, and indexOfOption
   * searches it, so that getter must run before any index lookup.
   */
  private com.mikepenz.fastadapter.r.a itemAdapter;
  private com.mikepenz.fastadapter.b fontAdapter;
  private com.mikepenz.fastadapter.b textureAdapter;
  private com.mikepenz.fastadapter.b blendAdapter;
  private SeekSlider seekBar;
  private FontStyleModel fontStyle = null;
  /**
   * Option whose control is open; onColorChanged and onValueCommitted branch on it, and NONE makes
   * applySelectedOption hide every secondary control.
   */
  private TextSettingsOptionEnum selectedOption = TextSettingsOptionEnum.NONE;

  private Context mContext;
  private TextEditDialog fragment;
  private ArrayList<TextOptionItem> textOptions;

  /**
   * Watermark text does not open the picker for the text color; a null model still does, unlike
   * getMainOptions, where a null model hides the non-watermark entries.
   */
  private void postColorEvent() {
    if (textDrawModel == null || !textDrawModel.isWaterMark()) {
      getEventBus().post(new ShowColorPickerEvent(this, textColor));

    }

  }

  @Override
  public void refresh() {
    component.getTextModel();
  }

  protected ArrayList<FontStyleModel> getFontStyles() {
    return component.getConfig().getFonts();
  }

  /**
   * Built once and cached, and the order fixes the indices indexOfOption returns: BOLD 0, ITALIC
   * 1, UNDERLINE 2, LEFT 3, CENTER 4, RIGHT 5.
   */
  protected ArrayList<TextOptionItem> getTextOptions() {
    if (textOptions != null) {
      return textOptions;
    }

    textOptions = new ArrayList<>();
    textOptions.add(new TextOptionItem(TextSettingsOptionEnum.BOLD));
    textOptions.add(new TextOptionItem(TextSettingsOptionEnum.ITALIC));
    textOptions.add(new TextOptionItem(TextSettingsOptionEnum.UNDERLINE));
    textOptions.add(new TextOptionItem(TextSettingsOptionEnum.LEFT));
    textOptions.add(new TextOptionItem(TextSettingsOptionEnum.CENTER));
    textOptions.add(new TextOptionItem(TextSettingsOptionEnum.RIGHT));
    return textOptions;
  }

  /**
   * The non-watermark entries are added only when the model is non-null and not a watermark, so an
   * ordinary text gets 12 entries, while a watermark or a null model gets only EDIT, FONT, COLOR,
   * ALIGN and OPACITY.
   */
  protected ArrayList<com.mikepenz.fastadapter.s.a> getMainOptions() {
    ArrayList<com.mikepenz.fastadapter.s.a> items = new ArrayList<>();
    items.add(new TextOptionItem(TextSettingsOptionEnum.EDIT));
    items.add(new TextOptionItem(TextSettingsOptionEnum.FONT));
    items.add(new TextOptionItem(TextSettingsOptionEnum.COLOR));
    if (textDrawModel != null && !textDrawModel.isWaterMark()) {
      items.add(new TextOptionItem(TextSettingsOptionEnum.BG_COLOR));
    }
    items.add(new TextOptionItem(TextSettingsOptionEnum.ALIGN));
    if (textDrawModel != null && !textDrawModel.isWaterMark()) {
      items.add(new TextOptionItem(TextSettingsOptionEnum.FLIP_H));
      items.add(new TextOptionItem(TextSettingsOptionEnum.FLIP_V));
    }

    if (textDrawModel != null && !textDrawModel.isWaterMark()) {
      items.add(new ToolOptionItem(TextSettingsOptionEnum.TEXTURE));
    }
    items.add(new ToolOptionItem(TextSettingsOptionEnum.OPACITY));

    if (textDrawModel != null && !textDrawModel.isWaterMark()) {
      items.add(new ToolOptionItem(TextSettingsOptionEnum.SHADOW));
      items.add(new ToolOptionItem(TextSettingsOptionEnum.LETTER_SPACING));
      items.add(new ToolOptionItem(TextSettingsOptionEnum.BLEND));
    }



    return items;
  }

  protected ArrayList<com.mikepenz.fastadapter.s.a> getTextureItems() {
    ArrayList<com.mikepenz.fastadapter.s.a> items = new ArrayList<>();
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
    return items;
  }

  /**
   * Entries for the title bar; tapping either one goes through onOptionSelected like the main
   * options.
   */
  protected ArrayList<com.mikepenz.fastadapter.s.a> getTitleBarItems() {
    ArrayList<com.mikepenz.fastadapter.s.a> items = new ArrayList<>();
    items.add(new ToolOptionItem(TextSettingsOptionEnum.ADD));
    items.add(new ToolOptionItem(TextSettingsOptionEnum.DELETE));
    return items;
  }

  public enum OPTION {UNDO, REDO}

  ;

  /**
   * Built lazily and cached; it attaches itself to extraOptionsList, which bind looks up, so it
   * must not be called before bind. Taps on the style and alignment entries go back through
   * onOptionSelected.
   */
  public com.mikepenz.fastadapter.b getAlignAdapter() {
    if (alignAdapter != null) {
      return alignAdapter;
    }

    itemAdapter = new com.mikepenz.fastadapter.r.a();
    alignAdapter = com.mikepenz.fastadapter.b.f0(itemAdapter);
    extraOptionsList.setAdapter(alignAdapter);
    itemAdapter.q(getTextOptions());

    alignAdapter.s0(true);
    alignAdapter.k0(true);

    alignAdapter.l0(new h_2<TextOptionItem>() {
      @Override
      public boolean i(View view, c<TextOptionItem> adapter, TextOptionItem item, int position) {
        onOptionSelected(item.option);
        return true;
      }
    });

    return alignAdapter;
  }

  /**
   * Built lazily and cached; a tapped blend entry is applied straight to the component without
   * going through selectedOption.
   */
  public com.mikepenz.fastadapter.b getBlendAdapter() {
    if (blendAdapter != null) return blendAdapter;

    com.mikepenz.fastadapter.r.c itemIterableList = new com.mikepenz.fastadapter.r.a<>();
    blendAdapter = com.mikepenz.fastadapter.b.f0(itemIterableList);

    itemIterableList.q(getBlendModeItems());
    blendAdapter.s0(true);

    blendAdapter.l0(new h_2<BlendModeItem>() {
      @Override
      public boolean i(View view, c<BlendModeItem> adapter, BlendModeItem item, int position) {
        component.setTextBlendMode(item.blendMode);
        return true;
      }
    });
    return blendAdapter;
  }

  public ArrayList<com.mikepenz.fastadapter.s.a> getBlendModeItems() {
    ArrayList<com.mikepenz.fastadapter.s.a> items = new ArrayList<>();
    items.add(new BlendModeItem(ImageBlendModesEnum.NONE));
    items.add(new BlendModeItem(ImageBlendModesEnum.ADD));
    items.add(new BlendModeItem(ImageBlendModesEnum.MULTIPLY));
    items.add(new BlendModeItem(ImageBlendModesEnum.SCREEN));
    items.add(new BlendModeItem(ImageBlendModesEnum.LIGHTEN));
    items.add(new BlendModeItem(ImageBlendModesEnum.DARKEN));
    return items;
  }

  /**
   * The local variable shadows the field of the same name, so this.fontAdapter is the cached
   * adapter and the plain name is its item list; a tapped font goes through setFontStyle.
   */
  public com.mikepenz.fastadapter.b getFontAdapter() {
    if (fontAdapter != null) {
      return fontAdapter;
    }
    com.mikepenz.fastadapter.r.c fontAdapter = new com.mikepenz.fastadapter.r.a<>();
    this.fontAdapter = com.mikepenz.fastadapter.b.f0(fontAdapter);
    fontAdapter.q(getFontStyles());
    this.fontAdapter.s0(true);
    this.fontAdapter.l0(new h_2<FontStyleModel>() {
      @Override
      public boolean i(View view, c<FontStyleModel> adapter, FontStyleModel item, int position) {
        setFontStyle(item);

        return true;
      }
    });
    return this.fontAdapter;
  }

  /**
   * Linear search of the align list's items for the entry with the given option; it returns -1
   * when the list is null or nothing matches. For example, CENTER gives 4 under the order set by
   * getTextOptions.
   */
  public int indexOfOption(TextSettingsOptionEnum searchOption) {
    List list = itemAdapter.h();
    if (list == null) {
      return -1;
    }
    for (int i = 0; i < list.size(); i++) {
      if (list.get(i) instanceof TextOptionItem) {
        TextOptionItem currentOption = (TextOptionItem) list.get(i);
        if (currentOption.option == searchOption) {
          return i;
        }
      }
    }

    return -1;
  }

  /**
   * Built lazily and cached; the tapped texture item itself is handed to the component.
   */
  public com.mikepenz.fastadapter.b getTextureAdapter() {
    if (textureAdapter != null) {
      return textureAdapter;
    }

    final com.mikepenz.fastadapter.r.c itemIterableList = new com.mikepenz.fastadapter.r.a<>();
    textureAdapter = com.mikepenz.fastadapter.b.f0(itemIterableList);
    itemIterableList.q(getTextureItems());
    textureAdapter.s0(true);

    textureAdapter.l0(new h_2<TextureItem>() {
      @Override
      public boolean i(View view, c<TextureItem> adapter, TextureItem item, int position) {
        component.setTextureModel(item);
        return true;
      }
    });

    return textureAdapter;
  }

  /**
   * Fixed palette of twenty swatches with ids 1 to 20, shown in the quick option row that bind
   * creates.
   */
  public ArrayList<com.mikepenz.fastadapter.s.a> getColorItems() {
    ArrayList<com.mikepenz.fastadapter.s.a> items = new ArrayList<>();
    items.add(new ColorItem(1, Color.parseColor("#66000000")));
    items.add(new ColorItem(2, Color.parseColor("#66ffffff")));
    items.add(new ColorItem(3, Color.parseColor("#665e391f")));
    items.add(new ColorItem(4, Color.parseColor("#66d616ff")));
    items.add(new ColorItem(5, Color.parseColor("#66ff2f91")));
    items.add(new ColorItem(6, Color.parseColor("#66fe1e1e")));
    items.add(new ColorItem(7, Color.parseColor("#66f4773c")));
    items.add(new ColorItem(8, Color.parseColor("#66ffa143")));
    items.add(new ColorItem(9, Color.parseColor("#66fff79b")));
    items.add(new ColorItem(10, Color.parseColor("#667fdc13")));
    items.add(new ColorItem(11, Color.parseColor("#661aa247")));
    items.add(new ColorItem(12, Color.parseColor("#66fff314")));
    items.add(new ColorItem(13, Color.parseColor("#663af4d3")));
    items.add(new ColorItem(14, Color.parseColor("#666edeff")));
    items.add(new ColorItem(15, Color.parseColor("#66c4c4ff")));
    items.add(new ColorItem(16, Color.parseColor("#664e6dd7")));
    items.add(new ColorItem(17, Color.parseColor("#668e68b5")));
    items.add(new ColorItem(18, Color.parseColor("#66ffddff")));
    items.add(new ColorItem(19, Color.parseColor("#66ff9fcf")));
    items.add(new ColorItem(20, Color.parseColor("#66c2bfb6")));
    return items;
  }

  /**
   * Reads the text model first because getMainOptions, called further down, uses it to decide
   * whether to show the watermark-only option set.
   */
  @Override
  protected void bind(Context context, View animationParent, EditableTextComponent component) {
    super.bind(context, animationParent, component);

    this.mContext = context;
    this.component = component;
    this.textDrawModel = component.getTextModel();

    this.textAlign = textDrawModel != null ? textDrawModel.getAlign() : Align.LEFT;
    this.textColor = textDrawModel != null ? textDrawModel.getColor() : AppUtils.getDefaultColor();
    // Without a model the first configured font is used, so an empty font list in the config would
    // throw here.
    this.fontStyle =
        textDrawModel != null
            ? textDrawModel.getFont()
            : this.component.getConfig().getFonts().get(0);
    this.backgroundColor =
        textDrawModel != null
            ? textDrawModel.getBackgroundColor()
            : 0x00FFFFFF;

    optionList = (SPEHRecycler) animationParent.findViewById(R.id.optionList);
    com.mikepenz.fastadapter.r.c iterableList = new com.mikepenz.fastadapter.r.a<>();
    optionAdapter = com.mikepenz.fastadapter.b.f0(iterableList);
    optionList.setAdapter(optionAdapter);
    iterableList.q(getMainOptions());
    optionAdapter.s0(true);
    optionAdapter.l0(new h_2<TextOptionItem>() {
      @Override
      public boolean i(View view, c<TextOptionItem> adapter, TextOptionItem item, int position) {
        onOptionSelected(item.option);
        return true;
      }

    });

    SPEHRecycler titleBarList = (SPEHRecycler)
        animationParent.findViewById(R.id.titlebar_tool_list);
    // This local itemAdapter shadows the field, so the title-bar list does not replace the align
    // list that indexOfOption searches.
    com.mikepenz.fastadapter.r.c
        itemAdapter = new com.mikepenz.fastadapter.r.a<>();
    com.mikepenz.fastadapter.b fastAdapter =
        com.mikepenz.fastadapter.b.f0(itemAdapter);
    titleBarList.setAdapter(fastAdapter);
    itemAdapter.q(getTitleBarItems());

    fastAdapter.l0(new h_2<ToolOptionItem>() {
      @Override
      public boolean i(View view, c<ToolOptionItem> adapter, ToolOptionItem item, int position) {
        onOptionSelected(item.option);
        return true;
      }
    });

    // After the activity is recreated, a text dialog that is still showing is found by its tag and
    // its result and cancel callbacks are pointed at this new instance.
    FragmentManager fm = ((AppCompatActivity) mContext).getSupportFragmentManager();
    fragment = (TextEditDialog) fm.findFragmentByTag(fragmentTag);
    if (null != fragment) {
      fragment.setOnResultListener(this);
      fragment.setOnCancelListener(this);
    }

    extraOptionsList = (SPEHRecycler) animationParent.findViewById(R.id.extraOptionsList);
    seekBar = (SeekSlider) animationParent.findViewById(R.id.seekBar);
    seekBar.setOnSeekBarChangeListener(this);
    quickOptionList = (SPEHRecycler) animationParent.findViewById(R.id.quickOptionList);

    // Hidden from the start; applySelectedOption changes this row's visibility only for watermark
    // text, so for other text it stays hidden.
    quickOptionList.setVisibility(View.GONE);

    com.mikepenz.fastadapter.r.c
        colorListAdapter = new com.mikepenz.fastadapter.r.a<>();
    com.mikepenz.fastadapter.b quickOptionAdapter = com.mikepenz.fastadapter.b.f0(colorListAdapter);
    quickOptionList.setAdapter(quickOptionAdapter);
    colorListAdapter.q(getColorItems());

    quickOptionAdapter.s0(true);
    quickOptionAdapter.l0(new h_2<ColorItem>() {
      @Override
      public boolean i(View view, c<ColorItem> adapter, ColorItem item, int position) {
        textColor = item.getColor();
        TextMenuComponentView.this.component.setColors(textColor, backgroundColor);
        return true;
      }
    });

    // Registration failures are swallowed so that binding completes even if the bus rejects this
    // subscriber.
    try {
      getEventBus().register(this);
    } catch (Exception e) {
      //eat exceptions
    }
    markView(animationParent, "zdYlRU1FsRc");
  }

  /**
   * Selecting a slider option a second time sets selectedOption back to NONE, which makes
   * applySelectedOption hide the slider. Non-slider options run again on every tap, so a second
   * BOLD tap toggles bold off. Any exception from applying the option hides the whole component
   * and is logged rather than passed on.
   */
  public void onOptionSelected(TextSettingsOptionEnum optionEnum) {
    // selecting an open slider option again closes it
    if (selectedOption == optionEnum && optionEnum.seekbarMode) {
      selectedOption = TextSettingsOptionEnum.NONE;
      this.optionAdapter.s();
    } else {
      selectedOption = optionEnum;
    }
    try {
      applySelectedOption();
    } catch (Exception e) {
      //hide the component
      super.setVisible(false);
      ExceptionLogger.log(e);
    }
  }

  protected void postBgColorEvent() {
    getEventBus().post(new ShowColorPickerEvent(this, -1));
  }

  /**
   * Keeps the local font copy in step with what is pushed to the component.
   */
  public void setFontStyle(FontStyleModel fontStyle) {
    this.fontStyle = fontStyle;
    component.setFont(fontStyle);
  }

  /**
   * Only COLOR and BG_COLOR change a local color; under any other selected option setColors still
   * runs, with both colors unchanged.
   */
  @Override
  public void onColorChanged(int newColor) {
    switch (selectedOption) {
      case COLOR:
        textColor = newColor;
        break;
      case BG_COLOR:
        backgroundColor = newColor;
        break;
    }
    component.setColors(textColor, backgroundColor);
  }


  /**
   * The current text goes into the bundle under "TEXT_INPUT", the same key onTextInputResult reads
   * back. The context is cast to PESEditActivity here and to AppCompatActivity in bind, so this
   * view must be bound to such an activity.
   */
  public void showEditTextDialog(TextDrawModel textDrawModel) {
    Bundle bundle = new Bundle();
    bundle.putString("TEXT_INPUT", textDrawModel.getSafeText());
    TextEditDialog.Builder builder = new TextEditDialog.Builder(mContext);
    builder.setTitle(R.string.edit_text);
    builder.setPositiveButton(R.string.ok);
    builder.setOnResultListener(this);
    builder.setOnCancelListener(this);
    builder.setContent(TextEditDialogFragment.class, bundle);
    fragment = builder.build();
    fragment.show(((PESEditActivity) mContext).getSupportFragmentManager(), fragmentTag);
  }


  /**
   * Left empty, so slider movement changes nothing until onValueCommitted runs.
   */
  @Override
  public void onValueChanged(SeekSlider slider, float newValue) {
  }

  /**
   * Ensures the align adapter exists, then calls s() on it. It passes d0 the index of the entry
   * matching the current alignment, and then the index of each active style flag. For example,
   * CENTER alignment with bold on passes 4 and then 0.
   */
  public void updateAlignState() {
    if (alignAdapter == null) {
      getAlignAdapter();
    }
    alignAdapter.s();

    int questionIndex = -1;

    switch (textAlign) {
      case LEFT:
        questionIndex = indexOfOption(TextSettingsOptionEnum.LEFT);
        break;
      case CENTER:
        questionIndex = indexOfOption(TextSettingsOptionEnum.CENTER);
        break;
      case RIGHT:
        questionIndex = indexOfOption(TextSettingsOptionEnum.RIGHT);
        break;
    }
    if (questionIndex != -1) {
      alignAdapter.d0(questionIndex);
    }

    if (component.isBold()) {
      questionIndex = indexOfOption(TextSettingsOptionEnum.BOLD);
      alignAdapter.d0(questionIndex);
    }
    if (component.isItalic()) {
      questionIndex = indexOfOption(TextSettingsOptionEnum.ITALIC);
      alignAdapter.d0(questionIndex);
    }
    if (component.isUnderline()) {
      questionIndex = indexOfOption(TextSettingsOptionEnum.UNDERLINE);
      alignAdapter.d0(questionIndex);
    }
  }


  /**
   * Each case acts on the component and then sets three flags that decide which secondary control
   * is visible. The extra list shows by default, so font, align, style, texture and blend choices
   * keep it open, while direct actions and slider options clear it.
   */
  public void applySelectedOption() {
    boolean showExtraList = true;
    boolean showSeekbar = false;
    boolean showQuickList = false;

    switch (selectedOption) {
      case ADD:
        this.component.addText();
        showExtraList = false;
        break;

      case DELETE:
        this.component.deleteText();
        showExtraList = false;
        break;

      case EDIT:
        this.showEditTextDialog(this.component.getActiveTextModel());
        showExtraList = false;
        break;

      case FONT:
        this.extraOptionsList.setAdapter(getFontAdapter());
        break;

      case ALIGN:
        this.extraOptionsList.setAdapter(getAlignAdapter());
        updateAlignState();
        break;

      case TO_FRONT:
        this.component.bringToFront();
        showExtraList = false;
        break;

      case STRAIGHTEN:
        this.component.straighten();
        showExtraList = false;
        break;

      case FLIP_H:
        this.component.flip(false);
        showExtraList = false;
        break;
      case FLIP_V:
        this.component.flip(true);
        showExtraList = false;
        break;

      case BOLD:
        component.setBold(!component.isBold());
        updateAlignState();
        break;

      case ITALIC:
        component.setItalic(!component.isItalic());
        updateAlignState();
        break;

      case UNDERLINE:
        component.setUnderline(!component.isUnderline());
        updateAlignState();
        break;

      case LEFT:
        textAlign = Align.LEFT;
        component.setAlign(textAlign);
        updateAlignState();
        break;

      case CENTER:
        textAlign = Align.CENTER;
        component.setAlign(textAlign);
        updateAlignState();
        break;

      case RIGHT:
        textAlign = Align.RIGHT;
        component.setAlign(textAlign);
        updateAlignState();
        break;

      case COLOR:
        showQuickList = true;
        showExtraList = false;
        postColorEvent();
        break;

      case BG_COLOR:
        showExtraList = false;
        postBgColorEvent();
        break;

      case OPACITY:
        // The slider's range is set before its value so the current opacity, from 0 to 255, fits
        // inside it; SHADOW and LETTER_SPACING follow the same order with their own ranges.
        seekBar.setMin(0f);
        seekBar.setMax(255f);
        seekBar.setSteps(255);
        seekBar.setValue(component.getOpacity());

        showExtraList = false;
        showSeekbar = true;
        break;

      case TEXTURE:
        this.extraOptionsList.setAdapter(getTextureAdapter());
        break;

      case SHADOW:
        seekBar.setMin(0f);
        seekBar.setMax(100f);
        seekBar.setSteps(100);
        seekBar.setValue(component.getShadow());

        showExtraList = false;
        showSeekbar = true;
        break;

      // Letter spacing is the only slider option with a negative range, -1 to 1, and it uses 500
      // steps.
      case LETTER_SPACING:
        seekBar.setMin(-1f);
        seekBar.setMax(1f);
        seekBar.setSteps(500);
        seekBar.setValue(component.getLetterSpacing());

        showExtraList = false;
        showSeekbar = true;
        break;

      case BLEND:
        this.extraOptionsList.setAdapter(getBlendAdapter());
        break;

      // Reached by NONE and by any option with no case above; it hides the extra list, and since
      // the seekbar and quick list flags are still false, those hide too.
      default:
        showExtraList = false;
        break;
    }

    if (showExtraList) {
      extraOptionsList.setVisibility(View.VISIBLE);
    } else {
      extraOptionsList.setVisibility(View.GONE);
    }

    if (showSeekbar) {
      seekBar.setVisibility(View.VISIBLE);
    } else {
      seekBar.setVisibility(View.GONE);
    }

    // The quick color row is shown or hidden only for watermark text; for other text its
    // visibility is left as it was.
    if (textDrawModel != null && textDrawModel.isWaterMark()) {
      if (showQuickList) {
        quickOptionList.setVisibility(View.VISIBLE);
      } else {
        quickOptionList.setVisibility(View.GONE);
      }
    }

  }

  @Subscribe(priority = -1, sticky = true, threadMode = ThreadMode.MAIN)
  public void changeQuickOptionVisibility(QuickOptionVisibilityEvent event) {
  }


  /**
   * Applies the committed value to the property named by selectedOption; opacity is truncated to
   * an int, so 127.6 becomes 127, and other options ignore the commit.
   */
  @Override
  public void onValueCommitted(SeekSlider slider, float value) {
    switch (selectedOption) {
      case OPACITY:
        component.setOpacity((int) value);
        break;
      case SHADOW:
        component.setShadow(value);
        break;
      case LETTER_SPACING:
        component.setLetterSpacing(value);
        break;

    }
  }

  /**
   * Fades the view out while sliding it down by the option list's current height over 300 ms;
   * optionList is set in bind, so the animators need bind to have run.
   */
  @Override
  protected Animator createHideAnimator(View view) {
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(ObjectAnimator.ofFloat(view, "alpha", 1f, 0f),
        ObjectAnimator.ofFloat(view, "translationY", 0f, optionList.getHeight()));
    animatorSet.addListener(new AnimatorEndListener(view));
    animatorSet.setDuration(300);
    return animatorSet;
  }

  /**
   * Mirror of the hide animation: starts one option-list height below its resting place and fully
   * transparent.
   */
  @Override
  protected Animator createShowAnimator(View view) {

    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(ObjectAnimator.ofFloat(view, "alpha", 0f, 1f),
        ObjectAnimator.ofFloat(view, "translationY", optionList.getHeight(), 0f));
    animatorSet.addListener(new AnimatorEndListener(view));
    animatorSet.setDuration(300);
    return animatorSet;
  }

  /**
   * An EditTextEvent from elsewhere opens the same dialog as the EDIT option, on the main thread,
   * for the component's active text.
   */
  @SuppressWarnings("unused")
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(EditTextEvent event) {
    showEditTextDialog(component.getActiveTextModel());
  }

  @Override
  protected int getLayoutId() {
    return LAYOUT_ID;
  }

  /**
   * An empty or null result leaves the text unchanged. A non-empty result is written into the
   * model captured in bind and handed back to the component. Exceptions are logged, not rethrown.
   */
  @Override
  public void onTextInputResult(Bundle bundle) {
    try {
      final String text = bundle.getString("TEXT_INPUT");
      if (textDrawModel == null) {
        AppUtils.log("TextMenuComponentView textDrawModel object config is null");
        return;
      }
      if (!TextUtils.isEmpty(text)) {
        textDrawModel.setText(text);
        component.updateTextModel(textDrawModel);
      }
    } catch (Exception e) {
      ExceptionLogger.log(e);
    }

  }

  @Override
  public void onCancel() {
    //do nothing
  }


  /**
   * Passes null to l0 on each cached adapter and drops the reference, so a later getter call
   * builds a fresh one. The dialog is dismissed only if it is still attached, and unregistering
   * mirrors the tolerant registration in bind.
   */
  @Override
  protected void release() {
    if (component != null) {
      component.getViewBinder().unbind(this);
    }
    if (alignAdapter != null) {
      alignAdapter.l0(null);
      alignAdapter = null;
    }
    if (fontAdapter != null) {
      fontAdapter.l0(null);
      fontAdapter = null;
    }
    if (textureAdapter != null) {
      textureAdapter.l0(null);
      textureAdapter = null;
    }
    if (blendAdapter != null) {
      blendAdapter.l0(null);
      blendAdapter = null;
    }

    if (fragment != null && fragment.isAdded()) {
      fragment.dismissDialog();
    }

    try {
      getEventBus().unregister(this);
    } catch (Exception e) {
      //eat exceptions
    }
  }
}
