/*
 * Holds the saved state of a suspended ContentProcessor.process call and resumes it. invokeSuspend
 * stores the resumed value and sets the sign bit of label. It then calls process again with this
 * continuation and placeholder arguments, so process can continue from its saved fields.
 */
package unnamed;

public final class ProcessingContinuation extends AbstractContinuation {
    public TaskState state;
    public Frame frame;
    public float progress;
    public Object result;
    public int label;
    public final ContentProcessor owner;

    public ProcessingContinuation(ContentProcessor owner, AbstractContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the continuation as resumed and re-enter the suspended call
        this.label |= Integer.MIN_VALUE;
        return ContentProcessor.process(owner, null, null, 0.0f, 0.0f, this);
    }
}
