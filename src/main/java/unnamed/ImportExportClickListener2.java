/*
 * A single click listener class serves two controls of the ImportExportSettings screen, and the
 * action code given at construction picks which behaviour runs.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cv.docscanner.activity.ImportExportSettings;
import com.cv.docscanner.helper.ModuleAppConfig;

public final class ImportExportClickListener2 implements View.OnClickListener {
   public final int action;
   public final ImportExportSettings settings;

   public ImportExportClickListener2(ImportExportSettings settings, int action) {
      this.action = action;
      this.settings = settings;
   }

   // Action 0 opens the configured activity; any other action closes the settings screen.
   @Override
   public final void onClick(View view) {
      int action = this.action;
      ImportExportSettings settings = this.settings;
      switch(action) {
      case 0:
         // The settings activity serves as the Intent's Context, and the target class is read from
         // ModuleAppConfig.launchActivityClass at click time; this branch leaves the settings
         // screen open.
         Intent intent = new Intent(settings, ModuleAppConfig.launchActivityClass);
         settings.startActivity(intent);
         return;
      default:
         settings.finish();
      }
   }
}
