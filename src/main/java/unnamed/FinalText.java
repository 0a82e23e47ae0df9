/*
 * Fixed text element that appends itself to a ScanExporter's parts list. It is added either
 * directly or after the exporter is told to flush.
 */
package unnamed;

import java.util.ArrayList;

public final class FinalText implements TextElement {
   public final String text;

   public FinalText(String text) {
      this.text = text;
   }

   @Override
   public void addTo(ScanExporter exporter) {
      ((ArrayList) exporter.parts).add(this);
   }

   @Override
   public void addAfterFlush(ScanExporter exporter) {
      exporter.flush();
      ((ArrayList) exporter.parts).add(this);
   }

   @Override
   public String getText() {
      return this.text;
   }

   @Override
   public String toString() {
      return Utils2.appendTwo(new StringBuilder("[FinalText: ["), this.text, "] d]");
   }
}
