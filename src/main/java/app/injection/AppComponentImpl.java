/*
 * Builds the object graph for an Android app in three nested scopes: an application-wide
 * component, a per-activity component created with a reference to it, and a per-fragment component
 * created with an activity component. Each constructor turns its module and runtime instances into
 * Provider fields, wiring each provider's inputs from ones created earlier in the same constructor
 * or read from the enclosing component's fields, so a parent must be fully constructed before a
 * child is built. Providers wrapped in DoubleCheck hand out one instance per component; the others
 * ask their factory again on each get(). Two activity providers sit in a dependency cycle and
 * start as DelegateFactory placeholders that the activity constructor fills in before it returns.
 * The getter methods are the exposed entry points and call get() on a provider or read the module.
 */
package app.injection;

import accounts.Account;
import accounts.AccountFactory;
import accounts.Monitor;

import android.content.Context;
import android.renderscript.RenderScript;
import android.view.ContextThemeWrapper;

import bundle.Adapter;
import bundle.BundleData;
import bundle.Converter;
import bundle.TwoProviderFactory;

import clock.ClockSource;

import core.ActivityModule;
import core.AppModule;
import core.AppModuleProvider;
import core.Auth;
import core.Client;
import core.ModuleFactory;
import core.ModuleProvider;
import core.NavigationHost;
import core.Notifier;
import core.RetryState;
import core.Schedule;
import core.Ticket;
import core.Timer;
import core.Token;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import data.Api;
import data.Cache;
import data.Clock;
import data.ClockFactory;
import data.DataSource;
import data.Repository;

import dispatch.Dispatcher;
import dispatch.DispatcherFactory;
import dispatch.Messenger;

import files.FileStore;
import files.FileStoreFactory;
import files.Upload;

import format.Formatter;
import format.FormatterFactory;

import fragments.Observer;
import fragments.Publisher;
import fragments.State;

import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import jobs.JobRunner;
import jobs.Parser;
import jobs.Scheduler;

import layout.Arguments;

import pages.Presenter;
import pages.PresenterFactory;

import policy.Poller;
import policy.RetryPolicy;

import resolver.Resolver;

import resources.Storage;

import session.Encoder;
import session.SessionManager;

import settings.Settings;
import settings.Store;

import state.SessionState;

import tracking.Tracker;

import ui.Binding;
import ui.BindingFactory;
import ui.Connection;
import ui.EventSink;
import ui.FragmentHost;
import ui.Header;
import ui.Items;
import ui.ListenerRegistry;
import ui.Logger;
import ui.LoggerFactory;
import ui.Permission;
import ui.Request;
import ui.Response;
import ui.ResponseHandlerFactory;
import ui.SchedulerSource;
import ui.SchedulerSourceFactory;
import ui.TaskQueue;
import ui.TaskQueueFactory;
import ui.ViewLoader;

import validation.Validator;

import viewmodel.ViewModelSource;

import views.FourProviderFactory;
import views.ViewSource;

import widgets.Batch;
import widgets.BatchSize;
import widgets.Bridge;
import widgets.Buffer;
import widgets.Cursor;
import widgets.Device;
import widgets.EventHub;
import widgets.EventHubFactory;
import widgets.Filter;
import widgets.IntentHandler;
import widgets.IntentHandlerFactory;
import widgets.Loader;
import widgets.Mapper;
import widgets.Navigator;
import widgets.NetworkState;
import widgets.Pipeline;
import widgets.Report;
import widgets.Service;
import widgets.SixProviderFactory;
import widgets.Sink;
import widgets.Sync;
import widgets.SyncFactory;
import widgets.Throttle;
import widgets.WidgetCache;

public final class AppComponentImpl implements AppComponent {

    /**
     * Refers to this same instance and is never reassigned, so reading it is equivalent to using
     * this.
     */
    public final AppComponentImpl selfComponent = this;

    /**
     * Module handed in by the caller and passed to each AppModuleProvider the constructor creates.
     */
    public final AppModule module;

    /**
     * Wraps the applicationContext constructor argument; the activity component builds its own
     * contextProvider instead of reading this one.
     */
    public Provider<Context> contextProvider;

    public Provider<Settings> settingsProvider;

    public Provider<Store> storeProvider;

    public Provider<DataSource> dataProvider;

    public Provider<Api> apiProvider;

    public Provider<Clock> clockProvider;

    /**
     * Left unmemoized, so each get() goes back to its TripleProviderFactory; the memoized
     * repositoryProvider and each activity's encoderProvider may therefore not receive the same
     * SessionManager.
     */
    public Provider<SessionManager> sessionProvider;

    public Provider<ExecutorService> executorProvider;

    public Provider<Repository> repositoryProvider;

    public Provider<Cache> cacheProvider;

    /**
     * Read by each ActivityComponentImpl when it builds its jobRunnerProvider; being memoized
     * here, all activities of this component share one Scheduler.
     */
    public Provider<Scheduler> schedulerProvider;

    /**
     * Activity-scoped component.
     */
    public static final class ActivityComponentImpl implements ActivityComponent {

        /**
         * Points at this instance, like selfComponent on the application component.
         */
        public final ActivityComponentImpl dependencies = this;

        /**
         * Application component whose schedulerProvider, storeProvider, executorProvider and
         * sessionProvider are read during construction, so those fields must already be assigned.
         */
        public final AppComponentImpl parentComponent;

        public final ActivityModule module;

        public final NavigationHost selfComponent;

        /**
         * Instance provider for the themed activity context; renderProvider wraps it here, and
         * fragments read it directly for their loaderProvider.
         */
        public Provider<ContextThemeWrapper> activityContext;

        public Provider<Integer> themeResId;

        public Provider<Boolean> featureFlagA;

        public Provider<Context> contextProvider;

        public Provider<Boolean> featureFlagB;

        public Provider<Boolean> localeProvider;

        public Provider<Parser.Preferences> prefsProvider;

        public Provider<Parser> parserProvider;

        public Provider<JobRunner> jobRunnerProvider;

        public Provider<Logger> loggerProvider;

        public Provider<EventSink> eventSinkProvider;

        public Provider<Storage> storageProvider;

        /**
         * Distinct from the application component's field of the same name; this one yields a
         * WidgetCache built from storageProvider.
         */
        public Provider<WidgetCache> cacheProvider;

        /**
         * Starts as an empty DelegateFactory; calling get() on it before the constructor sets its
         * delegate would fail because nothing is there to forward to.
         */
        public Provider<ListenerRegistry> listenerRegistry;

        public Provider<Ticket> ticketProvider;

        public Provider<Client> clientProvider;

        public Provider<Auth> authProvider;

        public Provider<Token> tokenProvider;

        public Provider<Boolean> enabledFlagA;

        public Provider<Boolean> enabledFlagB;

        public Provider<NetworkState> networkProvider;

        public Provider<Request> requestProvider;

        public Provider<Response> responseProvider;

        public Provider<Header> headerProvider;

        public Provider<Timer> timerProvider;

        public Provider<List<? extends Poller>> pollerProvider;

        public Provider<RetryPolicy> retryPolicyProvider;

        public Provider<RetryState> retryStateProvider;

        public Provider<SessionState> sessionProvider;

        public Provider<Boolean> remoteFlagProvider;

        public Provider<Boolean> dataSourceProvider;

        public Provider<Boolean> boolProvider;

        public Provider<Service> serviceProvider;

        public Provider<Device> deviceProvider;

        public Provider<Permission> permissionProvider;

        public Provider<EventHub> eventProvider;

        public Provider<Tracker> trackerProvider;

        public Provider<Tracker> counterProvider;

        public Provider<Items> itemsProvider;

        public Provider<Boolean> enabledFlagD;

        public Provider<Report> reportProvider;

        public Provider<FileStore> fileProvider;

        public Provider<Upload> uploadProvider;

        public Provider<TaskQueue> taskQueueProvider;

        public Provider<Dispatcher> dispatcherProvider;

        public Provider<Batch> batchProvider;

        public Provider<BatchSize> batchSizeProvider;

        public Provider<Schedule> scheduleProvider;

        public Provider<Connection> connectionProvider;

        public Provider<Buffer> bufferProvider;

        public Provider<Sink> sinkProvider;

        public Provider<Mapper> mapperProvider;

        public Provider<Validator> validatorProvider;

        public Provider<IntentHandler> intentProvider;

        public Provider<Navigator> navigatorProvider;

        public Provider<ViewModelSource> viewModelProvider;

        public Provider<Presenter> presenterProvider;

        public Provider<ClockSource> clockSourceProvider;

        public Provider<Account> accountProvider;

        public Provider<Sync> syncProvider;

        public Provider<Notifier> notifierProvider;

        public Provider<Throttle> throttleProvider;

        public Provider<Bridge> bridgeProvider;

        public Provider<BundleData> bundleProvider;

        public Provider<ViewSource> viewProvider;

        public Provider<Adapter> adapterProvider;

        public Provider<Boolean> debugFlagProvider;

        public Provider<Loader> loaderProvider;

        public Provider<Converter> converterProvider;

        public Provider<Cursor> cursorProvider;

        public Provider<Filter> filterProvider;

        public Provider<Pipeline> pipelineProvider;

        public Provider<Resolver> resolverProvider;

        public Provider<Formatter> formatterProvider;

        public Provider<Monitor> monitorProvider;

        public Provider<Encoder> encoderProvider;

        public Provider<RenderScript> renderProvider;

        public Provider<Boolean> enabledFlagC;

        /**
         * Builds every activity provider in dependency order: a provider's inputs are read from
         * fields at the moment it is constructed, so moving a line above the assignment of one of
         * its inputs would pass null. The two DelegateFactory placeholders are the only inputs
         * used before their real factory exists. No get() is called here, so none of the bound
         * objects is requested until a getter or a fragment asks for it.
         */
        public ActivityComponentImpl(
                AppComponentImpl parent,
                ActivityModule module,
                ContextThemeWrapper activityContext,
                Integer themeResId,
                NavigationHost selfComponent,
                BundleData bundleData) {
            this.parentComponent = parent;
            this.module = module;
            this.selfComponent = selfComponent;
            // Dagger's InstanceFactory.create rejects a null argument, so activityContext,
            // themeResId and bundleData must be non-null; afterwards every get() returns that same
            // object.
            this.activityContext = InstanceFactory.create(activityContext);
            this.themeResId = InstanceFactory.create(themeResId);
            // ModuleProvider fields are not wrapped in DoubleCheck, so nothing caches their
            // results in this component; the trailing integer is the only thing that differs
            // between them.
            this.featureFlagA = new ModuleProvider(module, 18);
            // DoubleCheck caches the first result, so every consumer in this activity shares a
            // single Context from this provider.
            this.contextProvider = DoubleCheck.provider(new TripleProviderFactory(this.activityContext, this.themeResId, this.featureFlagA, 1));
            this.featureFlagB = new ModuleProvider(module, 20);
            this.localeProvider = new ModuleProvider(module, 21);
            this.prefsProvider = new ModuleFactory(module);
            // Built once per activity on first use, from the locale flag and the Preferences
            // provider.
            this.parserProvider =
                    DoubleCheck.provider(new ParserFactory(this.localeProvider, this.prefsProvider));
            // Mixes scopes: its Scheduler input is the application component's memoized provider,
            // so JobRunners of different activities share one Scheduler while each activity gets
            // its own JobRunner.
            this.jobRunnerProvider = DoubleCheck.provider(new TripleProviderFactory(this.featureFlagB, this.parserProvider, parent.schedulerProvider, 2));
            this.loggerProvider = DoubleCheck.provider(LoggerFactory.InstanceHolder.INSTANCE);
            this.eventSinkProvider = DoubleCheck.provider(new TripleProviderFactory(this.contextProvider, this.jobRunnerProvider, this.loggerProvider, 6));
            this.storageProvider = new ModuleProvider(module, 10);
            this.cacheProvider = DoubleCheck.provider(new SingleProviderFactory(this.storageProvider, 7));
            // Created early because sessionProvider and uploadProvider below need it before its
            // real factory, which itself depends on taskQueueProvider, can be built.
            this.listenerRegistry = new DelegateFactory<>();
            this.ticketProvider = new ModuleProvider(module, 11);
            this.clientProvider = new ModuleProvider(module, 4);
            this.authProvider = new ModuleProvider(module, 8);
            this.tokenProvider = new ModuleProvider(module, 0);
            this.enabledFlagA = new ModuleProvider(module, 19);
            this.enabledFlagB = new ModuleProvider(module, 22);
            // Combines the application component's memoized Store with two activity-level module
            // flags into one memoized value per activity.
            this.networkProvider = DoubleCheck.provider(new TripleProviderFactory(parent.storeProvider, this.enabledFlagA, this.enabledFlagB, 7));
            this.requestProvider = DoubleCheck.provider(new FourProviderFactory(this.clientProvider, this.authProvider, this.tokenProvider, this.networkProvider, 2));
            // ResponseHandlerFactory has no inputs, so its shared INSTANCE is used; DoubleCheck
            // still yields one Response per activity.
            this.responseProvider = DoubleCheck.provider(new PairProviderFactory(ResponseHandlerFactory.InstanceHolder.INSTANCE, this.requestProvider, 4));
            this.headerProvider = DoubleCheck.provider(new SingleProviderFactory(this.storageProvider, 6));
            this.timerProvider = new ModuleProvider(module, 5);
            this.pollerProvider = new ModuleProvider(module, 9);
            this.retryPolicyProvider = DoubleCheck.provider(new SingleProviderFactory(this.pollerProvider, 4));
            this.retryStateProvider = DoubleCheck.provider(new TripleProviderFactory(this.headerProvider, this.timerProvider, this.retryPolicyProvider, 0));
            // Receives listenerRegistry while it is still an empty delegate, which relies on
            // factories calling get() on their inputs only when their own get() runs, after the
            // delegate is set further down.
            this.sessionProvider = DoubleCheck.provider(new FourProviderFactory(this.listenerRegistry, this.ticketProvider, this.responseProvider, this.retryStateProvider, 1));
            this.remoteFlagProvider = new ModuleProvider(module, 16);
            this.dataSourceProvider = new ModuleProvider(module, 14);
            this.boolProvider = new ModuleProvider(module, 13);
            // Combines token, client, network and three module flags into one memoized Service,
            // later consumed by deviceProvider, navigatorProvider, presenterProvider and
            // syncProvider.
            this.serviceProvider = DoubleCheck.provider(new SixProviderFactory(this.tokenProvider, this.clientProvider, this.networkProvider, this.remoteFlagProvider, this.dataSourceProvider, this.boolProvider, 0));
            this.deviceProvider = DoubleCheck.provider(new SingleProviderFactory(this.serviceProvider, 8));
            this.permissionProvider = DoubleCheck.provider(new SingleProviderFactory(this.boolProvider, 5));
            // Taken as the first input by many of the providers that follow, and through
            // sessionProvider it depends on listenerRegistry, which is why that registry must
            // start as a delegate.
            this.eventProvider = DoubleCheck.provider(new EventHubFactory(this.cacheProvider, this.sessionProvider, this.retryPolicyProvider, this.deviceProvider, this.permissionProvider));
            this.trackerProvider = new ModuleProvider(module, 12);
            this.counterProvider = new ModuleProvider(module, 2);
            this.itemsProvider = DoubleCheck.provider(new TwoProviderFactory(this.trackerProvider, this.counterProvider, 5));
            this.enabledFlagD = new ModuleProvider(module, 15);
            this.reportProvider = DoubleCheck.provider(new FourProviderFactory(this.eventProvider, this.itemsProvider, this.storageProvider, this.enabledFlagD, 9));
            this.fileProvider = DoubleCheck.provider(FileStoreFactory.InstanceHolder.INSTANCE);
            // Second constructor user of listenerRegistry before its delegate exists; its memoized
            // Upload feeds the batch, mapper and sync providers.
            this.uploadProvider = DoubleCheck.provider(new PairProviderFactory(this.fileProvider, this.listenerRegistry, 1));
            // Second placeholder: the batch, mapper, validator, navigator and sync providers need
            // the TaskQueue, yet the TaskQueue's own factory takes those very providers.
            this.taskQueueProvider = new DelegateFactory<>();
            this.dispatcherProvider = DoubleCheck.provider(DispatcherFactory.InstanceHolder.INSTANCE);
            this.batchProvider = DoubleCheck.provider(new SixProviderFactory(this.eventProvider, this.eventSinkProvider, this.uploadProvider, this.fileProvider, this.taskQueueProvider, this.dispatcherProvider, 1));
            this.batchSizeProvider = DoubleCheck.provider(new SingleProviderFactory(this.eventProvider, 9));
            this.scheduleProvider = new ModuleProvider(module, 3);
            // Reads the application component's ExecutorService provider, which is not memoized
            // there; DoubleCheck here makes the Connection a single instance per activity.
            this.connectionProvider = DoubleCheck.provider(new TwoProviderFactory(this.scheduleProvider, parent.executorProvider, 4));
            this.bufferProvider = DoubleCheck.provider(new FourProviderFactory(this.eventProvider, this.storageProvider, this.connectionProvider, this.dispatcherProvider, 6));
            this.sinkProvider = DoubleCheck.provider(new FourProviderFactory(this.eventProvider, this.storageProvider, this.connectionProvider, this.dispatcherProvider, 4));
            this.mapperProvider = DoubleCheck.provider(new FourProviderFactory(this.eventProvider, this.uploadProvider, this.fileProvider, this.taskQueueProvider, 5));
            this.validatorProvider = DoubleCheck.provider(new FourProviderFactory(this.eventProvider, this.eventSinkProvider, this.taskQueueProvider, this.fileProvider, 10));
            this.intentProvider = DoubleCheck.provider(IntentHandlerFactory.InstanceHolder.INSTANCE);
            this.navigatorProvider = DoubleCheck.provider(new SixProviderFactory(this.eventProvider, this.eventSinkProvider, this.taskQueueProvider, this.fileProvider, this.serviceProvider, this.intentProvider, 2));
            this.viewModelProvider = DoubleCheck.provider(new SingleProviderFactory(this.trackerProvider, 1));
            this.presenterProvider = DoubleCheck.provider(new PresenterFactory(this.eventProvider, this.eventSinkProvider, this.jobRunnerProvider, this.viewModelProvider, this.serviceProvider, this.clientProvider, this.responseProvider, this.fileProvider, this.contextProvider));
            this.clockSourceProvider = new ModuleProvider(module, 7);
            this.accountProvider = DoubleCheck.provider(AccountFactory.InstanceHolder.INSTANCE);
            this.syncProvider = DoubleCheck.provider(new SyncFactory(this.eventProvider, this.eventSinkProvider, this.taskQueueProvider, this.clockSourceProvider, this.accountProvider, this.serviceProvider, this.uploadProvider, this.fileProvider, this.clientProvider, this.responseProvider, this.dispatcherProvider));
            this.notifierProvider = new ModuleProvider(module, 6);
            // Stored without DoubleCheck, like bridgeProvider and loaderProvider, so no Throttle
            // is cached in this component and each get() goes back to the factory.
            this.throttleProvider = new FourProviderFactory(this.eventProvider, this.notifierProvider, this.timerProvider, this.retryPolicyProvider, 3);
            this.bridgeProvider = new PairProviderFactory(this.eventProvider, this.intentProvider, 5);
            // Wraps the BundleData handed to the constructor; it feeds viewProvider, on which
            // adapterProvider and converterProvider then build.
            this.bundleProvider = InstanceFactory.create(bundleData);
            this.viewProvider = DoubleCheck.provider(new FourProviderFactory(this.bundleProvider, this.tokenProvider, this.dispatcherProvider, this.clientProvider, 0));
            this.adapterProvider = DoubleCheck.provider(new TwoProviderFactory(this.dispatcherProvider, this.viewProvider, 0));
            this.debugFlagProvider = new ModuleProvider(module, 1);
            this.loaderProvider = new SixProviderFactory(this.eventProvider, this.clientProvider, this.trackerProvider, this.adapterProvider, this.dispatcherProvider, this.debugFlagProvider, 3);
            this.converterProvider = DoubleCheck.provider(new PairProviderFactory(this.dispatcherProvider, this.viewProvider, 2));
            this.cursorProvider = DoubleCheck.provider(new FourProviderFactory(this.eventProvider, this.itemsProvider, this.converterProvider, this.dispatcherProvider, 7));
            this.filterProvider = DoubleCheck.provider(new FourProviderFactory(this.eventProvider, this.itemsProvider, this.converterProvider, this.dispatcherProvider, 8));
            this.pipelineProvider = DoubleCheck.provider(new TripleProviderFactory(this.eventProvider, this.adapterProvider, this.tokenProvider, 8));
            // The task queue and listener registry take part in dependency cycles and are wired through delegates.
            DelegateFactory.setDelegate(this.taskQueueProvider, DoubleCheck.provider(new TaskQueueFactory(
                        this.loggerProvider,
                        this.reportProvider,
                        this.batchProvider,
                        this.batchSizeProvider,
                        this.bufferProvider,
                        this.sinkProvider,
                        this.mapperProvider,
                        this.validatorProvider,
                        this.navigatorProvider,
                        this.presenterProvider,
                        this.syncProvider,
                        this.throttleProvider,
                        this.bridgeProvider,
                        this.loaderProvider,
                        this.cursorProvider,
                        this.filterProvider,
                        this.pipelineProvider,
                        this.retryPolicyProvider,
                        this.intentProvider)));
            // Completes the cycle: the registry's delegate needs taskQueueProvider, whose delegate
            // was set just above and whose inputs reach eventProvider, then sessionProvider, then
            // this registry. Both delegates must be set before the constructor returns, and
            // DelegateFactory allows each to be set only once.
            DelegateFactory.setDelegate(this.listenerRegistry, DoubleCheck.provider(new TwoProviderFactory(this.eventSinkProvider, this.taskQueueProvider, 3)));
            // The providers from here on take no input from either delegate, so their position
            // relative to the delegate assignments does not matter as long as their own inputs are
            // assigned first.
            this.resolverProvider = DoubleCheck.provider(new TwoProviderFactory(this.tokenProvider, this.dispatcherProvider, 2));
            this.formatterProvider = DoubleCheck.provider(FormatterFactory.InstanceHolder.INSTANCE);
            this.monitorProvider = DoubleCheck.provider(new TwoProviderFactory(this.clockSourceProvider, this.accountProvider, 1));
            // Takes the application component's unmemoized SessionManager provider, so the Encoder
            // is cached per activity while its input comes through the app-level factory.
            this.encoderProvider = DoubleCheck.provider(new SingleProviderFactory(parent.sessionProvider, 2));
            this.renderProvider = DoubleCheck.provider(new SingleProviderFactory(this.activityContext, 0));
            // Read by FragmentComponentImpl for its observerProvider.
            this.enabledFlagC = new ModuleProvider(module, 17);
        }

        /**
         * Returns the module's client field directly rather than going through clientProvider;
         * Preconditions.checkNotNullFromProvides throws a NullPointerException if that field is
         * null.
         */
        @Override
        public Client getScope() {
            return Preconditions.checkNotNullFromProvides(module.client);
        }

        /**
         * The delegate is set in the constructor, so this get() returns the memoized TaskQueue,
         * creating it on the first call.
         */
        @Override
        public TaskQueue getAnalyzer() {
            return taskQueueProvider.get();
        }

        /**
         * Memoized per activity and built from the clock source module binding and the shared
         * Account.
         */
        @Override
        public Monitor getMonitor() {
            return monitorProvider.get();
        }

        /**
         * Returns the memoized Response, the same instance the session, presenter and sync
         * providers receive.
         */
        @Override
        public Response getRepository() {
            return responseProvider.get();
        }
    }

    /**
     * Fragment-scoped component.
     */
    public static final class FragmentComponentImpl implements FragmentComponent {

        /**
         * Activity component whose providers this fragment reads while constructing, so it must be
         * fully built first.
         */
        public final ActivityComponentImpl parent;

        public Provider<Binding> bindingProvider;

        public Provider<ViewLoader> loaderProvider;

        public Provider<FragmentHost> fragmentProvider;

        public Provider<Arguments> argumentsProvider;

        public Provider<State> stateProvider;

        public Provider<State> handlerProvider;

        public Provider<Observer> observerProvider;

        public Provider<Publisher> publisherProvider;

        public Provider<SchedulerSource> schedulerSourceProvider;

        public Provider<Messenger> messengerProvider;

        /**
         * Objects taken from the parent, such as the TaskQueue and Dispatcher, are shared with the
         * activity and its other fragments, while those memoized here belong to this fragment
         * alone.
         */
        public FragmentComponentImpl(
                AppComponentImpl appComponent,
                ActivityComponentImpl parent,
                FragmentHost fragment) {
            this.parent = parent;
            this.bindingProvider = DoubleCheck.provider(BindingFactory.InstanceHolder.INSTANCE);
            // Uses the activity's themed context instance rather than its Context provider.
            this.loaderProvider = DoubleCheck.provider(new PairProviderFactory(parent.activityContext, this.bindingProvider, 3));
            this.fragmentProvider = InstanceFactory.create(fragment);
            this.argumentsProvider = DoubleCheck.provider(new TripleProviderFactory(this.fragmentProvider, parent.timerProvider, parent.retryPolicyProvider, 9));
            // State and handler come from PairProviderFactory with the same two inputs and differ
            // only in the trailing integer; both feed observerProvider.
            this.stateProvider = DoubleCheck.provider(new PairProviderFactory(this.fragmentProvider, parent.taskQueueProvider, 6));
            this.handlerProvider = DoubleCheck.provider(new PairProviderFactory(this.fragmentProvider, parent.taskQueueProvider, 7));
            // Reads the activity's enabledFlagC, an unmemoized module provider.
            this.observerProvider = DoubleCheck.provider(new TripleProviderFactory(parent.enabledFlagC, this.stateProvider, this.handlerProvider, 3));
            this.publisherProvider = DoubleCheck.provider(new SingleProviderFactory(this.fragmentProvider, 10));
            this.schedulerSourceProvider = DoubleCheck.provider(SchedulerSourceFactory.InstanceHolder.INSTANCE);
            // Mixes the parent's memoized Dispatcher and debug flag with this fragment's
            // SchedulerSource.
            this.messengerProvider = DoubleCheck.provider(new TripleProviderFactory(parent.dispatcherProvider, parent.debugFlagProvider, this.schedulerSourceProvider, 10));
        }

        /**
         * Goes to the activity's memoized provider, so every fragment of one activity gets the
         * same Dispatcher instance.
         */
        @Override
        public Dispatcher getDispatchers() {
            return
                    parent.dispatcherProvider
                            .get();
        }

        @Override
        public Messenger getMessenger() {
            return messengerProvider.get();
        }

        /**
         * Returns the memoized ViewLoader built from the activity context and this fragment's
         * Binding.
         */
        @Override
        public ViewLoader getSession() {
            return loaderProvider.get();
        }
    }

    /**
     * Builds the application-level providers; the activity component reads several of them when
     * constructed, so this must finish first. No get() is called here.
     */
    public AppComponentImpl(
            AppModule module,
            Context applicationContext) {
        this.module = module;
        this.contextProvider = InstanceFactory.create(applicationContext);
        this.settingsProvider = new AppModuleProvider(module, 4);
        // Memoized, so every activity's networkProvider reads the same Store combining the
        // application context and settings.
        this.storeProvider = DoubleCheck.provider(new PairProviderFactory(contextProvider, settingsProvider, 0));
        this.dataProvider = DoubleCheck.provider(new AppModuleProvider(module, 3));
        this.apiProvider = new AppModuleProvider(module, 2);
        this.clockProvider = DoubleCheck.provider(ClockFactory.InstanceHolder.INSTANCE);
        this.sessionProvider = new TripleProviderFactory(apiProvider, dataProvider, clockProvider, 5);
        this.executorProvider = new AppModuleProvider(module, 1);
        // Reuses apiProvider, which is not memoized, alongside the session provider that also
        // takes it.
        this.repositoryProvider =
                DoubleCheck.provider(new TripleProviderFactory(apiProvider, sessionProvider, executorProvider, 4));
        this.cacheProvider = DoubleCheck.provider(new AppModuleProvider(module, 0));
        // Depends on cacheProvider, so it must stay after that assignment; passing the field
        // earlier would hand the factory null.
        this.schedulerProvider = DoubleCheck.provider(new SingleProviderFactory(cacheProvider, 3));
    }
}
