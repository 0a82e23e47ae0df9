/*
 * Filter that queries search suggestions on the filter's worker thread and swaps the adapter's
 * cursor on the UI thread. performFiltering returns the cursor and its row count. publishResults
 * installs a new cursor only if it is non-null and differs from the current one.
 */
package unnamed;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

public final class SuggestionsFilter extends Filter {
   public BaseCursorAdapter adapter;

   @Override
   public final CharSequence convertResultToString(Object result) {
      return this.adapter.convertToString((Cursor)result);
   }

   @Override
   public final FilterResults performFiltering(final CharSequence constraint) {
      SearchSuggestionsAdapter suggestionsAdapter = (SearchSuggestionsAdapter)this.adapter;
      View searchView = suggestionsAdapter.searchView;
      String query;
      // A null constraint is queried as an empty string, not skipped.
      if (constraint == null) {
         query = "";
      } else {
         query = constraint.toString();
      }

      Cursor cursor;
      // Queries run only when the search view and its window are both visible (0 is View.VISIBLE);
      // otherwise the result is empty.
      if (searchView.getVisibility() == 0 && searchView.getWindowVisibility() == 0) {
         try {
            cursor = suggestionsAdapter.getSuggestions(suggestionsAdapter.searchable, query);
            if (cursor != null) {
               // result unused; called for its effect on the cursor
               cursor.getCount();
            }
         } catch (RuntimeException e) {
            // A failing suggestion query is logged and treated as no results instead of crashing
            // the filter thread.
            Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
            cursor = null;
         }
      } else {
         cursor = null;
      }

      final FilterResults results = new FilterResults();
      // The count is taken from the cursor, so it matches the rows the adapter will show.
      if (cursor != null) {
         results.count = cursor.getCount();
         results.values = cursor;
         return results;
      }

      results.count = 0;
      results.values = null;
      return results;
   }

   @Override
   public final void publishResults(CharSequence constraint, FilterResults results) {
      BaseCursorAdapter adapter = this.adapter;
      Cursor current = adapter.cursor;
      Object values = results.values;
      // Empty results leave the current cursor in place rather than clearing it.
      if (values != null && values != current) {
         adapter.changeCursor((Cursor)values);
      }

   }
}
