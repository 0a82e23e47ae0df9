package com.cv.docscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.bellafen.editor.activity.PESEditActivity;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.surface.CropOverlaySurface;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.customview.EditorMainToolbarLayout;
import com.cv.docscanner.activity.BatchEditorActivity;
import com.cv.docscanner.model.ImageListMenuEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.File;

import unnamed.AttachedComponent;
import unnamed.BackupManager;
import unnamed.ComponentView;
import unnamed.CropEditorItem;
import unnamed.CropFragment;
import unnamed.DocScannerUtils2;
import unnamed.EffectChain;
import unnamed.FolderListItem;
import unnamed.RotationPanel;

/** The image editor's Rotate tool: a quarter turn reaches the saved page. */
@RunWith(HostTestRunner.class)
public class EditorRotateTest {

    @Test
    public void aRightTurnThenSaveWritesThePageTurnedWithItsTopOnTheRight() throws Exception {
        TestViews.startHome();
        // A 30x40 page, red above and blue below.
        FolderListItem document = BackupManager.createFolder(DocScannerUtils2.uniqueId(), 0L, "Receipts");
        Bitmap page = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        page.eraseColor(0xff2040d0);
        for (int y = 0; y < 20; y++) {
            for (int x = 0; x < 30; x++) {
                page.setPixel(x, y, 0xffcc3020);
            }
        }
        File file = TestDocuments.addPage(document, page).getFile();
        BatchEditorActivity viewer = TestViews.openPageViewer(TestViews.openDocument(document, 1));
        TestViews.pageList(viewer).handleMenuAction(ImageListMenuEnum.EDIT);
        shadowOf(Looper.getMainLooper()).idle();
        PESEditActivity editor = Robolectric.buildActivity(PESEditActivity.class, shadowOf(viewer).getNextStartedActivity()).setup().get();
        EffectChain chain = editor.getStateHandler().getState(EffectChain.class);
        for (int i = 0; i < 50 && (!(topPanel(editor) instanceof CropFragment) || chain.defaultLayer.getLayer() == null
                || !((CropFragment) topPanel(editor)).cropState.isLoaded); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        TestViews.layout(editor.getWindow().getDecorView(), 1920);
        press(editor, topPanel(editor).content.findViewById(R.id.component_closebutton));

        // Rotate, then its right turn (the third button of its bar), then Save.
        pressRow(editor, TestViews.findList(editor.findViewById(R.id.editor_main_toolbar)), 2);
        RotationPanel rotate = (RotationPanel) topPanel(editor);
        pressRow(editor, rotate.content.findViewById(R.id.titlebar_tool_list), 2);
        // The crop frame drawn over the turned page has the turned page's shape.
        CropOverlaySurface frame = (CropOverlaySurface) editor.getStateHandler().getState(CropEditorItem.class).getLayer();
        RectF shown = frame.mapCropRect(frame.transformation);
        assertEquals(shown.toString(), 4 / 3f, shown.width() / shown.height(), 0.05f);
        long before = file.lastModified();
        editor.findViewById(R.id.save_layout).performClick();
        for (int i = 0; i < 100 && !editor.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(file.lastModified() != before);

        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        assertEquals(40, saved.getWidth());
        assertEquals(30, saved.getHeight());
        int right = saved.getPixel(35, 15);
        int left = saved.getPixel(5, 15);
        assertTrue(Integer.toHexString(right), Color.red(right) > Color.blue(right) + 60);
        assertTrue(Integer.toHexString(left), Color.blue(left) > Color.red(left) + 60);
    }

    private static ComponentView topPanel(PESEditActivity editor) {
        EditorMainToolbarLayout bar = editor.findViewById(R.id.editor_main_toolbar);
        return bar.getChildCount() == 0 ? null : ((AttachedComponent) bar.getChildAt(bar.getChildCount() - 1)).component;
    }

    private static void press(PESEditActivity editor, View button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TestViews.layout(editor.getWindow().getDecorView(), 1920);
    }

    private static void pressRow(PESEditActivity editor, RecyclerView list, int position) {
        list.scrollToPosition(position);
        TestViews.layout(editor.getWindow().getDecorView(), 1920);
        press(editor, list.findViewHolderForAdapterPosition(position).itemView);
    }
}
