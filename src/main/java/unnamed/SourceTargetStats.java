/*
 * Groups a pair of RulerNode objects named after the given name with source and target suffixes,
 * two flags created as TRUE and FALSE, float values starting at 0 and 1, a value from
 * BackupNameParser.createMutex, and four time fields. The constructor sets all four time fields to
 * -1 rather than 0.
 */
package unnamed;

public final class SourceTargetStats {
    public final RulerNode sourceTrack;
    public final RulerNode targetTrack;
    public final StateHolderRef activeFlag = AtomicFlagFactory.create(Boolean.TRUE);
    public final StateHolderRef inactiveFlag = AtomicFlagFactory.create(Boolean.FALSE);
    public final MutableValue progress = ErrorLogger.createFloatValue(0.0f);
    public final MutableValue mutex = BackupNameParser.createMutex();
    public final MutableValue scale = ErrorLogger.createFloatValue(1.0f);
    public long startTime;
    public long endTime;
    public long minTime;
    public long maxTime;

    public SourceTargetStats(String name) {
        this.sourceTrack = new RulerNode(name.concat(" source"));
        this.targetTrack = new RulerNode(name.concat(" target"));
        this.maxTime = -1L;
        this.minTime = -1L;
        this.endTime = -1L;
        this.startTime = -1L;
    }
}
