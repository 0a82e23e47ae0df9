/*
 * Holds the provider graph for an ads component, built in one of two ways. The first constructor
 * keeps a UiDelegate and a CoreComponent and fills every provider field with a supplier keyed by
 * this instance and a numeric id. The second builds the graph itself from SDK collaborators, a
 * Context, an ExecutorService and an API client, wiring each provider from providers already
 * assigned above it. Fields are typed Object so both constructors can store their different
 * provider kinds, and the second constructor casts them back to the kinds it stored itself.
 * getContext reads through holder and so depends on the first constructor.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.concurrent.ExecutorService;

public final class AdsComponent {
    /**
     * hub, holder and config mean different things per constructor: the first sets hub to this,
     * holder to the UiDelegate and config to the CoreComponent, while the second sets holder to
     * this and builds hub and config from its own arguments.
     */
    public final Object hub;
    public final Object holder;
    public final Object config;
    public final Object executor;
    public final Object loaderProvider;
    public final Object rendererProvider;
    public final Object cacheProvider;
    public final Object requestProvider;
    public final Object clockProvider;
    public final Object contextProvider;
    public final Object storeProvider;
    public final Object fetcherProvider;
    public final Object dispatcherProvider;
    public final Object listProvider;
    public final Object viewProvider;
    public final Object eventProvider;
    public final Object dataProvider;
    public final Object sessionProvider;
    public final Object trackerProvider;
    public final Object coordinatorProvider;
    public final Object schedulerProvider;
    public final Object pipelineProvider;
    public final Object reporterProvider;
    public final Object measureProvider;
    public final Object attachProvider;
    public final Object renderProvider;
    public final Object fetchProvider;

    /**
     * Each createSupplier or ComponentProvider call receives this plus an id, and the ids 0 to 23
     * are each used exactly once across the fields. cacheProvider (id 7) and dataProvider (id 18)
     * are the only two passed through Memoizer.wrap, and pipelineProvider (id 4) is a bare
     * ComponentProvider.
     */
    public AdsComponent(UiDelegate uiDelegate, CoreComponent coreComponent) {
        Object createSupplier;
        this.hub = this;
        this.holder = uiDelegate;
        this.config = coreComponent;
        createSupplier = StringBuilderHelper.createSupplier(this, 1);
        this.executor = createSupplier;
        createSupplier = StringBuilderHelper.createSupplier(this, 0);
        this.loaderProvider = createSupplier;
        createSupplier = StringBuilderHelper.createSupplier(this, 5);
        this.rendererProvider = createSupplier;
        this.cacheProvider = Memoizer.wrap(new ComponentProvider(this, 7));
        createSupplier = StringBuilderHelper.createSupplier(this, 8);
        this.requestProvider = createSupplier;
        createSupplier = StringBuilderHelper.createSupplier(this, 9);
        this.clockProvider = createSupplier;
        createSupplier = StringBuilderHelper.createSupplier(this, 10);
        this.contextProvider = createSupplier;
        createSupplier = StringBuilderHelper.createSupplier(this, 6);
        this.storeProvider = createSupplier;
        createSupplier = StringBuilderHelper.createSupplier(this, 12);
        this.fetcherProvider = createSupplier;
        createSupplier = StringBuilderHelper.createSupplier(this, 13);
        this.dispatcherProvider = createSupplier;
        createSupplier = StringBuilderHelper.createSupplier(this, 11);
        this.listProvider = createSupplier;
        createSupplier = StringBuilderHelper.createSupplier(this, 17);
        this.viewProvider = createSupplier;
        createSupplier = StringBuilderHelper.createSupplier(this, 16);
        this.eventProvider = createSupplier;
        this.dataProvider = Memoizer.wrap(new ComponentProvider(this, 18));
        createSupplier = StringBuilderHelper.createSupplier(this, 19);
        this.sessionProvider = createSupplier;
        createSupplier = StringBuilderHelper.createSupplier(this, 15);
        this.trackerProvider = createSupplier;
        createSupplier = StringBuilderHelper.createSupplier(this, 20);
        this.coordinatorProvider = createSupplier;
        createSupplier = StringBuilderHelper.createSupplier(this, 14);
        this.schedulerProvider = createSupplier;
        this.pipelineProvider = new ComponentProvider(this, 4);
        createSupplier = StringBuilderHelper.createSupplier(this, 3);
        this.reporterProvider = createSupplier;
        createSupplier = StringBuilderHelper.createSupplier(this, 2);
        this.measureProvider = createSupplier;
        createSupplier = StringBuilderHelper.createSupplier(this, 21);
        this.attachProvider = createSupplier;
        createSupplier = StringBuilderHelper.createSupplier(this, 22);
        this.renderProvider = createSupplier;
        createSupplier = StringBuilderHelper.createSupplier(this, 23);
        this.fetchProvider = createSupplier;
    }

    /**
     * Builds the graph in dependency order: each line reads only fields assigned above it. Java
     * rejects reading a final field through this before its definite assignment, so moving a line
     * above the assignments it reads fails to compile; for example storeProvider must follow
     * requestProvider, clockProvider and contextProvider.
     */
    public AdsComponent(SdkUtils sdkContext, ExecutorFactory sdkIdentity, SubtitleFactoryStub sdkStore,
                        FailureListener osObfuscator, ExecutorService scheduledExecutorService, Context context,
                        ads_mobile_sdk.za apiClientImpl) {
        this.holder = this;
        this.config = ads_mobile_sdk.ak1.a(context);
        DefaultProvider defaultProvider = DefaultProviders.instance;
        this.hub = new ads_mobile_sdk.ap0(defaultProvider);
        this.executor = ads_mobile_sdk.ak1.a(scheduledExecutorService);
        // appContextFactory and hubProvider are local aliases of config and hub; the casts match
        // the kinds this constructor has just stored in those fields.
        ads_mobile_sdk.ak1 appContextFactory = (ads_mobile_sdk.ak1) this.config;
        ValueProvider hubProvider = (ValueProvider) this.hub;
        this.loaderProvider = new ads_mobile_sdk.ap0(new ads_mobile_sdk.as1((ValueProvider) appContextFactory, hubProvider,
                (ads_mobile_sdk.ak1) this.executor, 7));
        this.rendererProvider = new ads_mobile_sdk.ap0(new ads_mobile_sdk.fd((ValueProvider) appContextFactory,
                (ads_mobile_sdk.ak1) this.executor, 8));
        this.cacheProvider = new ads_mobile_sdk.ap0(new ads_mobile_sdk.fd((ValueProvider) appContextFactory,
                (ads_mobile_sdk.ak1) this.executor, 3));
        // This separate wrapper around executor is used only as the first input of
        // requestProvider.
        ads_mobile_sdk.ap0 executorSingleton = new ads_mobile_sdk.ap0((ValueProvider) this.executor);
        this.requestProvider = new ads_mobile_sdk.ap0(new ads_mobile_sdk.cy(executorSingleton, hubProvider, 5));
        FactoryProvider clockSource = ClockProviders.instance;
        this.clockProvider = new ads_mobile_sdk.ap0(clockSource);
        this.contextProvider = ads_mobile_sdk.ak1.a(apiClientImpl);
        this.storeProvider = new ads_mobile_sdk.ap0(new ads_mobile_sdk.as1((ValueProvider) this.requestProvider,
                (ValueProvider) this.clockProvider, (ads_mobile_sdk.ak1) this.contextProvider, 12));
        ads_mobile_sdk.ak1 executorFactory = (ads_mobile_sdk.ak1) this.executor;
        this.fetcherProvider = new ads_mobile_sdk.ap0(new ads_mobile_sdk.zm((ValueProvider) executorFactory,
                (ads_mobile_sdk.ak1) this.contextProvider, 3));
        // dispatcherProvider joins config, storeProvider, executor, fetcherProvider and
        // contextProvider, so it has to come after every one of them.
        this.dispatcherProvider = new ads_mobile_sdk.ap0(new ads_mobile_sdk.b43((ValueProvider) appContextFactory,
                (ValueProvider) this.storeProvider, (ValueProvider) executorFactory,
                (ValueProvider) this.fetcherProvider, (ads_mobile_sdk.ak1) this.contextProvider));
        int unusedSetMarker = ads_mobile_sdk.ki3.c;
        // First group: loader, renderer, cache and dispatcher providers in that order, with an
        // empty second list; the first list is presized to exactly its four adds.
        List firstProviders = CollectionUtils.presizedList(4);
        List firstCollections = CollectionUtils.presizedList(0);
        firstProviders.add((ValueProvider) this.loaderProvider);
        firstProviders.add((ValueProvider) this.rendererProvider);
        firstProviders.add((ValueProvider) this.cacheProvider);
        firstProviders.add((ValueProvider) this.dispatcherProvider);
        this.listProvider = new ads_mobile_sdk.ki3(firstProviders, firstCollections);
        // Each of the four SDK collaborators passed to this constructor is paired with a be0 built
        // from this and its own index 0 to 3; all four results feed the en2 provider below.
        ads_mobile_sdk.ap0 ap0Var6 = new ads_mobile_sdk.ap0(new ads_mobile_sdk.ia(sdkContext, new ads_mobile_sdk.be0(this, 0), 0));
        ads_mobile_sdk.ap0 ap0Var7 = new ads_mobile_sdk.ap0(new ads_mobile_sdk.ia(sdkIdentity, new ads_mobile_sdk.be0(this, 1), 7));
        ads_mobile_sdk.ap0 ap0Var8 = new ads_mobile_sdk.ap0(new ads_mobile_sdk.ia(sdkStore, new ads_mobile_sdk.be0(this, 2), 8));
        ads_mobile_sdk.ap0 ap0Var9 = new ads_mobile_sdk.ap0(new ads_mobile_sdk.ia(osObfuscator, new ads_mobile_sdk.be0(this, 3), 10));
        ValueProvider dispatcher = (ValueProvider) this.dispatcherProvider;
        // viewProvider joins hub and dispatcherProvider and is read below by the en2, event,
        // session, tracker, coordinator, attach and render providers, so it is built before all of
        // them.
        this.viewProvider = new ads_mobile_sdk.ap0(new ads_mobile_sdk.v4((ValueProvider) this.hub, dispatcher, 1));
        ads_mobile_sdk.ak1 apiClientFactory = (ads_mobile_sdk.ak1) this.contextProvider;
        ads_mobile_sdk.ak1 executorFactory2 = (ads_mobile_sdk.ak1) this.executor;
        ads_mobile_sdk.ap0 ap0Var11 = new ads_mobile_sdk.ap0(new ads_mobile_sdk.en2(ap0Var6, ap0Var7, ap0Var8, ap0Var9,
                apiClientFactory, executorFactory2, (ValueProvider) this.viewProvider));
        this.eventProvider = new ads_mobile_sdk.ap0(new ads_mobile_sdk.c02(apiClientFactory, ap0Var11, dispatcher,
                executorFactory2, (ValueProvider) this.viewProvider, 3));
        this.dataProvider = new ads_mobile_sdk.ap0(new ads_mobile_sdk.aq(executorFactory2, 16));
        ads_mobile_sdk.ak1 appContextFactory2 = (ads_mobile_sdk.ak1) this.config;
        this.sessionProvider = new ads_mobile_sdk.ap0(new ads_mobile_sdk.sk(appContextFactory2,
                (ValueProvider) this.viewProvider, apiClientFactory, (ValueProvider) this.dataProvider, 0));
        this.trackerProvider = new ads_mobile_sdk.ap0(new ads_mobile_sdk.t(appContextFactory2,
                (ValueProvider) this.viewProvider, (ValueProvider) this.dataProvider, apiClientFactory,
                (ValueProvider) this.storeProvider));
        // Second group: event, session and tracker providers; the coordinator receives this group
        // together with the first group held in listProvider, plus executor and viewProvider.
        List secondProviders = CollectionUtils.presizedList(3);
        List secondCollections = CollectionUtils.presizedList(0);
        secondProviders.add((ValueProvider) this.eventProvider);
        secondProviders.add((ValueProvider) this.sessionProvider);
        secondProviders.add((ValueProvider) this.trackerProvider);
        ads_mobile_sdk.ki3 secondSet = new ads_mobile_sdk.ki3(secondProviders, secondCollections);
        this.coordinatorProvider = new ads_mobile_sdk.ap0(new ads_mobile_sdk.kl((ads_mobile_sdk.ki3) this.listProvider,
                secondSet, (ads_mobile_sdk.ak1) this.executor, (ValueProvider) this.viewProvider, 8));
        FactoryProvider schedulerSource = SchedulerProviders.instance;
        this.schedulerProvider = new ads_mobile_sdk.ap0(schedulerSource);
        this.reporterProvider = new ads_mobile_sdk.ap0(new ads_mobile_sdk.hc((ValueProvider) this.hub, 10));
        // Third group of seven providers; loader, renderer, cache, session and tracker appear here
        // again, so the same provider instances are shared between groups rather than built twice.
        List thirdProviders = CollectionUtils.presizedList(7);
        List thirdCollections = CollectionUtils.presizedList(0);
        thirdProviders.add((ValueProvider) this.schedulerProvider);
        thirdProviders.add((ValueProvider) this.loaderProvider);
        thirdProviders.add((ValueProvider) this.rendererProvider);
        thirdProviders.add((ValueProvider) this.reporterProvider);
        thirdProviders.add((ValueProvider) this.cacheProvider);
        thirdProviders.add((ValueProvider) this.sessionProvider);
        thirdProviders.add((ValueProvider) this.trackerProvider);
        ads_mobile_sdk.ki3 thirdSet = new ads_mobile_sdk.ki3(thirdProviders, thirdCollections);
        this.measureProvider = new ads_mobile_sdk.ap0(new ads_mobile_sdk.dr3((ValueProvider) this.schedulerProvider, thirdSet, 0));
        // view aliases viewProvider for attachProvider, for the provider built from config and
        // attachProvider, and for renderProvider.
        ValueProvider view = (ValueProvider) this.viewProvider;
        this.attachProvider = new ads_mobile_sdk.ap0(new ads_mobile_sdk.b(view, 0));
        ads_mobile_sdk.ak1 appContextFactory3 = (ads_mobile_sdk.ak1) this.config;
        ads_mobile_sdk.ak1 apiClientFactory2 = (ads_mobile_sdk.ak1) this.contextProvider;
        ads_mobile_sdk.ap0 ap0Var17 = new ads_mobile_sdk.ap0(new ads_mobile_sdk.sk(appContextFactory3, view,
                (ValueProvider) this.attachProvider, apiClientFactory2));
        // renderProvider is the widest join, reading coordinator, event, measure, view, store, the
        // attach-based provider and contextProvider, so it sits near the end of the wiring.
        this.renderProvider = new ads_mobile_sdk.ap0(new ads_mobile_sdk.ec((ValueProvider) this.coordinatorProvider,
                (ValueProvider) this.eventProvider, (ValueProvider) this.measureProvider, view,
                (ValueProvider) this.storeProvider, ap0Var17, apiClientFactory2));
        this.fetchProvider = new ads_mobile_sdk.ap0(new ads_mobile_sdk.aq(appContextFactory3, 15));
        // pipelineProvider is assigned last; no other provider in this constructor reads it.
        this.pipelineProvider = new ads_mobile_sdk.ap0(new ads_mobile_sdk.aq((ads_mobile_sdk.ak1) this.executor, 18));
    }

    /**
     * Follows holder to the UiDelegate's target, cast to AppContextHolder, and returns its
     * appContext after passing it to NullChecks.requireProvided. It needs an instance from the
     * first constructor: the second sets holder to this, which is not a UiDelegate, so the cast
     * would throw ClassCastException.
     */
    public Context getContext() {
        Context appContext = ((AppContextHolder) ((UiDelegate) this.holder).target).appContext;
        NullChecks.requireProvided(appContext);
        return appContext;
    }
}
