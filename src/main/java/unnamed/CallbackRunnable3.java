/*
 * Packs an int opcode with two objects so that one Runnable type can carry many different deferred
 * callbacks. run() switches on the opcode, casts target and argument to the types that case
 * expects, and passes them to a single static method. The opcode is fixed at construction and
 * decides both which method is called and how the two fields are read, so whoever creates an
 * instance must pair each opcode with objects of matching types.
 */
package unnamed;

import android.content.Context;
import android.view.WindowInsets;
import android.widget.RelativeLayout;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.ironsource.U9;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.ironsourceads.banner.BannerAdView;
import com.unity3d.ironsourceads.rewarded.RewardedAd;
import com.unity3d.mediation.LevelPlayAdError;

import java.util.Map;

public final class CallbackRunnable3 implements Runnable {
  /**
   * Selects the branch in run(). Values 0 to 28 have their own case, and every other value takes
   * the default branch.
   */
  public final int opcode;
  public final Object target;
  public final Object argument;

  /**
   * Stores target and argument exactly as given, with no check that they fit the opcode. A
   * mismatch shows up only as a ClassCastException when run() executes, not here.
   */
  public CallbackRunnable3(int i, Object obj, Object obj2) {
    this.opcode = i;
    this.target = obj;
    this.argument = obj2;
  }

  /**
   * Shortcut for opcode 11. The error goes into argument and the l3 object into target, which is
   * the layout case 11 reads back.
   */
  public CallbackRunnable3(IronSourceError ironSourceError, com.ironsource.l3 l3Target) {
    this.opcode = 11;
    this.argument = ironSourceError;
    this.target = l3Target;
  }

  @Override
  public final void run() {
    switch (this.opcode) {
      case 0:
        com.ironsource.he.h((com.ironsource.he) this.target, (IronSourceError) this.argument);
        return;
      case 1:
        ads_mobile_sdk.i01 owner = (ads_mobile_sdk.i01) this.target;
        PendingWork work = (PendingWork) this.argument;
        // Does not do the work inline: it wraps the owner and the work in a new WorkRunnable and
        // hands it to the owner's executor c, so the work runs whenever and wherever that executor
        // schedules it.
        owner.c.execute(new WorkRunnable(owner, work, 1, 0L, 1));
        return;
      case 2:
        com.ironsource.ic.L((Throwable) this.target, (com.ironsource.ic) this.argument);
        return;
      case 3:
        com.inmobi.media.ie.b((WindowInsets) this.target, (Context) this.argument);
        return;
      case 4:
        com.inmobi.media.ie.a((Integer) this.target, (Context) this.argument);
        return;
      case 5:
        com.inmobi.media.ie.a((Map) this.target, (Context) this.argument);
        return;
      case 6:
        com.ironsource.j3.b((com.ironsource.j3) this.target, (IronSourceError) this.argument);
        return;
      case 7:
        com.ironsource.je.c((com.ironsource.je) this.target, (IronSourceError) this.argument);
        return;
      case 8:
        com.ironsource.je.b((com.ironsource.je) this.target, (U9) this.argument);
        return;
      case 9:
        com.vungle.ads.internal.load.k.a((com.vungle.ads.internal.load.l) this.target, (Throwable) this.argument);
        return;
      case 10:
        com.ironsource.kg.b((com.ironsource.kg) this.target, (String) this.argument);
        return;
      case 11:
        // Here argument holds the error and target holds the l3 object, whereas case 12 below
        // reverses this and puts the l3 object in argument.
        com.ironsource.l3.b((IronSourceError) this.argument, (com.ironsource.l3) this.target);
        return;
      case 12:
        com.ironsource.l3.c((BannerAdView) this.target, (com.ironsource.l3) this.argument);
        return;
      case 13:
        com.inmobi.media.l6.a((com.inmobi.media.l6) this.target, (RelativeLayout) this.argument);
        return;
      case 14:
        com.ironsource.le.c((RewardedAd) this.target, (com.ironsource.le) this.argument);
        return;
      case 15:
        com.ironsource.le.b((com.ironsource.le) this.target, (IronSourceError) this.argument);
        return;
      case 16:
        com.inmobi.media.lt.a((com.inmobi.media.b8) this.target, (com.inmobi.media.lt) this.argument);
        return;
      case 17:
        com.ironsource.p6.M((Throwable) this.target, (com.ironsource.p6) this.argument);
        return;
      case 18:
        com.ironsource.p6.P((com.ironsource.p6) this.target, (Checkable2) this.argument);
        return;
      case 19:
        com.ironsource.pb.j((com.ironsource.pb) this.target, (LevelPlayAdError) this.argument);
        return;
      case 20:
        com.ironsource.pb.k((com.ironsource.pb) this.target, (String) this.argument);
        return;
      case 21:
        com.ironsource.pb.g((com.ironsource.pb) this.target, (com.ironsource.rb) this.argument);
        return;
      case 22:
        com.inmobi.media.pf0.a((com.inmobi.media.pf0) this.target, (String) this.argument);
        return;
      case 23:
        com.inmobi.media.pf0.a((com.inmobi.media.pf0) this.target, (InMobiAdRequestStatus) this.argument);
        return;
      case 24:
        com.inmobi.media.pf0.a((com.inmobi.media.pf0) this.target, (com.inmobi.media.k6) this.argument);
        return;
      case 25:
        com.inmobi.media.pf0.a((com.inmobi.media.pf0) this.target, (com.inmobi.media.se0) this.argument);
        return;
      case 26:
        com.inmobi.media.pf0.a((com.inmobi.media.pf0) this.target, (AdMetaInfo) this.argument);
        return;
      case 27:
        com.inmobi.media.pf0.a((com.inmobi.media.pf0) this.target, (Map) this.argument);
        return;
      case 28:
        com.inmobi.media.r3.a((com.inmobi.media.r3) this.target, (com.inmobi.media.d70) this.argument);
        return;
      // Reached for opcode 29 and for any value no case above covers, so an unexpected opcode
      // still calls r3.a with an se0 cast instead of being ignored.
      default:
        com.inmobi.media.r3.a((com.inmobi.media.r3) this.target, (com.inmobi.media.se0) this.argument);
        return;
    }
  }
}
