/*
 * One function object whose kind, fixed at construction, picks among four actions, each using the
 * stored target, the enabled flag and the call's argument. Kind 0 sets a scan holder's action view
 * and indicator state, kind 1 wraps a frame capture listener in result listeners, and kind 2
 * starts or stops banner auto-scroll. Any other kind passes the flag, target and InMobiNative
 * argument to vt.a.
 */
package unnamed;

import com.inmobi.ads.InMobiNative;

public final class SwitchedAction2 implements ActionFunction {

    public final int kind;
    public final boolean enabled;
    public final Object target;

    /**
     * The two constructors differ only in parameter order; both set the same three fields.
     */
    public SwitchedAction2(Object o, boolean z, int i) {
        this.kind = i;
        this.target = o;
        this.enabled = z;
    }

    public SwitchedAction2(boolean z, Object obj, int i) {
        this.kind = i;
        this.enabled = z;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind is not range-checked: any value other than 0, 1 or 2 takes the default branch.
        switch (kind) {
            case 0:
                ScanHolder scanHolder = (ScanHolder) target;
                UiController systemUiController = (UiController) obj;


                scanHolder.actionView.setEnabled(enabled);
                scanHolder.indicator.setActive(enabled);
                return new ScanHolderBinding(systemUiController, scanHolder);
            case 1:
                androidx.camera.camera2.impl.b cameraImpl = (androidx.camera.camera2.impl.b) target;
                xr frameMetadata = (xr) obj;


                // Calling getClass() throws NullPointerException on a null argument, so null fails
                // here before the listener is built.
                frameMetadata.getClass();
                FrameCaptureListener listener = new FrameCaptureListener(frameMetadata, cameraImpl);
                EmptyConfigSource emptyConfigSource = cameraImpl.n;
                frameMetadata.a.getFrameNumber();
                return ResultListeners.attach(new UploadResult2(emptyConfigSource, listener), enabled);
            case 2:
                AppBannerView appBannerView = (AppBannerView) target;
                ((BannerEvent) obj).getClass();
                if (enabled) {
                    // Any exception from starting auto-scroll is caught and dropped, so the branch
                    // still returns its ScrollAction.
                    try {
                        appBannerView.startAutoScroll();
                    } catch (Exception unused) {
                    }
                } else {
                    appBannerView.stopAutoScroll();
                }
                return new ScrollAction(appBannerView, 5);
            default: {
                com.inmobi.media.vt nativeAdHelper = (com.inmobi.media.vt) target;
                return com.inmobi.media.vt.a(enabled, nativeAdHelper, (InMobiNative) obj);
            }
        }
    }
}
