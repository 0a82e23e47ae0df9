/*
 * A WebView that hosts a YouTube player. It owns a listener registry, a ListenerDispatcher built
 * on that registry and exposed as the YoutubePlayer, and a fullscreen helper. destroy clears the
 * dispatcher's listeners under its lock and drops pending main-handler messages before the WebView
 * itself is torn down. With background playback on, hide events are kept from the WebView.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

import java.util.Collection;
import java.util.List;

public final class YoutubePlayerView extends WebView {
    public PlayerControls playerControls;
    public boolean backgroundPlayback;
    public final PlayerOptions playerOptions;
    public final ListenerRegistry3 listenerRegistry;
    public final ListenerDispatcher player;
    public final FullscreenHelper fullscreenHelper;

    @Override
    public final void destroy() {
        ListenerDispatcher dispatcher = this.player;
        synchronized (dispatcher.lock) {
            dispatcher.listeners.clear();
        }
        // Drops queued callbacks so none run against the destroyed WebView.
        dispatcher.mainHandler.removeCallbacksAndMessages(null);
        super.destroy();
    }

    public YoutubePlayer getInstance() {
        return this.player;
    }

    public Collection<YouTubePlayerListener> getListeners() {
        ListenerDispatcher dispatcher = this.player;
        synchronized (dispatcher.lock) {
            // The list is built while holding the dispatcher's lock, the same lock destroy uses to
            // clear the listeners.
            List copy = CollectionUtils.toList(dispatcher.listeners);
            return (Collection) copy;
        }
    }

    public final YoutubePlayer getYoutubePlayer$core_release() {
        return this.player;
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        // When background playback is on, GONE and INVISIBLE are not passed to the WebView. Every
        // other case, and all events while it is off, reach super.
        if (!this.backgroundPlayback || visibility != View.GONE && visibility != View.INVISIBLE) {
            super.onWindowVisibilityChanged(visibility);
        }

    }

    public final void setBackgroundPlaybackEnabled$core_release(boolean enabled) {
        this.backgroundPlayback = enabled;
    }

    public YoutubePlayerView(Context context, PlayerOptions playerOptions) {
        super(context, (AttributeSet) null, 0);
        this.playerOptions = playerOptions;

        this.listenerRegistry = new ListenerRegistry3();
        // The registry has to exist before this line, because the dispatcher is built from it.
        this.player = new ListenerDispatcher(this, this.listenerRegistry);
        this.fullscreenHelper = new FullscreenHelper(this);
    }
}
