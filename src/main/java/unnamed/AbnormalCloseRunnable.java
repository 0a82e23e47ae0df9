/*
 * Runs a deferred dispatch on the owner's event session. It takes the last media period id from
 * the session's queue, builds an event frame for it, and wraps the stored close code and two long
 * values in a BandwidthEvent. It then dispatches that event under event code 1006.
 */
package unnamed;

public final class AbnormalCloseRunnable implements Runnable
{
    public final SessionOwner owner;
    public final int closeCode;
    public final long firstValue;
    public final long secondValue;

    public AbnormalCloseRunnable(SessionOwner owner, int closeCode, long firstValue, long secondValue)
    {
        this.owner = owner;
        this.closeCode = closeCode;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void run()
    {
        // The session is read when run executes, not at construction, so the owner's session at
        // that moment is used.
        EventSession session = this.owner.session;
        ValueHolder queue = session.queueHolder;
        MediaPeriodId previousPeriodId = findPreviousPeriodId(queue);
        EventFrame frame = session.createFrame(previousPeriodId);
        BandwidthEvent policy = new BandwidthEvent(frame, this.closeCode, this.firstValue, this.secondValue);
        session.dispatch(frame, 1006, policy);
    }

    // last queued period id, or null when the queue is empty
    private static MediaPeriodId findPreviousPeriodId(ValueHolder queue)
    {
        return ((PeriodList) queue.value).isEmpty() ? null : (MediaPeriodId) DocScannerUtils.lastElement((PeriodList) queue.value);
    }
}
