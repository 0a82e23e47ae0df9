package unnamed;

import android.graphics.PointF;

import java.util.HashMap;
import java.util.Map;

/**
 * A page's crop corners as stored in image_items.image_edge_detectes_points (FileDataModel
 * edgePoints): corners 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right in relative
 * coordinates (MediaUtilityBase), written as "x,y;x,y;x,y;x,y".
 */
public final class EdgePoints {

    private EdgePoints() {
    }

    /** The text form of the four corners; null when a corner is missing. */
    public static String toText(Map<Integer, PointF> points) {
        if (points == null) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        for (int corner = 0; corner < 4; corner++) {
            PointF point = points.get(corner);
            if (point == null) {
                return null;
            }
            if (corner > 0) {
                text.append(';');
            }
            text.append(point.x).append(',').append(point.y);
        }
        return text.toString();
    }

    /** The four corners read back from toText's form; null for an empty or malformed text. */
    public static HashMap<Integer, PointF> parse(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        String[] corners = text.split(";");
        if (corners.length != 4) {
            return null;
        }
        HashMap<Integer, PointF> points = new HashMap<>();
        try {
            for (int corner = 0; corner < 4; corner++) {
                String[] xy = corners[corner].split(",");
                if (xy.length != 2) {
                    return null;
                }
                points.put(corner, new PointF(Float.parseFloat(xy[0]), Float.parseFloat(xy[1])));
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return points;
    }
}
