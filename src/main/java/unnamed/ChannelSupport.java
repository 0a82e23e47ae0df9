/*
 * Forwards a 3A update for a channel to Update3ARequests.update3A, using the channel's controller
 * as the target. Before forwarding, each optional argument whose bit is set in flags is replaced
 * by null. A closed channel is rejected and nothing is sent.
 */
package unnamed;

import java.util.List;

public interface ChannelSupport {
   static PendingCaptureResult updateChannel(
      ChannelSupport_Sub channel,
      SignalParams sessionConfig,
      AutoFocusSetting rggbChannelVector,
      CorrectionMode colorCorrectionAberrationMode,
      List aberrationMode,
      List afMode,
      List colorCorrectionMode,
      int flags
   ) {
      // Each bit of flags marks an argument that falls back to null
      SignalParams resolvedSessionConfig = (flags & 1) != 0 ? null : sessionConfig;
      AutoFocusSetting resolvedChannelVector = (flags & 2) != 0 ? null : rggbChannelVector;
      CorrectionMode resolvedCorrectionMode = (flags & 4) != 0 ? null : colorCorrectionAberrationMode;
      List resolvedAberrationMode = (flags & 8) != 0 ? null : aberrationMode;
      List resolvedAfMode = (flags & 16) != 0 ? null : afMode;
      List resolvedColorCorrectionMode = (flags & 32) != 0 ? null : colorCorrectionMode;
      // A closed channel never reaches the controller. The failure goes through StateChecks.fail,
      // and null is returned if that call comes back.
      if (channel.closeState.isClosed()) {
         StateChecks.fail("Cannot call update3A on ", channel, " after close.");
         return null;
      } else {
         // The fifth argument is always null here, and the last is a fixed 8.
         return Update3ARequests.update3A(
            channel.controller,
            resolvedSessionConfig,
            resolvedChannelVector,
            resolvedCorrectionMode,
            null,
            resolvedAberrationMode,
            resolvedAfMode,
            resolvedColorCorrectionMode,
            8
         );
      }
   }
}
