package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * What the saved-watermark list's item menus (ActionHandler, kind of the long-press menu of a
 * WaterMarkItem) work on: the activity that shows their dialogs and the WatermarkHistoryFragment
 * (host) whose list and watermark helper they change.
 */
public final class WatermarkItemMenu {
    public FragmentActivity activity;
    public WatermarkHistoryFragment host;
}
