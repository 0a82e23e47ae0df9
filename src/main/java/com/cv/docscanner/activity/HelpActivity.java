package com.cv.docscanner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.FAQModel;
import com.cv.bellafen.common.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionHandler;
import unnamed.AppUtils2;
import unnamed.ArticleItem;
import unnamed.ArticleRequest;
import unnamed.DataLoadListener;
import unnamed.FileUtils;
import unnamed.FilterSelectionCallback;
import unnamed.ItemClickListener;
import unnamed.ItemDecorationFactory;
import unnamed.ListItem;
import unnamed.NetworkRequestQueue;
import com.google.android.material.snackbar.Snackbar;
import unnamed.QueryTextHandler;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import unnamed.ThemeManager;
import unnamed.MenuCollapseListener;
import unnamed.ActionItemHandler;
import unnamed.ActivityUtils;

/**
 * Help-section counterpart of FAQActivity. The flow is the same, with a different section URL and
 * different request handlers.
 */
public class HelpActivity extends BaseActivity implements ItemClickListener, DataLoadListener {

    public static final int NO_FLAG = 0;
    public Toolbar toolbar;
    public HelpActivity activity;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public ArrayList articles;
    public FastItemAdapter adapter;
    public Snackbar snackbar;

    public final String helpUrl = "https://help.example/api/v2/help_center/en-us/sections/4405689040397-Doc-Scanner/articles.json";

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        applySystemBarInsetPadding(findViewById(R.id.app_bar_layout), true, true, true, false);
        applySystemBarInsetPadding(findViewById(R.id.help_recyclerview), true, false, true, true);
        applySystemBarInsetPadding(findViewById(R.id.no_help_text_found_txt), true, false, true, true);
        activity = this;
        toolbar = findViewById(R.id.help_toolbar);
        recyclerView = findViewById(R.id.help_recyclerview);
        emptyView = findViewById(R.id.no_help_text_found_txt);
        articles = new ArrayList<ArticleItem>();
        adapter = new FastItemAdapter();
        toolbar.setTitle("");
        toolbar.setTitle(ModuleAppConfig.instance.getString(R.string.help));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Navigation and retry share ActionHandler; they differ only by the second argument.
        toolbar.setNavigationOnClickListener(new ActionHandler(this, 0));
        loadArticles();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        ActivityUtils.inflateMenuWithIcons(getMenuInflater(), this, R.menu.search_refresh_menu, menu, true);
        MenuItem searchIcon = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchIcon.getActionView();
        searchView.setOnQueryTextListener(new QueryTextHandler(this, 20));
        searchIcon.setOnActionExpandListener(new MenuCollapseListener(this, 2));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_refresh) {
            loadArticles();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void loadArticles() {
        // Uses FAQActivity's connectivity check, which has the same limits.
        if (FAQActivity.isNetworkAvailable(activity)) {
            MaterialDialog dialog = FileUtils.showLoadingDialog(
                    activity,
                    ModuleAppConfig.instance.getString(R.string.loading_with_dots)
            );

            //fetching articles
            NetworkRequestQueue requestQueue = AppUtils2.createThreadPool(activity);
            // The dialog goes only to the success handler; the error handler is built without it.
            ArticleRequest arclstReq = new ArticleRequest(helpUrl,
                    null,
                    new ThemeManager(HelpActivity.this, dialog, false, 16),
                    new FilterSelectionCallback(this, 16),
                    3
                    );
            requestQueue.add(arclstReq);
        } else {
            if (snackbar != null && snackbar.isShown()) {
                snackbar.dismiss();
            }
            // The retry bar hangs off recyclerView, so it appears even while the empty view is
            // shown instead.
            snackbar = Snackbar.make(recyclerView, ModuleAppConfig.instance.getString(R.string.no_internet_connection), -2);
            snackbar.setAction(ModuleAppConfig.instance.getString(R.string.retry), new ActionHandler(this, 1));
            snackbar.show();
        }
    }

    public final void setupRecyclerView() {
        // Old rows are cleared only when some exist, so this can run again after a reload.
        if (adapter.itemCount > 0)
            adapter.clear();
        adapter.addAll(articles);
        adapter.clickListener = this;
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter.setOnItemClick(new ActionItemHandler(this, 4));
        adapter.helper.selector.decoration = new ItemDecorationFactory(11);
        adapter.helper.selector.listener = this;
    }

    @Override
    public final void onRefresh() {

    }

    @Override
    public final void onItemsLoaded(List list) {
        int articleSize = list.size();
        if (articleSize > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final boolean onItemClick(View v, IAdapter adapter, ListItem item, int position) {
        if (item instanceof ArticleItem) {
            FAQModel articleToOpen = ((ArticleItem) item).model;
            Intent intent = new Intent(activity, HelpOrFAQWebViewActivity.class);
            intent.putExtra("WEB_VIEW_ACTIVITY_URL", articleToOpen.html_url);
            startActivity(intent);
        }
        return false;
    }

    /**
     * Visibility is set from articles even when adapter is null. The adapter is cleared before
     * refilling.
     */
    public static void updateList(HelpActivity instance) {
        if (instance.articles.size() > 0) {
            instance.recyclerView.setVisibility(View.VISIBLE);
            instance.emptyView.setVisibility(View.GONE);
        } else {
            instance.recyclerView.setVisibility(View.GONE);
            instance.emptyView.setVisibility(View.VISIBLE);
        }
        if (instance.adapter != null) {
            instance.adapter.clear();
            instance.adapter.addAll(instance.articles);
            instance.adapter.notifyDataSetChanged();
        }
    }
}
