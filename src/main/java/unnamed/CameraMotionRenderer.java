/*
 * Reads camera-motion samples from the source stream and passes them to a MotionListener that
 * handleMessage sets. Only the application/x-camera-motion MIME type is reported as supported.
 * render keeps pulling samples until the stream ends, no sample is read, or it is 100 ms ahead of
 * playback. lastTimeUs holds the time of the last sample read and is reset on a seek. The listener
 * is told to reset on disable and on position reset, and isReady is always true.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class CameraMotionRenderer extends FormatSupportUtil {
   public final DecoderInputBuffer buffer = new DecoderInputBuffer(1);
   public MotionListener listener;
   public long lastTimeUs;
   public final ByteBuffer2 parsableBuffer = new ByteBuffer2();

   public CameraMotionRenderer() {
      super(6);
   }

   @Override
   public final int supportsFormat(VideoFormat format) {
      int support;
      if ("application/x-camera-motion".equals(format.mimeType)) {
         support = FormatSupportUtil.capabilities(4, 0, 0, 0);
      } else {
         support = FormatSupportUtil.capabilities(0, 0, 0, 0);
      }

      return support;
   }

   @Override
   public final void handleMessage(int messageType, Object message) {
      // Message type 8 sets the listener; every other type is ignored.
      if (messageType == 8) {
         this.listener = (MotionListener)message;
      }

   }

   @Override
   public final String getName() {
      return "CameraMotionRenderer";
   }

   @Override
   public final boolean isEnded() {
      return this.hasReadStreamToEnd();
   }

   @Override
   public final boolean isReady() {
      return true;
   }

   @Override
   public final void onDisabled() {
      MotionListener listener = this.listener;
      if (listener != null) {
         listener.onMotionReset();
      }

   }

   @Override
   public final void onPositionReset(long positionUs, boolean joining, boolean sampleStreamReset) {
      // Long.MIN_VALUE puts lastTimeUs below any position, so the next render starts reading again
      // at once.
      this.lastTimeUs = Long.MIN_VALUE;
      MotionListener listener = this.listener;
      if (listener != null) {
         listener.onMotionReset();
      }

   }

   @Override
   public final void render(long positionUs, long elapsedRealtimeUs) {
      while(!this.hasReadStreamToEnd()) {
         long lastTimeUs = this.lastTimeUs;
         // Reads ahead by at most 100000 µs. With positionUs 2000000, reading stops once
         // lastTimeUs reaches 2100000.
         if (lastTimeUs >= 100000L + positionUs) {
            break;
         }

         DecoderInputBuffer buffer = this.buffer;
         buffer.clear();
         ImageCropDialog formatHolder = this.formatHolder;
         formatHolder.clear();
         // Stops when readSource returns anything other than -4, or when the buffer has flag 4
         // set.
         if (this.readSource(formatHolder, buffer, 0) != -4 || buffer.hasFlag(4)) {
            break;
         }

         boolean decodeOnly;
         // Samples earlier than the last reset position still advance lastTimeUs but are not
         // delivered to the listener.
         if (buffer.timeUs < this.lastResetPositionUs) {
            decodeOnly = true;
         } else {
            decodeOnly = false;
         }

         this.lastTimeUs = buffer.timeUs;
         if (this.listener != null && !decodeOnly) {
            buffer.flip();
            ByteBuffer data = buffer.data;
            String defaultValue = StringTable.defaultValue;
            float[] rotation;
            // Only a 16-byte payload is parsed: 4 bytes past the array offset are skipped, then
            // three ints are read as float bits. Any other size gives no rotation.
            if (data.remaining() != 16) {
               rotation = null;
            } else {
               byte[] bytes = data.array();
               int limit = data.limit();
               ByteBuffer2 scratch = this.parsableBuffer;
               scratch.reset(limit, bytes);
               scratch.setPosition(data.arrayOffset() + 4);
               float[] values = new float[3];

               for(int i = 0; i < 3; ++i) {
                  int bits = scratch.readInt();
                  values[i] = Float.intBitsToFloat(bits);
               }

               rotation = values;
            }

            if (rotation != null) {
               this.listener.onMotion();
            }
         }
      }

   }
}
