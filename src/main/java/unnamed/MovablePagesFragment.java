/*
 * Shows the batch editor's image list as a grid whose pages can be reordered by dragging.
 * onCreateView builds the grid, an adapter pointed at the host BatchEditorActivity's imageList,
 * and an ItemTouchHelper that drives drags through that adapter. onResume points the adapter at
 * the list again and refreshes it. Both column rules never go below 3 columns. The host must be a
 * BatchEditorActivity, because onCreateView and onResume both cast to it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.cv.docscanner.activity.BatchEditorActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.iconics.view.IconicsImageView;

public class MovablePagesFragment extends androidx.fragment.app.Fragment {
    public MovablePageAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        Context context = getContext();
        // If reading the width fails, columns stays 0 and the floor below applies.
        int columns = 0;
        try {
            // one column per 150 units of screen width
            columns = BannerFetchCallback.pxToDp(CommonUtils.getScreenWidth(context)) / 150;
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        // Example: a pxToDp result of 600 gives 600 / 150 = 4 columns, while 360 gives 2, which is
        // raised to 3.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, Math.max(columns, 3));
        this.recyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.movable_fragement, null);
        // Needed for onOptionsItemSelected below to receive menu item clicks.
        setHasOptionsMenu(true);
        ((IconicsImageView) inflate.findViewById(R.id.hint_icon)).setIcon(IconFactory.create(CommunityMaterial.Icon.cmd_cursor_pointer));
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recycle_movable);
        this.recyclerView = recyclerView;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), calculateColumnCount());
        this.recyclerView.setLayoutManager(gridLayoutManager);
        this.recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        Context context = getContext();
        MovablePageAdapter pageAdapter = new MovablePageAdapter();
        pageAdapter.context = context;
        pageAdapter.fragment = this;
        this.adapter = pageAdapter;
        BatchEditorActivity batchEditorActivity = (BatchEditorActivity) getActivity();
        MovablePageAdapter currentAdapter = this.adapter;
        currentAdapter.pages = batchEditorActivity.imageList;
        currentAdapter.notifyDataSetChanged();
        // The helper reports drag moves to SimpleDragCallback, which works on this fragment's
        // adapter.
        new androidx.recyclerview.widget.ItemTouchHelper(new com.mikepenz.fastadapter_extensions.drag.SimpleDragCallback(this.adapter)).attachToRecyclerView(this.recyclerView);
        this.recyclerView.setAdapter(this.adapter);
        // The close button is handled by kind 16 of ClickDispatcher, with this fragment as its
        // target.
        inflate.findViewById(R.id.close_page).setOnClickListener(new ClickDispatcher(this, 16));
        return inflate;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The item id is compared to the raw value 16908332; on a match the host's back action
        // runs, and the event still reaches super.
        if (menuItem.getItemId() == 16908332) {
            getActivity().onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // adapter is null until onCreateView has run, so an earlier resume skips the refresh.
        MovablePageAdapter pageAdapter = this.adapter;
        if (pageAdapter != null) {
            BatchEditorActivity batchEditorActivity = (BatchEditorActivity) getActivity();
            MovablePageAdapter currentAdapter = this.adapter;
            currentAdapter.pages = batchEditorActivity.imageList;
            currentAdapter.notifyDataSetChanged();
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Estimates the column count from the default display: the pixel width minus 100, divided by
     * xdpi / 160, rounded, then integer-divided by 160. Example: 1080 px at an xdpi of 480 gives a
     * density of 3.0, and 980 / 3 rounds to 327. Then 327 / 160 = 2, which is raised to the floor
     * of 3.
     */
    public static int calculateColumnCount() {
        int numColumns = 0;
        try {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            DocScannerUtils2.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int displayWidth = displaymetrics.widthPixels;
            int thumbnailWidth = 100;
            float density = (float) ModuleAppConfig.instance.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT;
            numColumns = (int) Math.round((displayWidth - thumbnailWidth) / density) / 160;
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        // Also returns 3 when reading the display failed and numColumns stayed 0.
        return Math.max(numColumns, 3);
    }
}
