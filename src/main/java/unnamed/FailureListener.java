/*
 * Holds an integer code and serves as a click listener that never handles a click. Its toString
 * gives a fixed label when the code is 3 and the default object text for any other code.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Trace;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import com.google.android.gms.tasks.OnFailureListener;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.OnClickListener;

import java.io.IOException;
import java.util.Enumeration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FailureListener implements OnClickListener {

    /**
     * Fixed at construction and read only by toString to pick its output.
     */
    public final int errorCode;

    public FailureListener(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        // For example, new FailureListener(3) prints the label below, while new FailureListener(0)
        // falls to the default branch.
        switch (this.errorCode) {
            case 3:
                return "SharingStarted.Lazily";
            default:
                return super.toString();
        }
    }

    @Override
    public boolean onClick(View view, IAdapter listItem, IItem clickableItem, int position) {
        // Returning false reports the click as not consumed, so other listeners or default
        // handling may still run.
        return false;
    }

}
