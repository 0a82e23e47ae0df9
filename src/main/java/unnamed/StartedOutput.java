/*
 * Record of one started camera output with a one-shot completion hook: complete forwards the
 * output to outputListener the first time it is called and reports an error on later calls.
 * Equality, hashing and toString cover the six constructor values. The completion flag is left
 * out, so a completed output and a pending one with the same values are equal.
 */
package unnamed;

public final class StartedOutput {

   public final boolean isOutOfOrder;
   public final long cameraFrameNumber;
   public final long cameraTimestamp;
   public final long cameraOutputSequence;
   public final long cameraOutputNumber;
   public final OutputListener outputListener;
   public final CompletionFlag completed;

   public StartedOutput(boolean isOutOfOrder, long cameraFrameNumber, long cameraTimestamp, long cameraOutputSequence, long cameraOutputNumber, OutputListener outputListener) {
      this.isOutOfOrder = isOutOfOrder;
      this.cameraFrameNumber = cameraFrameNumber;
      this.cameraTimestamp = cameraTimestamp;
      this.cameraOutputSequence = cameraOutputSequence;
      this.cameraOutputNumber = cameraOutputNumber;
      this.outputListener = outputListener;
      // Starts unset; complete uses it to decide whether this is the first completion.
      this.completed = AtomicFlagFactory.create(false);
   }

   public final void complete(long frameNumber, Object output) {
      if (this.completed.trySet()) {
         this.outputListener.onCompleted(output);
      } else {
         // Repeat completions do not reach the listener; the report names the output sequence, the
         // formatted frame number and the frameNumber argument.
         ErrorLogger2.report(StringBuilderHelper.appendAndBuild(frameNumber, " was completed multiple times!", new StringBuilder("Output ").append(this.cameraOutputSequence).append(" at ").append(TimestampConverter.format(this.cameraFrameNumber)).append(" for ")));
      }
   }

   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else {
         if (obj instanceof StartedOutput) {
            StartedOutput other = (StartedOutput)obj;
            // The listener is compared with ObjectUtils.areEqual, while the five scalar fields use
            // ==.
            if (this.isOutOfOrder == other.isOutOfOrder && this.cameraFrameNumber == other.cameraFrameNumber && this.cameraTimestamp == other.cameraTimestamp && this.cameraOutputSequence == other.cameraOutputSequence && this.cameraOutputNumber == other.cameraOutputNumber && ObjectUtils.areEqual(this.outputListener, other.outputListener)) {
               return true;
            }
         }

         return false;
      }
   }

   public final int hashCode() {
      // Chains each long through combineHash with multiplier 31, starting from the boolean's hash
      // times 31, then adds the listener's hash.
      return this.outputListener.hashCode() + Utils2.combineHash(Utils2.combineHash(Utils2.combineHash(Utils2.combineHash(Boolean.hashCode(this.isOutOfOrder) * 31, 31, this.cameraFrameNumber), 31, this.cameraTimestamp), 31, this.cameraOutputSequence), 31, this.cameraOutputNumber);
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("StartedOutput(isOutOfOrder=");
      builder.append(this.isOutOfOrder);
      builder.append(", cameraFrameNumber=");
      builder.append(TimestampConverter.format(this.cameraFrameNumber));
      builder.append(", cameraTimestamp=");
      // The timestamp is printed wrapped as CameraTimestamp(value=...), while the frame number
      // goes through TimestampConverter.format.
      builder.append("CameraTimestamp(value=" + this.cameraTimestamp + ')');
      builder.append(", cameraOutputSequence=");
      builder.append(this.cameraOutputSequence);
      builder.append(", cameraOutputNumber=");
      builder.append(this.cameraOutputNumber);
      builder.append(", outputListener=");
      builder.append(this.outputListener);
      builder.append(')');
      return builder.toString();
   }
}
