/*
 * Handles clicks for several watermark menus in one class, with menuId choosing the branch: repeat
 * counts, spacing, the main menu, font style, and any other id for save and history. Most branches
 * read the watermark model from the editor, build a header, and ask menuController to show a
 * slider, an option list or a custom view. Each attaches a WatermarkActionListener whose number
 * tells it which change to make. The style option list gets a new instance with id 3, so the
 * user's choice comes back into this class. Every branch returns false.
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

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.views.bottom_menu_views.BMHeaderView;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.helper.CommonMenuEnums;
import com.cv.bellafen.common.helper.CommonVerticalMenuEnums;
import com.cv.bellafen.common.model.WaterMarkDataModel;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.ArrayList;

public final class WatermarkMenuListener implements MenuClickListener {
  /**
   * Shared by all branches: it supplies the editor, menu controller, activity and the save and
   * menu actions.
   */
  public final WatermarkContext context;
  /**
   * Fixed per instance: 0 to 3 each pick their own branch, and every other value falls through to
   * the save and history handling.
   */
  public final int menuId;

  public WatermarkMenuListener(WatermarkContext context, int menuId) {
    this.menuId = menuId;
    this.context = context;
  }

  /**
   * Each click is dispatched first on menuId, then on the clicked item's enum.
   */
  @Override
  public final boolean onMenuClick(AbstractItem menuItem) {
    switch (this.menuId) {
      case 0: {
        // Watermark repeat count menu
        BottomMenuController menuController = context.menuController;
        BaseActivity activity = context.activity;
        WatermarkEditor editor = context.editor;
        // Cases 0 to 3 cast the clicked item to CommonMenuItem, so these menus must hold only such
        // items or the cast throws.
        CommonMenuItem item = (CommonMenuItem) menuItem;
        // Only the two count entries act here; any other entry does nothing and the method still
        // returns false.
        switch (item.getMenuEnum()) {
          case WIDTH_WATERMARK_COUNT: {
            WaterMarkDataModel model = editor.getWatermark();
            int widthCount = model.getWidthCount();
            // Counts below 2 stop here with a toast and open no slider, since the slider's lower
            // bound is 2; for example, a width count of 1 opens nothing.
            if (widthCount < 2) {
              Toast.makeText(activity, "Size reaches out of the bounds, Decrease the size first", Toast.LENGTH_SHORT)
                  .show();
              break;
            }
            CommunityMaterial.Icon3 icon = CommunityMaterial.Icon3.cmd_table_column_width;
            MenuHeaderData header = new MenuHeaderData(menuController,
                ModuleAppConfig.instance.getString(R.string.width_watermark_count), icon, null, null);
            MenuHeaderData autoHeader = new MenuHeaderData(menuController,
                ModuleAppConfig.instance.getString(R.string.width_watermark_count), icon, null, null);
            // The header is picked by the model's auto-count flag.
            MenuHeaderData selectedHeader = model.isAutoCount() ? autoHeader : header;
            // The upper bound is one above the current count but never below 3: count 2 gives 3
            // and count 5 gives 6, so the range from 2 to max always holds the current value.
            float max = Math.max(widthCount + 1, 3);
            SliderConfig slider = new SliderConfig(2.0F, max, widthCount, "Width Count");
            // A step of 0.1 lets the slider move between the whole-number bounds in tenths.
            slider.step = 0.1F;
            // Code 9 marks the width count for the listener, which also gets the model read above.
            menuController.showSlider(selectedHeader, slider, new WatermarkActionListener(context, model, 9));
            break;
          }
          // Same guard, bounds and slider as the width branch, applied to the height count with
          // listener code 11.
          case HEIGHT_WATERMARK_COUNT: {
            WaterMarkDataModel model = editor.getWatermark();
            int heightCount = model.getHeightCount();
            if (heightCount < 2) {
              Toast.makeText(activity, "Size reaches out of the bounds, Decrease the size first", Toast.LENGTH_SHORT)
                  .show();
              break;
            }
            CommunityMaterial.Icon3 icon = CommunityMaterial.Icon3.cmd_table_row_height;
            MenuHeaderData header = new MenuHeaderData(menuController,
                ModuleAppConfig.instance.getString(R.string.height_watermark_count), icon, null, null);
            MenuHeaderData autoHeader = new MenuHeaderData(menuController,
                ModuleAppConfig.instance.getString(R.string.height_watermark_count), icon, null, null);
            MenuHeaderData selectedHeader = model.isAutoCount() ? autoHeader : header;
            float max = Math.max(heightCount + 1, 3);
            SliderConfig slider = new SliderConfig(2.0F, max, heightCount, "Height Count");
            slider.step = 0.1F;
            menuController.showSlider(selectedHeader, slider, new WatermarkActionListener(context, model, 11));
            break;
          }
          default:
            break;
        }
        return false;
      }
      case 1: {
        // Watermark spacing menu
        BottomMenuController menuController = context.menuController;
        WatermarkEditor editor = context.editor;
        CommonMenuItem item = (CommonMenuItem) menuItem;
        switch (item.getMenuEnum()) {
          case VERTICAL_SPACING: {
            WaterMarkDataModel model = editor.getWatermark();
            CommunityMaterial.Icon3 icon = CommunityMaterial.Icon3.cmd_rhombus_split;
            MenuHeaderData header = new MenuHeaderData(menuController,
                ModuleAppConfig.instance.getString(R.string.vertical_spacing), icon, null, null);
            String title = ModuleAppConfig.instance.getString(R.string.vertical_spacing);
            float spacing = model.getSpacing();
            // Spacing sliders run from 10 to 100 in whole steps and start at the model's current
            // spacing.
            SliderConfig slider = new SliderConfig(10.0F, 100.0F, spacing, title);
            slider.step = 1.0F;
            // Vertical spacing uses listener code 8; horizontal spacing uses 10.
            menuController.showSlider(header, slider, new WatermarkActionListener(context, model, 8));
            break;
          }
          case HORIZONTAL_SPACING: {
            WaterMarkDataModel model = editor.getWatermark();
            CommunityMaterial.Icon3 icon = CommunityMaterial.Icon3.cmd_rhombus_split;
            MenuHeaderData header = new MenuHeaderData(menuController,
                ModuleAppConfig.instance.getString(R.string.horizontal_spacing), icon, null, null);
            String title = ModuleAppConfig.instance.getString(R.string.horizontal_spacing);
            float spacing = model.getSpacing();
            SliderConfig slider = new SliderConfig(10.0F, 100.0F, spacing, title);
            slider.step = 1.0F;
            menuController.showSlider(header, slider, new WatermarkActionListener(context, model, 10));
            break;
          }
          default:
            break;
        }
        return false;
      }
      case 2: {
        // Main watermark menu
        BottomMenuController menuController = context.menuController;
        Activity activity = context.activity;
        WatermarkEditor editor = context.editor;
        CommonMenuItem item = (CommonMenuItem) menuItem;
        switch (item.getMenuEnum()) {
          case TEXT: {
            // Inflated with no parent; the view becomes the dialog content below.
            View view = activity.getLayoutInflater().inflate(R.layout.input_dialog, null);
            WaterMarkDataModel model = editor.getWatermark();
            EditText editText = (EditText) view.findViewById(R.id.edittext);
            editText.setText(model.getText());
            // A failure to select the text is only logged, so the dialog still opens with the
            // current text.
            try {
              editText.selectAll();
            } catch (Exception e) {
              ErrorLogger.log(e);
            }
            KeyboardHelper keyboardHelper = new KeyboardHelper();
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity, 0);
            builder.setTitle(R.string.watermark_text);
            // The view and the cancelable flag are set on the builder's params directly rather
            // than through builder methods.
            DialogParams params = (DialogParams) builder.params;
            params.view = view;
            params.cancelable = false;
            // OK hands the edit field, keyboard helper and model to TextInputConfirmListener with
            // code 1; Cancel gets a KeyboardHideListener that shares the same helper and field.
            builder.setPositiveButton(ModuleAppConfig.instance.getString(R.string.ok),
                new TextInputConfirmListener(context, keyboardHelper, editText, model, 1));
            builder.setNegativeButton(ModuleAppConfig.instance.getString(R.string.cancel),
                new KeyboardHideListener(2, keyboardHelper, editText));
            builder.show();
            keyboardHelper.showKeyboard(editText);
            break;
          }
          case COLOR: {
            WaterMarkDataModel model = editor.getWatermark();
            CommunityMaterial.Icon2 icon = CommunityMaterial.Icon2.cmd_format_color_fill;
            MenuHeaderData header = new MenuHeaderData(menuController,
                ModuleAppConfig.instance.getString(R.string.color), icon, null, null);
            // Color changes go through code 2; the listener and model are set on the color view
            // before its layout is inflated into it.
            WatermarkActionListener listener = new WatermarkActionListener(context, model, 2);
            WatermarkColorView colorView = new WatermarkColorView(activity);
            colorView.listener = listener;
            colorView.model = model;
            // With colorView as the root, the layout is attached to it and colorView itself is
            // returned, so the lookups below search its new children.
            View view = View.inflate(activity, R.layout.bm_internal_viewer_color_tool, colorView);
            ((BMHeaderView) view.findViewById(R.id.common_tool_header)).setHeaderData(header);
            CardView customColorPicker = (CardView) view.findViewById(R.id.custom_color_picker_cv);
            RecyclerView colorList = (RecyclerView) view.findViewById(R.id.base_tools_list);
            View container = (LinearLayout) view.findViewById(R.id.base_tool_container);
            colorView.adapter = new ColorItemAdapter();
            colorView.adapter.setSelectable(true);
            SelectionConfig selection = colorView.adapter.selection;
            selection.enabled = true;
            selection.multiSelect = false;
            // Colors from getWaterMarkColor fill a grid of six columns.
            colorList.setLayoutManager(new GridLayoutManager(colorView.getContext(), 6));
            colorList.setAdapter(colorView.adapter);
            ArrayList<ColorItem> colors = colorView.getWaterMarkColor();
            colorView.adapter.setItems(colors);
            BaseItemAdapter adapter = colorView.adapter;
            adapter.onPreClickListener = new ColorPreClickListener();
            adapter.onClickListener = new ColorClickListener(colorView);
            container.setOnClickListener(new ContainerClickListener(0));
            menuController.showCustomView(colorView);
            break;
          }
          case OPACITY:
            // Opacity, rotate, size and repositioning are handed straight to context methods.
            context.showOpacityMenu();
            break;
          case STYLE: {
            ArrayList<AbstractItem> options = new ArrayList<>();
            // Styles 0, 1 and 2 check Normal, Bold and Italic in turn, so exactly one item is
            // checked; any other stored value checks none.
            int style = editor.getWatermark().getTextStyle();
            CommonMenuItem normal = new CommonMenuItem(CommonMenuEnums.NORMAL);
            normal.checkable = true;
            options.add((AbstractItem) normal.withSetSelected(style == 0));
            CommonMenuItem bold = new CommonMenuItem(CommonMenuEnums.BOLD);
            bold.checkable = true;
            options.add((AbstractItem) bold.withSetSelected(style == 1));
            CommonMenuItem italic = new CommonMenuItem(CommonMenuEnums.ITALIC);
            italic.checkable = true;
            options.add((AbstractItem) italic.withSetSelected(style == 2));
            CommunityMaterial.Icon2 icon = CommunityMaterial.Icon2.cmd_format_color_text;
            menuController.showOptions(options, new MenuHeaderData(menuController,
                ModuleAppConfig.instance.getString(R.string.font_style), icon, null, null),
                new WatermarkMenuListener(context, 3));
            break;
          }
          case FONT: {
            CommunityMaterial.Icon2 icon = CommunityMaterial.Icon2.cmd_format_font;
            MenuHeaderData header = new MenuHeaderData(menuController,
                ModuleAppConfig.instance.getString(R.string.font_family), icon, null, null);
            WaterMarkDataModel model = editor.getWatermark();
            ArrayList<AbstractItem> fonts = new ArrayList<>();
            try {
              // Every file in the text_fonts asset folder becomes a FontItem whose path is
              // text_fonts/ plus its name. If listing fails, the failure is logged, the list stays
              // empty and the menu still opens.
              String[] fontFiles = ModuleAppConfig.instance.getAssets().list("text_fonts");
              if (fontFiles != null && fontFiles.length > 0) {
                for (String fontFile : fontFiles) {
                  fonts.add(new FontItem("text_fonts/" + fontFile));
                }
              }
            } catch (Exception e) {
              ErrorLogger.log(e);
            }
            // The loop checks the one font whose path equals the model's font path; with no match
            // or a null font path, none is checked. Fonts are shown with listener code 14.
            ArrayList<AbstractItem> options = new ArrayList<>(fonts);
            String selectedFont = model.getFontPath();
            for (AbstractItem option : options) {
              if (option instanceof FontItem) {
                FontItem fontItem = (FontItem) option;
                fontItem.withSetSelected(fontItem.path.equals(selectedFont));
              }
            }
            menuController.showOptions(options, header, new WatermarkActionListener(context, model, 14));
            break;
          }
          case ROTATE:
            context.showRotateMenu();
            break;
          case SIZE:
            context.showSizeMenu();
            break;
          case WATERMARK_TEXT_STYLE: {
            WaterMarkDataModel model = editor.getWatermark();
            CommunityMaterial.Icon2 icon = CommunityMaterial.Icon2.cmd_format_text_rotation_none;
            MenuHeaderData header = new MenuHeaderData(menuController,
                ModuleAppConfig.instance.getString(R.string.text_style), icon, null, null);
            ArrayList<AbstractItem> options = new ArrayList<>();
            // Repeat is checked when the watermark is not single-text and Single when it is, so
            // exactly one of the two is checked; the list uses listener code 13.
            boolean singleText = editor.getWatermark().isSingleTextWatermark();
            CommonMenuItem repeat = new CommonMenuItem(CommonMenuEnums.REPEAT_TEXT_WATERMARK);
            repeat.checkable = true;
            options.add((AbstractItem) repeat.withSetSelected(!singleText));
            CommonMenuItem single = new CommonMenuItem(CommonMenuEnums.SINGLE_TEXT_WATERMARK);
            single.checkable = true;
            options.add((AbstractItem) single.withSetSelected(singleText));
            menuController.showOptions(options, header, new WatermarkActionListener(context, model, 13));
            break;
          }
          case REPOSITIONING:
            context.startRepositioning();
            break;
          default:
            break;
        }
        return false;
      }
      case 3: {
        // Font style selection: 0 normal, 1 bold, 2 italic
        CommonMenuItem item = (CommonMenuItem) menuItem;
        WatermarkEditor editor = context.editor;
        WaterMarkDataModel model = editor.getWatermark();
        int currentStyle = model.getTextStyle();
        int newStyle;
        // BOLD maps to 1 and ITALIC to 2; NORMAL and any other entry map to 0.
        switch (item.getMenuEnum()) {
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
        // Only a real change writes back: the model takes the style, goes back to the editor, and
        // the editor redraws. Picking Bold while the style is already 1 does nothing.
        if (currentStyle != newStyle) {
          model.setTextStyle(newStyle);
          editor.setWatermark(model);
          editor.redraw();
        }
        return false;
      }
      default: {
        // Save / history menu
        CommonVerticalMenuEnums menu = null;
        // The item must be a VerticalMenuItem; if its enum is not a CommonVerticalMenuEnums, menu
        // stays null, no branch matches and the click does nothing.
        MenuEnum selected = ((VerticalMenuItem) menuItem).menu;
        if (selected instanceof CommonVerticalMenuEnums) {
          menu = (CommonVerticalMenuEnums) selected;
        }
        try {
          if (menu == CommonVerticalMenuEnums.SAVE_AS_EXISTING) {
            context.saveAsExisting();
          } else if (menu == CommonVerticalMenuEnums.SAVE_NEW) {
            context.saveNew(false);
          } else if (menu == CommonVerticalMenuEnums.HISTORY) {
            SavedWatermarkFragment fragment = new SavedWatermarkFragment();
            // The fragment gets the context before it is shown, and is then shown through a fresh
            // transaction under its class name as the tag.
            fragment.watermarkContext = context;
            FragmentManager fragmentManager = context.activity.getSupportFragmentManager();
            fragment.show(fragmentManager.beginTransaction(), "SavedWatermarkFragment");
          }
        } catch (Exception e) {
          ErrorLogger.log(e);
        }
        return false;
      }
    }
  }
}
