package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.docscanner.views.bottom_menu_views.BMBaseView;
import com.cv.docscanner.views.bottom_menu_views.BMHeaderView;
import com.google.android.material.slider.Slider;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.listeners.OnClickListener;

import java.util.List;

/**
 * The bottom menu of the PDF preview and compress screens. menuView is the screen's
 * R.id.bottom_menu_view, a BMBaseView that stacks tools: the main menu (a row of items,
 * setMenuItems/setupMenu) and over it an option list, a slider, a panel or a custom view. A tool
 * with a header (a BMHeaderView showing a BottomMenuItem) is taken off the stack by the header's
 * close icon. The compress screen's menu view shows the file size (setFileSize).
 */
public class BottomMenuHost {
    public final Activity activity;
    public final BMBaseView menuView;

    public BottomMenuHost(Activity activity) {
        this.activity = activity;
        this.menuView = activity.findViewById(R.id.bottom_menu_view);
    }

    /** The main menu: the row of items at the bottom of the stack; a tap goes to listener. */
    public final void setMenuItems(List items, BottomMenuItem header, OnItemSelectedListener listener) {
        FastItemAdapter adapter = new FastItemAdapter();
        adapter.withOnClickListener((OnClickListener) (v, itemAdapter, item, position) -> listener.onItemSelected(item));
        setMainMenu(items, header, adapter);
    }

    /** The same main menu, with FastAdapter's click listener. */
    public final void setupMenu(List items, BottomMenuItem header, OnClickListener listener) {
        FastItemAdapter adapter = new FastItemAdapter();
        adapter.withOnClickListener(listener);
        setMainMenu(items, header, adapter);
    }

    private void setMainMenu(List items, BottomMenuItem header, FastItemAdapter adapter) {
        adapter.add(items);
        // the compress screen's menu view keeps the rows to show the file size in (updateFileSize)
        if (menuView instanceof CompressedPdfView) {
            ((CompressedPdfView) menuView).items = new java.util.ArrayList<>(items);
            ((CompressedPdfView) menuView).adapter = adapter;
        }
        menuView.tools.clear();
        menuView.removeAllViews();
        push(buildTool(header, buildList(adapter)));
    }

    public final void showOptions(List items, BottomMenuItem header, OnClickListener listener) {
        FastItemAdapter adapter = new FastItemAdapter();
        adapter.withOnClickListener(listener);
        adapter.add(items);
        push(buildTool(header, buildList(adapter)));
    }

    public final void showOptions(List items, BottomMenuItem header, OnItemSelectedListener listener) {
        FastItemAdapter adapter = new FastItemAdapter();
        adapter.withOnClickListener((OnClickListener) (v, itemAdapter, item, position) -> listener.onItemSelected(item));
        adapter.add(items);
        push(buildTool(header, buildList(adapter)));
    }

    public final void showOptions(List items, BottomMenuItem header, WatermarkListener listener) {
        FastItemAdapter adapter = new FastItemAdapter();
        adapter.withOnClickListener((OnClickListener) (v, itemAdapter, item, position) -> listener.onMenuSelected((AbstractItem) item));
        adapter.add(items);
        push(buildTool(header, buildList(adapter)));
    }

    /** A slider from config's min to max, starting at its default; every change goes to listener. */
    public final void showSlider(BottomMenuItem header, SliderConfig config, WatermarkListener listener) {
        Slider slider = new Slider(activity);
        slider.setValueFrom(config.minValue);
        slider.setValueTo(config.maxValue);
        float value = Math.max(config.minValue, Math.min(config.maxValue, config.defaultValue));
        if (config.stepSize > 0) {
            slider.setStepSize(config.stepSize);
            value = config.minValue + Math.round((value - config.minValue) / config.stepSize) * config.stepSize;
            value = Math.min(value, config.maxValue);
        }
        slider.setValue(value);
        slider.addOnChangeListener((s, newValue, fromUser) -> {
            if (fromUser) {
                listener.onSliderChanged(newValue, (int) newValue);
            }
        });
        push(buildTool(header, slider));
    }

    /** A panel view (the compress panel) on top of the stack. */
    public final void showPanel(View panel) {
        push(panel);
    }

    /** A view without header (the watermark's colour picker) on top of the stack. */
    public final void showCustomView(View view) {
        push(view);
    }

    /** Shows size on the menu view when it shows file sizes (the compress screen's). */
    public final void setFileSize(long size) {
        if (menuView instanceof FileSizeListener) {
            ((FileSizeListener) menuView).updateFileSize(size);
        }
    }

    private RecyclerView buildList(FastItemAdapter adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        return list;
    }

    /** A tool: the header (when there is one) over the content. */
    private View buildTool(BottomMenuItem header, View content) {
        if (header == null) {
            return content;
        }
        LinearLayout tool = new LinearLayout(activity);
        tool.setOrientation(LinearLayout.VERTICAL);
        BMHeaderView headerView = new BMHeaderView(activity);
        headerView.initViews(activity);
        if (header.closeListener == null) {
            header.closeListener = v -> menuView.hideTopTool();
        }
        headerView.setHeaderData(header);
        tool.addView(headerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tool.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return tool;
    }

    /** Puts tool on top of the stack and slides it in. */
    private void push(View tool) {
        menuView.tools.add(tool);
        menuView.addView(tool, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        BMBaseView.showTool(tool);
    }
}
