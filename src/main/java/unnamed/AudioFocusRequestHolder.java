/*
 * Keeps the settings for an audio focus request and adapts them to the running API level. Below 26
 * the listener is wrapped together with the handler, and no platform request is built. From 26 on,
 * the given listener is kept and an AudioFocusRequest is built from the same gain, attributes,
 * listener and handler. Equality and hashing use the gain, the stored listener, the handler and
 * the attributes, but never the built request.
 */
package unnamed;

import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;

import java.util.Objects;

/**
 * A convenient way to create and use <code>AudioFocusRequest</code> in all SDK versions thanks to
 * backwards-compatible features.
 */
public final class AudioFocusRequestHolder {
  /** How the app will use audio focus once granted by AudioManager. */
  public final int focusGain;
  public final Handler handler;
  public final DefaultAudioAttributesHolder audioAttributes;
  public final AudioManager.OnAudioFocusChangeListener listener;
  /** {@code null} if API level &lt; 26 */
  public final Object focusRequest;

  public AudioFocusRequestHolder(
      int focusGain,
      AudioManager.OnAudioFocusChangeListener listener,
      Handler handler,
      DefaultAudioAttributesHolder audioAttributes) {
    this.focusGain = focusGain;
    this.handler = handler;
    this.audioAttributes = audioAttributes;
    int sdkInt = Build.VERSION.SDK_INT;
    // On older levels the handler goes to the wrapper, because no platform request exists to carry
    // it.
    if (sdkInt < 26) {
      this.listener = new AudioFocusListenerWrapper(listener, handler);
    } else {
      this.listener = listener;
    }

    if (sdkInt >= 26) {
      // Ducking pauses are turned off here, and hashCode mixes in the same constant false so the
      // two agree.
      this.focusRequest =
          new AudioFocusRequest.Builder(focusGain)
              .setAudioAttributes(audioAttributes.getAudioAttributes())
              .setWillPauseWhenDucked(false)
              .setOnAudioFocusChangeListener(listener, handler)
              .build();
    } else {
      focusRequest = null;
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AudioFocusRequestHolder)) {
      return false;
    }
    AudioFocusRequestHolder that = (AudioFocusRequestHolder) o;
    // On API 26 and above, listener is the caller's object; below 26 it is the wrapper, so
    // equality there depends on how the wrapper compares.
    return focusGain == that.focusGain
        && Objects.equals(listener, that.listener)
        && Objects.equals(handler, that.handler)
        && Objects.equals(audioAttributes, that.audioAttributes);
  }

  @Override
  public int hashCode() {
    return Objects.hash(focusGain, listener, handler, audioAttributes, /* willPauseWhenDucked= */ false);
  }
}
