/*
 * Holds a Context and serves three roles. As a ResultCallback8 it starts a one-thread background
 * executor for a ServiceLocator, and as a zzg it creates the deep-link service for the stored
 * context. It also wires a ResourceHolder2 of providers around a Tracker. The constructor chosen
 * decides whether the raw context or its application context is kept. The no-argument constructor
 * leaves it null, which makes createComponentGraph fail.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.playcore_hsdp.zzg;
import com.google.android.play.core.hsdp.service.HsdpDeepLinkServiceFactory;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class EmojiCompatInitializer2
implements ResultCallback8,
zzg {
    public Context context;

    public EmojiCompatInitializer2() {
    }

    /**
     * The byte argument only selects this overload; the context is stored exactly as given, not
     * converted to its application context.
     */
    public EmojiCompatInitializer2(Context context, byte by) {
        this.context = context;
    }

    public EmojiCompatInitializer2(Context context, int n) {
        // Every value of n, including 2, ends up storing the application context, so the switch
        // does not change the outcome.
        switch (n) {
            default: {
                this.context = context.getApplicationContext();
                return;
            }
            case 2: 
        }
        this.context = context.getApplicationContext();
    }

    @Override
    public void onResult(ServiceLocator serviceLocator) {
        NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer", 0);
        LinkedBlockingDeque<Runnable> linkedBlockingDeque = new LinkedBlockingDeque<Runnable>();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Core size 0, maximum 1 and a 15-second keep-alive give at most one worker thread,
        // started on demand and discarded after 15 idle seconds.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, timeUnit, linkedBlockingDeque, threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The executor itself is handed to the task along with this object and the locator.
        threadPoolExecutor.execute(new TaskRunner(this, serviceLocator, threadPoolExecutor, 29));
    }

    @Override
    public Object zza_3() {
        return HsdpDeepLinkServiceFactory._lambda$createInternal$1(this.context);
    }

    /**
     * Builds the graph in dependency order: the tracker first, then the providers that read it,
     * then the connection provider, and last the cache provider that combines the earlier ones.
     * Reading a holder field before it is assigned would yield null.
     */
    public ResourceHolder2 createComponentGraph() {
        Context context = this.context;
        if (context != null) {
            ResourceHolder2 resourceHolder2 = new ResourceHolder2();
            resourceHolder2.primaryProvider = CachedProviders.of(DocNameHolder.defaultProvider);
            Tracker tracker = new Tracker(context);
            resourceHolder2.tracker = tracker;
            MultiTypeHandler multiTypeHandler = new MultiTypeHandler(tracker, 14);
            resourceHolder2.secondaryProvider = CachedProviders.of(new IndexedFactory(12, tracker, multiTypeHandler));
            Tracker settingsTracker = resourceHolder2.tracker;
            resourceHolder2.settings = new ItemClickListener(settingsTracker, 14);
            ValueProvider actionProvider = CachedProviders.of(new ActionCallbackAdapter(settingsTracker, 8));
            ItemClickListener settings = resourceHolder2.settings;
            // This single connectionProvider instance is reused several times below, so the
            // selection manager, the factories and the bundle all share it.
            ValueProvider connectionProvider = CachedProviders.of(new CacheOwner(settings, actionProvider, false, 26));
            resourceHolder2.connectionProvider = connectionProvider;
            SdkUtils sdkUtils = new SdkUtils(1);
            Tracker selectionTracker = resourceHolder2.tracker;
            SelectionManager selectionManager = new SelectionManager(selectionTracker, connectionProvider, sdkUtils, 29);
            ValueProvider primaryProvider = resourceHolder2.primaryProvider;
            ValueProvider secondaryProvider = resourceHolder2.secondaryProvider;
            CompositeFactory compositeFactory = new CompositeFactory(primaryProvider, secondaryProvider, selectionManager, connectionProvider, connectionProvider, 6);
            PasswordCheckCallback passwordCheckCallback = new PasswordCheckCallback(selectionTracker, secondaryProvider, connectionProvider, selectionManager, primaryProvider, connectionProvider, connectionProvider);
            ProviderBundle providerBundle = new ProviderBundle(primaryProvider, connectionProvider, selectionManager, connectionProvider);
            resourceHolder2.cacheProvider = CachedProviders.of(new VariantHolder(compositeFactory, passwordCheckCallback, providerBundle, 11));
            return resourceHolder2;
        }
        // With no context, as after the no-argument constructor, this fails with a message naming
        // android.content.Context.
        throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
    }
}
