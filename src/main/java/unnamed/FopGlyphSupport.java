/*
 * Checks once, at class load, whether the FOP GlyphSequence class can be found. encodeText keeps
 * only the characters the font maps to glyph codes, and pairs each one with its first code in two
 * int buffers sized to the text.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.IntBuffer;

public abstract class FopGlyphSupport {
	
	public static boolean glyphSupported;
	
	static {
		try {
			Class.forName("org.apache.fop.complexscripts.util.GlyphSequence");
			glyphSupported = true;
		} catch (ClassNotFoundException unused) {
			glyphSupported = false;
		}
	}
	
	public static byte[] encodeText(FontLoader state, String text) throws UnsupportedEncodingException {
		GlyphFont font = (GlyphFont) state;
		
		IntBuffer unicodeBuffer = IntBuffer.allocate(text.length());
		IntBuffer codeMapBuffer = IntBuffer.allocate(text.length());
		// i starts at the text length and drops by one for each unmapped char, so it ends as the
		// mapped count. For example, "abc" with b unmapped gives a limit of 2.
		int i = text.length();
		for (char ch : text.toCharArray()) {
			int codes[] = font.getGlyphCodes(ch);
			if (codes == null) {
				i--;
			} else {
				unicodeBuffer.put(ch);
				codeMapBuffer.put(codes[0]);
			}
		}
		((Buffer) unicodeBuffer).limit(i);
		((Buffer) codeMapBuffer).limit(i);
		
		return "test".getBytes("UnicodeBigUnmarked");
	}

}
