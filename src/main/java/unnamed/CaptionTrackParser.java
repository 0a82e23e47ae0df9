/*
 * Reads a descriptor payload as a run of entries, each made of a type byte, a length byte and a
 * body. Each entry of type 134 becomes a list of caption formats, one per service it lists.
 * Entries of other types are skipped by jumping to the end given by their length byte. The method
 * returns the list built for the last type-134 entry, or the list passed to the constructor when
 * no such entry occurs.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Parses caption service descriptors into CEA-608/CEA-708 track formats.
 */
public final class CaptionTrackParser {
  public List tracks;

  public CaptionTrackParser(List tracks) {
    this.tracks = tracks;
  }

  public List parseCaptions(LogSink trackAtom) {
    List tracks = this.tracks;
    ByteBuffer2 data = new ByteBuffer2((byte[]) trackAtom.payload);

    while (data.bytesLeft() > 0) {
      int childAtomType = data.readUnsignedByte();
      int childAtomSize = data.readUnsignedByte();
      // The limit is fixed before the body is read, so the setPosition call at the end of the loop
      // steps past any body bytes the parser did not consume.
      int childAtomLimit = data.position + childAtomSize;

      if (childAtomType == 134) {
        // Each type-134 entry starts a fresh list, which replaces any list from an earlier entry
        // instead of adding to it.
        tracks = new ArrayList<>();
        // Only the low five bits give the service count, so at most 31 services are read per
        // entry.
        int reserved = data.readUnsignedByte() & 0x1F;

        for (int i = 0; i < reserved; i++) {
          String language = data.readString(3, StandardCharsets.UTF_8);

          int cdcData = data.readUnsignedByte();
          // When the top bit is set, the track is CEA-708 and the low six bits give the service
          // number; for example, 0x85 gives service 5. When it is clear, the track is CEA-608 on
          // fixed channel 1.
          boolean isDigital = (cdcData & 0x80) != 0;

          String mime;
          int index;
          if (isDigital) {
            index = cdcData & 0x3F;
            mime = "application/cea-708";
          } else {
            index = 1;
            mime = "application/cea-608";
          }

          byte cc708 = (byte) data.readUnsignedByte();

          data.skipBytes(1);

          List initializationData = null;
          if (isDigital) {
            // For CEA-708 the single initialization byte is 1 when bit 0x40 of the following byte
            // is set and 0 otherwise. CEA-608 tracks get no initialization data.
            initializationData = Collections.singletonList(new byte[]{((cc708 & 0x40) != 0) ? (byte) 1 : (byte) 0});
          }

          FormatBuilder format = new FormatBuilder();
          format.sampleMimeType = MimeTypeUtil.normalize(mime);
          format.language = language;
          format.channel = index;
          format.initializationData = initializationData;

          tracks.add(new TextRecord(format));
        }
      }

      data.setPosition(childAtomLimit);
    }
    return tracks;
  }

  public CaptionTrackParser() {
  }

}
