/*
 * Stand-in for a class of Zendesk classic messaging's UI, kept under the name its
 * caller uses (the Zendesk SDK is served by no registry here; the support chat is not rebuilt).
 * Written from ClickDispatcher case 13: a chat element that hands its clicks to the handler in
 * {@code h}, read at each click; with none set, the click is ignored.
 */
package zendesk.classic.messaging.ui;

import android.view.View;

public class d {

    /** The click handler; null ignores clicks. */
    public View.OnClickListener h;
}
