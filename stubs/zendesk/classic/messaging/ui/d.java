package zendesk.classic.messaging.ui;

import android.view.View;

/**
 * Stand-in for a class of Zendesk classic messaging's UI, kept under the name its
 * caller uses (the Zendesk SDK is served by no registry here; the support chat is not rebuilt).
 * Used by ClickDispatcher case 13: a chat element that hands its clicks to the handler in
 * {@code h}, read at each click; with none set, the click is ignored.
 */
public class d {

    /** The click handler; null ignores clicks. */
    public View.OnClickListener h;
}
