/*
 * A factory that builds a new MessagingUiConfig from six injected providers each time get is
 * called.
 */
package unnamed;

public final class MessagingUiProvider implements ProviderFactory {
    public final CustomLayerMarker actionProvider;
    public final CustomLayerMarker avatarProvider;
    public final CustomLayerMarker enabledProvider;
    public final CustomLayerMarker settingsProvider;
    public final LazyProvider typingProvider;
    public final CustomLayerMarker viewProvider;

    public MessagingUiProvider(CustomLayerMarker viewProvider, CustomLayerMarker settingsProvider, LazyProvider typingProvider, CustomLayerMarker avatarProvider, CustomLayerMarker actionProvider, CustomLayerMarker enabledProvider) {
        this.viewProvider = viewProvider;
        this.settingsProvider = settingsProvider;
        this.typingProvider = typingProvider;
        this.avatarProvider = avatarProvider;
        this.actionProvider = actionProvider;
        this.enabledProvider = enabledProvider;
    }

    @Override
    public final Object get() {
        // Every call pulls fresh values from all six providers and creates a new SizeSpec(14). The
        // enabled value is unboxed, so a null from enabledProvider throws NullPointerException,
        // and actionProvider supplies the AvatarResources argument.
        return new MessagingUiConfig((zendesk.classic.messaging.ui.e) this.viewProvider.get(), (MessagingSettings) this.settingsProvider.get(), (TypingState) this.typingProvider.get(), (AvatarState) this.avatarProvider.get(), (AvatarResources) this.actionProvider.get(), new SizeSpec(14), ((Boolean) this.enabledProvider.get()).booleanValue());
    }
}
