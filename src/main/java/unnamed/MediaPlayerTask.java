package unnamed;

import com.bytedance.sdk.openadsdk.uzo.hxw;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;

/**
 * Runs one player action on the owner, chosen by the action code.
 */
public final class MediaPlayerTask implements Runnable {
    public final TimerUtil owner;
    public final int action;

    public MediaPlayerTask(TimerUtil owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        TimerUtil owner = this.owner;
        switch (this.action) {
            case 0:
                if (TimerUtil.getPlayer(owner) == null) {
                    try {
                        TimerUtil.setPlayer(owner, new PlayerCore());
                    } catch (Throwable e2) {
                        hxw.ez(e2, "", "", "", 261, "");
                        e2.getMessage();
                    }
                    if (TimerUtil.getPlayer(owner) != null) {
                        TimerUtil.getPlayer(owner);
                        TimerUtil.setPlayerId(owner, "0");
                        ((PlayerState2) TimerUtil.getPlayer(owner)).owner = owner;
                        ((PlayerState2) TimerUtil.getPlayer(owner)).timer = owner;
                        ((PlayerState2) TimerUtil.getPlayer(owner)).source = owner;
                        ((PlayerState2) TimerUtil.getPlayer(owner)).target = owner;
                        ((PlayerState2) TimerUtil.getPlayer(owner)).holder = owner;
                        ((PlayerState2) TimerUtil.getPlayer(owner)).host = owner;
                        ((PlayerState2) TimerUtil.getPlayer(owner)).parent = owner;
                        try {
                            ((PlayerCore) TimerUtil.getPlayer(owner)).mediaPlayer.setLooping(false);
                        } catch (Throwable e3) {
                            hxw.ez(e3, "", "", "", 278, "");
                        }
                        TimerUtil.setPrepared(owner, false);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                if (owner.isAvailable() && TimerUtil.getPlayer(owner) != null) {
                    try {
                        ((PlayerCore) TimerUtil.getPlayer(owner)).mediaPlayer.start();
                        Iterator iterator = TimerUtil.getListeners(owner).iterator();
                        while (iterator.hasNext()) {
                            Reference writer = (WeakReference) iterator.next();
                            if (writer != null && writer.get() != null) {
                                ((PrimitiveWriter) writer.get()).writeEnd(owner);
                            }
                        }
                        TimerUtil.setState(owner, 206);
                        return;
                    } catch (Throwable e4) {
                        hxw.ez(e4, "", "", "", 381, "");
                        e4.getMessage();
                        return;
                    }
                }
                return;
            case 2:
                if (TimerUtil.getHandler(owner) != null) {
                    TimerUtil.getHandler(owner).sendEmptyMessage(101);
                    return;
                }
                return;
            case 3:
                if (TimerUtil.getHandler(owner) != null) {
                    TimerUtil.getHandler(owner).sendEmptyMessage(101);
                    return;
                }
                return;
            case 4:
                if (TimerUtil.getHandler(owner) != null) {
                    TimerUtil.getHandler(owner).sendEmptyMessage(104);
                    return;
                }
                return;
            case 5:
                if (TimerUtil.getHandler(owner) != null && TimerUtil.getHandler(owner).getLooper() != null) {
                    try {
                        com.bytedance.sdk.component.rlh.ez.ez.ez().ez(TimerUtil.getHandler(owner));
                        TimerUtil.setLock(owner, (com.bytedance.sdk.component.utils.wq) null);
                        return;
                    } catch (Throwable e5) {
                        hxw.ez(e5, "", "", "", 967, "");
                        return;
                    }
                }
                return;
            default:
                try {
                    ((PlayerCore) TimerUtil.getPlayer(owner)).mediaPlayer.pause();
                    TimerUtil.setState(owner, 207);
                    TimerUtil.setPlaying(owner, false);
                    return;
                } catch (Throwable e6) {
                    hxw.ez(e6, "", "", "", 1194, "");
                    return;
                }
        }
    }
}
