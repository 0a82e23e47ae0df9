/*
 * Delegates each message type to the first factory in array order that supports it. The factories
 * array must be set before either method runs.
 */
package unnamed;

public final class MessageFactoryRegistry implements MessageFactory {
    public MessageFactory[] factories;

    @Override
    public final MessageSchemaInfo getFactory(Class type) {
        MessageFactory[] factories = this.factories;
        int count = factories.length;

        for(int index = 0; index < count; ++index) {
            MessageFactory factory = factories[index];
            // Only the first supporting factory is used, even when several match.
            if (factory.isSupported(type)) {
                return factory.getFactory(type);
            }
        }

        // When no factory matches, the type's name goes to throwUnsupported, and null is returned
        // only if that call returns.
        AccessibilityActionHelper.throwUnsupported("No factory is available for message type: ".concat(type.getName()));
        return null;
    }

    @Override
    public final boolean isSupported(Class type) {
        MessageFactory[] factories = this.factories;
        int count = factories.length;

        for(int index = 0; index < count; ++index) {
            if (factories[index].isSupported(type)) {
                return true;
            }
        }

        // An empty array supports no type.
        return false;
    }
}
