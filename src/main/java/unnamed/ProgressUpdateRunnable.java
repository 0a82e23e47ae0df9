/*
 * Progress tick for a video controller. When a player is present and the tick is not paused, it
 * reads the current playback position, takes the larger of that and lastKnownPosition, and stores
 * it through TimerUtil. Whenever a player is present it then calls TimerUtil.notifyProgress. Last,
 * it sends message 100 on the controller's handler with no delay.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.core.vu.hxw.hxw;

public final class ProgressUpdateRunnable implements Runnable {
  public final hxw owner;
  public boolean isPaused;
  public long lastKnownPosition;

  public ProgressUpdateRunnable(hxw videoController) {
    this.owner = videoController;
  }

  @Override
  public final void run() {
    if (TimerUtil.getPlayer(owner) != null) {
      try {
        if (!isPaused) {
          PlayerHolder player = (PlayerHolder) TimerUtil.getPlayer(owner);
          long currentPosition;
          try {
            // If reading the position fails, the error is reported and 0 is used, so the max below
            // falls back to lastKnownPosition.
            currentPosition = player.mediaPlayer.getCurrentPosition();
          } catch (Throwable th) {
            com.bytedance.sdk.openadsdk.uzo.hxw.ez(
                th,
                "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==",
                "euAphwy1beqFTt5cvB2hMV78",
                "XOs5thaue8KOXudSnxi0IVTg",
                244,
                "a88956c8bdd69fb440393a778158e563"
            );
            currentPosition = 0L;
          }
          long maxPosition = Math.max(lastKnownPosition, currentPosition);
          TimerUtil.updatePosition(owner, maxPosition);
        }
        TimerUtil.notifyProgress(owner);
      } catch (Throwable th) {
        com.bytedance.sdk.openadsdk.uzo.hxw.ez(
            th,
            "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==",
            "aN0AkAe1aPeMS85YniayKUv+KIdHk3n0lEvFSbgQsyM=",
            "Sfsj",
            1524,
            "29df65190d02baa7ad1815c091f21a3a"
        );
        th.toString();
      }
    }
    // The message is sent whenever a handler exists, even when no player is attached.
    if (TimerUtil.getHandler(owner) != null) {
      TimerUtil.getHandler(owner).sendEmptyMessageDelayed(100, 0L);
    }
  }

}
