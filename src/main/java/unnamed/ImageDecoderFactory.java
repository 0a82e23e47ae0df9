/*
 * Builds a Renderer from a render context, media item info, period id and helper array.
 */
package unnamed;

public interface ImageDecoderFactory extends Factory {
    Renderer create(RenderContext renderContext, MediaItemInfo mediaItemInfo, PeriodId periodId, ObjectUtils[] helpers);
}
