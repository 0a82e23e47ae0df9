/*
 * Reports how far an AudioTrack has played. a() reads the track's 32-bit head position at most
 * once every 5 ms and extends it to 64 bits by counting wrap-arounds. b() turns the result into
 * microseconds, either from frames or from a system time plus k scaled by the speed i. When u
 * holds a stop time rather than the unset sentinel, c() estimates frames from the time since u,
 * and both a() and b() cap their results at x. d() reports once when the position reaches the
 * pending point j.
 */
package unnamed;

import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;

import java.lang.reflect.Method;
import java.math.RoundingMode;

public final class AudioTrackPositionTracker {
  public long k;
  public long l;
  public long p;
  public int s;
  public int t;
  public long w;
  public long x;
  public final LockedSet a;
  public final Clock b;
  public final AudioTrack d;
  public Method m;
  public final long[] c;
  public long z;
  public long y;
  public final PollingTimestamp h;
  public final int e;
  public final boolean g;
  public final long f;
  public long q;
  public long r;
  public boolean A;
  public long B;
  public long u;
  public long v;
  public long o;
  public long n;
  public float i;
  public long j;

  public AudioTrackPositionTracker(LockedSet listener, Clock clock, AudioTrack audioTrack, int encoding, int pcmFrameSize, int bufferSize) {
    this.a = listener;
    this.b = clock;
    this.d = audioTrack;
    try {
      m = AudioTrack.class.getMethod("getLatency", (Class<?>[]) null);
    } catch (NoSuchMethodException e) {
      // The method is not available on every platform version.
    }
    // Ten slots, not read by the methods below.
    c = new long[10];
    z = -9223372036854775807L;
    y = -9223372036854775807L;
    h = new PollingTimestamp(audioTrack, listener);
    this.e = audioTrack.getSampleRate();
    // Only linear PCM gets a buffer duration; other encodings store the unset sentinel. For
    // example, 19200 bytes at 4 bytes per frame gives 4800 frames to convert at the track's sample
    // rate.
    f = (g = MathUtil.isLinearPcm(encoding)) ? MathUtil.framesToDurationUs(this.e, bufferSize / pcmFrameSize) : -9223372036854775807L;

    q = 0L;
    r = 0L;
    A = false;
    B = 0L;
    u = -9223372036854775807L;
    v = -9223372036854775807L;
    o = 0L;
    n = 0L;
    this.i = 1.0F;
    j = -9223372036854775807L;
  }

  /**
   * Returns the playback head position in frames, extended beyond the 32-bit value of the audio
   * track.
   */
  public final long a() {
    if (u != -9223372036854775807L) {
      // Stopped: estimate the head position from the time passed since stopping.
      long estimatedFrames = c();

      // The time-based estimate can run past x, so it is capped there.
      return Math.min(x, estimatedFrames);
    }
    long currentTimeMs = SystemClock.elapsedRealtime();
    // Within 5 ms of the last read p, the cached q is reused without asking the track again.
    if (currentTimeMs - p >= 5L) {
      AudioTrack audioTrack = d;
      int state = audioTrack.getPlayState();
      headUpdate: {
        // 1: stopped
        if (state != 1) {
          // The mask reads the signed int as unsigned, so -1 becomes 4294967295 rather than a
          // negative count.
          long rawPlaybackHeadPosition = audioTrack.getPlaybackHeadPosition() & 0xffffffffL;
          if (Build.VERSION.SDK_INT <= 29) {
            // 3: playing
            if (rawPlaybackHeadPosition == 0L && q > 0L && state == 3) {
              // The head reads zero while playing; keep the previous position.
              if (v == -9223372036854775807L) {
                v = currentTimeMs;
              }
              break headUpdate;
            }
            v = -9223372036854775807L;
          }
          // A new reading smaller than the last one means the counter wrapped. When A is set, the
          // old value is added to the offset B instead of counting a wrap.
          long previousPlaybackHead = q;
          if (previousPlaybackHead > rawPlaybackHeadPosition) {
            // The value must have wrapped around.
            if (A) {
              B += previousPlaybackHead;
              A = false;
            } else {
              r += 1L;
            }
          }
          q = rawPlaybackHeadPosition;
        }
      }
      p = currentTimeMs;
    }

    // Each wrap adds 2^32 frames. For example, q=100, r=1 and B=0 give 4294967396.
    return q + B + (r << 32);
  }

  public final long b(long systemTimeUs) {

    int mode = t;
    int sampleRate = this.e;
    long currentPositionUs;
    // Mode 0 derives the position from frames. Other modes derive it from the given system time.
    if (mode == 0) {
      if (u != -9223372036854775807L) {
        currentPositionUs = MathUtil.framesToDurationUs(sampleRate, c());
      } else {
        currentPositionUs = MathUtil.framesToDurationUs(sampleRate, a());
      }
    } else {
      long diff = systemTimeUs + k;
      currentPositionUs = MathUtil.mediaDurationForPlayout(diff, i);
    }
    // Subtracting n can go below zero, so the result is clamped at 0.
    long positionUs = Math.max(0L, currentPositionUs - n);

    if (u != -9223372036854775807L) {
      long translatedStopPositionUs = MathUtil.framesToDurationUs(sampleRate, x);
      return Math.min(translatedStopPositionUs, positionUs);
    }

    return positionUs;
  }

  /** Estimates the frames played since stopping, based on the elapsed time. */
  public final long c() {
    // 2: paused
    if (d.getPlayState() == 2) {
      // While paused the estimate stays at w and does not grow with time.
      return w;
    }
    long elapsedTimeUs = MathUtil.msToUs(SystemClock.elapsedRealtime()) - u;
    // The elapsed microseconds are first adjusted for speed i and then scaled by the sample rate
    // over 1000000, rounding up.
    long elapsedFrames = MathUtil.scaleLargeValue(MathUtil.mediaDurationForPlayout(elapsedTimeUs, i), e, 1000000L, RoundingMode.UP);
    return w + elapsedFrames;
  }

  /** Reports the wall-clock start of playout once the position reaches the pending point. */
  public final void d(long positionUs) {
    long pendingPositionUs = this.j;
    if (pendingPositionUs != -9223372036854775807L && positionUs >= pendingPositionUs) {
      long outputDurationUs = positionUs - pendingPositionUs;
      float playbackSpeed = this.i;
      // At any speed other than 1 the output duration is divided by the speed to get media time.
      long mediaTimeUs = playbackSpeed != 1.0F ? Math.round((double) outputDurationUs / playbackSpeed) : outputDurationUs;
      long startTimeMs = System.currentTimeMillis() - MathUtil.usToMs(mediaTimeUs);
      // Clearing j before the event is sent makes the report fire once per pending point.
      this.j = -9223372036854775807L;
      ((ProcessingHandler) this.a.owner).listeners.sendEvent(-1, new HandlerPostCallback(startTimeMs));
    }
  }
}
