package com.cv.docscanner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import com.cv.docscanner.HostTestRunner;
import com.cv.docscanner.model.SuccessInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdBannerLoadedListener;
import unnamed.BannerDisposer;

/**
 * The success screen's banner (SuccessBannerLauncher): with no ad to show, the banner area is hidden
 * and the banner state becomes FAILED; when the banner leaves the screen, the loader lets go of the
 * activity and later load events are ignored.
 */
@RunWith(HostTestRunner.class)
public class SuccessBannerLauncherTest {

    @Test
    public void aBannerWithNoAdIsHiddenAndReportedFailed() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuccessActivity.class)
                .putExtra("success_msg_key", new SuccessInfoModel("Saved", "Scan 1.pdf"));
        SuccessActivity screen = Robolectric.buildActivity(SuccessActivity.class, intent).setup().get();
        LinearLayout adView = new LinearLayout(screen);
        MutableState state = SnapshotStateKt.mutableStateOf(BannerState.LOADING, SnapshotStateKt.structuralEqualityPolicy());

        BannerDisposer disposer = (BannerDisposer) new SuccessBannerLauncher(new BannerStateUpdater(state), screen, adView)
                .invoke(new DisposableEffectScope());

        assertEquals(BannerState.FAILED, state.getValue());
        assertEquals(View.GONE, adView.getVisibility());

        AdBannerLoadedListener listener = disposer.loader.adBannerLoadedListener;
        disposer.dispose();
        listener.onLoaded(true);
        assertEquals(BannerState.FAILED, state.getValue());
        assertNull(disposer.loader.activity);
    }
}
