/*
 * Shared operation whose execute takes a ContentFunction from argument 0 of scope and invokes it
 * with argument 1 cast to CompositionHandle. Its other parameters are not used.
 */
package unnamed;

public final class InvokeOperation extends ChangeOperation {
	public static final InvokeOperation INSTANCE = new InvokeOperation(0, 2, 1);

	@Override
	public final void execute(HashParams scope, ChangeApplier path, SlotTableWriter property, RememberObserverSet values, ErrorContext context) {
		ContentFunction function = (ContentFunction) scope.getArgument(0);
		function.invoke((CompositionHandle) scope.getArgument(1));
	}

	public InvokeOperation(int firstValue, int secondValue, int thirdValue) {
		super(firstValue, secondValue, thirdValue);
	}
}
