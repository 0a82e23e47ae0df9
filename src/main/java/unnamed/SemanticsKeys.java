/*
 * Holds two shared semantics property keys, each built from a name, a boolean flag and an Injector
 * policy.
 */
package unnamed;

public abstract class SemanticsKeys {
    public static final PropertyKey testTagsAsResourceId = new PropertyKey("TestTagsAsResourceId", false, Injector.TEST_TAGS_POLICY);

    public static final PropertyKey accessibilityClassName;

    static {
        // The class-name key passes true where the test-tag key passes false.
        Injector injector = Injector.ACCESSIBILITY_CLASS_NAME_POLICY;
        accessibilityClassName = new PropertyKey("AccessibilityClassName", true, injector);

    }
}
