/*
 * Handles a choice made in the watermark editor's bottom menus, with menuId telling which menu the
 * item came from. Menus 0 and 1 open sliders for grid counts and spacing; menu 2 routes the main
 * watermark options to presenter sliders, a text dialog, a color tool and option lists; menu 3
 * applies a chosen font style; any other id runs save and history commands. Sliders and lists get
 * a WatermarkAction built with a numeric code and the current model, and that action receives
 * their later changes. onMenuSelected always returns false.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.views.bottom_menu_views.BMHeaderView;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.helper.CommonMenuEnums;
import com.cv.bellafen.common.helper.CommonVerticalMenuEnums;
import com.cv.bellafen.common.model.WaterMarkDataModel;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.ArrayList;

public final class WatermarkMenuClickListener implements WatermarkListener {
    /**
     * Cases 0 to 3 each have their own handling, and any other value treats the item as a vertical
     * save or history entry.
     */
    public final int menuId;
    /**
     * Supplies the bottom menu, activity and watermark editor used by every case, and is passed on
     * to each follow-up action.
     */
    public final WatermarkMenuHelper presenter;

    public WatermarkMenuClickListener(WatermarkMenuHelper presenter, int menuId) {
        this.menuId = menuId;
        this.presenter = presenter;
    }

    @Override
    public final boolean onMenuSelected(AbstractItem item) {
        int menuId = this.menuId;
        // Stays null unless the default case finds a CommonVerticalMenuEnums entry, in which case
        // no branch there matches.
        CommonVerticalMenuEnums newValue = null;
        WatermarkMenuHelper presenter = this.presenter;
        switch (menuId) {
            case 0: {
                BottomMenuHost bottomMenu = presenter.bottomMenu;
                BaseActivity context = presenter.activity;
                WatermarkEditor editor = presenter.watermarkEditor;
                // The item is cast to OptionMenuItem with no check, so only OptionMenuItem items may be
                // shown under menus 0, 1 and 2.
                switch (((OptionMenuItem) item).asWaterMarkTypeOptions()) {
                    case WIDTH_WATERMARK_COUNT: {
                        WaterMarkDataModel waterMarkDataModel = editor.getWatermark();
                        int width = waterMarkDataModel.getWidthWatermarkCount();
                        // A count below 2 would lie under the slider's minimum of 2, so a toast is
                        // shown and no slider opens.
                        if (width < 2) {
                            Toast.makeText(context, "Size reaches out of the bounds, Decrease the size first", Toast.LENGTH_SHORT)
                                    .show();
                            break;
                        }
                        String title = ModuleAppConfig.instance.getString(R.string.width_watermark_count);
                        CommunityMaterial.Icon3 icon = CommunityMaterial.Icon3.cmd_table_column_width;
                        BottomMenuItem header = new BottomMenuItem(bottomMenu, title, icon, null, null);
                        String alternateTitle = ModuleAppConfig.instance.getString(R.string.width_watermark_count);
                        BottomMenuItem alternateHeader = new BottomMenuItem(bottomMenu, alternateTitle, icon, null, null);
                        // Text and image watermarks get separate header items, built here with the
                        // same title and icon.
                        BottomMenuItem shownHeader = !waterMarkDataModel.isImageWatermark() ? header : alternateHeader;
                        // The upper bound is one above the current count but at least 3, e.g.
                        // count 2 gives 3 and count 5 gives 6, so one opening can raise the count
                        // by at most one.
                        float max = Math.max(width + 1, 3);
                        // The int count is widened to float for the slider's current value.
                        SliderConfig slider = new SliderConfig(2.0F, max, width, "Width Count");
                        slider.stepSize = 0.1F;
                        // Slider changes go to a WatermarkAction built with code 8 on this model;
                        // the height slider uses code 10.
                        bottomMenu.showSlider(shownHeader, slider, new WatermarkAction(presenter, waterMarkDataModel, 8));
                        break;
                    }
                    case HEIGHT_WATERMARK_COUNT: {
                        WaterMarkDataModel waterMarkDataModel = editor.getWatermark();
                        int heightCount = waterMarkDataModel.getHeightWatermarkCount();
                        // Same bounds rule as the width count: below 2 only a toast is shown.
                        if (heightCount < 2) {
                            Toast.makeText(context, "Size reaches out of the bounds, Decrease the size first", Toast.LENGTH_SHORT)
                                    .show();
                            break;
                        }
                        String title = ModuleAppConfig.instance.getString(R.string.height_watermark_count);
                        CommunityMaterial.Icon3 icon = CommunityMaterial.Icon3.cmd_table_row_height;
                        BottomMenuItem header = new BottomMenuItem(bottomMenu, title, icon, null, null);
                        String alternateTitle = ModuleAppConfig.instance.getString(R.string.height_watermark_count);
                        BottomMenuItem alternateHeader = new BottomMenuItem(bottomMenu, alternateTitle, icon, null, null);
                        BottomMenuItem shownHeader = !waterMarkDataModel.isImageWatermark() ? header : alternateHeader;
                        // For example, height count 4 gives a slider range of 2 to 5.
                        float max = Math.max(heightCount + 1, 3);
                        SliderConfig slider = new SliderConfig(2.0F, max, heightCount, "Height Count");
                        slider.stepSize = 0.1F;
                        bottomMenu.showSlider(shownHeader, slider, new WatermarkAction(presenter, waterMarkDataModel, 10));
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            case 1: {
                BottomMenuHost bottomMenu = presenter.bottomMenu;
                WatermarkEditor editor = presenter.watermarkEditor;
                switch (((OptionMenuItem) item).asWaterMarkTypeOptions()) {
                    case VERTICAL_SPACING: {
                        WaterMarkDataModel waterMarkDataModel = editor.getWatermark();
                        String title = ModuleAppConfig.instance.getString(R.string.vertical_spacing);
                        BottomMenuItem header = new BottomMenuItem(bottomMenu, title, CommunityMaterial.Icon3.cmd_rhombus_split, null, null);
                        String sliderTitle = ModuleAppConfig.instance.getString(R.string.vertical_spacing);
                        // Both spacing sliders start from the same getSpacing() value and run from
                        // 10 to 100 in steps of 1; they differ only in title and action code, 7
                        // here and 9 for horizontal.
                        float spacing = waterMarkDataModel.getSpacing();
                        SliderConfig slider = new SliderConfig(10.0F, 100.0F, spacing, sliderTitle);
                        slider.stepSize = 1.0F;
                        bottomMenu.showSlider(header, slider, new WatermarkAction(presenter, waterMarkDataModel, 7));
                        break;
                    }
                    case HORIZONTAL_SPACING: {
                        WaterMarkDataModel waterMarkDataModel = editor.getWatermark();
                        String title = ModuleAppConfig.instance.getString(R.string.horizontal_spacing);
                        BottomMenuItem header = new BottomMenuItem(bottomMenu, title, CommunityMaterial.Icon3.cmd_rhombus_split, null, null);
                        String sliderTitle = ModuleAppConfig.instance.getString(R.string.horizontal_spacing);
                        float spacing = waterMarkDataModel.getSpacing();
                        SliderConfig slider = new SliderConfig(10.0F, 100.0F, spacing, sliderTitle);
                        slider.stepSize = 1.0F;
                        bottomMenu.showSlider(header, slider, new WatermarkAction(presenter, waterMarkDataModel, 9));
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            case 2: {
                BottomMenuHost bottomMenu = presenter.bottomMenu;
                Activity activity = presenter.activity;
                WatermarkEditor editor = presenter.watermarkEditor;
                switch (((OptionMenuItem) item).asWaterMarkTypeOptions()) {
                    case REPOSITIONING:
                        // Repositioning, rotation, opacity and size are handed entirely to the
                        // presenter.
                        presenter.showPositionMenu();
                        break;
                    case ROTATE:
                        presenter.showRotateSlider();
                        break;
                    case TEXT: {
                        // Inflated with a null root, so the layout's root parameters are not
                        // applied until the dialog hosts the view.
                        View view = activity.getLayoutInflater().inflate(R.layout.input_dialog, null);
                        WaterMarkDataModel waterMarkDataModel = editor.getWatermark();
                        EditText watermarkText = (EditText) view.findViewById(R.id.edittext);
                        watermarkText.setText(waterMarkDataModel.getText());
                        // Selecting the current text lets typing replace it; a failure here is
                        // only logged, so the dialog still opens.
                        try {
                            watermarkText.selectAll();
                        } catch (Exception e) {
                            ErrorLogger.log(e);
                        }
                        InputValidator fileNameChecker = new InputValidator();
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity, 0);
                        builder.setTitle(R.string.watermark_text);
                        builder.setView(view);
                        // The dialog cannot be dismissed by back or an outside touch, so it closes
                        // only through OK or Cancel, which both reach WatermarkTextDialogAction,
                        // with codes 1 and 2, sharing the same validator, field and model.
                        builder.setCancelable(false);
                        builder.setPositiveButton(ModuleAppConfig.instance.getString(R.string.ok),
                                new WatermarkTextDialogAction(presenter, fileNameChecker, watermarkText, waterMarkDataModel, 1));
                        builder.setNegativeButton(ModuleAppConfig.instance.getString(R.string.cancel),
                                new WatermarkTextDialogAction(presenter, fileNameChecker, watermarkText, waterMarkDataModel, 2));
                        builder.show();
                        fileNameChecker.showKeyboard(watermarkText);
                        break;
                    }
                    case COLOR: {
                        WaterMarkDataModel waterMarkDataModel = editor.getWatermark();
                        String title = ModuleAppConfig.instance.getString(R.string.color);
                        BottomMenuItem headerItem = new BottomMenuItem(bottomMenu, title, CommunityMaterial.Icon2.cmd_format_color_fill, null, null);
                        // The same WatermarkAction, built with code 1, becomes the color tool's
                        // listener.
                        WatermarkAction watermarkAction = new WatermarkAction(presenter, waterMarkDataModel, 1);
                        WatermarkColorSource colorTool = new WatermarkColorSource(activity);
                        // The listener and model must be set before the view is inflated into
                        // colorTool and the color list is filled.
                        colorTool.colorListener = watermarkAction;
                        colorTool.watermarkData = waterMarkDataModel;
                        View toolView = View.inflate(activity, R.layout.bm_internal_viewer_color_tool, colorTool);
                        ((BMHeaderView) toolView.findViewById(R.id.common_tool_header)).setHeaderData(headerItem);
                        CardView resetColor = (CardView) toolView.findViewById(R.id.custom_color_picker_cv);
                        RecyclerView colorList = (RecyclerView) toolView.findViewById(R.id.base_tools_list);
                        LinearLayout baseToolContainer = (LinearLayout) toolView.findViewById(R.id.base_tool_container);
                        (colorTool.colorState = new FastItemAdapter()).withSelectable(true);
                        // With multi-select off, at most one color can be selected at a time.
                        colorTool.colorState.withMultiSelect(false);
                        // Colors are laid out six per row.
                        colorList.setLayoutManager(new GridLayoutManager(colorTool.getContext(), 6));
                        colorList.setAdapter(colorTool.colorState);
                        ArrayList<WatermarkColorItem> waterMarkColor = colorTool.getWaterMarkColor();
                        colorTool.colorState.set(waterMarkColor);
                        FastItemAdapter colorAdapter = colorTool.colorState;
                        colorAdapter.withOnPreClickListener(new CoroutineErrors());
                        colorAdapter.withOnClickListener(new ColorItemClickListener(colorTool));
                        // An empty click listener makes the container consume taps so they do not
                        // reach views beneath it.
                        baseToolContainer.setOnClickListener(v -> { });
                        bottomMenu.showCustomView(colorTool);
                        break;
                    }
                    case OPACITY:
                        presenter.showOpacitySlider();
                        break;
                    case STYLE: {
                        ArrayList<AbstractItem> items = new ArrayList<>();
                        // Styles are 0 normal, 1 bold and 2 italic; only the item matching the
                        // current style starts checked, and any other value checks none.
                        int style = editor.getWatermark().getStyle();
                        OptionMenuItem normalItem = new OptionMenuItem(CommonMenuEnums.NORMAL);
                        normalItem.checkable = true;
                        items.add((AbstractItem) normalItem.withSetSelected(style == 0));
                        OptionMenuItem boldItem = new OptionMenuItem(CommonMenuEnums.BOLD);
                        boldItem.checkable = true;
                        items.add((AbstractItem) boldItem.withSetSelected(style == 1));
                        OptionMenuItem italicItem = new OptionMenuItem(CommonMenuEnums.ITALIC);
                        italicItem.checkable = true;
                        items.add((AbstractItem) italicItem.withSetSelected(style == 2));

                        String title = ModuleAppConfig.instance.getString(R.string.font_style);
                        bottomMenu.showOptions(items,
                                new BottomMenuItem(bottomMenu, title, CommunityMaterial.Icon2.cmd_format_color_text, null, null),
                                new WatermarkMenuClickListener(presenter, 3));
                        break;
                    }
                    case FONT: {
                        String title = ModuleAppConfig.instance.getString(R.string.font_family);
                        BottomMenuItem headerItem = new BottomMenuItem(bottomMenu, title, CommunityMaterial.Icon2.cmd_format_font, null, null);
                        WaterMarkDataModel waterMarkDataModel = editor.getWatermark();
                        ArrayList fontItems = new ArrayList();
                        try {
                            // Fonts come from the text_fonts asset folder, and each item keeps the
                            // path text_fonts/<name>, which is what the stored font is compared
                            // with below.
                            String[] list = ModuleAppConfig.instance.getAssets().list("text_fonts");
                            if (list != null && list.length > 0) {
                                for (String fontName : list) {
                                    fontItems.add(new SelectedItem("text_fonts/" + fontName));
                                }
                            }
                        } catch (Exception e) {
                            // A listing failure is logged and the menu still opens with whatever
                            // items were added before it.
                            ErrorLogger.log(e);
                        }
                        ArrayList<AbstractItem> fontList = new ArrayList<>(fontItems);
                        String selectedFont = waterMarkDataModel.getFont();
                        for (AbstractItem abstractItem : fontList) {
                            if (abstractItem instanceof SelectedItem) {
                                SelectedItem aFontItem = (SelectedItem) abstractItem;
                                // An item is selected only if its path equals the stored font
                                // exactly, so a null stored font selects none.
                                aFontItem.withSetSelected(aFontItem.fontPath.equals(selectedFont));
                            }
                        }
                        // Font choices go to a WatermarkAction with code 13.
                        bottomMenu.showOptions(fontList, headerItem, new WatermarkAction(presenter, waterMarkDataModel, 13));
                        break;
                    }
                    case SIZE:
                        presenter.showSizeSlider();
                        break;
                    case WATERMARK_TEXT_STYLE: {
                        WaterMarkDataModel waterMarkDataModel = editor.getWatermark();
                        String title = ModuleAppConfig.instance.getString(R.string.text_style);
                        BottomMenuItem headerItem = new BottomMenuItem(bottomMenu, title, CommunityMaterial.Icon2.cmd_format_text_rotation_none, null, null);
                        ArrayList<AbstractItem> menuList = new ArrayList<>();
                        // Repeat is checked when the watermark is not single and single when it
                        // is, so exactly one item starts checked.
                        boolean isSingle = editor.getWatermark().isSingleWatermark();
                        OptionMenuItem repeatItem = new OptionMenuItem(CommonMenuEnums.REPEAT_TEXT_WATERMARK);
                        repeatItem.checkable = true;
                        menuList.add((AbstractItem) repeatItem.withSetSelected(!isSingle));
                        OptionMenuItem singleItem = new OptionMenuItem(CommonMenuEnums.SINGLE_TEXT_WATERMARK);
                        singleItem.checkable = true;
                        menuList.add((AbstractItem) singleItem.withSetSelected(isSingle));
                        // The chosen text style goes to a WatermarkAction with code 12.
                        bottomMenu.showOptions(menuList, headerItem, new WatermarkAction(presenter, waterMarkDataModel, 12));
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            case 3: {
                // Menu 3 receives the items of the style list built under STYLE.
                OptionMenuItem menuItem = (OptionMenuItem) item;
                WatermarkEditor editor = presenter.watermarkEditor;
                WaterMarkDataModel model = editor.getWatermark();
                int oldStyle = model.getStyle();
                // 0 = normal, 1 = bold, 2 = italic
                int newStyle;
                switch (menuItem.getMenuEnum()) {
                    case BOLD:
                        newStyle = 1;
                        break;
                    case ITALIC:
                        newStyle = 2;
                        break;
                    default:
                        newStyle = 0;
                        break;
                }
                // An unchanged style skips both the write-back and the redraw.
                if (oldStyle != newStyle) {
                    model.setStyle(newStyle);
                    // The model is written back before redraw is called.
                    editor.setWatermark(model);
                    editor.redraw();
                }
                break;
            }
            default: {
                // Unchecked cast: items in this menu must be VerticalMenuItem.
                MenuEntry menuType = ((VerticalMenuItem) item).menuType;
                if (menuType instanceof CommonVerticalMenuEnums) {
                    newValue = (CommonVerticalMenuEnums) menuType;
                }
                // Save and history failures are logged rather than thrown, so the handler still
                // returns normally.
                try {
                    if (newValue == CommonVerticalMenuEnums.SAVE_AS_EXISTING) {
                        presenter.saveWatermark();
                    } else if (newValue == CommonVerticalMenuEnums.SAVE_NEW) {
                        presenter.saveNewWatermark(false);
                    } else if (newValue == CommonVerticalMenuEnums.HISTORY) {
                        WatermarkHistoryFragment historyFragment = new WatermarkHistoryFragment();
                        // The history fragment gets the presenter as its loader before it is
                        // shown.
                        historyFragment.loader = presenter;
                        FragmentManager supportFragmentManager = presenter.activity.getSupportFragmentManager();
                        historyFragment.show(supportFragmentManager.beginTransaction(), "SavedWatermarkFragment");
                    }
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
                break;
            }
        }

        // Every menu and item ends here with false.
        return false;
    }

    /** The watermark menus this listener serves have no slider. */
    @Override
    public final void onSliderChanged(float value, int intValue) {
    }
}
