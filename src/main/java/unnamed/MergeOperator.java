/*
 * Two-argument function whose behaviour is chosen by kind. Kind 0 merges two labelled actions
 * field by field, kind 1 returns the first non-null argument, and any other kind compares two
 * semantic nodes by their sort order. The three shared instances use kinds 0 to 2, each with arity
 * 2.
 */
package unnamed;

public final class MergeOperator extends ArityLambda implements BinaryFunction {
    public final int kind;
    public static final MergeOperator MERGE_ENTRY = new MergeOperator(2, 0);
    public static final MergeOperator FIRST_NON_NULL = new MergeOperator(2, 1);
    public static final MergeOperator COMPARE_FLOAT = new MergeOperator(2, 2);

    public MergeOperator(int arity, int id) {
        super(arity);
        this.kind = id;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        switch (this.kind) {
            case 0:
                // a may be null, but b is then read without a check, so b must be non-null
                // whenever a or one of a's fields is null.
                LabeledAction a = (LabeledAction) obj1;
                LabeledAction b = (LabeledAction) obj2;
                String str = a != null ? a.label : null;
                if (str == null) {
                    str = b.label;
                }

                ActionFunction action = a != null ? a.action : null;
                if (action == null) {
                    action = b.action;
                }
                return new LabeledAction(str, action);
            case 1:
                return obj1 == null ? obj2 : obj1;
            default:
                SemanticNode firstNode = (SemanticNode) obj1;
                SemanticNode secondNode = (SemanticNode) obj2;
                // nodes without a sort order count as 0
                Object zero = 0.0F;
                SemanticKey key = SemanticKeys.sortOrder;
                Object firstValue = firstNode.config.values.get(key);
                float firstOrder = ((Number) (firstValue == null ? zero : firstValue)).floatValue();
                Object secondValue = secondNode.config.values.get(key);
                // Example: a first node with no sort order against a second with 1.5 compares 0.0
                // with 1.5 and returns -1.
                return Float.compare(firstOrder, ((Number) (secondValue != null ? secondValue : zero)).floatValue());
        }

    }
}
