package cv.com.appguide;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the app-guide screen of the maker's appguide library (cv.com.appguide), which is not
 * served: it has no guide pages to show, so it closes at once and the caller's screen stays in front.
 */
public class AppGuideActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
