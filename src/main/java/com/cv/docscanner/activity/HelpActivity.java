/*
 * Shows the articles of a second help-center section the same way the FAQ screen does.
 * loadArticles checks the network and queues a Volley request, onArticlesLoaded parses the answer
 * with FAQActivity.readArticles, and setupRecyclerView binds the results with a case-insensitive
 * title filter. The articles list is the one source that setupRecyclerView and updateList copy
 * into the adapter, and itemsFiltered toggles the list against the no-help text by the match
 * count. Tapping an article opens its html_url in HelpOrFAQWebViewActivity.
 */
package com.cv.docscanner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.docscanner.model.FAQModel;
import com.cv.bellafen.common.activity.BaseActivity;
import com.google.android.material.snackbar.Snackbar;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.listeners.ItemFilterListener;
import com.mikepenz.fastadapter.listeners.OnClickListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionCallbackAdapter;
import unnamed.ActionHandler;
import unnamed.ActionItemHandler;
import unnamed.ActivityUtils;
import unnamed.AppUtils2;
import unnamed.DocScannerUtils2;
import unnamed.ErrorLogger;
import unnamed.FaqListItem;
import unnamed.FileUtils;
import unnamed.MenuCollapseListener;

public class HelpActivity extends BaseActivity implements OnClickListener<IItem>, ItemFilterListener<IItem> {

    public static final int NO_FLAG = 0;
    public Toolbar toolbar;
    /**
     * Holds this screen as the Context for lambdas and static helpers; it is set in onCreate
     * before loadArticles runs.
     */
    public HelpActivity activity;
    public RecyclerView recyclerView;
    public TextView emptyView;
    /**
     * Raw list of FaqListItem in server order, refilled on each successful load.
     */
    public ArrayList articles;
    public FastItemAdapter adapter;
    /**
     * The offline notice last shown, dismissed before a new one appears.
     */
    public Snackbar snackbar;
    /**
     * Built once on the first load and stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    // The help center's root is the setting HELP_SERVER_URL (the help center's own by default).
    public final String helpUrl = ModuleAppConfig.instance.getPreferenceHelper().prefs.getString("HELP_SERVER_URL", "https://help.example/") + "api/v2/help_center/en-us/sections/4405689040397-Doc-Scanner/articles.json";

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        applySystemBarInsetPadding(findViewById(R.id.app_bar_layout), true, true, true, false);
        applySystemBarInsetPadding(findViewById(R.id.help_recyclerview), true, false, true, true);
        applySystemBarInsetPadding(findViewById(R.id.no_help_text_found_txt), true, false, true, true);
        // The fields are set before loadArticles, whose offline branch anchors the snackbar on
        // recyclerView.
        activity = this;
        toolbar = findViewById(R.id.help_toolbar);
        recyclerView = findViewById(R.id.help_recyclerview);
        emptyView = findViewById(R.id.no_help_text_found_txt);
        articles = new ArrayList<FaqListItem>();
        adapter = new FastItemAdapter();
        toolbar.setTitle("");
        toolbar.setTitle(ModuleAppConfig.instance.getString(R.string.help));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Navigation closes the screen; the retry action loads the articles again.
        toolbar.setNavigationOnClickListener(v -> finish());
        loadArticles();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Same search-and-refresh menu as the FAQ screen; refresh is handled in
        // onOptionsItemSelected.
        ActivityUtils.inflateMenuWithIcons(getMenuInflater(), this, R.menu.search_refresh_menu, menu, true);
        MenuItem searchIcon = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchIcon.getActionView();
        searchView.setOnQueryTextListener(new ActionCallbackAdapter(this, 20));
        searchIcon.setOnActionExpandListener(new MenuCollapseListener(this, 2));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Refresh reloads everything from the server; the list changes only when the answer
        // arrives.
        if (item.getItemId() == R.id.action_refresh) {
            loadArticles();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void loadArticles() {
        // The network test is FAQActivity's static helper; when offline, the branch below shows a
        // retry snackbar instead of sending anything.
        if (FAQActivity.isNetworkAvailable(activity)) {
            MaterialDialog dialog = DocScannerUtils2.createProgressDialog(
                    activity,
                    ModuleAppConfig.instance.getString(R.string.loading_with_dots)
            );

            //fetching articles
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(activity);
            }
            // The dialog goes to both the success and the error handler.
            JsonObjectRequest articlesRequest = new JsonObjectRequest(helpUrl,
                    null,
                    response -> onArticlesLoaded(response, dialog),
                    error -> {
                        DocScannerUtils2.dismissSafely(dialog);
                        ErrorLogger.log(error.getCause());
                        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    );
            // Volley runs the request off the main thread and delivers the callbacks on the main
            // thread, so the handlers may update views.
            requestQueue.add(articlesRequest);
        } else {
            // The earlier snackbar is dismissed so repeated offline retries keep a single notice.
            if (snackbar != null && snackbar.isShown()) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(recyclerView, ModuleAppConfig.instance.getString(R.string.no_internet_connection), Snackbar.LENGTH_INDEFINITE);
            // Retry reruns loadArticles, which checks the network again first.
            snackbar.setAction(ModuleAppConfig.instance.getString(R.string.retry), v -> loadArticles());
            snackbar.show();
        }
    }

    /**
     * Same reading as FAQActivity.onArticlesLoaded.
     */
    public final void onArticlesLoaded(org.json.JSONObject results, MaterialDialog dialog) {
        if (results == null) {
            return;
        }
        try {
            // articles is cleared before reading, so a malformed answer leaves it empty; the
            // adapter keeps its old rows because setupRecyclerView is then skipped.
            articles.clear();
            articles.addAll(FAQActivity.readArticles(results));
            DocScannerUtils2.dismissSafely(dialog);
            // Each successful load rebinds the adapter and reinstalls its filter and listeners.
            setupRecyclerView();
        } catch (Exception e) {
            ErrorLogger.log(e);
            DocScannerUtils2.dismissSafely(dialog);
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        if (requestQueue != null) {
            // Stopping halts the queue's dispatchers, so waiting requests are not sent once the
            // screen is gone.
            requestQueue.stop();
        }
        super.onDestroy();
    }

    public final void setupRecyclerView() {
        // The adapter is emptied before adding so a reload replaces rows instead of appending; a
        // first load, with zero items, skips the clear.
        if (adapter.getItemCount() > 0)
            adapter.clear();
        adapter.add(articles);
        adapter.withOnClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter.withEventHook(new ActionItemHandler(this, 4));
        // The search keeps the articles whose title contains the query, ignoring case.
        adapter.getItemFilter().withFilterPredicate((item, constraint) -> ((FaqListItem) item).faq.title.toLowerCase().contains(constraint.toString().toLowerCase()));
        // Filter results go to itemsFiltered, which switches between the list and the empty text.
        adapter.getItemFilter().withItemFilterListener(this);
    }

    @Override
    public final void onReset() {

    }

    @Override
    public final void itemsFiltered(CharSequence constraint, List list) {
        // A count of 0 hides the list and shows the no-help text; any match shows the list.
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
    public final boolean onClick(View v, IAdapter adapter, IItem item, int position) {
        // Other item types are ignored; an article opens its html_url, and false leaves the click
        // unconsumed.
        if (item instanceof FaqListItem) {
            FAQModel articleToOpen = ((FaqListItem) item).faq;
            Intent intent = new Intent(activity, HelpOrFAQWebViewActivity.class);
            intent.putExtra("WEB_VIEW_ACTIVITY_URL", articleToOpen.html_url);
            startActivity(intent);
        }
        return false;
    }

    /**
     * Shows the whole article list again, for example after a search is cleared; visibility
     * follows the article count and the adapter is refilled from articles.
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
            instance.adapter.add(instance.articles);
            instance.adapter.notifyDataSetChanged();
        }
    }
}
