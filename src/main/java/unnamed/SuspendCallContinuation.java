/*
 * Continuation that keeps a suspended call's state between resumptions of CoroutineOwner.resume:
 * seven receiver slots, a label, a bitmask and the last result.
 */
package unnamed;

public final class SuspendCallContinuation extends ContinuationBase {
    public int bitmask;
    public int label;
    public final CoroutineOwner owner;
    public Object receiverFive;
    public ImageRequestParams receiverSix;
    public SeventhReceiver receiverSeven;
    public CoroutineOwner receiverOne;
    public SecondReceiver receiverTwo;
    public ThirdReceiver receiverThree;
    public FourthReceiver receiverFour;
    public Object result;

    public SuspendCallContinuation(CoroutineOwner this$0, ContinuationBase $completion) {
        super($completion);
        this.owner = this$0;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit of bitmask before re-entering resume, which receives this object as
        // its continuation and nulls for every other argument.
        this.bitmask |= Integer.MIN_VALUE;
        return CoroutineOwner.resume(this.owner, null, null, null, null, null, null, this);
    }
}
