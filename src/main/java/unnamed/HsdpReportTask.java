/*
 * Runs one of three jobs against an HsdpClient, chosen by the action code. Action 0 writes a
 * "key:4:5" entry for each open overlay into the hsdp_report_cache preferences, and action 1 reads
 * those entries back as BindingFailure objects and dispatches them. Any other code dismisses and
 * removes every overlay. Reads and writes of the cache both lock TransferHelper.class, so they do
 * not interleave.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class HsdpReportTask implements Runnable {
    public final int action;
    public final HsdpClient reporter;

    public HsdpReportTask(HsdpClient reporter, int i) {
        this.action = i;
        this.reporter = reporter;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                cachePendingReports(this.reporter);
                return;
            case 1:
                reportCachedFailures(this.reporter);
                return;
            default:
                clearOverlays(this.reporter);
                return;
        }
    }

    private void reportCachedFailures(HsdpClient reporter) {
        Context context = reporter.context;
        ArrayList<BindingFailure> failures;
        synchronized (TransferHelper.class) {
            Set<String> stringSet = context.getSharedPreferences("hsdp_report_cache", 0)
                    .getStringSet("pending_reports", new HashSet<>());
            failures = new ArrayList<>();
            for (String entry : stringSet) {
                // Entries are stored as "<key>:<int>:<int>"
                String[] parts = entry.split(":", -1);
                BindingFailure failure = null;
                if (parts.length == 3) {
                    try {
                        failure = new BindingFailure(parts[0], Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
                    } catch (NumberFormatException e) {
                    }
                }
                if (failure != null) {
                    failures.add(failure);
                }
            }
        }
        // Nothing is dispatched when there are no valid entries.
        if (!failures.isEmpty()) {
            Log.i("HsdpClientImpl", "Reporting " + failures.size() + " cached binding failures.");
            reporter.dispatcher.dispatch(new DispatchTask3(27, reporter, failures));

        }
    }

    private void clearOverlays(HsdpClient reporter) {
        Iterator<HsdpOverlay> it = reporter.overlays.values().iterator();
        while (it.hasNext()) {
            // Each overlay is dismissed with code 4 and then removed through the iterator, which
            // avoids a concurrent modification error and leaves the map empty.
            it.next().dismiss(4);
            it.remove();
        }
        Log.d("HsdpClientImpl", "HSDP overlays: empty");

    }

    private void cachePendingReports(HsdpClient reporter) {
        Iterator<String> it = reporter.overlays.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            Context context = reporter.context;
            synchronized (TransferHelper.class) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("hsdp_report_cache", 0);
                // The set is read again for each key inside the lock, so each write builds on the
                // one before it.
                Set<String> stringSet = sharedPreferences.getStringSet("pending_reports", new HashSet<>());
                // Android forbids changing the set returned by getStringSet, so entries are added
                // to a copy. Because it is a set, a key already cached is not added twice.
                HashSet<String> reports = new HashSet<>(stringSet);
                reports.add(key + ":4:5");
                sharedPreferences.edit().putStringSet("pending_reports", reports).apply();
            }
        }
    }
}
