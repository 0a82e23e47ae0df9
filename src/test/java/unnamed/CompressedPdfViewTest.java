/*
 * Builds the compress screen's bottom menu by hand inside a bare Robolectric activity and gives
 * the host a single file-size row. It then sets a size of 2048 bytes and checks that the first
 * row's header shows the same text the platform formatter gives.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.format.Formatter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;

/**
 * The compress screen's bottom menu (CompressedPdfView under BottomMenuHost, as CompressedPDFActivity
 * builds it): the size of the compressed file handed to setFileSize shows in the menu's header row.
 */
@RunWith(HostTestRunner.class)
public class CompressedPdfViewTest {

    @Test
    public void compressedSizeShowsInTheMenuHeader() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        CompressedPdfView menuView = new CompressedPdfView(activity, null);
        menuView.setId(R.id.bottom_menu_view);
        activity.setContentView(menuView);
        BottomMenuHost host = new BottomMenuHost(activity);
        ArrayList items = new ArrayList();
        items.add(new FileSizeItem().withSelectable(false));
        host.setMenuItems(items, null, item -> false);

        host.setFileSize(2048);
        // Idling the main looper runs the posted work, including the list's layout pass; without
        // it findViewHolderForAdapterPosition(0) can return null.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView menu = (RecyclerView) menuView.tools.get(0);
        TextView header = menu.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.menu_header_title);
        // formatFileSize depends on the locale, so the expected text comes from the same call
        // rather than a fixed string.
        assertEquals(Formatter.formatFileSize(activity, 2048), header.getText().toString());
    }
}
