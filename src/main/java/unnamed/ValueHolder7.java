/*
 * Pairs a value with the timeline read from a media source at construction; later reassignment of
 * that source's timeline field is not seen here.
 */
package unnamed;

public final class ValueHolder7 implements ValueProvider5 {
  public final Object value;
  public Timeline source;

  public ValueHolder7(Object value, MaskingMediaSource mediaSource) {
    this.value = value;
    this.source = mediaSource.timeline;
  }

  @Override
  public final Object getValue() {
    return value;
  }

  @Override
  public final Timeline getMetadata() {
    return source;
  }
}
