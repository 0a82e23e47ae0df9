/*
 * Full-screen dialog that searches across the app's settings screens. On view creation it binds
 * the views, then runs setupToolbar, which expands the search view and stores it in searchView.
 * Next populateResults inflates every preference XML into flat PreferenceItem rows and loads them
 * into a new FastItemAdapter. Last, setupSearchListeners wires the query callbacks and returns
 * early unless both searchView and adapter are set, so this order is required. Each query change
 * goes through updateQuery, which stores the text on every row and filters the adapter. The filter
 * listener then calls updateLayoutState to choose between the suggestion chips, the result list
 * and the "no result" view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class DialogFragmentTarget extends DialogFragment {

    /**
     * Order matters: when two screens list the same key, only the row from the earlier screen in
     * this array is kept.
     */
    public static final int[] PREFERENCE_XML_IDS = {
            R.xml.preferences,
            R.xml.ocr_setting,
            R.xml.pdf_setting_preferences,
            R.xml.pdf_header_footer_preferences,
            R.xml.import_export_preferences,
            R.xml.cloud_preferences,
            R.xml.protection_manager_preferences,
            R.xml.local_backup_preferences
    };

    /**
     * Every kept row from all screens, in array order. populateResults refills it, and updateQuery
     * writes the query into each row.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Maps a preference key to the XML resource id of the first screen that listed it.
     * populateResults uses it to skip keys that were already added.
     */
    public final LinkedHashMap itemsByKey = new LinkedHashMap();

    public AppBarLayout appBarLayout;
    public RelativeLayout recViewContainer;
    public RecyclerView recyclerView;
    public LinearLayout noItemLayout;
    public MaterialCardView quickSearchLayout;
    public Toolbar toolbar;
    public SearchView searchView;
    public MenuItem searchMenuItem;
    public FastItemAdapter adapter;
    public Chip pdfTextChip;
    public Chip documentTextChip;
    public Chip appTextChip;
    public Chip cloudTextChip;
    /**
     * The last text passed to updateQuery. An empty value means no search, which makes
     * updateLayoutState show the chips.
     */
    public String query = "";

    /**
     * Does nothing until the adapter exists and the fragment is added with a live view, so query
     * callbacks that arrive before or after that are ignored. The query goes into both the full
     * item list and the adapter's current items, so rows on screen and rows restored after a reset
     * carry the same selectedText.
     */
    public static void updateQuery(DialogFragmentTarget settingSearchFragment, String query) {
        FastItemAdapter currentAdapter = settingSearchFragment.adapter;
        if (currentAdapter != null) {
            if (settingSearchFragment.isAdded()) {
                View view = settingSearchFragment.getView();
                if (view != null) {
                    settingSearchFragment.query = query;
                    FastItemAdapter adapterToUpdate = settingSearchFragment.adapter;
                    if (adapterToUpdate != null) {
                        Iterator iterator = settingSearchFragment.items.iterator();
                        while (iterator.hasNext()) {
                            ((PreferenceItem) iterator.next()).selectedText = query;
                        }
                        Iterator adapterIterator = adapterToUpdate.getAdapterItems().iterator();
                        while (adapterIterator.hasNext()) {
                            ((PreferenceItem) adapterIterator.next()).selectedText = query;
                        }
                    }
                    // Runs the predicate set in setupSearchListeners; its filter listener then
                    // refreshes the layout.
                    settingSearchFragment.adapter.filter(query);
                    // An empty query switches back to the chips at once rather than waiting for
                    // the filter listener.
                    if (TextUtils.isEmpty(query)) {
                        settingSearchFragment.updateLayoutState(false);
                    }
                }
            }
        }
    }

    /**
     * Landscape lays out the "no result" view horizontally and portrait lays it out vertically.
     * Any other orientation value leaves it unchanged, and nothing happens before the view is
     * bound.
     */
    public final void applyOrientation(int orientation) {
        LinearLayout linearLayout = noItemLayout;
        if (linearLayout != null) {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                linearLayout.setOrientation(LinearLayout.VERTICAL);
            }
        }
    }

    /**
     * When nothing in the activity has focus, the search view's window token is used so the
     * keyboard can still be closed.
     */
    public final void hideKeyboard() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            View currentFocus = activity.getCurrentFocus();
            if (currentFocus == null) {
                currentFocus = searchView;
            }
            if (currentFocus != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
            }
        }
    }

    /**
     * Needs recyclerView to be bound, so it can only run after onViewCreated has found the views.
     * Each call builds a new adapter and rebuilds both collections from scratch. For example, if
     * the same key appears in R.xml.preferences and in R.xml.cloud_preferences, only the row from
     * preferences is kept.
     */
    public final void populateResults() {
        adapter = new FastItemAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);

        items.clear();
        itemsByKey.clear();
        int length = PREFERENCE_XML_IDS.length;
        for (int index = 0; index < length; index++) {
            int xmlResId = PREFERENCE_XML_IDS[index];
            Context context = requireContext();
            ArrayList preferenceItems = new ArrayList();
            // If a screen fails to inflate, the error is logged and that screen adds no rows; the
            // loop then goes on to the next screen.
            try {
                androidx.preference.PreferenceManager loader = new androidx.preference.PreferenceManager(context);
                collectItems(loader.inflateFromResource(context, xmlResId, null), null, preferenceItems);
            } catch (Throwable t) {
                ErrorLogger.log(t);
            }

            // Rows without a title, and settings already listed from an earlier screen, are dropped.
            preferenceItems.removeIf(item -> TextUtils.isEmpty(((PreferenceItem) item).title) || itemsByKey.containsKey(((PreferenceItem) item).iconName));
            // Keys are recorded only after this screen's rows have been filtered, so duplicates
            // are checked against earlier screens only.
            Iterator iterator = preferenceItems.iterator();
            while (iterator.hasNext()) {
                PreferenceItem item = (PreferenceItem) iterator.next();
                if (!TextUtils.isEmpty(item.iconName)) {
                    itemsByKey.put(item.iconName, xmlResId);
                }
            }
            items.addAll(preferenceItems);
        }
        adapter.clear();
        adapter.add(items);
        adapter.withOnClickListener(new DialogCallback2(this, 28));
    }

    /**
     * Rotation can change the orientation and the window insets, so this repeats the orientation
     * and padding setup from onViewCreated.
     */
    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        applyOrientation(configuration.orientation);
        ScanUtils.applyWindowInsetsPadding(appBarLayout, true, true, true, false);
        ScanUtils.applyWindowInsetsPadding(recViewContainer, true, false, true, true);
        ScanUtils.applyWindowInsetsPadding(recyclerView, true, false, true, true);
        ScanUtils.applyWindowInsetsPadding(noItemLayout, true, false, true, true);
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 2 is DialogFragment.STYLE_NO_FRAME, so the dialog draws no frame and CropDialogTheme
        // supplies the look.
        setStyle(2, R.style.CropDialogTheme);
        applyOrientation(getResources().getConfiguration().orientation);
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // Views are looked up later, in onViewCreated.
        return layoutInflater.inflate(R.layout.search_layout_preferences, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        // Detaching the listener and the adapter stops query callbacks and list binding from
        // reaching a view tree that is being destroyed.
        if (searchView != null) {
            searchView.setOnQueryTextListener(null);
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        toolbar = view.findViewById(R.id.searchToolbar);
        recyclerView = view.findViewById(R.id.search_recycler_view);
        noItemLayout = view.findViewById(R.id.noItemLayout);
        quickSearchLayout = view.findViewById(R.id.quick_search_layout);
        appBarLayout = view.findViewById(R.id.app_bar_layout);
        recViewContainer = view.findViewById(R.id.recViewContainer);
        ScanUtils.applyWindowInsetsPadding(appBarLayout, true, true, true, false);
        ScanUtils.applyWindowInsetsPadding(recViewContainer, true, false, true, true);
        ScanUtils.applyWindowInsetsPadding(recyclerView, true, false, true, true);
        ScanUtils.applyWindowInsetsPadding(noItemLayout, true, false, true, true);
        pdfTextChip = view.findViewById(R.id.pdf_text_suggestion);
        documentTextChip = view.findViewById(R.id.document_text_suggestion);
        appTextChip = view.findViewById(R.id.app_text_suggestion);
        cloudTextChip = view.findViewById(R.id.cloud_text_suggestion);
        // The order is required: setupToolbar sets searchView and populateResults sets adapter,
        // and setupSearchListeners needs both. If any step throws, for example a missing chip
        // view, the error is logged and the remaining steps are skipped.
        try {
            setupToolbar();
            populateResults();
            setupSearchListeners();
            // One click handler is shared by all four suggestion chips.
            ClickHandler clickHandler = new ClickHandler(this, 23);
            pdfTextChip.setOnClickListener(clickHandler);
            documentTextChip.setOnClickListener(clickHandler);
            appTextChip.setOnClickListener(clickHandler);
            cloudTextChip.setOnClickListener(clickHandler);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        applyOrientation(getResources().getConfiguration().orientation);
    }

    public final void setupSearchListeners() {
        if (searchView != null && adapter != null) {
            // The query starts empty, so the chips show first.
            updateLayoutState(false);
            // The list filter keeps the rows whose category, title or
            // summary contains the query (ignoring case), and after each filtering the list, the
            // "no result" view or the suggestions are shown again.
            adapter.getItemFilter().withFilterPredicate((item, constraint) -> matchesQuery((PreferenceItem) item, constraint));
            adapter.getItemFilter().withItemFilterListener(new com.mikepenz.fastadapter.listeners.ItemFilterListener() {
                @Override
                public void itemsFiltered(CharSequence constraint, java.util.List results) {
                    updateLayoutState(false);
                }

                @Override
                public void onReset() {
                    updateLayoutState(false);
                }
            });
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String text) {
                    updateQuery(DialogFragmentTarget.this, text);
                    // Only submitting the query closes the keyboard; typing leaves it open.
                    // Returning true marks the event as handled.
                    hideKeyboard();
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String text) {
                    updateQuery(DialogFragmentTarget.this, text);
                    return true;
                }
            });
        }
    }

    /**
     * Expands the search action view right away so the search box opens with the dialog. The
     * TaskRunner2 task is queued on the search view to run later on the UI thread.
     */
    public final void setupToolbar() {
        if (toolbar != null) {
            toolbar.inflateMenu(R.menu.menu_fragment_search);
            searchMenuItem = toolbar.getMenu().findItem(R.id.search_mag_icon);
            if (searchMenuItem != null) {
                searchMenuItem.setVisible(true);
                View actionView = searchMenuItem.getActionView();
                if (actionView instanceof SearchView) {
                    searchView = (SearchView) actionView;
                    searchMenuItem.setOnActionExpandListener(new MenuCollapseListener(this, 0));
                    searchMenuItem.expandActionView();
                    searchView.post(new TaskRunner2(11, this, searchView));
                }
            }
        }
    }

    /**
     * Adds a row for every titled setting of the preference screen (not the groups
     * themselves), with the nearest category's title; the key goes to iconName, which
     * itemsByKey and the click handler read.
     */
    public static void collectItems(androidx.preference.PreferenceGroup group, String category, ArrayList out) {
        // A group's title becomes the category for everything under it, and a group with no title
        // passes on its parent's category. For example, a "PDF" category holding "Page size"
        // yields a row whose category is "PDF". Leaf preferences that are not visible are skipped.
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            androidx.preference.Preference preference = group.getPreference(i);
            if (preference instanceof androidx.preference.PreferenceGroup) {
                CharSequence groupTitle = preference.getTitle();
                collectItems((androidx.preference.PreferenceGroup) preference, groupTitle != null ? groupTitle.toString() : category, out);
            } else if (preference.isVisible()) {
                String title = preference.getTitle() != null ? preference.getTitle().toString() : null;
                String summary = preference.getSummary() != null ? preference.getSummary().toString() : null;
                // false: a setting row, not a group header (DialogCallback2 opens such rows).
                out.add(new PreferenceItem(category, title, summary, false, preference.getKey(), null, summary));
            }
        }
    }

    /** The rows the search keeps. */
    public static boolean matchesQuery(PreferenceItem item, CharSequence constraint) {
        // A null or empty query keeps every row.
        if (TextUtils.isEmpty(constraint)) {
            return true;
        }
        // Matching ignores case: the query "PdF" keeps a row titled "PDF quality" and also a row
        // whose category contains "pdf".
        String query = constraint.toString().toLowerCase();
        return (item.title != null && item.title.toLowerCase().contains(query))
                || (item.subtitle != null && item.subtitle.toLowerCase().contains(query))
                || (item.category != null && item.category.toLowerCase().contains(query));
    }

    /**
     * Returns without changes if the activity or any of the three views is missing. That happens
     * before the views are bound and after the fragment is detached.
     */
    public final void updateLayoutState(boolean isLoading) {
        Activity activity = getActivity();
        RecyclerView recyclerView = this.recyclerView;
        LinearLayout noItemLayout = this.noItemLayout;
        MaterialCardView quickSearchLayout = this.quickSearchLayout;
        if (activity == null || recyclerView == null || noItemLayout == null || quickSearchLayout == null) {
            return;
        }
        // The query is read now, but the result count is read inside the UI-thread task, so it
        // reflects the adapter at the moment the task runs.
        boolean hasQuery = !TextUtils.isEmpty(query);
        // Without a query the suggestion chips show; with one, the
        // result list, or the "no result" view when nothing matched (hidden while loading).
        activity.runOnUiThread(() -> {
            boolean hasResults = adapter != null && adapter.getAdapterItemCount() > 0;
            quickSearchLayout.setVisibility(hasQuery ? View.GONE : View.VISIBLE);
            recyclerView.setVisibility(hasQuery && hasResults ? View.VISIBLE : View.GONE);
            // Example: the query "xyz" with zero matches hides the chips and the list and shows
            // the "no result" view, unless isLoading is true, in which case all three are hidden.
            noItemLayout.setVisibility(hasQuery && !hasResults && !isLoading ? View.VISIBLE : View.GONE);
        });
    }
}
