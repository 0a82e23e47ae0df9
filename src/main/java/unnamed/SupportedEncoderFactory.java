/*
 * Creates encoders that share one output buffer and transport runtime, but only for encodings in
 * the set given at construction.
 */
package unnamed;

import java.util.Set;

public final class SupportedEncoderFactory implements EncoderFactory {
   public final OutputBuffer buffer;
   public final Set supportedEncodings;
   public final TransportRuntime config;

   public SupportedEncoderFactory(Set supportedEncodings, OutputBuffer buffer, TransportRuntime config) {
      this.supportedEncodings = supportedEncodings;
      this.buffer = buffer;
      this.config = config;
   }

   public final Encoder createEncoder(String charSetId, Encoding inputEncoding, EncodingOptions options) {
      if (this.supportedEncodings.contains(inputEncoding)) {
         return new Encoder(this.buffer, charSetId, inputEncoding, options, this.config);
      } else {
         // An unsupported encoding is reported through Logger2.fail, and if that call returns, the
         // caller gets null and must handle it.
         Logger2.fail("%s is not supported byt this factory. Supported encodings are: %s.", new Object[]{inputEncoding, this.supportedEncodings});

         return null;
      }
   }
}
