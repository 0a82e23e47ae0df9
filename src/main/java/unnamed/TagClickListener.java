/*
 * Click handler for the tag screen: action 0 adds a new tag from the text input, and any other
 * action closes the activity. Adding checks the name, writes a category row, shows a toast, then
 * clears the input, refreshes the tag list and posts a full-refresh event.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.cv.docscanner.R;
import com.cv.docscanner.activity.TagActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.bellafen.common.misc.UtilBusEvent;
import com.cv.bellafen.common.misc.UtilBusEvent.RefreshMainList;

import org.greenrobot.eventbus.EventBus;

public final class TagClickListener implements View.OnClickListener {
   public final int action;
   public final TagActivity activity;

   public TagClickListener(TagActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      TagActivity activity = this.activity;
      switch (action) {
         case 0:
            String name = activity.tagInput.getText().toString();
            // Blank names are rejected after trimming, but the duplicate check and the stored
            // label both use the untrimmed text, so " a " is saved with its spaces.
            if (TextUtils.isEmpty(name.trim())) {
               Toast.makeText(activity, ModuleAppConfig.instance.getString(R.string.name_empty_error), Toast.LENGTH_SHORT).show();
            } else if (TagActivity.containsTag(name, TagActivity.buildTagList())) {
               Toast.makeText(activity, R.string.tag_already_exist_error, Toast.LENGTH_SHORT).show();
            } else {
               DocumentFolderType folder = new DocumentFolderType();
               folder.id = DocScannerUtils2.uniqueId();
               folder.label = name;
               folder.tag = DocScannerUtils2.currentTimestamp();
               // The insert runs while holding the monitor of the database handler singleton, so
               // it does not interleave with other code synchronised on that object. Conflict
               // algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row that clashes on a unique
               // key replaces the old row.
               synchronized (CVDatabaseHandler.getInstance()) {
                  SQLiteDatabase database = CategoryDbUtils.getDatabase();
                  ContentValues values = new ContentValues();
                  values.put("category_id", folder.id);
                  values.put("category_name", folder.label);
                  values.put("category_created_date", folder.tag);
                  values.put("new_modification_date", (long)System.currentTimeMillis());
                  database.insertWithOnConflict("category_table", null, values, 5);
               }

               Toast.makeText(activity, R.string.tag_added_successfully, Toast.LENGTH_SHORT).show();
            }

            // These steps run after all three outcomes, including the two error toasts, so the
            // input is cleared and the lists are refreshed even when the name was rejected.
            activity.tagInput.setText("");
            activity.tagInput.clearFocus();
            activity.refreshTags();
            EventBus.getDefault().post(new UtilBusEvent.RefreshMainList().fullRefresh());
            break;
         default: {
            activity.finish();
         }
      }
   }
}
