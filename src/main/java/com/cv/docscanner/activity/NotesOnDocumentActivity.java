/*
 * Edits an HTML note attached to a stored document page, using a RichEditor WebView. onCreate
 * registers a back handler and reads the page model from the intent. It then sets up the editor
 * and inset listeners, re-reads the page from CVDatabaseHandler by id, loads any existing note
 * HTML, and shows a bottom bar of OptionMenuItems through BottomMenuHost. executeEditOption turns
 * each NotesEditOptionEnum value into an editor action. Simple formats run a RichEditor JavaScript
 * command. Type, style, colour and alignment open a second-level item list in the same
 * BottomMenuHost, each with its own NotesToolCallback selector. Saving asks the WebView for the
 * current HTML and hands the result to JsValueCallback.
 */
package com.cv.docscanner.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.NotesEditOptionEnum;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.richeditor.RichEditor;

import unnamed.ActionClickListener;
import unnamed.ActivityUtils;
import unnamed.BackPressHandler;
import unnamed.BottomMenuHost;
import unnamed.BottomMenuItem;
import unnamed.ColorItem;
import unnamed.FileDataModel;
import unnamed.JsValueCallback;
import unnamed.OptionMenuItem;
import unnamed.NotesToolCallback;

public class NotesOnDocumentActivity extends BaseActivity {
    public static final int DEFAULT_INT = 0;
    /**
     * Created and registered only once, in onCreate. It is tied to this activity's lifecycle
     * through the dispatcher.
     */
    public BackPressHandler backPressedCallback;

    public Toolbar toolbar;
    public RichEditor editor;
    public FileDataModel fileData;
    /**
     * A reference to this activity, used as the Toast context when the page cannot be loaded.
     */
    public NotesOnDocumentActivity activity;
    /**
     * Starts as opaque black (0xFF000000). The FONT_COLOR case compares swatches against this
     * value to mark the current one, and onCreate applies it to the editor when a note is loaded.
     */
    public int textColor = Color.parseColor("#000000");
    /**
     * Created near the end of onCreate. executeEditOption reuses it to show submenus, so it must
     * not be called before onCreate finishes.
     */
    public BottomMenuHost optionsDialog;
    /**
     * Holds the note HTML read from the stored page; stays "" when the page has no note.
     */
    public String html = "";
    public boolean contentChanged = false;

    /**
     * Formatting cases send "javascript:RE..." URLs to the editor's WebView. The submenu cases
     * build item lists marked inSubMenu = true and show them under a header item. Each submenu
     * item carries an enum value that has its own case in this switch. A value with no case does
     * nothing.
     */
    public final void executeEditOption(NotesEditOptionEnum option) {
        switch (option) {
            case UNDO:
                editor.loadUrl("javascript:RE.undo();");
                break;
            case REDO:
                editor.loadUrl("javascript:RE.redo();");
                break;
            case BOLD:
                editor.loadUrl("javascript:RE.setBold();");
                break;
            case ITALIC:
                editor.loadUrl("javascript:RE.setItalic();");
                break;
            case SUBSCRIPT:
                editor.loadUrl("javascript:RE.setSubscript();");
                break;
            case SUPERSCRIPT:
                editor.loadUrl("javascript:RE.setSuperscript();");
                break;
            case STRIKETHROUGH:
                editor.loadUrl("javascript:RE.setStrikeThrough();");
                break;
            case UNDERLINE:
                editor.loadUrl("javascript:RE.setUnderline();");
                break;
            case TEXT_TYPE:
                // Six heading levels, HEADING1 to HEADING6, whose cases below call setHeading with
                // the matching number 1 to 6.
                BottomMenuItem headerDialog = new BottomMenuItem(optionsDialog, ModuleAppConfig.instance.getString(R.string.type), CommunityMaterial.Icon2.cmd_format_size, null, null);
                ArrayList<OptionMenuItem> typeItems = new ArrayList<>();
                OptionMenuItem heading1Item = new OptionMenuItem(NotesEditOptionEnum.HEADING1);
                heading1Item.inSubMenu = true;
                typeItems.add(heading1Item);

                OptionMenuItem heading2Item = new OptionMenuItem(NotesEditOptionEnum.HEADING2);
                heading2Item.inSubMenu = true;
                typeItems.add(heading2Item);

                OptionMenuItem heading3Item = new OptionMenuItem(NotesEditOptionEnum.HEADING3);
                heading3Item.inSubMenu = true;
                typeItems.add(heading3Item);

                OptionMenuItem heading4Item = new OptionMenuItem(NotesEditOptionEnum.HEADING4);
                heading4Item.inSubMenu = true;
                typeItems.add(heading4Item);

                OptionMenuItem heading5Item = new OptionMenuItem(NotesEditOptionEnum.HEADING5);
                heading5Item.inSubMenu = true;
                typeItems.add(heading5Item);

                OptionMenuItem heading6Item = new OptionMenuItem(NotesEditOptionEnum.HEADING6);
                heading6Item.inSubMenu = true;
                typeItems.add(heading6Item);
                // The type submenu uses callback selector 2; the other submenus use 5 (style), 0
                // (colour) and 1 (alignment).
                optionsDialog.showOptions(typeItems, headerDialog, new NotesToolCallback(this, 2));
                break;
            case HEADING1:
                editor.setHeading(1);
                break;
            case HEADING2:
                editor.setHeading(2);
                break;
            case HEADING3:
                editor.setHeading(3);
                break;
            case HEADING4:
                editor.setHeading(4);
                break;
            case HEADING5:
                editor.setHeading(5);
                break;
            case HEADING6:
                editor.setHeading(6);
                break;
            case STYLE:
                // Groups the six inline formats, each of which also has its own direct JavaScript
                // case above.
                BottomMenuItem shapesDialog = new BottomMenuItem(optionsDialog, ModuleAppConfig.instance.getString(R.string.text_style), CommunityMaterial.Icon2.cmd_format_color_text, null, null);
                ArrayList<OptionMenuItem> styleItems = new ArrayList<>();
                OptionMenuItem boldItem = new OptionMenuItem(NotesEditOptionEnum.BOLD);
                boldItem.inSubMenu = true;
                styleItems.add(boldItem);

                OptionMenuItem italicItem = new OptionMenuItem(NotesEditOptionEnum.ITALIC);
                italicItem.inSubMenu = true;
                styleItems.add(italicItem);

                OptionMenuItem underlineItem = new OptionMenuItem(NotesEditOptionEnum.UNDERLINE);
                underlineItem.inSubMenu = true;
                styleItems.add(underlineItem);

                OptionMenuItem subscriptItem = new OptionMenuItem(NotesEditOptionEnum.SUBSCRIPT);
                subscriptItem.inSubMenu = true;
                styleItems.add(subscriptItem);

                OptionMenuItem superscriptItem = new OptionMenuItem(NotesEditOptionEnum.SUPERSCRIPT);
                superscriptItem.inSubMenu = true;
                styleItems.add(superscriptItem);

                OptionMenuItem strikethroughItem = new OptionMenuItem(NotesEditOptionEnum.STRIKETHROUGH);
                strikethroughItem.inSubMenu = true;
                styleItems.add(strikethroughItem);
                optionsDialog.showOptions(styleItems, shapesDialog, new NotesToolCallback(this, 5));
                break;
            case FONT_COLOR:
                // Builds twenty swatches with ids 1 to 20 in a fixed order; each id is paired with
                // a colour parsed from a hex string.
                BottomMenuItem colorDialog = new BottomMenuItem(optionsDialog, ModuleAppConfig.instance.getString(R.string.font_color), CommunityMaterial.Icon2.cmd_format_color_text, null, null);
                List<ColorItem> colorItems = new ArrayList<>();
                int black = Color.parseColor("#000000");
                colorItems.add(new ColorItem(1, black));
                int white = Color.parseColor("#ffffff");
                colorItems.add(new ColorItem(2, white));
                int brown = Color.parseColor("#5e391f");
                colorItems.add(new ColorItem(3, brown));
                int purple = Color.parseColor("#d616ff");
                colorItems.add(new ColorItem(4, purple));
                int pink = Color.parseColor("#ff2f91");
                colorItems.add(new ColorItem(5, pink));
                int red = Color.parseColor("#fe1e1e");
                colorItems.add(new ColorItem(6, red));
                int orange = Color.parseColor("#f4773c");
                colorItems.add(new ColorItem(7, orange));
                int darkYellow = Color.parseColor("#ffa143");
                colorItems.add(new ColorItem(8, darkYellow));
                int lightYellow = Color.parseColor("#fff79b");
                colorItems.add(new ColorItem(9, lightYellow));
                int yellowGreen = Color.parseColor("#7fdc13");
                colorItems.add(new ColorItem(10, yellowGreen));
                int lightGreen = Color.parseColor("#1aa247");
                colorItems.add(new ColorItem(11, lightGreen));
                int green = Color.parseColor("#fff314");
                colorItems.add(new ColorItem(12, green));
                int matchaGreen = Color.parseColor("#3af4d3");
                colorItems.add(new ColorItem(13, matchaGreen));
                int cyan = Color.parseColor("#6edeff");
                colorItems.add(new ColorItem(14, cyan));
                int lightblue = Color.parseColor("#c4c4ff");
                colorItems.add(new ColorItem(15, lightblue));
                int blue = Color.parseColor("#4e6dd7");
                colorItems.add(new ColorItem(16, blue));
                int purpleBlue = Color.parseColor("#8e68b5");
                colorItems.add(new ColorItem(17, purpleBlue));
                int lightpurple = Color.parseColor("#ffddff");
                colorItems.add(new ColorItem(18, lightpurple));
                int lightpink = Color.parseColor("#ff9fcf");
                colorItems.add(new ColorItem(19, lightpink));
                int gray = Color.parseColor("#c2bfb6");
                colorItems.add(new ColorItem(20, gray));

                // Marks only the first swatch whose colour int equals textColor, and then stops.
                // With the starting black, swatch 1 matches because "#000000" parses to
                // 0xFF000000, the same as textColor. A textColor that matches no swatch leaves
                // every swatch unmarked.
                for (int i = 0; i < colorItems.size(); i++) {
                    if (colorItems.get(i).color == textColor) {
                        colorItems.get(i).withSetSelected(true);
                        break;
                    }
                }

                // showOptions receives a new ArrayList copy of the swatch list.
                ArrayList<ColorItem> colorOptions = new ArrayList<>(colorItems);
                optionsDialog.showOptions(colorOptions, colorDialog, new NotesToolCallback(this, 0));
                break;
            case INCREASE_INDENT:
                editor.loadUrl("javascript:RE.setIndent();");
                break;

            case DECREASE_INDENT:
                editor.loadUrl("javascript:RE.setOutdent();");
                break;
            case ALIGN_LEFT:
                editor.loadUrl("javascript:RE.setJustifyLeft();");
                break;
            case ALIGN_RIGHT:
                editor.loadUrl("javascript:RE.setJustifyRight();");
                break;
            case ALIGN_CENTER:
                editor.loadUrl("javascript:RE.setJustifyCenter();");
                break;
            case ALIGN:
                BottomMenuItem alignDialog = new BottomMenuItem(optionsDialog, ModuleAppConfig.instance.getString(R.string.align), CommunityMaterial.Icon2.cmd_format_align_center, null, null);
                ArrayList<OptionMenuItem> alignItems = new ArrayList<>();
                OptionMenuItem alignLeftItem = new OptionMenuItem(NotesEditOptionEnum.ALIGN_LEFT);
                alignLeftItem.inSubMenu = true;
                alignItems.add(alignLeftItem);

                OptionMenuItem alignCenterItem = new OptionMenuItem(NotesEditOptionEnum.ALIGN_CENTER);
                alignCenterItem.inSubMenu = true;
                alignItems.add(alignCenterItem);

                OptionMenuItem alignRightItem = new OptionMenuItem(NotesEditOptionEnum.ALIGN_RIGHT);
                alignRightItem.inSubMenu = true;
                alignItems.add(alignRightItem);

                OptionMenuItem increaseIndentItem = new OptionMenuItem(NotesEditOptionEnum.INCREASE_INDENT);
                increaseIndentItem.inSubMenu = true;
                alignItems.add(increaseIndentItem);

                OptionMenuItem decreaseIndentItem = new OptionMenuItem(NotesEditOptionEnum.DECREASE_INDENT);
                decreaseIndentItem.inSubMenu = true;
                alignItems.add(decreaseIndentItem);
                optionsDialog.showOptions(alignItems, alignDialog, new NotesToolCallback(this, 1));
                break;
            case BULLETS:
                editor.loadUrl("javascript:RE.setBullets();");
                break;

            case NUMBERING:
                editor.loadUrl("javascript:RE.setNumbers();");
                break;
            case CheckBox:
                String dataId = String.valueOf(System.currentTimeMillis());
                editor.loadUrl("javascript:RE.prepareInsert();");
                editor.loadUrl("javascript:RE.setTodo('" + dataId + "');");
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes_on_document);
        // The null check keeps a second callback from being added to the dispatcher.
        if (backPressedCallback == null) {
            backPressedCallback = new BackPressHandler(NotesOnDocumentActivity.this, 19);
            getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
        }
        // May be null; this is only handled after the views are set up, at the fileData check
        // further down.
        fileData = getIntent().getParcelableExtra("file_data_model");
        activity = this;
        toolbar = findViewById(R.id.toolbar);
        editor = findViewById(R.id.editor);

        editor.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        editor.setOverScrollMode(View.OVER_SCROLL_NEVER);
        editor.setVerticalScrollBarEnabled(true);
        editor.setEditorFontSize(18);
        // These values become the base padding that the inset listener reads back below.
        editor.setPadding(16, 16, 16, 16);
        editor.setPlaceholder(getString(R.string.insert_text));
        editor.requestFocus();
        editor.requestFocus();
        // Focus is requested on the view and also inside the page through RE.focus.
        editor.loadUrl("javascript:RE.focus();");

        editor.setOnTextChangeListener(new NotesToolCallback(this, 3));
        applySystemBarInsetPadding(findViewById(R.id.app_bar_layout), true, true, true, false);
        View menuView = findViewById(R.id.bottom_menu_view);
        // The original padding is captured once, before the listener is installed, so every inset
        // pass adds to a fixed base. With 16 px padding and a 48 px left bar, each pass sets left
        // = 64, instead of growing to 64, then 112, and so on.
        int paddingLeft = editor.getPaddingLeft();
        int paddingTop = editor.getPaddingTop();
        int paddingRight = editor.getPaddingRight();
        int paddingBottom = editor.getPaddingBottom();
        // Insets listeners: padding for the editor, margins for the bottom menu
        // The editor keeps its own padding plus the side insets.
        ViewCompat.setOnApplyWindowInsetsListener(editor, (v, insets) -> {
            // Only system bars are used here, and only on the sides. The keyboard and the top and
            // bottom bars do not change the editor's padding.
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(paddingLeft + bars.left, paddingTop, paddingRight + bars.right, paddingBottom);
            return insets;
        });
        // The menu only gets inset handling when its layout params support margins; otherwise it
        // keeps its layout position.
        if (menuView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) menuView.getLayoutParams();
            int leftMargin = layoutParams.leftMargin;
            int topMargin = layoutParams.topMargin;
            int rightMargin = layoutParams.rightMargin;
            // These base margins are captured once for the same reason as the editor padding:
            // repeated inset passes must not add up.
            int bottomMargin = layoutParams.bottomMargin;
            // The bottom menu keeps its margins plus the side and bottom insets (bars or keyboard).
            ViewCompat.setOnApplyWindowInsetsListener(menuView, (v, insets) -> {
                // Asking for system bars and the keyboard together gives the larger of the two on
                // each side. With an 800 px keyboard and a 48 px navigation bar, the bottom margin
                // becomes the base plus 800, which lifts the menu above the keyboard.
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.ime());
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                params.setMargins(leftMargin + bars.left, topMargin, rightMargin + bars.right, bottomMargin + bars.bottom);
                v.setLayoutParams(params);
                return insets;
            });
        }
        // Asks for an inset pass so the new listeners apply at once, instead of waiting for the
        // next inset change.
        editor.requestApplyInsets();
        menuView.requestApplyInsets();
        setSupportActionBar(toolbar);
        toolbar.setTitle(R.string.image_note);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.image_note);
        toolbar.setNavigationOnClickListener(new ActionClickListener(this, 13));
        toolbar.setTitle(R.string.image_note);

        // Without a page model there is nothing to edit. The return stops onCreate before
        // fileData.id is read.
        if (fileData == null) {
            Toast.makeText(activity, R.string.file_not_found, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // The note is taken from the stored row found by id, not from the intent copy. A page that
        // no longer exists closes the screen the same way as a missing model.
        FileDataModel storedPage = CVDatabaseHandler.getInstance().getImage(fileData.id, false);
        if (storedPage == null) {
            Toast.makeText(activity, R.string.file_not_found, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Only non-empty notes are loaded (their HTML keeps its own colours); an empty note keeps
        // black and shows the placeholder.
        if (!TextUtils.isEmpty(storedPage.notes)) {
            html = storedPage.notes;
            editor.setHtml(html);
            // No page column holds a note colour (the HTML keeps its own colours): the editor starts in textColor.
            editor.setTextColor(textColor);
            editor.requestFocus();
            editor.loadUrl("javascript:RE.focus();");
        }

        // The top-level bar holds nine items, all marked inSubMenu = false. It is shown with no
        // header item and uses callback selector 4.
        optionsDialog = new BottomMenuHost(this);
        ArrayList<OptionMenuItem> topMenu = new ArrayList<>();
        OptionMenuItem undoItem = new OptionMenuItem(NotesEditOptionEnum.UNDO);
        undoItem.inSubMenu = false;
        topMenu.add(undoItem);

        OptionMenuItem redoItem = new OptionMenuItem(NotesEditOptionEnum.REDO);
        redoItem.inSubMenu = false;
        topMenu.add(redoItem);

        OptionMenuItem styleItem = new OptionMenuItem(NotesEditOptionEnum.STYLE);
        styleItem.inSubMenu = false;
        topMenu.add(styleItem);

        OptionMenuItem textTypeItem = new OptionMenuItem(NotesEditOptionEnum.TEXT_TYPE);
        textTypeItem.inSubMenu = false;
        topMenu.add(textTypeItem);

        OptionMenuItem fontColorItem = new OptionMenuItem(NotesEditOptionEnum.FONT_COLOR);
        fontColorItem.inSubMenu = false;
        topMenu.add(fontColorItem);

        OptionMenuItem alignItem = new OptionMenuItem(NotesEditOptionEnum.ALIGN);
        alignItem.inSubMenu = false;
        topMenu.add(alignItem);

        OptionMenuItem bulletsItem = new OptionMenuItem(NotesEditOptionEnum.BULLETS);
        bulletsItem.inSubMenu = false;
        topMenu.add(bulletsItem);

        OptionMenuItem numberingItem = new OptionMenuItem(NotesEditOptionEnum.NUMBERING);
        numberingItem.inSubMenu = false;
        topMenu.add(numberingItem);

        OptionMenuItem checkBox = new OptionMenuItem(NotesEditOptionEnum.CheckBox);
        checkBox.inSubMenu = false;
        topMenu.add(checkBox);

        optionsDialog.showOptions(topMenu, null, new NotesToolCallback(this, 4));
    }

    @Override
    public final boolean onCreateOptionsMenu(@NonNull Menu menu) {
        // Inflates note_menu, which holds the save_note item, with its icons.
        ActivityUtils.inflateMenuWithIcons(getMenuInflater(), this, R.menu.note_menu, menu, false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        int id = item.getItemId();
        // The HTML is read back from the page through RE.getHtml, not taken from the html field,
        // so unsaved edits in the WebView are included.
        if (id == R.id.save_note) {
            // Saving is asynchronous: the WebView returns the HTML later on the UI thread to
            // JsValueCallback. The event is not consumed here, so super still sees it.
            editor.evaluateJavascript("(function(){return RE.getHtml();})();", new JsValueCallback(this, 0));
        }
        return super.onOptionsItemSelected(item);
    }
}
