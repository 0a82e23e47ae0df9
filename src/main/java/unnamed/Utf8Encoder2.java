package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.AccessController;

public abstract class Utf8Encoder2 {

  public static final int DEFAULT_FLAGS = 0;

  static {
    // runs a privileged action; its result is not kept
    try {
      // If the privileged action throws, formatting "%n" is attempted and any failure there is
      // ignored.
      String prop = (String) AccessController.doPrivileged(new PrivilegedStringAction(1));
    } catch (Exception e) {
      try {
        String.format("%n");
      } catch (Exception ignored) {
      }
    }
  }

  /**
   * Encodes a series of UTF-16 characters into UTF-8, to the output stream.
   */
  public static void encodeUtf8(char[] input, ByteArrayOutputStream out) throws IOException {
    for (int i = 0; i < input.length; i++) {
      char c = input[i];
      if (c < 0x80) {
        // One byte (0xxx xxxx)
        out.write(c);
      } else if (c < 0x800) {
        // Two bytes (110x xxxx 10xx xxxx)
        out.write((0xC0 | (c >> 6)));
        // Example: 'é' (0xE9) gives 0xC3 0xA9.
        out.write((0x80 | (c & 0x3F)));
      } else if (c < Character.MIN_SURROGATE || Character.MAX_SURROGATE < c) {
        // Three bytes (1110 xxxx 10xx xxxx 10xx xxxx)
        // Maximum single-char code point is 0xFFFF, 16 bits.

        out.write(0xE0 | (c >> 12));
        out.write(0x80 | ((c >> 6) & 0x3F));
        out.write(0x80 | (c & 0x3F));
      } else {
        // Four bytes (1111 xxxx 10xx xxxx 10xx xxxx 10xx xxxx)
        // Minimum code point represented by a surrogate pair is 0x10000,
        // 17 bits, four UTF-8 bytes
        i++;
        if (i >= input.length) {
          CoroutineErrors.failInvalid("invalid UTF-16 codepoint");
          return;
        }
        char low = input[i];
        // A lone low surrogate also lands here and is rejected, as is a second char that is not
        // a low surrogate.
        if (c > Character.MAX_HIGH_SURROGATE || !Character.isLowSurrogate(low)) {
          CoroutineErrors.failInvalid("invalid UTF-16 codepoint");
          return;
        }
        // Example: 0xD83D 0xDE00 gives 0x1F600, written as F0 9F 98 80.
        int codePoint = (((c & 0x3FF) << 10) | (low & 0x3FF)) + 0x10000;

        out.write((0xF0 | (codePoint >> 18)));
        out.write((0x80 | ((codePoint >> 12) & 0x3F)));
        out.write((0x80 | ((codePoint >> 6) & 0x3F)));
        out.write((0x80 | (codePoint & 0x3F)));
      }
    }
  }
}
