package unnamed;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.cv.docscanner.R;
import com.cv.docscanner.collage.CollageActivity;
import com.cv.docscanner.collage.SheetEnum;
import com.cv.docscanner.collage.Views.CollageView;
import com.cv.bellafen.common.enums.StickerOpenMode;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.cmpmodel.StickerModel;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Runs one of several small posted actions, selected by {@code kind}.
 */
public final class DispatchRunnable5 implements Runnable {
    /**
     * Selects the branch in run(); only kind 15 (CollageView's sheet resize) is built in the app
     * (the other kinds are in DispatchRunnable5.2.java), and any other value does nothing.
     */
    public final int kind;
    public final Object payload;
    public final Object target;


    /**
     * The boolean is never read; this form only orders the arguments differently from the other
     * constructor.
     */
    public DispatchRunnable5(Object target, Object payload, boolean unused, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    public DispatchRunnable5(int kind, Object payload, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        // Every case casts target and payload to the types its kind expects, so a mismatched pair
        // fails with ClassCastException at run time.
        switch (this.kind) {
            case 15:
                SheetEnum sheetEnum = (SheetEnum) this.payload;
                CollageActivity collageActivity = (CollageActivity) this.target;
                CollageView collageView = collageActivity.collageView;
                // Skipped until the view has been measured at least once.
                if (!(collageView.lastWidth == 0 && collageView.lastHeight == 0)) {
                    int sheetWidth = sheetEnum.getSheetWidth();
                    int sheetHeight = sheetEnum.getSheetHeight();
                    CollageView measuredView = collageActivity.collageView;
                    int width = measuredView.lastWidth;
                    int height = measuredView.lastHeight;
                    int[] size = {sheetWidth, sheetHeight};
                    // If either side is still zero, the raw sheet size is used as the layout size.
                    if (height > 0 && width > 0) {
                        // Fits the sheet aspect ratio inside the view. Example: a 1000x1000 view
                        // with a 1:2 sheet (ratio 0.5) has a view ratio of 1.0 > 0.5, so width =
                        // 1000*0.5 = 500, giving 500x1000.
                        float sheetRatio = (float) sheetWidth / sheetHeight;
                        float widthF = width;
                        float heightF = height;
                        if (widthF / heightF > sheetRatio) {
                            width = (int) (heightF * sheetRatio);
                        } else {
                            height = (int) (widthF / sheetRatio);
                        }
                        size = new int[]{width, height};
                    }
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size[0], size[1]);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    collageActivity.collageView.setLayoutParams(layoutParams);
                    return;
                }
                return;
            // Kinds 0, 3, 4, 10, 20, 21, the library default and 1, 6, 16 (built nowhere) are in DispatchRunnable5.2.java.
            default:
                return;
        }
    }
}
