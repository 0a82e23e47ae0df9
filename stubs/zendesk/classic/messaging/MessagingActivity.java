package zendesk.classic.messaging;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

/**
 * Stand-in for Zendesk's classic MessagingActivity (the Zendesk SDK is served by no registry
 * here; a support-chat service is not rebuilt). Used by ClickDispatcher, which only
 * finishes it: should it be started, the chat is unavailable, so it says so and closes.
 */
public class MessagingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, "Support chat is not available.", Toast.LENGTH_SHORT).show();
        finish();
    }
}
