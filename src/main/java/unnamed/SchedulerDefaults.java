/*
 * Holds two shared static instances, each created once at class initialisation with argument 3.
 */
package unnamed;

public final class SchedulerDefaults
{
    public static final TabRectHelper defaultScheduler;
    public static final FailureListener defaultDispatcher;
    
    static {
        defaultScheduler = new TabRectHelper(3);
        defaultDispatcher = new FailureListener(3);
    }
}
