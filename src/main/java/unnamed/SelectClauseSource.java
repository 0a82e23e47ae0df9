package unnamed;

public interface SelectClauseSource extends LambdaFunction {
}
