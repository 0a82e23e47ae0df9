/*
 * A switch row that turns the Recent or Favourite section of the main list on or off. The row's
 * tagId picks the preference: 1 means recent_item_key and 2 means favourite_item_key. bindView
 * reads both preferences (default true), sets the switch without firing the listener, then
 * attaches a listener that writes the new state and posts a full refresh of the main list on
 * EventBus.
 */
package com.cv.docscanner.model;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;

import java.util.List;
import org.greenrobot.eventbus.EventBus;

import unnamed.BaseTagModel;
import unnamed.BottomSheetHost;

public class TagToggleModel extends BaseTagModel {

    long tagId;
    String tagName;
    BottomSheetHost dsBottomSheet;

    //custom constructor
    public TagToggleModel(BottomSheetHost bottomSheetHost, String tagName, long tagId) {
        this.dsBottomSheet = bottomSheetHost;
        this.tagName = tagName;
        this.tagId = tagId;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.recent_tag_switch_layout;
    }

    @Override
    public int getType() {
        return R.id.recent_tag_switch_id;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    public class ViewHolder extends FastAdapter.ViewHolder {

        SwitchMaterial tagSwitch;

        public ViewHolder(View parentView) {
            super(parentView);
            tagSwitch = parentView.findViewById(R.id.tag_switch);
        }

        private void setToggleCheckListener(TagToggleModel tagToggleModel) {
            tagSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Any other id writes no preference but still posts the refresh.
                if (tagToggleModel.tagId == 1) {
                    //Recent
                    ModuleAppConfig.instance.getPreferenceHelper().putBoolean("recent_item_key", isChecked);
                } else if (tagToggleModel.tagId == 2) {
                    //favourite
                    ModuleAppConfig.instance.getPreferenceHelper().putBoolean("favourite_item_key", isChecked);
                }
                // Posted on every toggle, whatever the id, asking for a full rather than partial
                // refresh.
                EventBus.getDefault().post(new UtilBusEvent.RefreshMainList().fullRefresh());
            });
        }

        public void bindView(TagToggleModel toggleModel, List payloads) {
            // Both preferences default to true, so a fresh install shows both sections switched
            // on.
            boolean showRecent = ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("recent_item_key", true);
            boolean favourite = ModuleAppConfig.instance.getPreferenceHelper().prefs.getBoolean("favourite_item_key", true);
            // The old listener is removed before setChecked. Otherwise restoring the saved state
            // on a recycled row would write the preference and post a refresh as if the user had
            // flipped the switch.
            tagSwitch.setOnCheckedChangeListener(null);
            // For ids other than 1 or 2 the switch keeps whatever state the recycled view already
            // had.
            if (toggleModel.tagId == 1) {
                tagSwitch.setChecked(showRecent);
            } else if (toggleModel.tagId == 2) {
                tagSwitch.setChecked(favourite);
            }
            // The listener is attached only after the switch shows the stored value.
            setToggleCheckListener(toggleModel);
        }

        @Override
        public void unbindView(IItem item) {
            unbindView((TagToggleModel) item);
        }

        public void unbindView(TagToggleModel toggleModel) {
        }

        @Override
        public void bindView(IItem item, List payloads) {
            // The generic callback casts to TagToggleModel, so only those items may be bound here.
            bindView((TagToggleModel) item, payloads);
        }

    }
}
