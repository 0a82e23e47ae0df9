/*
 * Three shared two-argument instances differ only in kind. invoke treats kind 0 as a merge of two
 * actions, kind 1 as first-non-null, and any other kind as a comparison of two nodes by their
 * order index.
 */
package unnamed;

/**
 * Two-argument merge and comparison functions, selected by {@link #kind}.
 */
public final class ReduceOperators extends ComposeNodeBase implements CoroutineFunction {
  public static final ReduceOperators PAIR_MERGE = new ReduceOperators(2, 0);
  public static final ReduceOperators FIRST_NON_NULL = new ReduceOperators(2, 1);
  public static final ReduceOperators FLOAT_COMPARATOR = new ReduceOperators(2, 2);
  public final int kind;

  public ReduceOperators(int arity, int kind) {
    super(arity);
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object a, Object b) {
    switch (kind) {
      case 0: {
        // Takes each part from the first action, else from the second.
        LabeledAction first = (LabeledAction) a;
        LabeledAction second = (LabeledAction) b;
        String label;
        // When first is null or has no label, second supplies the label, so second must be
        // non-null then. The action is filled in the same way, each part independently.
        if (first == null || (label = first.label) == null) {
          label = second.label;
        }
        ActionCallback action;
        if (first == null || (action = first.action) == null) {
          action = second.action;
        }
        return new LabeledAction(label, action);
      }
      case 1:
        // b is returned only when a is null; it may be null too.
        return a == null ? b : a;
      default: {
        // Compares two nodes by their order index, a missing index counting as 0.
        AccessibilityNode left = (AccessibilityNode) a;
        AccessibilityNode right = (AccessibilityNode) b;
        Object zero = 0.0F;
        NodeConfig leftConfig = left.config;
        PropertyKey key = NodeProperties.orderIndex;
        Object leftValue = leftConfig.props.get(key);
        // A stored index must be a Number. For example, a missing left index against a right index
        // of 2.0 compares 0 with 2 and gives -1.
        float leftIndex = ((Number) (leftValue == null ? zero : leftValue)).floatValue();
        Object rightValue = right.config.props.get(key);
        return Float.compare(leftIndex, ((Number) (rightValue != null ? rightValue : zero)).floatValue());
      }
    }
  }
}
