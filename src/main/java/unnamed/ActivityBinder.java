package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.List;

/**
 * Ties a screen to the progress of the cloud sync work ("SYNC_NOW_UNIQUE_ID", SyncScheduler's
 * unique work) for as long as the screen lives.
 */
public final class ActivityBinder {
    public final AppCompatActivity activity;

    public ActivityBinder(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void bind(Observer<List<WorkInfo>> observer) {
        WorkManager.getInstance(activity).getWorkInfosForUniqueWorkLiveData("SYNC_NOW_UNIQUE_ID").observe(activity, observer);
    }
}
