/*
 * Reads mime.types-style text into a Hashtable keyed by file extension, where each value is a
 * MimeEntry pairing a type with that extension. parse joins lines ending in a backslash and hands
 * each logical line to parseLine. parseLine skips blank lines and # comments and accepts two
 * formats: key=value pairs (type=..., exts=...) or a type followed by whitespace-separated
 * extensions. Both input constructors create the table before parsing; the no-argument constructor
 * leaves mimeTypes unset.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public final class MimeTypeParser {
    public Hashtable mimeTypes;

    public final void parse(BufferedReader bufferedReader) throws IOException {
        // Lines ending in a backslash continue on the next line.
        String pending = null;
        while (true) {
            String line = bufferedReader.readLine();
            if (line == null) {
                // A continuation still pending at end of input is parsed too, so a last line
                // ending in a backslash is not lost.
                if (pending != null) {
                    parseLine(pending);
                }
                return;
            }
            if (pending != null) {
                line = pending.concat(line);
            }
            int length = line.length();
            // Example: "text/plain txt \" followed by "text" yields pending "text/plain txt ",
            // then the single line "text/plain txt text".
            if (line.length() > 0 && line.charAt(length - 1) == '\\') {
                pending = line.substring(0, length - 1);
            } else {
                parseLine(line);
                pending = null;
            }
        }
    }

    public final void parseLine(String rawLine) {
        Hashtable hashtable = this.mimeTypes;
        String line = rawLine.trim();
        if (line.length() != 0 && line.charAt(0) != '#') {
            // indexOf(61) looks for an '=' after the first character. A line that has no '=', or
            // starts with one, is read in the whitespace format instead.
            if (line.indexOf(61) > 0) {
                LineTokenizer tokenizer = new LineTokenizer();
                tokenizer.tokens = new Vector();
                tokenizer.position = 0;
                tokenizer.text = line;
                tokenizer.length = line.length();
                String type = null;
                // Each pair must read key, "=", value. The first pair that breaks this stops the
                // rest of the line, but extensions added by earlier pairs stay in the table.
                while (tokenizer.hasMoreTokens()) {
                    String key = tokenizer.nextToken();
                    String value = (!tokenizer.hasMoreTokens() || !tokenizer.nextToken().equals("=") || !tokenizer.hasMoreTokens()) ? null : tokenizer.nextToken();
                    if (value == null) {
                        if (MimeLogger.isLoggable()) {
                            MimeLogger.log("Bad .mime.types entry: " + line);
                            return;
                        }
                        return;
                    } else if (key.equals("type")) {
                        type = value;
                    } else if (key.equals("exts")) {
                        // Example: with type=text/html, exts=htm,html adds two entries, htm and
                        // html, both mapped to text/html.
                        StringTokenizer stringTokenizer = new StringTokenizer(value, ",");
                        while (stringTokenizer.hasMoreTokens()) {
                            String nextToken = stringTokenizer.nextToken();
                            MimeEntry entry = new MimeEntry(type, nextToken);
                            // put replaces any earlier entry for the same extension, so the last
                            // definition wins.
                            hashtable.put(nextToken, entry);
                            if (MimeLogger.isLoggable()) {
                                MimeLogger.log("Added: " + entry.toString());
                            }
                        }
                    }
                }
                return;
            }
            // Whitespace format: the first word is the type and each further word is an extension.
            // For example, "image/png png" maps png to image/png. A type with no extensions adds
            // nothing.
            StringTokenizer wordTokenizer = new StringTokenizer(line);
            if (wordTokenizer.countTokens() != 0) {
                String typeName = wordTokenizer.nextToken();
                while (wordTokenizer.hasMoreTokens()) {
                    String extension = wordTokenizer.nextToken();
                    MimeEntry extensionEntry = new MimeEntry(typeName, extension);
                    hashtable.put(extension, extensionEntry);
                    if (MimeLogger.isLoggable()) {
                        MimeLogger.log("Added: " + extensionEntry.toString());
                    }
                }
            }
        }
    }

    public MimeTypeParser(InputStream inputStream) throws IOException {
        this.mimeTypes = new Hashtable();
        // The stream is decoded as ISO-8859-1 and is not closed here, so the caller keeps
        // ownership of it.
        parse(new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1")));
    }

    public MimeTypeParser(String path) throws IOException {
        this.mimeTypes = new Hashtable();
        File file = new File(path);
        Reader fileReader = new FileReader(file);
        try {
            parse(new BufferedReader(fileReader));
        } finally {
            // A failure while closing is swallowed, so it cannot replace an exception thrown by
            // parse.
            try {
                fileReader.close();
            } catch (IOException ignored) {
            }
        }
    }

    public MimeTypeParser() {
    }
}
