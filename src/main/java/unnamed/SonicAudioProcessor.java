/*
 * Audio stage that changes speed, pitch and sample rate by passing PCM in encoding 2 or 4 through
 * a TimeStretcher. f records the input and output formats and flags a pending init. flush then
 * builds a new stretcher or clears the existing one. e feeds input bytes, g pads with silence and
 * drains at end of stream, d hands out processed bytes, and c reports when all output has been
 * drained. h converts durations from the byte counters once enough output exists.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor;

import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class SonicAudioProcessor implements AudioStage
{
    public int requestedSampleRate;
    public AudioFormatSpec pendingOutputAudioFormat;
    public float pitch;
    public boolean inputEnded;
    public AudioFormatSpec pendingInputAudioFormat;
    public ByteBuffer outputBuffer;
    public float speed;
    public TimeStretcher sonic;
    public ByteBuffer inputBuffer;
    public boolean pendingSonicInit;
    public AudioFormatSpec inputAudioFormat;
    public long inputBytes;
    public AudioFormatSpec outputAudioFormat;
    public long outputBytes;
    
    @Override
    public final boolean b() {
        // Active only when an output format is set (sample rate not -1) and something changes:
        // speed or pitch is at least 0.0001 away from 1, or the output rate differs from the input
        // rate. For example, speed 1.00005 with matching rates leaves the stage inactive.
        final boolean b = this.outputAudioFormat.sampleRate != -1 && (!(Math.abs(this.speed - 1.0f) < 1.0E-4f) || !(Math.abs(this.pitch - 1.0f) < 1.0E-4f) || this.outputAudioFormat.sampleRate != this.inputAudioFormat.sampleRate);
        return b;
    }
    
    @Override
    public final boolean c() {
        // Ended means g has run and no frames remain in the stretcher's output; with no stretcher,
        // the stage ends as soon as input ends.
        if (this.inputEnded) {
            final TimeStretcher sonic = this.sonic;
            if (sonic != null) {
                ig5.y(sonic.outputFrameCount >= 0);
                final int pendingSamples = sonic.outputFrameCount * sonic.channelCount;
                if (sonic.samples.bytesPerSample() * pendingSamples != 0) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
    
    @Override
    public final ByteBuffer d() {
        final TimeStretcher sonic = this.sonic;
        if (sonic != null) {
            final SampleBuffer samples = sonic.samples;
            final int channelCount = sonic.channelCount;
            ig5.y(sonic.outputFrameCount >= 0);
            final int pendingSamples = sonic.outputFrameCount * channelCount;
            final int pendingOutputBytes = samples.bytesPerSample() * pendingSamples;
            if (pendingOutputBytes > 0) {
                // The direct buffer named inputBuffer doubles as output storage: it is reallocated
                // in native byte order only when too small, otherwise it is cleared and reused.
                if (this.inputBuffer.capacity() < pendingOutputBytes) {
                    this.inputBuffer = ByteBuffer.allocateDirect(pendingOutputBytes).order(ByteOrder.nativeOrder());
                }
                else {
                    this.inputBuffer.clear();
                }
                final ByteBuffer target = this.inputBuffer;
                ig5.y(sonic.outputFrameCount >= 0);
                // Frames copied are capped by buffer room and by the frames available; because the
                // buffer holds at least pendingOutputBytes, every pending frame fits.
                final int frames = Math.min(target.remaining() / (samples.bytesPerSample() * channelCount), sonic.outputFrameCount);
                samples.read(frames, target);
                sonic.outputFrameCount -= frames;
                // Moves any unread samples to the front of the array so the next read starts at
                // index 0; with 2 channels and all 10 pending frames read, the copy length is 0.
                System.arraycopy(samples.data(), frames * channelCount, samples.data(), 0, sonic.outputFrameCount * channelCount);
                this.inputBuffer.flip();
                // The output counter grows by the full pending byte count, which h later uses for
                // its ratio.
                this.outputBytes += pendingOutputBytes;
                this.outputBuffer = this.inputBuffer;
            }
        }
        final ByteBuffer outputBuffer = this.outputBuffer;
        // The buffer is handed over only once: the field resets to the empty buffer, so a second
        // call with no new output returns empty.
        this.outputBuffer = AudioStage.EMPTY_BUFFER;
        return outputBuffer;
    }
    
    @Override
    public final void e(final ByteBuffer byteBuffer) {
        // Empty input is ignored; otherwise sonic must exist, and getClass throws
        // NullPointerException if flush has not created it.
        if (!byteBuffer.hasRemaining()) {
            return;
        }
        final TimeStretcher sonic = this.sonic;
        sonic.getClass();
        final int remaining = byteBuffer.remaining();
        this.inputBytes += remaining;
        final int remainingBytes = byteBuffer.remaining();
        final int channelCount = sonic.channelCount;
        final SampleBuffer samples = sonic.samples;
        // Whole frames come from the byte count: if bytesPerSample is 2, then 400 bytes over 2
        // channels gives 100 frames. All bytes are written before processInput runs on them.
        final int frames = remainingBytes / (samples.bytesPerSample() * channelCount);
        samples.ensureCapacity(frames);
        samples.write(remainingBytes, byteBuffer);
        sonic.inputFrameCount += frames;
        sonic.processInput();
    }
    
    @Override
    public final AudioFormatSpec f(final AudioFormatSpec inputAudioFormat) throws AudioProcessor.UnhandledAudioFormatException {
        // Any encoding other than 2 or 4 is rejected with UnhandledAudioFormatException.
        if (inputAudioFormat.encoding != 2) {
            int n;
            if (inputAudioFormat.encoding != 4) {
                n = 0;
            }
            else {
                n = 1;
            }
            if (n == 0) {
                throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
            }
        }
        final int requestedSampleRate = this.requestedSampleRate;
        int sampleRate;
        // -1 means no rate was requested, so the input rate passes through; the output keeps the
        // input channel count and encoding.
        if (requestedSampleRate == -1) {
            sampleRate = inputAudioFormat.sampleRate;
        }
        else {
            sampleRate = requestedSampleRate;
        }
        this.inputAudioFormat = inputAudioFormat;
        final int encoding = inputAudioFormat.encoding;
        final AudioFormatSpec outputAudioFormat = new AudioFormatSpec(sampleRate, inputAudioFormat.channelCount, encoding);
        this.outputAudioFormat = outputAudioFormat;
        // The new formats take effect only at the next flush, which builds the stretcher.
        this.pendingSonicInit = true;
        return outputAudioFormat;
    }
    
    @Override
    public final void flush() {
        // When active, the configured formats become the pending ones that h reads, and the
        // stretcher is either rebuilt with the current speed and pitch or has its counters and
        // samples reset. In every case pending output, byte counts and the end flag are cleared.
        if (this.b()) {
            this.pendingInputAudioFormat = this.inputAudioFormat;
            this.pendingOutputAudioFormat = this.outputAudioFormat;
            if (this.pendingSonicInit) {
                this.sonic = new TimeStretcher(this.pendingInputAudioFormat.sampleRate, this.pendingInputAudioFormat.channelCount, this.speed, this.pitch, this.pendingOutputAudioFormat.sampleRate, this.pendingInputAudioFormat.encoding == 4);
            }
            else {
                final TimeStretcher sonic = this.sonic;
                if (sonic != null) {
                    sonic.inputFrameCount = 0;
                    sonic.outputFrameCount = 0;
                    sonic.pitchFrameCount = 0;
                    sonic.remainingCopyFrames = 0;
                    sonic.previousPeriod = 0;
                    sonic.processedInputFrames = 0;
                    sonic.minDifference = 0;
                    sonic.accumulatedRatio = 0.0;
                    sonic.samples.flush();
                }
            }
        }
        this.outputBuffer = AudioStage.EMPTY_BUFFER;
        this.inputBytes = 0L;
        this.outputBytes = 0L;
        this.inputEnded = false;
    }
    
    @Override
    public final void g() {
        final TimeStretcher sonic = this.sonic;
        if (sonic != null) {
            final int inputFrames = sonic.inputFrameCount;
            final float speed = sonic.speed;
            final float pitch = sonic.pitch;
            final double rateScale = sonic.rate * pitch;
            final int processedFrames = sonic.processedInputFrames;
            // Expected output is the existing output plus the unprocessed input divided by
            // speed/pitch, the processed frames, the carry and the pitch frames, all divided by
            // rate times pitch and rounded. For example, 1000 fresh frames at speed 2 with pitch
            // and rate 1 give 500.
            final int expectedOutputFrames = sonic.outputFrameCount + (int) (((double) (inputFrames - processedFrames) / (speed / pitch) + processedFrames + sonic.accumulatedRatio + sonic.pitchFrameCount) / rateScale + 0.5);
            sonic.accumulatedRatio = 0.0;
            final SampleBuffer samples = sonic.samples;
            // Appends twice paddingFrameCount silent frames after the real input, so processInput
            // can push the last real frames through.
            final int silenceFrames = sonic.paddingFrameCount * 2;
            samples.ensureCapacity(silenceFrames + inputFrames);
            samples.fillSilence(inputFrames * sonic.channelCount, silenceFrames);
            sonic.inputFrameCount = silenceFrames + sonic.inputFrameCount;
            sonic.processInput();
            // Output is only trimmed, never extended, so the silent padding cannot lengthen the
            // audio; a negative expectation clamps to 0.
            if (sonic.outputFrameCount > expectedOutputFrames) {
                sonic.outputFrameCount = Math.max(expectedOutputFrames, 0);
            }
            // Input counters are cleared after draining so a later call does not process these
            // frames again.
            sonic.inputFrameCount = 0;
            sonic.processedInputFrames = 0;
            sonic.pitchFrameCount = 0;
        }
        this.inputEnded = true;
    }
    
    @Override
    public final long h(final long n) {
        // Below 1024 output bytes the estimate is n divided by speed, for example 1000 at speed 2
        // gives 500. After that, scaleValue is given outputBytes and the input bytes actually
        // consumed, meaning inputBytes minus bytes still queued in the stretcher. Both are
        // weighted by the input and output rates when those differ, and the result is rounded
        // down.
        if (this.outputBytes >= 1024L) {
            final long inputBytes = this.inputBytes;
            final TimeStretcher sonic = this.sonic;
            sonic.getClass();
            final int pendingSamples = sonic.inputFrameCount * sonic.channelCount;
            final long n2 = inputBytes - sonic.samples.bytesPerSample() * pendingSamples;
            final int a = this.pendingOutputAudioFormat.sampleRate;
            final int a2 = this.pendingInputAudioFormat.sampleRate;
            final long outputBytes = this.outputBytes;
            RoundingMode roundingMode = RoundingMode.DOWN;
            if (a == a2) {
                return StringTable.scaleValue(n, outputBytes, n2, roundingMode);
            }
            return StringTable.scaleValue(n, outputBytes * a2, n2 * a, roundingMode);
        }
        else {
            return (long)((double) n / this.speed);
        }
    }
    
    @Override
    public final void reset() {
        // Returns every field to the unconfigured state; f and then flush must run again before e
        // can accept input, since sonic is null.
        this.speed = 1.0f;
        this.pitch = 1.0f;
        final AudioFormatSpec e = AudioFormatSpec.UNSET;
        this.inputAudioFormat = e;
        this.pendingInputAudioFormat = e;
        this.pendingOutputAudioFormat = e;
        this.outputBuffer = AudioStage.EMPTY_BUFFER;
        this.inputBuffer = AudioStage.EMPTY_BUFFER;
        this.outputAudioFormat = e;
        this.requestedSampleRate = -1;
        this.pendingSonicInit = false;
        this.sonic = null;
        this.inputBytes = 0L;
        this.outputBytes = 0L;
        this.inputEnded = false;
    }
}
