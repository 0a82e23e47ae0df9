package unnamed;

import android.speech.tts.TextToSpeech;

/**
 * The status is ignored, so success and error are treated alike.
 */
public final class TtsInitListener implements TextToSpeech.OnInitListener {
    @Override // android.speech.tts.TextToSpeech.OnInitListener
    public final void onInit(int status) {
        // Nothing needs to happen once the engine is ready.
    }
}
