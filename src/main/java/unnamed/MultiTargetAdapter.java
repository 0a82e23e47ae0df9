package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.camera.camera2.compat.quirk.CloseCameraDeviceOnCameraGraphCloseQuirk;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.bumptech.glide.load.DataSource;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.zxing.ChecksumException;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;

/**
 * One adapter shared by many callback interfaces; each method casts target to the single type it
 * expects, so an instance is only usable through the interfaces matching the object it was built
 * with.
 */
public final class MultiTargetAdapter implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback, ResultCallback3 {
    public Object target;

    public static MultiTargetAdapter sharedInstance;

    public MultiTargetAdapter() {
    }

    public MultiTargetAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction dialogAction) {
        Activity activity = (Activity) this.target;
        // Nothing starts when no target activity is configured.
        if (ModuleAppConfig.targetActivity != null) {
            activity.startActivity(new Intent(activity, ModuleAppConfig.targetActivity));
        }
    }

    @Override
    public void onCleared() {
        GroupedListController controller = (GroupedListController) this.target;
        int[] propertyIds = GroupedListController.propertyIds;
        controller.showContent(false);
    }

    @Override
    public void onResult(List list) {
        GroupedListController controller = (GroupedListController) this.target;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        ArrayList arrayList = new ArrayList();
        // A null list is handled as an empty result and hides the content.
        if (list == null) {
            int[] propertyIds = GroupedListController.propertyIds;
            controller.showContent(false);
            return;
        }
        for (ListEntry item : (Iterable<ListEntry>) list) {
            // Header entries and null entries in the input are dropped; headers are rebuilt below.
            if (item != null && !item.header) {
                String str = item.group;
                if (!TextUtils.isEmpty(str)) {
                    List groupItems = (List) linkedHashMap.get(str);
                    if (groupItems == null) {
                        groupItems = new ArrayList();
                        linkedHashMap.put(str, groupItems);
                    }
                    groupItems.add(item);
                    continue;
                }
                arrayList.add(item);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        // Each group gets a new header followed by its items, in first-seen group order; ungrouped
        // items come last.
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            arrayList2.add(new ListEntry((String) entry.getKey(), "", "", true, null, null, ""));
            arrayList2.addAll((Collection) entry.getValue());
        }
        arrayList2.addAll(arrayList);
        controller.adapter.clearItems();
        controller.adapter.addItems(arrayList2);
        // Content is shown only when at least one entry remains.
        controller.showContent(!arrayList2.isEmpty());
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
