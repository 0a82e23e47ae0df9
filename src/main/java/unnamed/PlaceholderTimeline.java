package unnamed;

import java.util.Objects;

/**
 * Timeline wrapper that reports stand-in uids for one window and one period.
 */
public final class PlaceholderTimeline extends DelegatingTimeline {

  /** Stand-in uid reported for the period whose uid is {@link #substituteId}. */
  public static final Object placeholder = new Object();

  /**
   * Period uid that is reported as the placeholder.
   */
  public final Object substituteId;

  public final Object originalId;

  /**
   * @param timeline The wrapped timeline.
   * @param originalId Window uid that is reported as the single-window uid.
   * @param substituteId Period uid that is reported as {@link #placeholder}.
   */
  public PlaceholderTimeline(MediaTimeline timeline, Object originalId, Object substituteId) {
    super(timeline);
    this.originalId = originalId;
    this.substituteId = substituteId;
  }

  @Override
  public int getIndexOfPeriod(Object uid) {
    // A query for the placeholder is mapped back to the real period uid; with no substitute it
    // goes through unchanged.
    if (placeholder.equals(uid) && substituteId != null) {
      uid = substituteId;
    }
    return timeline.getIndexOfPeriod(uid);
  }

  @Override
  public TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
    timeline.getPeriod(periodIndex, period, setIds);
    // The uid is replaced only when ids were requested.
    if (Objects.equals(period.uid, substituteId) && setIds) {
      period.uid = placeholder;
    }
    return period;
  }

  @Override
  public Object getUidOfPeriod(int periodIndex) {
    Object uid = timeline.getUidOfPeriod(periodIndex);
    return Objects.equals(uid, substituteId) ? placeholder : uid;
  }

  @Override
  public TimelineWindow getWindow(
      int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
    timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
    // Only the window with originalId is reported as the single-window uid; others keep theirs.
    if (Objects.equals(window.uid, originalId)) {
      window.uid = TimelineWindow.SINGLE_WINDOW_UID;
    }
    return window;
  }
}
