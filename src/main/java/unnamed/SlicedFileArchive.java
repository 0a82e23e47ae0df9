package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * A helper class that provides a means of reading from a virtualized slice archive split across
 * multiple files on disk in a continuous fashion.
 */
public final class SlicedFileArchive extends SliceSource {
  /**
   * Maps each slice's starting offset in the combined archive to its file. Example: files of 100
   * and 50 bytes are stored at 0 and 100, for a total of 150.
   */
  public final TreeMap<Long, File> sliceOffsets = new TreeMap<>();

  /** Construct a new slice archive. */
  public SlicedFileArchive(File base, File diff) throws IOException {
    ArrayList<File> slices = SliceFiles.list(base, diff);
    // An empty archive throws, so getTotalLength can rely on a last entry being present.
    if (slices.isEmpty()) {
      throw new CodedRuntimeException(String.format("Virtualized slice archive empty for %s, %s", base, diff));
    }

    long currentOffset = 0;
    for (File file : slices) {
      sliceOffsets.put(currentOffset, file);
      currentOffset += file.length();
    }
  }

  @Override
  public void close() {}

  public long getTotalLength() {
    Map.Entry<Long, File> lastEntry = sliceOffsets.lastEntry();
    return lastEntry.getKey() + lastEntry.getValue().length();
  }

  /**
   * removeKey must be the key of the slice that contains offset. The stream skips to offset minus
   * that start.
   */
  public FileInputStream openStreamAt(long offset, Long removeKey) throws IOException {
    FileInputStream streamToReturn = new FileInputStream(sliceOffsets.get(removeKey));
    long toSkip = offset - removeKey;
    // A short skip means the file is shorter than the offsets assume, so the archive is treated as
    // corrupt.
    if (streamToReturn.skip(toSkip) == toSkip) {
      return streamToReturn;
    } else {
      streamToReturn.close();
      throw new CodedRuntimeException("Virtualized slice archive corrupt, could not skip in file with key " + removeKey);
    }
  }
}
