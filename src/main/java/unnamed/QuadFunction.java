package unnamed;

/**
 * A four-argument callback whose arguments and result are untyped Objects.
 */
public interface QuadFunction extends kotlin.Function {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4);
}
