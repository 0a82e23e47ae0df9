/*
 * Holds public state shared by capture-session subclasses, with no behavior of its own: the
 * session state, an input configuration, a listener, an insertion-ordered surface set, three lists
 * and a frame counter that starts at zero.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public abstract class CaptureSessionBase {
    public SessionState state;
    public InputConfiguration inputConfig;
    public CaptureListener listener;
    public final LinkedHashSet surfaceSet = new LinkedHashSet();
    public final ScanExporter imageBuffer = new ScanExporter(2);
    public final ArrayList outputs = new ArrayList();
    public final ArrayList pendingOutputs = new ArrayList();
    public final ArrayList completed = new ArrayList();
    public int frameCount = 0;
}
