package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Parses metadata written in the default Java serialized format, read through an
 * {@link ObjectInputStream}.
 */
public final class MetadataReader {
    public static final Logger logger = Logger.getLogger(MetadataReader.class.getName());

    /**
     * Converts the raw {@code inputStream} into a list of {@link MetadataEntry}s.
     *
     * @param inputStream a stream containing serialized metadata entries.
     * @return the {@link MetadataEntry}s that were encoded into {@code inputStream}, or an empty
     *     list for a null stream.
     * @throws IllegalStateException if the {@code inputStream} cannot be converted into a {@link
     *     MetadataEntry} list.
     */
    public static List<MetadataEntry> readMetadata(InputStream inputStream) {
        if (inputStream == null) {
            return Collections.emptyList();
        }
        ObjectInputStream objectInputStream = null;
        try {
            objectInputStream = new ObjectInputStream(inputStream);

            List<MetadataEntry> result = new ArrayList<>();

            // The stream begins with an int that specifies the number of entries.
            int numRead = objectInputStream.readInt();
            // A zero or negative count reads nothing and ends in the empty-metadata error.
            for (int i = 0; i < numRead; i++) {
                MetadataEntry metadataEntry = new MetadataEntry();
                metadataEntry.readExternal(objectInputStream);
                result.add(metadataEntry);
            }

            // An empty result is a failure here, while a null stream returns an empty list.
            if (result.isEmpty()) {
                throw new IllegalStateException("Empty metadata");
            }

            return result;
        } catch (IOException e) {
            // IOExceptions are rethrown as IllegalStateException with the original as the cause.
            throw new IllegalStateException("Unable to parse metadata file", e);
        } finally {
            try {
                // Closing the object stream also closes the wrapped stream. If the constructor
                // failed, the raw stream is closed directly.
                if (objectInputStream != null) {
                    objectInputStream.close();
                } else {
                    inputStream.close();
                }
            } catch (IOException e) {
                // a failure while closing is only logged
                logger.log(Level.WARNING, "Error closing input stream (ignored)", e);
            }
        }
    }
}
