/*
 * Lets the user link tags to one bucket or folder and create new tags that are linked to it at
 * once. onCreate reads the target from the app's object cache and stores its id and type, closing
 * with an error toast if the object is neither a BucketModel nor a FolderModel. Each stored tag
 * becomes a checkable chip, and a click on it adds or removes that tag's link row in the tag
 * database. Saving the typed text inserts a new tag, links it and rebuilds the chips. Each link
 * change or new tag posts a RefreshEvent so that other screens can reload.
 */
package com.cv.docscanner.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.cv.docscanner.R;
import com.cv.bellafen.common.activity.BaseActivity;
import com.cv.bellafen.common.helper.AppState;
import com.cv.bellafen.common.helper.CommonHelper;
import com.cv.bellafen.common.helper.ResourceHelper;
import com.cv.bellafen.common.misc.RefreshEvent;
import com.cv.bellafen.common.model.BucketModel;
import com.cv.bellafen.common.model.FolderModel;
import com.cv.bellafen.common.model.TagLink;
import com.cv.bellafen.common.model.TagModel;
import com.cv.bellafen.common.model.TagSuggestion;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;

import events.EventBusHelper;

import menus.MenuHelper;

import tagdb.TagDatabaseHelper;
import unnamed.ThemeColors;

public class TagLinkActivity extends BaseActivity {

    ChipGroup chipGroup;
    Toolbar toolbar;
    EditText tagInput;
    Button saveButton;

    /**
     * An id of 0 with a null type means there is no target; only setLinkTarget changes these
     * fields.
     */
    long targetId = 0;
    String targetType = null;

    /**
     * A model whose id is 0 still passes setLinkTarget but fails this check, so chip clicks and
     * saveTag then skip linking.
     */
    private boolean hasLinkTarget() {
        return targetId != 0 && !TextUtils.isEmpty(targetType);
    }

    /**
     * Any other object, including null, leaves both fields unchanged and returns false, which
     * onCreate treats as fatal.
     */
    private boolean setLinkTarget(Object object) {
        if (object instanceof BucketModel) {
            targetId = ((BucketModel) object).getId();
            targetType = "bucket";
            return true;
        } else if (object instanceof FolderModel) {
            targetId = ((FolderModel) object).getId();
            targetType = "folder";
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bucket_tag_link_layout);
        chipGroup = findViewById(R.id.chip_group);
        toolbar = findViewById(R.id.toolbar);
        tagInput = findViewById(R.id.tag_input);
        saveButton = findViewById(R.id.save_button);

        // The cached object must be a BucketModel or a FolderModel, or the screen closes straight
        // away.
        Object targetObject = AppState.getInstance().getObjectCache().get("FOLDER_BUCKET_OBJECT", false);
        if (!setLinkTarget(targetObject)) {
            Toast.makeText(this, ResourceHelper.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            finish();
            // The return is needed because finish does not stop onCreate, and chips and the
            // toolbar must not be set up without a target.
            return;
        }

        // Chips are built only after the target is set, because bind checks each tag's link using
        // targetId and targetType.
        populateChips(chipGroup);
        setupToolbar();

        saveButton.setOnClickListener(v -> onSaveClicked(v));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuHelper.inflateMenu(getMenuInflater(), this, 2131623976, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Open the tag manager screen
        if (item.getItemId() == 2131362995) {
            startActivity(new Intent(this, TagActivity.class));
            // This screen closes so that the tag manager replaces it instead of sitting on top of
            // it.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Fill up the chip group with tags as chips
     */
    private void populateChips(ChipGroup chipGroup) {
        // Clearing first keeps chips from doubling when this runs again after a save.
        chipGroup.removeAllViews();
        for (TagModel tag : TagDatabaseHelper.getAllTags()) {
            // attachToRoot is false because addView below attaches the chip.
            Chip chip = (Chip) getLayoutInflater().inflate(R.layout.filter_chip_layout, chipGroup, false);
            new TagChipToggle(chip, tag)
                    .bind();
            chipGroup.addView(chip);
        }
    }

    /**
     * Setup toolbar to show "select tags" on top with a back button on the left
     */
    private void setupToolbar() {
        toolbar.setTitle(R.string.select_tags);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onCancel(v));
    }


    /**
     * Called when save button is clicked
     */
    private void onSaveClicked(View view) {
        // The duplicate check runs before the empty check and compares the input against a fresh
        // list built from every stored tag.
        boolean tagExists = TagActivity.tagExists(tagInput.getText().toString(),
                buildTagList());
        if (tagExists) {
            Toast.makeText(this, R.string.tag_exist, Toast.LENGTH_SHORT).show();
        } else if (!TextUtils.isEmpty(tagInput.getText())) {
            saveTag(tagInput.getText().toString());

            // After the save the input is cleared and the chips are rebuilt. The new tag then
            // shows as checked, because saveTag has already linked it.
            tagInput.setText("");
            tagInput.setSelected(false);
            populateChips(chipGroup);
            EventBusHelper.getInstance().post(new RefreshEvent().create());

        } else {
            Toast.makeText(this, R.string.name_cant_be_empty, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Called when the toolbar navigation button is clicked
     */
    private void onCancel(View view) {
        finish();
    }

    /**
     * Save a tag and link it to the current bucket or folder
     */
    public void saveTag(String tagName) {
        TagModel tag = new TagModel();
        tag.id = CommonHelper.generateId();
        tag.setName(tagName);
        tag.createdTime = CommonHelper.getCurrentTime();

        // The tag is stored even when there is no valid target, and only the link step depends on
        // hasLinkTarget.
        TagDatabaseHelper.insertTag(tag);
        if (hasLinkTarget()) {
            TagDatabaseHelper.addTagLink(tag.id, targetId, targetType);
        }
    }

    /**
     * Make a list of tag suggestions made from the existing tags
     */
    public ArrayList<TagSuggestion> buildTagList() {
        // The list is rebuilt from the database on each call, so it includes tags saved a moment
        // earlier.
        ArrayList<TagSuggestion> tagSuggestions = new ArrayList<>();
        for (TagModel tag : TagDatabaseHelper.getAllTags()) {
            tagSuggestions.add(new TagSuggestion(tag));
        }

        return tagSuggestions;
    }




    /** Converts an existing tag into a clickable chip */
    class TagChipToggle implements View.OnClickListener {
        Chip chip;
        TagModel tag;

        public TagChipToggle(Chip chip, TagModel tag){
            this.chip = chip;
            this.tag = tag;
        }

        /**
         * The stroke colour is set every time, so only the checked state and the stroke width show
         * whether the tag is linked.
         */
        private void updateChipStyle(boolean enabled) {

            ColorStateList colorStateList = ColorStateList.valueOf(ThemeColors.secondaryColor);
            chip.setChipStrokeColor(colorStateList);

            chip.setChecked(enabled);
            if(enabled) {
                chip.setChipStrokeWidthResource(R.dimen.chip_border_width);
            } else {
                chip.setChipStrokeWidth(0.0f);
            }
        }

        public TagChipToggle bind() {
            chip.setText(tag.getName());
            chip.setCheckable(true);

            // The chip's starting state comes from the stored link, not from any earlier UI state.
            if(TagDatabaseHelper.findTagLink(tag.id, targetId, targetType) != null) {
                updateChipStyle(true);
            } else {
                updateChipStyle(false);
            }

            chip.setOnClickListener(this);
            return this;
        }

        @Override
        public void onClick(View v) {
            // Without a link target, the tag can't be linked
            if(!hasLinkTarget()) {
                Toast.makeText(TagLinkActivity.this, ResourceHelper.getString(R.string.cant_link_tag), Toast.LENGTH_SHORT).show();
                return;
            }

            // check bucket tag link
            TagLink tagLink = TagDatabaseHelper.findTagLink(tag.id, targetId, targetType);

            // if it exists, remove link
            if(tagLink != null) {
                TagDatabaseHelper.deleteTagLink(tagLink);
                updateChipStyle(false);
            // else add link
            } else {
                TagDatabaseHelper.addTagLink(tag.id, targetId, targetType);
                updateChipStyle(true);
            }

            // The refresh is posted after either branch, since both change the links.
            EventBusHelper.getInstance().post(new RefreshEvent().create());
        }
    }
}
