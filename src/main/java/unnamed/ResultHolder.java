package unnamed;

public final class ResultHolder extends CameraKeyMapper {
    public final PickResult result;

    public ResultHolder(PickResult result) {
        // A null result is rejected at construction time.
        ObjectUtils.checkNotNull(result, "result");
        this.result = result;
    }

    @Override
    public final PickResult getResult() {
        return result;
    }

    @Override
    public final String toString() {
        // Prints as ResultHolder with its result field.
        FieldStringBuilder it = new FieldStringBuilder(ResultHolder.class.getSimpleName());
        it.add(result, "result");
        return it.toString();
    }
}
