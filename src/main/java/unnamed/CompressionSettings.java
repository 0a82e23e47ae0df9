/*
 * Holds export width, height, quality and a compression flag, and serializes them as a JSON object
 * nested under the key CompressionModel.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

public final class CompressionSettings implements Serializable {
   public int width = -1;
   public int height = -1;
   public int quality = 100;
   public boolean highCompression = false;

   public final JSONObject toJson() {
      try {
         JSONObject model = new JSONObject();
         model.put("width", this.width);
         model.put("height", this.height);
         // dpi is always written as -1; no field holds it.
         model.put("dpi", -1);
         model.put("quality", this.quality);
         model.put("high_compression", this.highCompression);
         JSONObject root = new JSONObject();
         root.put("CompressionModel", model);
         return root;
      } catch (Exception e) {
         return new JSONObject();
      }
   }
}
