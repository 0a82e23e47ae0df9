package unnamed;

/** The picture a stamp brush prints (the brush tool's stamp; none is chosen by the app yet). */
public final class StampImage {
}
