/*
 * Lazily creates and caches one EdgeEffect per side, each tinted with the given color and, once
 * size is nonzero, sized for its axis. Effects come from EdgeEffects.create on API 31 and above
 * and from LegacyEdgeEffect below that. The static helpers accept null effects and report false
 * for them.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.EdgeEffect;

import androidx.compose.foundation.gestures.Orientation;

public final class EdgeEffectFactory {
    public EdgeEffect bottomEffect;
    public final Context context;
    public final int color;
    public EdgeEffect endEffect;
    public EdgeEffect spareEffect1;
    public EdgeEffect spareEffect2;
    public EdgeEffect spareEffect3;
    public EdgeEffect spareEffect4;
    public EdgeEffect startEffect;
    /**
     * Packs width in the high 32 bits and height in the low 32; zero means no size yet, so new
     * effects keep their default size.
     */
    public long size;
    public EdgeEffect topEffect;

    public EdgeEffectFactory(Context context, int i) {
        this.context = context;
        this.color = i;
        this.size = 0L;
    }

    public static boolean hasDistance(EdgeEffect edgeEffect) {
        // Below API 31 the distance is taken as 0, so the result is always false there.
        return (edgeEffect == null || (Build.VERSION.SDK_INT >= 31 ? EdgeEffects.getDistance(edgeEffect) : 0.0f) == 0.0f) ? false : true;
    }

    public static boolean isActive(EdgeEffect edgeEffect) {
        // An effect counts as active until it reports finished.
        return (edgeEffect == null || edgeEffect.isFinished()) ? false : true;
    }

    public final EdgeEffect createEdgeEffect(Orientation orientation) {
        EdgeEffect edgeEffectB = Build.VERSION.SDK_INT >= 31 ? EdgeEffects.create(this.context) : new LegacyEdgeEffect(this.context);
        edgeEffectB.setColor(this.color);
        if (!PackedSize.areEqual(this.size, 0L)) {
            if (orientation == Orientation.Vertical) {
                long j = this.size;
                // For width 1080 and height 200, a vertical effect gets setSize(1080, 200) and a
                // horizontal one the swapped setSize(200, 1080).
                edgeEffectB.setSize((int) (j >> 32), (int) (j & 4294967295L));
            } else {
                long j2 = this.size;
                edgeEffectB.setSize((int) (j2 & 4294967295L), (int) (j2 >> 32));
            }
        }
        return edgeEffectB;
    }

    public final EdgeEffect getBottomEdgeEffect() {
        // The first call creates and stores the effect, and later calls return the same instance;
        // top and bottom use Vertical, start and end use Horizontal.
        EdgeEffect edgeEffect = this.bottomEffect;
        if (edgeEffect != null) {
            return edgeEffect;
        }
        EdgeEffect edgeEffectCreateEdgeEffect = createEdgeEffect(Orientation.Vertical);
        this.bottomEffect = edgeEffectCreateEdgeEffect;
        return edgeEffectCreateEdgeEffect;
    }

    public final EdgeEffect getEndEdgeEffect() {
        EdgeEffect edgeEffect = this.endEffect;
        if (edgeEffect != null) {
            return edgeEffect;
        }
        EdgeEffect edgeEffectCreateEdgeEffect = createEdgeEffect(Orientation.Horizontal);
        this.endEffect = edgeEffectCreateEdgeEffect;
        return edgeEffectCreateEdgeEffect;
    }

    public final EdgeEffect getStartEdgeEffect() {
        EdgeEffect edgeEffect = this.startEffect;
        if (edgeEffect != null) {
            return edgeEffect;
        }
        EdgeEffect edgeEffectCreateEdgeEffect = createEdgeEffect(Orientation.Horizontal);
        this.startEffect = edgeEffectCreateEdgeEffect;
        return edgeEffectCreateEdgeEffect;
    }

    public final EdgeEffect getTopEdgeEffect() {
        EdgeEffect edgeEffect = this.topEffect;
        if (edgeEffect != null) {
            return edgeEffect;
        }
        EdgeEffect edgeEffectCreateEdgeEffect = createEdgeEffect(Orientation.Vertical);
        this.topEffect = edgeEffectCreateEdgeEffect;
        return edgeEffectCreateEdgeEffect;
    }
}
