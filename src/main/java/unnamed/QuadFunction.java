package unnamed;

/**
 * A four-argument callback whose arguments and result are untyped Objects.
 */
public interface QuadFunction extends Marker2 {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4);
}
