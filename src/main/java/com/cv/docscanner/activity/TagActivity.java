/*
 * Lets the user manage document categories (tags) as a list. refreshTags builds a fresh adapter
 * from buildTagList, which puts the Recent and Favourites defaults first and then every stored
 * category. Tapping a row opens a rename/delete sheet, except for the defaults with ids 1 and 2.
 * Dragging goes through SimpleDragCallback: itemTouchOnMove is called on each step and
 * itemTouchDropped at the end, which writes each row's position to category_table and asks the
 * main list to refresh. onCreate must bind the views before refreshTags runs, because refreshTags
 * uses recyclerView and emptyView.
 */
package com.cv.docscanner.activity;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.docscanner.YoutubeVideoKeyEnum;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.app_enums.BSMenu;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.helper.ResourceHelper;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter_extensions.drag.ItemTouchCallback;
import com.mikepenz.fastadapter_extensions.drag.SimpleDragCallback;
import com.mikepenz.fastadapter_extensions.utilities.DragDropUtil;
import com.mikepenz.iconics.view.IconicsImageView;

import java.util.ArrayList;
import org.greenrobot.eventbus.EventBus;

import unnamed.BottomSheetMenu;
import unnamed.CategoryDbUtils;
import unnamed.CategoryViewItem;
import unnamed.DispatchingCallback;
import unnamed.DocumentFolderType;
import unnamed.IconFactory;
import unnamed.DocUtils;
import unnamed.IconDrawable;
import unnamed.TagClickListener;
import unnamed.InputValidator;
import unnamed.DocScannerUtils2;

public class TagActivity extends BaseActivity implements ItemTouchCallback {

    public RecyclerView recyclerView;
    public Toolbar toolbar;
    public LinearLayout emptyView;
    public TagActivity activity;
    public static final int DEFAULT_INDEX = 0;
    public EditText tagInput;
    public Button addButton;
    /**
     * An InputValidator; it is used here only to hide the keyboard when the tag input loses focus.
     */
    public InputValidator dragCallback;
    /**
     * Replaced by a new instance on every refreshTags call, so code that keeps a reference to an
     * older adapter sees a cleared list.
     */
    public FastItemAdapter adapter;


    public IconicsImageView youtubeIcon;
    public ImageView thumbnail;
    public RelativeLayout youtubeLayout;

    /**
     * Builds the tag list: the two default categories followed by all categories from the database.
     */
    public static ArrayList buildTagList() {
        ArrayList tags = new ArrayList();

        // The two defaults are always added first, at indices 0 and 1, so stored categories start
        // at index 2.
        CategoryViewItem recentTagItem = new CategoryViewItem(DocumentFolderType.RECENT);
        CategoryViewItem favoriteItem = new CategoryViewItem(DocumentFolderType.FAVOURITES);
        tags.add(DEFAULT_INDEX, recentTagItem);
        tags.add(DEFAULT_INDEX + 1, favoriteItem);

        // Categories are appended in the order loadAllCategories returns them.
        ArrayList<DocumentFolderType> categories = (ArrayList<DocumentFolderType>) CategoryDbUtils.loadAllCategories();

        for (DocumentFolderType category : categories) {
            tags.add(new CategoryViewItem(category));
        }

        return tags;
    }


    /**
     * Compares case-insensitively after trimming, so " Work " matches "work". tagName must not be
     * null, and every element must be a CategoryViewItem.
     */
    public static boolean containsTag(String tagName, ArrayList tags) {
        // Linear scan that returns on the first match; an empty list gives false.
        for (int i = 0; i < tags.size(); i++) {
            CategoryViewItem tag = (CategoryViewItem) tags.get(i);
            if (TextUtils.equals(tagName.trim().toLowerCase(), tag.tag.label.trim().toLowerCase())) {
                return true;
            }

        }
        return false;
    }


    public final void refreshTags() {
        ArrayList tags = buildTagList();
        if (tags.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }


        // Clearing the old adapter first drops its items before the new adapter takes over the
        // RecyclerView.
        if (adapter != null) {
            adapter.clear();

        }
        adapter = new FastItemAdapter();
        adapter.set(tags);
        recyclerView.setAdapter(adapter);
        adapter.withSelectable(false);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // The click handler gets each row's CategoryViewItem to build its options sheet.
        adapter.withOnClickListener((v, a, item, position) -> showTagOptions((CategoryViewItem) item));
        // The two default categories (ids 1 and 2) are neither renamed nor deleted.
        adapter.withOnPreClickListener((v, a, item, position) -> 1 == ((CategoryViewItem) item).tag.id || 2 == ((CategoryViewItem) item).tag.id);
    }

    /** A tag's options: rename or delete, handled by DispatchingCallback.onOptionSelected. */
    public final boolean showTagOptions(CategoryViewItem tagRow) {
        BottomSheetMenu menu = new BottomSheetMenu(this, tagRow.tag.label);
        menu.addItem(BSMenu.RENAME, IconFactory.createColoredIcon(R.color.blue_500, CommunityMaterial.Icon3.cmd_pencil), true);
        menu.addItem(BSMenu.DELETE, IconFactory.createColoredIcon(R.color.red_500, CommunityMaterial.Icon.cmd_delete), true);
        // A DispatchingCallback with mode 0 is built for this row on each selection, so the chosen
        // option applies to the tag that was tapped.
        menu.listener = item -> new DispatchingCallback(0, this, tagRow).onOptionSelected(item);
        menu.build().show();
        // Returning false leaves the click unconsumed for FastAdapter.
        return false;
    }



    @Override
    public final void itemTouchDropped(int fromPosition, int toPosition) {
        // The adapter list is already in the order the user dropped it, since itemTouchOnMove
        // moved the items during the drag.
        ArrayList<CategoryViewItem> list = (ArrayList<CategoryViewItem>) adapter.getAdapterItems();

        // Persist the current order of all categories
        synchronized (CVDatabaseHandler.getInstance()) {
            SQLiteDatabase db = CategoryDbUtils.getDatabase();
            db.beginTransaction();
            SQLiteStatement stmt = null;
            try {
                // Each row's sequence is set to its list index. For example, [Recent, Favourites,
                // Home, Work] writes 0, 1, 2 and 3, in that order.
                String sql = "UPDATE category_table SET category_item_sequence=? WHERE category_id = ?";
                stmt = db.compileStatement(sql);

                for (int i = 0; i < list.size(); i++) {
                    CategoryViewItem category = list.get(i);
                    stmt.bindLong(1, i);
                    stmt.bindLong(2, category.tag.id);
                    stmt.execute();
                }
                // Without this call, endTransaction rolls back every update, so the order is saved
                // for all rows or for none.
                db.setTransactionSuccessful();
            } finally {
                // The statement is closed and the transaction ended even when an update throws.
                if (stmt != null) {
                    stmt.close();
                }
                db.endTransaction();
            }
        }

        // A sticky post is kept by EventBus, so a main list that registers later still receives
        // the full-refresh request.
        EventBus.getDefault().postSticky(new UtilBusEvent.RefreshMainList().fullRefresh());
    }

    @Override
    public final boolean itemTouchOnMove(int sourcePosition, int targetPosition) {
        // Both positions must belong to the item adapter; otherwise the move is refused.
        if (adapter.getAdapter(sourcePosition) != adapter.getItemAdapter() || adapter.getAdapter(targetPosition) != adapter.getItemAdapter()) {
            return false;
        }
        CategoryViewItem source = (CategoryViewItem) adapter.getItemAdapter().getAdapterItem(sourcePosition);
        CategoryViewItem target = (CategoryViewItem) adapter.getItemAdapter().getAdapterItem(targetPosition);

        // A missing item at either position cancels the move.
        if (source == null || target == null) return false;
        // Nothing can be moved onto the default categories
        if (1 == target.tag.id || 2 == target.tag.id) {
            return false;
        }
        // Returning true tells the drag helper that the items were swapped, so the drag continues
        // from the new position.
        DragDropUtil.onMove(adapter.getItemAdapter(), sourcePosition, targetPosition);
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag);

        // The toolbar area is padded on the top and sides, and the scrolling content on the sides
        // and bottom, for the system bars.
        applySystemBarInsetPadding(findViewById(R.id.tag_activity_toolbar_layout), true, true, true, false);
        applySystemBarInsetPadding(findViewById(R.id.tag_content_scroll), true, false, true, true);
        activity = this;
        recyclerView = findViewById(R.id.recycler_image_view);
        toolbar = findViewById(R.id.tag_activity_toolbar);
        emptyView = findViewById(R.id.tag_activity_empty_view);
        tagInput = findViewById(R.id.add_tag_input);
        addButton = findViewById(R.id.add_tag_button);
        dragCallback = new InputValidator();
        youtubeIcon = findViewById(R.id.youtube_play_icon);

        IconDrawable youtubeIconDrawable = IconFactory.create(CommunityMaterial.Icon3.cmd_youtube);
        youtubeIconDrawable.sizeDp(60);
        youtubeIconDrawable.color(ResourceHelper.getColor(R.color.red_500));
        youtubeIcon.setIcon(youtubeIconDrawable);
        thumbnail = findViewById(R.id.thumbnail_iv);
        youtubeLayout = findViewById(R.id.you_tube_layout);

        // Hides the keyboard as soon as the tag input loses focus.
        tagInput.setOnFocusChangeListener((v, hasFocus) -> { if (!hasFocus) dragCallback.hideKeyboard(tagInput); });
        // The TagClickListener with mode 0 handles the add button; mode 1 below handles toolbar
        // navigation.
        addButton.setOnClickListener(new TagClickListener(TagActivity.this, 0));


        // Binds the help video for the tag screen to the thumbnail, layout and play icon found
        // above.
        DocUtils.bindHelpVideo(activity, YoutubeVideoKeyEnum.TAG_VIDEO_SCREEN.getKey(),
                thumbnail, youtubeLayout, youtubeIcon);


        toolbar.setTitle(R.string.manage_tags);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new TagClickListener(TagActivity.this, 1));

        // Runs after every view lookup above, because it reads emptyView and recyclerView.
        refreshTags();

        // SimpleDragCallback reports drag steps and drops back to this activity through the
        // ItemTouchCallback methods.
        SimpleDragCallback callback = new SimpleDragCallback(this);
        ItemTouchHelper helperAttacher = new ItemTouchHelper(callback);
        helperAttacher.attachToRecyclerView(recyclerView);
    }


}
