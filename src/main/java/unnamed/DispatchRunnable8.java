/*
 * Defers one call into the ad SDK classes as a Runnable. The three objects and an opcode are
 * captured at construction, and run later casts the objects to the types that opcode needs and
 * passes them to the matching static method. The two typed constructors fix opcodes 21 and 23, and
 * every other opcode comes through the generic constructor. Only case 0 does its own work: it
 * gathers parameters from a set of contributors into the caller's map.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.core.config.models.AdConfig;
import com.ironsource.Ae;
import com.ironsource.U9;
import com.ironsource.f3$a;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.zb;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;
import com.unity3d.mediation.rewarded.LevelPlayReward;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

public final class DispatchRunnable8 implements Runnable {
    /**
     * Untyped slots whose real types depend on opcode. Only the casts in run check them, so a
     * mismatch shows up as a ClassCastException when the task runs, not when it is built.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int opcode;

    public DispatchRunnable8(Context ctx, LevelPlayInitRequest req, LevelPlayInitListener listener) {
        // The field order differs from the argument order: first holds the request, second the
        // listener and third the context, and case 23 puts them back as context, request,
        // listener.
        this.opcode = 23;
        this.first = req;
        this.second = listener;
        this.third = ctx;
    }

    public DispatchRunnable8(com.ironsource.sdk.controller.v v, Context ctx, CountDownLatch latch) {
        // first holds v, second the latch and third the context; case 21 passes them as v,
        // context, latch.
        this.opcode = 21;
        this.first = v;
        this.second = latch;
        this.third = ctx;
    }

    public DispatchRunnable8(Object a, Object b, Object c, int opcode) {
        // The caller must pair the opcode with objects of the types its case casts to; an opcode
        // outside 0 to 23 falls to the default branch.
        this.opcode = opcode;
        this.first = a;
        this.second = b;
        this.third = c;
    }

    public final void run() {
        switch (this.opcode) {
            case 0: {
                ads_mobile_sdk.el3 el = (ads_mobile_sdk.el3) this.first;
                HashMap map = (HashMap) this.second;
                Context context = (Context) this.third;
                ads_mobile_sdk.cr3 collector = el.g_2;
                HashMap merged = new HashMap<>();
                // Each contributor in the collector's set adds its entries to a fresh map, so all
                // contributions are gathered before the caller's map is touched.
                for (ParamContributor contributor : (Set<ParamContributor>) collector.a) {
                    contributor.contribute(merged);
                }
                // The merged entries are copied in before el.a_5 is called with the map, and "f"
                // and "ctx" are added only after that call, so the call sees the contributed
                // entries but not those two.
                map.putAll(merged);
                el.a_5(map);
                // These two puts replace any "f" or "ctx" entry that a contributor supplied.
                map.put("f", "q");
                map.put("ctx", context);
                return;
            }
            case 1:
                f3$a.h((com.ironsource.f3) this.first, (View) this.second, (View) this.third);
                return;
            case 2:
                com.ironsource.fb.f((com.ironsource.fb) this.first, (LevelPlayReward) this.second, (LevelPlayAdInfo) this.third);
                return;
            case 3:
                com.ironsource.fb.n((com.ironsource.fb) this.first, (LevelPlayAdError) this.second, (LevelPlayAdInfo) this.third);
                return;
            case 4:
                com.ironsource.fb.q((com.ironsource.gd) this.first, (LevelPlayReward) this.second, (String) this.third);
                return;
            case 5:
                com.ironsource.fb.i((Activity) this.first, (com.ironsource.fb) this.second, (String) this.third);
                return;
            case 6:
                com.inmobi.media.ha0.a((com.inmobi.media.ka0) this.first, (ImageView) this.second, (PairHolder) this.third);
                return;
            case 7:
                com.vungle.ads.internal.downloader.i.a((com.vungle.ads.internal.downloader.i) this.first, (com.vungle.ads.internal.downloader.l) this.second, (com.vungle.ads.internal.downloader.e) this.third);
                return;
            case 8:
                com.ironsource.j3.c((com.ironsource.j3) this.first, (U9) this.second, (com.ironsource.n8) this.third);
                return;
            case 9:
                com.vungle.ads.internal.load.k.a((com.vungle.ads.internal.load.l) this.first, (com.vungle.ads.internal.model.j3) this.second, (com.vungle.ads.internal.network.o) this.third);
                return;
            case 10:
                com.inmobi.media.lo.a((com.inmobi.media.lo) this.first, (com.inmobi.media.m3) this.second, (Context) this.third);
                return;
            case 11:
                com.ironsource.p6.N((Throwable) this.first, (ConsentState) this.second, (com.ironsource.p6) this.third);
                return;
            case 12:
                com.ironsource.pc.P((com.ironsource.pc) this.first, (AdapterNativeAdData) this.second, (AdapterNativeAdViewBinder) this.third);
                return;
            case 13:
                com.inmobi.media.pf0.a((com.inmobi.media.r3) this.first, (com.inmobi.media.pf0) this.second, (InMobiAdRequestStatus) this.third);
                return;
            case 14:
                com.inmobi.media.pf0.a((com.inmobi.media.pf0) this.first, (com.inmobi.media.n70) this.second, (Map) this.third);
                return;
            case 15:
                com.inmobi.media.pm0.a((AdConfig.WebAssetCacheConfig) this.first, (com.inmobi.media.pm0) this.second, (Context) this.third);
                return;
            case 16:
                com.vungle.ads.internal.util.q.a((String) this.first, (com.vungle.ads.internal.util.t) this.second, (ActionFunction) this.third);
                return;
            case 17:
                com.ironsource.q2.b((com.ironsource.q2) this.first, (ImpressionDataListener) this.second, (com.ironsource.f9) this.third);
                return;
            case 18:
                com.inmobi.media.r3.a((com.inmobi.media.r3) this.first, (com.inmobi.media.d70) this.second, (String) this.third);
                return;
            case 19:
                com.inmobi.media.r3.a((com.inmobi.media.r3) this.first, (ValueSupplier) this.second, (ActionFunction) this.third);
                return;
            case 20:
                com.inmobi.media.u9.a((com.inmobi.media.u9) this.first, (ViewGroup) this.second, (com.inmobi.media.in0) this.third);
                return;
            case 21:
                // Arguments come out as first, third, second, because the target takes the context
                // before the latch.
                com.ironsource.sdk.controller.v.b((com.ironsource.sdk.controller.v) this.first, (Context) this.third, (CountDownLatch) this.second);
                return;
            case 22:
                com.ironsource.zb.e((Ae) this.first, (LevelPlayInitListener) this.second, (Ae) this.third);
                return;
            case 23:
                // Reorders the slots to context, request, listener, undoing the field order set by
                // the LevelPlay constructor.
                com.ironsource.zb.i((Context) this.third, (LevelPlayInitRequest) this.first, (LevelPlayInitListener) this.second);
                return;
            default:
                // Reached for any opcode other than 0 to 23; first must then be the init listener,
                // second an o5 and third an Ae.
                zb.a.b((LevelPlayInitListener) this.first, (com.ironsource.o5) this.second, (Ae) this.third);
        }
    }
}
