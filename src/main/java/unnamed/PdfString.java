/*
 * Represents a PDF string object: a text value, an encoding name and an optional alternate text.
 * encodeValue converts the value to bytes once and caches them in the inherited bytes field, which
 * encodeAlternate, toDecodedString and writeTo all reuse. writeTo encrypts those bytes when the
 * writer has an encryptor that is not skipping. It then writes them either as a hex string in
 * angle brackets or as an escaped literal, depending on hexWriting. The int constructor sets no
 * fields here, so encoding starts out null.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class PdfString extends PdfObject {

    public String value;

    public String alternateText;

    public String encoding;

    public int encodingPC;

    public int generation;

    public boolean hexWriting;

    public PdfString(String value) {
        super(3);
        alternateText = null;
        encoding = "PDF";
        encodingPC = 0;
        generation = 0;
        hexWriting = false;
        this.value = value;
    }

    public PdfString(String value, String encoding) {
        super(3);
        encodingPC = 0;
        generation = 0;
        this.hexWriting = false;
        this.value = value;
        this.encoding = encoding;
    }

    public PdfString(int type) {
        super(type);
    }

    /**
     * Once bytes is set, later changes to value or encoding are not reflected, because the cached
     * bytes are returned as they are.
     */
    public final byte[] encodeValue() {
        String enc = this.encoding;
        if (this.bytes == null) {
            // "UnicodeBig" text that fits the PDF text encoding is stored with "PDF"
            docEncoding: {
                if (enc != null && enc.equals("UnicodeBig")) {
                    String text = this.value;
                    if (text != null) {
                        int length = text.length();
                        for (int i = 0; i < length; i++) {
                            char ch = text.charAt(i);
                            // A character forces UnicodeBig only if it is non-ASCII, lies in 0x80
                            // to 0xA0 or above 0xFF, and is not in pdfDocChars. For example, é
                            // (0xE9) passes, while a character above 0xFF that is missing from the
                            // set keeps UnicodeBig.
                            if (ch >= '\u0080' && (ch <= '\u00a0' || ch > '\u00ff') && !EncodingUtil.pdfDocChars.contains(ch)) {
                                break docEncoding;
                            }
                        }
                    }
                    this.bytes = EncodingUtil.convertToBytes(this.value, "PDF");
                    return this.bytes;
                }
            }
            // Any encoding other than UnicodeBig, including null, goes straight to convertToBytes.
            this.bytes = EncodingUtil.convertToBytes(this.value, enc);
        }
        return this.bytes;
    }

    public final byte[] encodeAlternate() {
        if (this.alternateText == null) {
            return this.encodeValue();
        } else {
            // The alternate text is converted with a null encoding name and is not cached.
            return EncodingUtil.convertToBytes(this.alternateText, null);
        }
    }

    public final String toDecodedString() {
        String enc = encoding;
        // Only a missing or empty encoding makes this decode the bytes; any named encoding returns
        // the raw value.
        if (enc == null || enc.length() == 0) {
            encodeValue();
            byte[] b = this.bytes;
            // -2 and -1 are the signed forms of 0xFE 0xFF, the big-endian byte order mark, which
            // selects UnicodeBig decoding.
            if(b.length >= 2 && b[0] == -2 && b[1] == -1) {
                return EncodingUtil.convertToString("UnicodeBig", b);
            }
            else {
                return EncodingUtil.convertToString("PDF", b);
            }
        }
        else {
            return value;
        }
    }

    @Override
    public final void writeTo(PdfDocument2 writer, OutputStream os) {
        try {
            byte[] b = encodeValue();
            if (writer != null && writer.encryption != null) {
                StreamEncryptor crypto = writer.encryption;
                if (!crypto.skipEncryption) {
                    // Encryption replaces the cached bytes only for this write; bytes itself stays
                    // plain.
                    b = crypto.encrypt(b);
                }
            }
            if (hexWriting)
            {
                DataBuffer buf = new DataBuffer();
                buf.append('<');
                // Each byte is written as hex digits between the angle brackets.
                for (int i = 0; i < b.length; ++i) {
                    buf.appendHex(b[i]);
                }
                buf.append('>');
                os.write(buf.toByteArray());
            } else {
                os.write(StringEscaper.escape(b));
            }
        } catch (IOException ioe) {
            // IOException reaches callers unchanged, even though writeTo declares no checked
            // exceptions.
            throw sneakyThrow(ioe);
        }
    }

    @Override
    public final String toString() {
        return value;
    }

    // Rethrows the exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
