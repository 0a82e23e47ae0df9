/*
 * A failure result whose output is always OutputData.EMPTY. Equality compares the class and the
 * output data, and the hash is seeded with the class name before the output's hash is mixed in.
 */
package unnamed;

public final class FailureResult extends BaseResult {

    public final OutputData outputData;

    public FailureResult() {
        super();
        outputData = OutputData.EMPTY;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FailureResult failure = (FailureResult) o;

        return outputData.equals(failure.outputData);
    }

    @Override
    public int hashCode() {
        int result = FailureResult.class.getName().hashCode();
        result = 31 * result + outputData.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Failure {mOutputData=" + outputData + '}';
    }
}
