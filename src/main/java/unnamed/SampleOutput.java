/*
 * Receiver for a media track's format, sample bytes and per-sample metadata.
 */
package unnamed;

public interface SampleOutput {
   void format(TextRecord format);

   int readSample(ExtractorInput input, int length, boolean allowEndOfInput);

   /**
    * The default forwards to readSample with the same arguments.
    */
   default int readFromInput(ExtractorInput input, int length, boolean allowEndOfInput) {
      return readSample(input, length, allowEndOfInput);
   }

   void sampleData(ByteBuffer2 data, int length, int mode);

   void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData);

   /**
    * Calls sampleData with mode 0 and its arguments swapped.
    */
   default void appendData(int length, ByteBuffer2 data) {
      this.sampleData(data, length, 0);
   }

   /**
    * Duration changes are ignored unless a subclass overrides this.
    */
   default void sourceDurationChanged(long durationUs) {
   }
}
