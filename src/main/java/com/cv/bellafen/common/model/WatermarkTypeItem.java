package com.cv.bellafen.common.model;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.bellafen.pdfpreviewcompress.helper.WatermarkUIHandler;
import com.cv.docscanner.R;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

/**
 * The watermark on/off switch at the head of WatermarkUIHandler's options strip. It shows whether
 * the handler's feature gate is on and tells checkedChangeListener when the user flips it.
 */
public class WatermarkTypeItem extends AbstractItem<WatermarkTypeItem, WatermarkTypeItem.ViewHolder> {
    public final WatermarkUIHandler handler;
    public CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public WatermarkTypeItem(WatermarkUIHandler handler) {
        this.handler = handler;
    }

    @Override
    public int getType() {
        return R.id.watermark_type_item_container;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.watermark_type_item_layout;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<WatermarkTypeItem> {
        final SwitchCompat toggle;

        public ViewHolder(View view) {
            super(view);
            toggle = view.findViewById(R.id.watermark_type_switch);
        }

        @Override
        public void bindView(WatermarkTypeItem item, List<Object> payloads) {
            // The listener is attached after the state is set, so binding does not report a flip.
            toggle.setOnCheckedChangeListener(null);
            toggle.setChecked(item.handler.featureGate != null && item.handler.featureGate.isEnabled());
            toggle.setOnCheckedChangeListener(item.checkedChangeListener);
        }

        @Override
        public void unbindView(WatermarkTypeItem item) {
            toggle.setOnCheckedChangeListener(null);
        }
    }
}
