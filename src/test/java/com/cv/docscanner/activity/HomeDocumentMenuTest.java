package com.cv.docscanner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.bellafen.common.db.CVDatabaseHandler;
import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;
import com.cv.docscanner.helper.ModuleAppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.FileDataModel;
import unnamed.FileGridItem;
import unnamed.FolderListItem;
import unnamed.FolderViewHolder;

/** A home document row's action icon opens the document's option sheet (MenuTask), whose entries run on that document. */
@RunWith(HostTestRunner.class)
public class HomeDocumentMenuTest {

    private ActivityController<AppMainActivity> controller;

    @After
    public void closeHome() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    private static void tap(View root, String text) {
        View view = findText(root, text);
        assertNotNull(text, view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void actionIconOpensTheDocumentSheetAndFavouriteMarksIt() {
        ModuleAppConfig.instance.getPreferenceHelper().putBoolean("FIRST_KEY1", false);
        CVDatabaseHandler db = CVDatabaseHandler.getInstance();
        FolderListItem folder = new FolderListItem();
        folder.documentId = 20;
        folder.parentId = 0;
        folder.baseName = "Contracts";
        db.insertFolder(folder);
        FileDataModel page = new FileGridItem();
        page.id = 200;
        page.folderId = 20;
        page.name = "p1";
        db.insertImage(page, 1);

        controller = Robolectric.buildActivity(AppMainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        AppMainActivity home = controller.get();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        layout(list);
        FolderViewHolder row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof FolderViewHolder && findText(holder.itemView, "Contracts") != null) {
                row = (FolderViewHolder) holder;
            }
        }
        assertNotNull(row);
        row.actionIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet);
        View sheetRoot = sheet.getWindow().getDecorView();
        layout(sheetRoot);
        assertNotNull(findText(sheetRoot, "Contracts"));
        tap(sheetRoot, home.getString(R.string.more));
        layout(sheetRoot);
        tap(sheetRoot, home.getString(R.string.favourite));

        assertEquals(1, db.getFolder(20).colorIndex);
    }
}
