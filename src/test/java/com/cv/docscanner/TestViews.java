package com.cv.docscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cv.docscanner.activity.AppMainActivity;
import com.cv.docscanner.activity.BatchEditorActivity;
import com.cv.docscanner.activity.CustomThemeActivity;
import com.cv.docscanner.activity.ImageActivity;
import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.mikepenz.fastadapter.FastAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import unnamed.BatchImageListFragment;
import unnamed.FolderListItem;
import unnamed.FolderViewHolder;
import unnamed.ThemeItem;
import unnamed.ThemePickerFragment;

/** Finds and taps views of a screen as the tests read it: by their text, as a user sees them. */
public final class TestViews {

    private TestViews() {
    }

    /** The home screen as the app starts it once the tour is seen, its list loaded. */
    public static ActivityController<AppMainActivity> startHome() {
        ModuleAppConfig.instance.getPreferenceHelper().putBoolean("FIRST_KEY1", false);
        ActivityController<AppMainActivity> home = Robolectric.buildActivity(AppMainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** The camera that the home screen's camera button opens. */
    public static NewCameraXActivity openCameraFromHome() {
        AppMainActivity home = startHome().get();
        home.findViewById(R.id.camera_btn).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(NewCameraXActivity.class.getName(), intent.getComponent().getClassName());
        NewCameraXActivity camera = Robolectric.buildActivity(NewCameraXActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return camera;
    }

    /** The document's screen, once its list holds the given number of pages (they load on a background thread). */
    public static ImageActivity openDocument(FolderListItem document, int pages) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageActivity.class).putExtra("folderDataModalKey", document);
        ImageActivity screen = Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
        for (int i = 0; i < 50 && screen.imageAdapter.getAdapterItemCount() < pages; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen;
    }

    /** The page viewer that a tap on the document screen's first page opens, once its page list is placed. */
    public static BatchEditorActivity openPageViewer(ImageActivity documentScreen) throws InterruptedException {
        documentScreen.onClick(null, documentScreen.imageAdapter.getItemAdapter(), documentScreen.imageAdapter.getAdapterItem(0), 0);
        BatchEditorActivity viewer = Robolectric.buildActivity(BatchEditorActivity.class, shadowOf(documentScreen).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 50 && pageList(viewer) == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(pageList(viewer));
        return viewer;
    }

    /** The page viewer's page list, or null while its pages load. */
    public static BatchImageListFragment pageList(BatchEditorActivity viewer) {
        return (BatchImageListFragment) viewer.getSupportFragmentManager().findFragmentByTag(BatchImageListFragment.class.getName());
    }

    /** Lays the view out 1080 pixels wide and height tall, so that its lists bind their rows. */
    public static void layout(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
    }

    public static View findText(View view, String text) {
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

    public static RecyclerView findList(View view) {
        return find(view, RecyclerView.class);
    }

    /** The first view of the given type under view (view itself included), or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits (at most 10 s) until each of the list's rows shows the picture it loads in the background. */
    public static void waitForPictures(RecyclerView list, int image) throws InterruptedException {
        for (int i = 0; i < 100 && !picturesShown(list, image); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(picturesShown(list, image));
    }

    private static boolean picturesShown(RecyclerView list, int image) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((ImageView) list.getChildAt(i).findViewById(image)).getDrawable() == null) {
                return false;
            }
        }
        return list.getChildCount() > 0;
    }

    /** Clicks the clickable view that holds the text, then runs the main looper. */
    public static void tap(View root, String text) {
        View view = findText(root, text);
        assertNotNull(text, view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the home drawer's group, taps its entry and returns the intent of the screen the entry starts. */
    public static Intent openFromDrawer(AppMainActivity home, int group, int entry) {
        RecyclerView drawer = home.drawerHelper.drawer.getRecyclerView();
        layout(drawer, 4000);
        tap(drawer, home.getString(group));
        layout(drawer, 4000);
        tap(drawer, home.getString(entry));
        return shadowOf(home).getNextStartedActivity();
    }

    /** Taps the action icon of the home list's row of the named document; returns its option sheet, laid out. */
    public static View openDocumentSheet(AppMainActivity home, String name) {
        RecyclerView list = home.findViewById(R.id.recycler_view);
        layout(list, 4000);
        FolderViewHolder row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof FolderViewHolder && findText(holder.itemView, name) != null) {
                row = (FolderViewHolder) holder;
            }
        }
        assertNotNull(name, row);
        assertNotNull("the row shows its action icon", row.actionIcon.getDrawable());
        row.actionIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet);
        View sheetRoot = sheet.getWindow().getDecorView();
        layout(sheetRoot, 4000);
        return sheetRoot;
    }

    /** The view that hosts a Compose screen, whose semantics tree the tests read. */
    public static View findComposeView(View view) {
        if (view instanceof ViewRootForTest) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findComposeView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts and content descriptions of the node and its children, one a line. */
    public static String text(SemanticsNode node) {
        StringBuilder out = new StringBuilder();
        SemanticsConfiguration config = node.getConfig();
        if (config.contains(SemanticsProperties.INSTANCE.getText())) {
            for (Object line : (List<?>) config.get(SemanticsProperties.INSTANCE.getText())) {
                out.append(line).append('\n');
            }
        }
        if (config.contains(SemanticsProperties.INSTANCE.getContentDescription())) {
            for (Object line : (List<?>) config.get(SemanticsProperties.INSTANCE.getContentDescription())) {
                out.append(line).append('\n');
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            out.append(text(child));
        }
        return out.toString();
    }

    /** The free themes' tab of Settings → Theme, its cards laid out. */
    public static final class ThemeCards {
        public final RecyclerView cards;

        public ThemeCards() {
            this(Robolectric.buildActivity(CustomThemeActivity.class).setup().get(), false);
        }

        /** The premium or the free tab of the theme screen, its cards laid out. */
        public ThemeCards(CustomThemeActivity themes, boolean premium) {
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = null;
            for (Fragment tab : themes.getSupportFragmentManager().getFragments()) {
                if (tab instanceof ThemePickerFragment && ((ThemePickerFragment) tab).isPremiumList() == premium) {
                    list = ((ThemePickerFragment) tab).recyclerView;
                }
            }
            TestViews.layout(list, 8000);
            cards = list;
        }

        public View card(String theme) {
            for (int i = 0; i < cards.getChildCount(); i++) {
                View card = cards.getChildAt(i);
                Object item = ((FastAdapter<?>) cards.getAdapter()).getItem(cards.getChildAdapterPosition(card));
                if (item instanceof ThemeItem && theme.equals(((ThemeItem) item).name)) {
                    return card;
                }
            }
            throw new AssertionError(theme + " has no card");
        }
    }
}
