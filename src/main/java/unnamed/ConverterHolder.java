/*
 * Holds one shared converter, created once when the class loads.
 */
package unnamed;

public abstract class ConverterHolder {
    public static final CompatConverter CONVERTER = new CompatConverter(WebViewGlue.factory.getWebkitToCompatConverter());
}
