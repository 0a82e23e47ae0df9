/*
 * Seeds one file into the conversion folder before the activity starts, so the list has exactly
 * one row at startup. Robolectric does not lay out RecyclerViews on its own, so layout() gives
 * each list a fixed 1080x1920 size before view holders are looked up by position. The delete path
 * runs row tap, bottom sheet menu, menu entry, then the confirmation's positive button. The main
 * looper is idled after the clicks whose dialogs or work are posted rather than run at once.
 */
package com.cv.docscanner.conversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.bellafen.common.helper.StorageHelper;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The converted files list (ConversionListActivity): a file's menu offers delete, and a confirmed
 * delete removes the file from the conversion folder and from the list, which then shows its empty
 * state.
 */
@RunWith(HostTestRunner.class)
public class ConversionListActivityTest {

    @Test
    public void confirmedDeleteRemovesTheConvertedFile() throws Exception {
        // Only the file's presence matters; its three bytes are arbitrary.
        File converted = new File(StorageHelper.getConversionFolder(RuntimeEnvironment.getApplication()), "letter.docx");
        try (FileOutputStream out = new FileOutputStream(converted)) {
            out.write(new byte[]{1, 2, 3});
        }
        ConversionListActivity screen = Robolectric.buildActivity(ConversionListActivity.class).setup().visible().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        layout(list);
        assertEquals(1, list.getAdapter().getItemCount());

        ((ConversionItem.ConversionViewHolder) list.findViewHolderForAdapterPosition(0)).containerView.performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        RecyclerView menu = sheet.findViewById(R.id.bsm_recycler);
        layout(menu);
        // The menu's first entry is delete.
        menu.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Idling lets the confirmation dialog posted by the menu click be shown before
        // getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        // Lets the deletion and the list refresh run before the file and the adapter are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(converted.exists());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty_layout).getVisibility());
    }

    /**
     * Without a measure and layout pass the list has no children, and
     * findViewHolderForAdapterPosition would return null. EXACTLY specs fix the size so that the
     * visible rows get bound.
     */
    private static void layout(RecyclerView view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
