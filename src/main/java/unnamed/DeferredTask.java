package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.preference.PreferenceGroup;
import androidx.recyclerview.widget.RecyclerView;

import at.grabner.circleprogress.CircleProgressView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cv.docscanner.helper.ModuleAppConfig;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.componentview.cmpview.FocusComponentView;

import java.text.NumberFormat;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

/**
 * Runs one of many unrelated deferred actions chosen by kind. The target's type must match the
 * kind or the cast throws ClassCastException. Other kinds do nothing (DeferredTask.2.java).
 */
public final class DeferredTask implements Runnable {

    public final int kind;
    public final Object target;

    public DeferredTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 4: the banner JSON response (OkHttp) of one promoted app, handed to the banner listener on the UI thread. */
    public Object banner;
    public Object listener;
    public Object activity;
    public Object app;
    public com.cv.docscanner.model.BannerModel fetched;

    public DeferredTask(Object response, Object banner, Object listener, Object activity, Object app, int kind) {
        this(response, kind);
        this.banner = banner;
        this.listener = listener;
        this.activity = activity;
        this.app = app;
        // Built on OkHttp's callback thread, so the body is read here and not on the UI thread.
        okhttp3.Response fetchedResponse = (okhttp3.Response) response;
        try {
            if (fetchedResponse.isSuccessful() && fetchedResponse.body() != null) {
                fetched = new com.google.gson.Gson().fromJson(fetchedResponse.body().string(), com.cv.docscanner.model.BannerModel.class);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        } finally {
            fetchedResponse.close();
        }
    }

    @Override
    public final void run() {
        // Each kind expects a different type of target.
        switch (kind) {
            case 0: {
                FocusComponentView view = (FocusComponentView) target;
                View v = view.indicatorView;
                // Shifts the indicator down by its own full height.
                v.setTranslationY((float) v.getHeight());
                return;
            }
            case 4: {
                // The fetched banner.json fills the banner model (its
                // packageName/imagePathList); a failed or unreadable response falls back to the
                // bundled banner, as onFailure does.
                com.cv.docscanner.model.BannerModel model = (com.cv.docscanner.model.BannerModel) banner;
                if (fetched == null || fetched.getImagePathList() == null || fetched.getImagePathList().isEmpty()) {
                    model = BannerLoader.buildBanner((Activity) activity, (com.cv.bellafen.common.enums.OurAppEnum) app);
                } else {
                    model.setPackageName(fetched.getPackageName());
                    model.setImagePathList(fetched.getImagePathList());
                }
                ((BannerDataListener) listener).onDataFetchSuccessfull(model);
                return;
            }
            case 12: {
                CropPreviewHolder ref = (CropPreviewHolder) target;
                if (ref.page != null) {
                    try {
                        // Loads only after sourceParent has been laid out with a nonzero size.
                        // Otherwise nothing is shown, including the edge loader.
                        if (ref.sourceParent.getWidth() > 0 && ref.sourceParent.getHeight() > 0 && ref.page != null) {
                            ref.setEdgeLoadingVisible(true);
                            String path = ref.page.getFile().getPath();
                            com.bumptech.glide.Glide.with(ModuleAppConfig.instance).load(path).signature(new com.bumptech.glide.signature.ObjectKey(path + "@" + new java.io.File(path).lastModified()))
                                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                                    .dontAnimate()
                                    .addListener(new com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable>() {
                                        // The edge loader hides once the page image is in; the crop points wait for it.
                                        @Override
                                        public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable> t, boolean first) {
                                            ref.setEdgeLoadingVisible(false);
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(android.graphics.drawable.Drawable r, Object model, com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable> t, com.bumptech.glide.load.DataSource ds, boolean first) {
                                            ref.setEdgeLoadingVisible(false);
                                            ref.applyPoints(ref.pendingPoints);
                                            return false;
                                        }
                                    })
                                    .into(ref.sourceImage);
                        }
                    } catch (Throwable t) {
                        // Load failures are logged and swallowed.
                        ErrorLogger.log(t);
                    }
                }
                return;
            }
            default: {
                // The gRPC retry case (no app code builds it) is in DeferredTask.2.java.
                return;
            }
        }
    }
}
