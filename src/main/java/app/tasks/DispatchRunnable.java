/*
 * Packs many kinds of deferred work into one Runnable. Each constructor records a kind number and
 * two captured objects, and run() switches on that kind, casts target and payload back, and
 * performs the matching step. The steps cover billing-client replies that report a fixed outcome,
 * ad-view and overlay updates, messenger and remote-service connection setup, pending-result
 * transforms, task continuations, start-up of the measurement runtime and uploader, and draining
 * queued job work items. Beyond its three fields the object holds no state. Which of target and
 * payload holds which object varies by constructor, so each branch must be read next to the
 * constructor that sets its kind.
 */
package app.tasks;

import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.internal.ads.zzbus;
import com.google.android.gms.internal.ads.zzdpj;
import com.google.android.gms.internal.ads.zzgbb;
import com.google.android.gms.internal.measurement.zzcv;
import com.google.android.gms.internal.measurement.zzdd;
import com.google.android.gms.internal.measurement.zznp;
import com.google.android.gms.internal.measurement.zznv;
import com.google.android.gms.internal.measurement.zzpg;
import com.google.android.gms.internal.measurement.zzpr;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzu;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzo;
import com.revenuecat.purchases.google.BillingWrapper$acknowledge$1$1;
import com.yandex.metrica.ConfigurationJobService;
import com.yandex.metrica.impl.ob.P6;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import adhost.AdFrameHost;
import adhost.AdSdkInitializer;

import pending.TransformedResult;

import results.ApiResult;
import results.PendingApiResult;
import results.ResultClient;
import results.ResultTransform;

import taskflow.ChainedListener;
import taskflow.ContinueWithListener;
import taskflow.FailureCallback;
import taskflow.PendingTask;
import taskflow.ResultMapper;
import taskflow.TaskCompletion;
import taskflow.TaskExecutionException;
import taskflow.TaskExecutorPool;

import markers.ConstructorTag;

import billinglog.BillingEventFactory;

import pairs.ValuePair;

import functions.TwoArgCallback;

import wrappers.ObjectWrappers;
import wrappers.WrappedObject;

import overlay.OverlayTask;

import adsignals.SignalRequestTask;

import adview.AdLoadRequest;
import adview.AdViewBase;

import messaging.ConnectionRunnable;
import messaging.MessengerConnection;

import binder.MessengerProxy;

import compat.ContextHelper;

import buildinfo.VersionChecks;

import pkginfo.PackageInfoWrapper;

import jobs.WorkItemCompletion;

import measurement.ComponentBase;
import measurement.ComponentChecks;
import measurement.ControllerRunnable;
import measurement.DelayedTask;
import measurement.Flags;
import measurement.LocalStore;
import measurement.MeasurementPreferences;
import measurement.MeasurementRuntime;
import measurement.MeasurementUtils;
import measurement.RemoteService;
import measurement.RuntimeConfig;
import measurement.ServiceCallbackHolder;
import measurement.ServiceConnectionHelper;
import measurement.ServiceConnector;
import measurement.SystemInfo;
import measurement.TriggerReceiver;
import measurement.TriggerState;
import measurement.UploadConfig;
import measurement.UploadDatabase;
import measurement.UploadDispatcher;
import measurement.UploadHelper;
import measurement.UploadPreferences;
import measurement.UploadQueue;
import measurement.UploadScheduler;
import measurement.UploadTimer;
import measurement.WorkerHost;
import measurement.WorkerScheduler;

public class DispatchRunnable implements Runnable {

    // Selects which branch of run() handles the captured target and payload.
    public final int kind;
    /**
     * Holds the first object a branch casts back. Its type depends on kind: for example, the list
     * callback for kind 0 and the ConfigurationJobService for the default branch. A wrong pairing
     * of kind and constructor surfaces only as a ClassCastException inside run().
     */
    public Object target;
    /**
     * In kinds 0 to 9, 14 and 17 this holds the object that does the work, and target holds its
     * argument. In most other kinds the roles are reversed. The casts in run() rely on the exact
     * assignment each constructor makes.
     */
    public Object payload;

    /**
     * Kind 0: run() does not query anything. It logs an event and hands the client's fixed outcome
     * g_2.m to listCallback together with a new empty list.
     */
    public DispatchRunnable(com.android.billingclient.api.b_2 billingClient, BillingListCallback listCallback) {

        this.kind = 0;
        this.payload = billingClient;
        this.target = listCallback;
    }

    /**
     * Kind 2: run() logs an event and passes the fixed outcome g_2.m to detailsCallback together
     * with the value returned by zzu.zzk().
     */
    public DispatchRunnable(com.android.billingclient.api.b_2 billingClient, BillingDetailsCallback detailsCallback) {

        this.kind = 2;
        this.payload = billingClient;
        this.target = detailsCallback;
    }

    /**
     * Kind 1: the pair must hold a TwoArgCallback in first and a String in second. run() passes
     * both, with the fixed outcome, to the acknowledge helper.
     */
    public DispatchRunnable(com.android.billingclient.api.b_2 billingClient, ValuePair acknowledgeRequest) {

        this.kind = 1;
        this.payload = billingClient;
        this.target = acknowledgeRequest;
    }

    /**
     * Kind 3: run() forwards outcome to the purchases listener held by the client's d_4 holder,
     * with a null purchase list.
     */
    public DispatchRunnable(com.android.billingclient.api.b_2 billingClient, BillingOutcome outcome) {
        this.kind = 3;
        this.payload = billingClient;
        this.target = outcome;
    }

    /**
     * Kind 4: run() unwraps wrappedView and adds it to host.frame.
     */
    public DispatchRunnable(AdFrameHost host, WrappedObject wrappedView) {

        this.kind = 4;
        this.payload = host;
        this.target = wrappedView;
    }

    /**
     * Kind 5: run() initializes the SDK with context while holding initializer.lock.
     */
    public DispatchRunnable(AdSdkInitializer initializer, Context context) {

        this.kind = 5;
        this.payload = initializer;
        this.target = context;
    }

    /**
     * Kind 6: run() sets drawable as the window background of the overlay owner's activity.
     */
    public DispatchRunnable(OverlayTask overlayTask, Drawable drawable) {

        this.kind = 6;
        this.payload = overlayTask;
        this.target = drawable;
    }

    /**
     * Kind 7: only element 0 of the array is read in run().
     */
    public DispatchRunnable(SignalRequestTask signalTask, zzdpj[] zzdpjs) {

        this.kind = 7;
        this.payload = signalTask;
        this.target = zzdpjs;
    }

    /**
     * Kind 8: run() loads request.internalRequest through the ad view's delegate.
     */
    public DispatchRunnable(AdViewBase adView, AdLoadRequest request) {

        this.kind = 8;
        this.payload = adView;
        this.target = request;
    }

    /**
     * Kind 9: binder may be null. run() reports a null binder as a failed connection instead of
     * throwing.
     */
    public DispatchRunnable(MessengerConnection connection, IBinder binder) {

        this.kind = 9;
        this.payload = connection;
        this.target = binder;
    }

    /**
     * Kind 11: target is the transform owner and payload the result to transform. The result is
     * released after the transform whether or not it succeeds.
     */
    public DispatchRunnable(TransformedResult transformedResult, ApiResult result) {

        this.kind = 11;
        this.target = transformedResult;
        this.payload = result;
    }

    /**
     * Kind 12: run() may re-post this same object instead of running delayedTask, so the instance
     * must stay usable across dispatches.
     */
    public DispatchRunnable(DelayedTask delayedTask, WorkerHost host) {

        this.kind = 12;
        this.target = delayedTask;
        this.payload = host;
    }

    /**
     * Kind 13: run() builds and starts the whole measurement runtime from source, then applies
     * consent defaults and upload start-up.
     */
    public DispatchRunnable(MeasurementRuntime runtime, RuntimeConfig source) {

        this.kind = 13;
        this.target = runtime;
        this.payload = source;
    }

    /**
     * Kind 14: run() stores adUnitId on the controller's app info.
     */
    public DispatchRunnable(com.google.android.gms.measurement.internal.h_2 controller, String adUnitId) {

        this.kind = 14;
        this.payload = controller;
        this.target = adUnitId;
    }

    /**
     * Kind 15: run() answers the session-id request by replying through source.
     */
    public DispatchRunnable(com.google.android.gms.measurement.internal.h_2 measurementManager, zzcv source) {

        this.kind = 15;
        this.target = measurementManager;
        this.payload = source;
    }

    /**
     * Kind 16: run() installs service on the connection's ServiceConnector when it is not already
     * connected.
     */
    public DispatchRunnable(ServiceConnectionHelper connection, RemoteService service) {

        this.kind = 16;
        this.target = connection;
        this.payload = service;
    }

    /**
     * Kind 17: run() appends runnable to the uploader's pending list p.
     */
    public DispatchRunnable(com.google.android.gms.measurement.internal.j_2 uploader, Runnable runnable) {

        this.kind = 17;
        this.payload = uploader;
        this.target = runnable;
    }

    /**
     * Kind 18: run() builds every upload component of uploader and starts it.
     */
    public DispatchRunnable(com.google.android.gms.measurement.internal.j_2 uploader, UploadConfig source) {
        this.kind = 18;
        this.target = uploader;
        this.payload = source;
    }

    /**
     * Kind 19: run() replies to source with the service's next value.
     */
    public DispatchRunnable(AppMeasurementDynamiteService service, zzcv source) {

        this.kind = 19;
        this.target = service;
        this.payload = source;
    }

    /**
     * Kind 20: run() chains listener onto the task its continuation returns for task.
     */
    public DispatchRunnable(ContinueWithListener listener, PendingTask task) {

        this.kind = 20;
        this.target = listener;
        this.payload = task;
    }

    /**
     * Kind 21: run() reports the finished task's failure to the listener's callback.
     */
    public DispatchRunnable(ChainedListener listener, PendingTask task) {
        this.kind = 21;
        this.target = listener;
        this.payload = task;
    }

    /**
     * Kind 22: tag is not stored. It only gives this overload a signature distinct from kind 21,
     * and run() sends kind 22 to runContinuation().
     */
    public DispatchRunnable(ChainedListener listener, PendingTask task, ConstructorTag tag) {
        this.kind = 22;
        this.target = listener;
        this.payload = task;
    }

    /**
     * Kind 23 has no case of its own in run(), so it reaches the default branch, which drains the
     * job's queued work.
     */
    public DispatchRunnable(ConfigurationJobService service, JobParameters parameters) {
        this.kind = 23;
        this.target = service;
        this.payload = parameters;
    }

    /**
     * Maps the finished task's result through the listener's handler, used as a ResultMapper, and
     * subscribes the same listener to the task that the mapping returns. Failures end on the
     * listener's TaskCompletion callback. A TaskExecutionException whose cause is an Exception
     * goes through onFailure with that cause. A CancellationException marks the callback
     * cancelled. Any other Exception, or a wrapper around a non-Exception cause, calls setFailure.
     * Every failure path returns before any listener is added.
     */
    private void runContinuation() {
        PendingTask then;
        try {
            // Both result() and map() run inside the try, so an exception from either one is
            // routed to the catch clauses below.
            then = ((ResultMapper) ((ChainedListener) this.target).handler).map(((PendingTask) this.payload).result());
        } catch (TaskExecutionException ex) {
            // Only a cause that is itself an Exception is unwrapped. A wrapper whose cause is an
            // Error, or is null, is passed whole to setFailure.
            if (ex.getCause() instanceof Exception) {
                ((ChainedListener) this.target).onFailure((Exception) ex.getCause());
                return;
            }
            ((TaskCompletion) ((ChainedListener) this.target).callback).setFailure(ex);
            return;
        } catch (CancellationException ex) {
            ((TaskCompletion) ((ChainedListener) this.target).callback).setCanceled();
            return;
        } catch (Exception ex) {
            ((TaskCompletion) ((ChainedListener) this.target).callback).setFailure(ex);
            return;
        }

        // A null task from the mapper cannot take listeners, so it is turned into a
        // NullPointerException failure rather than thrown here.
        if (then == null) {
            NullPointerException ex = new NullPointerException("Continuation returned null");
            ((TaskCompletion) ((ChainedListener) this.target).callback).setFailure(ex);
            return;
        }

        // The listener is registered for success, failure and cancellation of the new task on
        // TaskExecutorPool.IMMEDIATE. The outer result therefore follows whichever way that task
        // ends.
        Executor executor = TaskExecutorPool.IMMEDIATE;

        then.addSuccessListener(executor, (ChainedListener) this.target);
        then.addFailureListener(executor, (ChainedListener) this.target);
        then.addCancelListener(executor, (ChainedListener) this.target);
    }

    @Override
    public void run() {

        // Kinds 0 to 22 each have their own case. Any other value, including 23, falls to the
        // default branch.
        switch (kind)
        {
            case 0:
            {
                // Kinds 0 to 2 never contact a service. Each logs an event built from the same
                // outcome g_2.m with a branch-specific code pair, then gives that outcome to the
                // caller.
                BillingOutcome result = com.android.billingclient.api.g_2.m;
                ((com.android.billingclient.api.b_2) (this.payload)).f.logEvent(BillingEventFactory.create(24, 7, result));

                ((BillingListCallback) this.target).onResult(result, new ArrayList<>());
                break;
            }
            case 1:
            {
                BillingOutcome result = com.android.billingclient.api.g_2.m;
                ((com.android.billingclient.api.b_2) (this.payload)).f.logEvent(BillingEventFactory.create(24, 3, result));

                // The casts below throw ClassCastException if the pair was not built with the
                // callback first and the String second.
                ValuePair request = (ValuePair) this.target;

                BillingWrapper$acknowledge$1$1.a((TwoArgCallback) request.first, (String) request.second, result);
                break;
            }
            case 2:
            {
                // Same as kind 0 except for the logged codes and the details callback, which
                // receives zzu.zzk() where kind 0 passes an empty list.
                BillingOutcome result = com.android.billingclient.api.g_2.m;
                ((com.android.billingclient.api.b_2) (this.payload)).f.logEvent(BillingEventFactory.create(24, 9, result));

                ((BillingDetailsCallback) this.target).onDetails(result, zzu.zzk());
                break;
            }
            case 3: {
                // Forwards a purchases update, or only logs a message when no listener is set. The
                // outcome is then dropped.
                com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) (this.payload);
                BillingOutcome outcome = (BillingOutcome) (this.target);
                // The listener is read from the holder at the moment this runs, so a listener
                // cleared after posting sees nothing.
                if (((PurchasesListenerHolder) client.d_4.listenerHolder).listener != null) {
                    ((PurchasesListenerHolder) client.d_4.listenerHolder).listener.onPurchasesUpdated(outcome, null);
                } else {
                    Objects.requireNonNull((PurchasesListenerHolder) client.d_4.listenerHolder);
                    zzb.zzj("BillingClient", "No valid listener is set in BroadcastManager");
                }
                break;
            }
            case 4: {
                // Adds the unwrapped view to the host's frame. The cast to View throws if the
                // wrapped object is of another type.
                AdFrameHost host = (AdFrameHost) (this.payload);
                Objects.requireNonNull(host);
                View view = (View) ObjectWrappers.unwrap((WrappedObject) (this.target));
                host.frame.addView(view);
                break;
            }
            case 5: {
                AdSdkInitializer initializer = (AdSdkInitializer) (this.payload);
                Context context = (Context) (this.target);
                // Initialization runs under initializer.lock, so it cannot overlap other code that
                // synchronizes on the same lock.
                synchronized (initializer.lock) {
                    initializer.initialize(context);
                }
                break;
            }
            case 6: {
                OverlayTask overlayTask = (OverlayTask) (this.payload);
                Drawable drawable = (Drawable) (this.target);
                // Goes through owner.activity, so a null owner or activity throws
                // NullPointerException when this runs.
                overlayTask.owner.activity.getWindow().setBackgroundDrawable(drawable);
                break;
            }
            case 7: {
                SignalRequestTask signalTask = (SignalRequestTask) (this.payload);
                zzdpj[] signals = (zzdpj[]) (this.target);
                Objects.requireNonNull(signalTask);
                // An empty array throws ArrayIndexOutOfBoundsException here. A null first element
                // means nothing is delivered to the sink.
                zzdpj first = signals[0];
                if (first != null) {
                    // The first signal is passed through zzgbb.zzh before it reaches resultSink.
                    signalTask.resultSink.zzb(zzgbb.zzh(first));
                }
                break;
            }
            case 8: {
                AdViewBase adView = (AdViewBase) (this.payload);
                AdLoadRequest request = (AdLoadRequest) (this.target);
                // Only IllegalStateException from the load is caught and reported under the
                // "BaseAdView.loadAd" tag. Other runtime exceptions propagate to the thread
                // running this.
                try {
                    adView.delegate.load(request.internalRequest);
                } catch (IllegalStateException ex) {
                    zzbus.zza(adView.getContext()).zzf(ex, "BaseAdView.loadAd");
                }
                break;
            }
            case 9: {
                MessengerConnection connection = (MessengerConnection) (this.payload);
                IBinder binder = (IBinder) (this.target);
                // The whole update runs under the connection's monitor, so messenger, state and
                // failure changes cannot interleave with other code that locks the connection.
                synchronized (connection) {
                    // This default message is used only for a null binder. A RemoteException
                    // replaces it with the exception's own message.
                    String message = "Null service connection";
                    if (binder == null) {
                        connection.fail(0, message);
                    } else {
                        try {
                            // state becomes 2 only after the proxy is built. If building it throws
                            // RemoteException, state keeps its old value and fail(0, ...) is
                            // called instead.
                            connection.messenger = new MessengerProxy(binder);
                            connection.state = 2;
                            ((ScheduledExecutorService) connection.owner.executor).execute(new ConnectionRunnable(connection, 1));
                        } catch (RemoteException ex) {
                            message = ex.getMessage();
                            connection.fail(0, message);
                        }
                    }
                }
                break;
            }

            case 11: {
                // Applies the transform to the payload result and reports the outcome to the
                // handler as a message.
                TransformedResult transformedResult = (TransformedResult) this.target;
                try {
                    // zaa is TRUE only while the transform runs. The finally block resets it to
                    // FALSE on every exit path, including exceptions.
                    BasePendingResult.zaa.set(Boolean.TRUE);
                    ResultTransform transform = transformedResult.transform;
                    // A null transform throws NullPointerException here. As a RuntimeException it
                    // is caught below and sent as message 1.
                    Objects.requireNonNull(transform, "null reference");
                    PendingApiResult transformed = transform.apply((ApiResult) this.payload);
                    Handler handler = transformedResult.handler;
                    // Success is sent with what 0 and the transformed result, failure with what 1
                    // and the exception, so the handler tells them apart by what.
                    handler.sendMessage(handler.obtainMessage(0, transformed));
                } catch (RuntimeException ex) {
                    Handler handler = transformedResult.handler;
                    handler.sendMessage(handler.obtainMessage(1, ex));
                } finally {
                    BasePendingResult.zaa.set(Boolean.FALSE);
                    // The input result is released on every path. The owner is detached from its
                    // client only when clientRef still yields one.
                    TransformedResult.release((ApiResult) this.payload);
                    ResultClient client = (ResultClient) transformedResult.clientRef.get();
                    if (client != null) {
                        client.detach(transformedResult);
                    }
                }
                break;
            }

            case 12: {
                ((WorkerHost) (this.payload)).zzd();
                // zzd() always runs first. When shouldRepost() is true, this same object is posted
                // again to the handler from zzl() and the task does not run on this pass.
                if (WorkerThreadCheck.shouldRepost()) {
                    ((WorkerHost) (this.payload)).zzl().post(this);
                } else {
                    // scheduledTime is cleared before runScheduled() is called, and the call
                    // happens only if the time was nonzero. A second dispatch for the same
                    // scheduling therefore finds 0 and does nothing.
                    boolean wasScheduled = ((DelayedTask) (this.target)).scheduledTime != 0L;
                    ((DelayedTask) (this.target)).scheduledTime = 0L;
                    if (wasScheduled) {
                        ((DelayedTask) (this.target)).runScheduled();
                    }
                }
                break;
            }
            case 13: {
                // Components are built in a fixed order: system info, app info with
                // config.startTime, local store and service connector. Each is initialized before
                // being stored on runtime, then the worker and scheduler components are started.
                MeasurementRuntime runtime = (MeasurementRuntime) (this.target);
                RuntimeConfig config = (RuntimeConfig) (this.payload);
                runtime.zzl().checkOnWorker();
                SystemInfo systemInfo = new SystemInfo(runtime);
                systemInfo.initialize();
                runtime.systemInfo = systemInfo;
                long startTime = config.startTime;
                com.google.android.gms.measurement.internal.d_2 appInfo = new com.google.android.gms.measurement.internal.d_2(runtime,
                        startTime);
                appInfo.p();
                runtime.appInfo = appInfo;
                LocalStore localStore = new LocalStore(runtime);
                localStore.initializeComponent();
                runtime.localStore = localStore;
                ServiceConnector serviceConnector = new ServiceConnector(runtime);
                serviceConnector.initializeComponent();
                runtime.serviceConnector = serviceConnector;
                runtime.workerComponent.start();
                runtime.schedulerComponent.start();
                com.google.android.gms.measurement.internal.d_2 registeredInfo = runtime.appInfo;
                // b marks app info as registered. A second registration throws
                // IllegalStateException before u() runs or the count changes.
                if (registeredInfo.b) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                registeredInfo.u();
                // Each registered component adds one to initializedComponentCount. That count is
                // compared with expectedComponentCount below.
                registeredInfo.a.initializedComponentCount.incrementAndGet();
                registeredInfo.b = true;
                runtime.zzj().info.log("App measurement initialized, version", 82001L);
                runtime.zzj().info.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String debugAppId = appInfo.r();
                // The debug-mode hint is logged only when overrideId is empty. isDebugApp picks
                // between the message that says it is enabled and the one naming debugAppId.
                if (TextUtils.isEmpty(runtime.overrideId)) {
                    if (runtime.getUtils().isDebugApp(debugAppId)) {
                        runtime.zzj().info.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                    } else {
                        runtime.zzj().info.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app " + debugAppId);
                    }
                }
                runtime.zzj().verbose.log("Debug-level message logging enabled");
                // A component count mismatch is only logged. It does not stop start-up.
                if (runtime.expectedComponentCount != runtime.initializedComponentCount.get()) {
                    runtime.zzj().error.log("Not all components initialized", runtime.expectedComponentCount, runtime.initializedComponentCount.get());
                }
                // initialized is set even when the counts differ.
                runtime.initialized = true;

                // The second half reads the same target and payload again. initParams may be null,
                // and each use below checks it first.
                MeasurementRuntime measurement = (MeasurementRuntime) (this.target);
                zzdd initParams = ((RuntimeConfig) (this.payload)).initParams;
                measurement.zzl().checkOnWorker();
                // The receiver is registered only when zzpg.zza(), the TRIGGER_RECEIVER flag and
                // supportsTriggers() all hold. The same three checks gate the thread started near
                // the end of this case.
                if (zzpg.zza() && measurement.settings.isEnabled(Flags.TRIGGER_RECEIVER) && measurement.getUtils().supportsTriggers()) {
                    MeasurementUtils utils = measurement.getUtils();
                    utils.checkOnWorkerThread();
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                    TriggerReceiver receiver = new TriggerReceiver(utils.runtime);
                    Context context = utils.runtime.context;
                    Object lock = ContextHelper.LOCK;
                    // Uses the newest receiver API available: the NewReceiverApi helper, else the
                    // API 26 helper, else the plain Context method. Only the two helpers receive
                    // the flags value 2.
                    if (VersionChecks.isNewReceiverApiAvailable()) {
                        ContextHelper.NewReceiverApi.registerReceiver(context, receiver, filter, null, null, 2);
                    } else if (Build.VERSION.SDK_INT >= 26) {
                        ContextHelper.Api26Receivers.registerReceiver(context, receiver, filter, null, null, 2);
                    } else {
                        context.registerReceiver(receiver, filter, null, null);
                    }
                    utils.zzj().verbose.log("Registered app receiver");
                }

                // Picks a default consent to apply over the stored one, whose source is
                // consentSource.
                com.google.android.gms.measurement.internal.g_2 consent = measurement.getStore().getConsent();
                int consentSource = consent.b;
                Boolean defaultAdStorage = measurement.settings.getBoolean("google_analytics_default_allow_ad_storage");
                Boolean defaultAnalyticsStorage = measurement.settings.getBoolean("google_analytics_default_allow_analytics_storage");
                com.google.android.gms.measurement.internal.g_2 defaultConsent;
                // Manifest defaults win only if at least one of them is set and the store accepts
                // source -10. Otherwise a non-empty s() with stored source 0, 10, 30 or 40 applies
                // an all-null consent at -10 right away. An empty s() with initParams.zzg present
                // and source 30 accepted uses consent parsed from zzg, kept only if r() holds.
                if (defaultAdStorage == null && defaultAnalyticsStorage == null || !measurement.getStore().acceptsConsentSource(-10)) {
                    if (!TextUtils.isEmpty(measurement.getAppInfo().s())
                            && (consentSource == 0 || consentSource == 30 || consentSource == 10 || consentSource == 30 || consentSource == 30 || consentSource == 40)) {
                        measurement.getController().v(new com.google.android.gms.measurement.internal.g_2(null, null, -10), measurement.creationTimestamp);
                        defaultConsent = null;
                    } else if (TextUtils.isEmpty(measurement.getAppInfo().s()) && initParams != null && initParams.zzg != null
                            && measurement.getStore().acceptsConsentSource(30)) {
                        defaultConsent = com.google.android.gms.measurement.internal.g_2.a(initParams.zzg, 30);
                        if (!defaultConsent.r()) {
                            defaultConsent = null;
                        }
                    } else {
                        defaultConsent = null;
                    }
                } else {
                    // For example, default ad storage TRUE and analytics storage null, with -10
                    // accepted, give g_2(TRUE, null, -10).
                    defaultConsent = new com.google.android.gms.measurement.internal.g_2(defaultAdStorage, defaultAnalyticsStorage, -10);
                }
                // A chosen default is written through v() with creationTimestamp and replaces
                // consent, so u() receives the consent that now applies.
                if (defaultConsent != null) {
                    measurement.getController().v(defaultConsent, measurement.creationTimestamp);
                    consent = defaultConsent;
                }
                measurement.getController().u(consent);

                // With AD_USER_DATA_DEFAULTS on, there are three paths. A manifest default that
                // f(-10, source) allows posts a c_2 for it at -10. A non-empty s() with stored
                // source 0 or 30 posts an all-null c_2 at -10. Otherwise, only with an empty s()
                // and zzg present, a c_2 parsed from zzg at 30 is posted if f(30, source) and d()
                // hold. Updates are posted to the controller's scheduler, not applied inline.
                if (zznp.zza() && measurement.settings.isEnabled(Flags.AD_USER_DATA_DEFAULTS)) {
                    int adUserDataSource = measurement.getStore().getAdUserDataConsent().source;
                    Boolean defaultAdUserData = measurement.settings.getBoolean("google_analytics_default_allow_ad_user_data");
                    WorkerScheduler scheduler;
                    ConsentUpdateRunnable update;
                    if (defaultAdUserData != null && com.google.android.gms.measurement.internal.g_2.f(-10, adUserDataSource)) {
                        com.google.android.gms.measurement.internal.h_2 controller = measurement.getController();
                        com.google.android.gms.measurement.internal.c_2 dmaConsent = new com.google.android.gms.measurement.internal.c_2(defaultAdUserData,
                                -10, null, null);
                        scheduler = controller.zzl();
                        update = new ConsentUpdateRunnable(controller, dmaConsent);
                        scheduler.post(update);
                    } else if (TextUtils.isEmpty(measurement.getAppInfo().s()) || adUserDataSource != 0 && adUserDataSource != 30) {
                        if (TextUtils.isEmpty(measurement.getAppInfo().s()) && initParams != null && initParams.zzg != null
                                && com.google.android.gms.measurement.internal.g_2.f(30, adUserDataSource)) {
                            com.google.android.gms.measurement.internal.c_2 dmaConsent = com.google.android.gms.measurement.internal.c_2.a(initParams.zzg,
                                    30);
                            if (dmaConsent.d()) {
                                com.google.android.gms.measurement.internal.h_2 controller = measurement.getController();
                                controller.zzl().post(new ConsentUpdateRunnable(controller, dmaConsent));
                            }
                        }
                        // allow_personalized_ads is set from zzg only when no personalized-ads
                        // setting is stored yet, and only if zzg yields a value.
                        if (TextUtils.isEmpty(measurement.getAppInfo().s()) && initParams != null && initParams.zzg != null
                                && measurement.getStore().personalizedAdsSetting.get() == null) {
                            Boolean personalizedAds = com.google.android.gms.measurement.internal.c_2.c(initParams.zzg);
                            if (personalizedAds != null) {
                                measurement.getController().F(initParams.zze, "allow_personalized_ads", personalizedAds.toString(), false);
                            }
                        }
                    } else {
                        com.google.android.gms.measurement.internal.h_2 controller = measurement.getController();
                        com.google.android.gms.measurement.internal.c_2 dmaConsent = new com.google.android.gms.measurement.internal.c_2((Boolean) null,
                                -10, (Boolean) null, (String) null);
                        scheduler = controller.zzl();
                        update = new ConsentUpdateRunnable(controller, dmaConsent);
                        scheduler.post(update);
                    }
                }

                // firstOpenTime is written only while it is still 0, so later starts keep the
                // first value. An app id change below overwrites it.
                if (measurement.getStore().firstOpenTime.get() == 0L) {
                    measurement.zzj().trace.log("Persisting first open", measurement.creationTimestamp);
                    measurement.getStore().firstOpenTime.set(measurement.creationTimestamp);
                }

                TriggerState triggerState = measurement.getController().n;
                // Stored trigger data is cleared only when the trigger state is both supported and
                // expired.
                if (triggerState.isSupported() && triggerState.isExpired()) {
                    triggerState.runtime.getStore().triggerData.set(null);
                }

                // break startup skips the rest of upload start-up when both s() and m are empty.
                // The trigger thread and startupFlag after this block still run.
                startup: {
                    // When upload is impossible, missing permissions and components are only
                    // logged, and only while measurement is enabled. Component checks are skipped
                    // for instant apps and the service process.
                    if (!measurement.canUpload()) {
                        if (measurement.isMeasurementEnabled()) {
                            if (!measurement.getUtils().hasPermission("android.permission.INTERNET")) {
                                measurement.zzj().error.log("App is missing INTERNET permission");
                            }
                            if (!measurement.getUtils().hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                                measurement.zzj().error.log("App is missing ACCESS_NETWORK_STATE permission");
                            }
                            if (!PackageInfoWrapper.of(measurement.context).isInstantApp() && !measurement.settings.isServiceProcess()) {
                                if (!ComponentChecks.isReceiverEnabled(measurement.context)) {
                                    measurement.zzj().error.log("AppMeasurementReceiver not registered/enabled");
                                }
                                if (!ComponentChecks.isServiceEnabled(measurement.context)) {
                                    measurement.zzj().error.log("AppMeasurementService not registered/enabled");
                                }
                            }
                            measurement.zzj().error.log("Uploading is not possible. App measurement disabled");
                        }
                    } else {
                        // break appIds skips comparing and storing the app ids when both s() and m
                        // are empty.
                        appIds: {
                            if (TextUtils.isEmpty(measurement.getAppInfo().s())) {
                                com.google.android.gms.measurement.internal.d_2 admobInfo = measurement.getAppInfo();
                                admobInfo.o();
                                if (TextUtils.isEmpty(admobInfo.m)) {
                                    break appIds;
                                }
                            }

                            measurement.getUtils();
                            String gmpAppId = measurement.getAppInfo().s();
                            MeasurementPreferences gmpStore = measurement.getStore();
                            gmpStore.checkOnWorkerThread();
                            String storedGmpAppId = gmpStore.getSharedPreferences().getString("gmp_app_id", null);
                            com.google.android.gms.measurement.internal.d_2 currentInfo = measurement.getAppInfo();
                            currentInfo.o();
                            String admobAppId = currentInfo.m;
                            MeasurementPreferences admobStore = measurement.getStore();
                            admobStore.checkOnWorkerThread();
                            // appIdChanged compares the current and stored values of both ids. On
                            // a change, all preferences are cleared except the enabled flag, which
                            // is read before clear() and written back. The local store, service
                            // queue, first-open time and app instance id are reset as well.
                            if (ComponentChecks.appIdChanged(gmpAppId, storedGmpAppId, admobAppId, admobStore.getSharedPreferences().getString("admob_app_id", null))) {
                                measurement.zzj().info.log("Rechecking which service to use due to a GMP App Id change");
                                MeasurementPreferences resetStore = measurement.getStore();
                                resetStore.checkOnWorkerThread();
                                Boolean enabledFlag = resetStore.getEnabledFlag();
                                SharedPreferences.Editor editor = resetStore.getSharedPreferences().edit();
                                editor.clear();
                                editor.apply();
                                if (enabledFlag != null) {
                                    resetStore.setEnabledFlag(enabledFlag);
                                }

                                MeasurementRuntime.requireInitialized(measurement.localStore);
                                measurement.localStore.resetData();
                                measurement.serviceConnector.disconnect();
                                measurement.serviceConnector.resetQueue();
                                measurement.getStore().firstOpenTime.set(measurement.creationTimestamp);
                                measurement.getStore().appInstanceId.set(null);
                            }

                            // The current ids are then stored whether or not they changed, so the
                            // next start compares against them.
                            MeasurementPreferences idStore = measurement.getStore();
                            String newGmpAppId = measurement.getAppInfo().s();
                            idStore.checkOnWorkerThread();
                            SharedPreferences.Editor editor = idStore.getSharedPreferences().edit();
                            editor.putString("gmp_app_id", newGmpAppId);
                            editor.apply();
                            MeasurementPreferences admobIdStore = measurement.getStore();
                            com.google.android.gms.measurement.internal.d_2 newInfo = measurement.getAppInfo();
                            newInfo.o();
                            String newAdmobAppId = newInfo.m;
                            admobIdStore.checkOnWorkerThread();
                            SharedPreferences.Editor admobEditor = admobIdStore.getSharedPreferences().edit();
                            admobEditor.putString("admob_app_id", newAdmobAppId);
                            admobEditor.apply();
                        }

                        // Without analytics storage consent, the app instance id is discarded
                        // before its value is copied into controller.g.
                        if (!measurement.getStore().getConsent().g(com.google.android.gms.measurement.internal.g_2.a_2.ANALYTICS_STORAGE)) {
                            measurement.getStore().appInstanceId.set(null);
                        }

                        com.google.android.gms.measurement.internal.h_2 controller = measurement.getController();
                        String appInstanceId = measurement.getStore().appInstanceId.get();
                        controller.g.set(appInstanceId);
                        // Remote config is detected by loading its class through the app's class
                        // loader. ClassNotFoundException just leaves the flag false. If it is
                        // absent while rolloutState is non-empty, the state is cleared with a
                        // warning.
                        if (zznv.zza() && measurement.settings.isEnabled(Flags.REMOTE_CONFIG_ROLLOUTS)) {
                            MeasurementUtils utils = measurement.getUtils();
                            Objects.requireNonNull(utils);
                            boolean remoteConfigPresent = false;
                            try {
                                utils.runtime.context.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                                remoteConfigPresent = true;
                            } catch (ClassNotFoundException ex) {
                            }

                            if (!remoteConfigPresent && !TextUtils.isEmpty(measurement.getStore().rolloutState.get())) {
                                measurement.zzj().warning.log("Remote config removed with active feature rollouts");
                                measurement.getStore().rolloutState.set(null);
                            }
                        }

                        if (TextUtils.isEmpty(measurement.getAppInfo().s())) {
                            com.google.android.gms.measurement.internal.d_2 admobInfo = measurement.getAppInfo();
                            admobInfo.o();
                            if (TextUtils.isEmpty(admobInfo.m)) {
                                break startup;
                            }
                        }

                        boolean enabled = measurement.isMeasurementEnabled();
                        SharedPreferences preferences = measurement.getStore().preferences;
                        // Deferred collection is written as the inverse of enabled only when the
                        // preference key is absent, or preferences is null, and settings do not
                        // configure it. An existing stored choice is kept.
                        if ((preferences == null ? true : !preferences.contains("deferred_analytics_collection")) && !measurement.settings.isDeferredCollectionConfigured()) {
                            measurement.getStore().setCollectionDeferred(!enabled);
                        }

                        if (enabled) {
                            measurement.getController().J();
                        }

                        // Resets the session timer and requests the app instance id into a fresh
                        // reference that is not read here. It then sends the stored default event
                        // parameters to the service with metadata from buildAppMetadata(false).
                        measurement.getSessionManager().sessionTimer.reset();
                        measurement.getServiceConnector().requestAppInstanceId(new AtomicReference<>());
                        ServiceConnector connector = measurement.getServiceConnector();
                        Bundle defaultParams = measurement.getStore().defaultEventParams.get();
                        connector.checkOnWorkerThread();
                        connector.checkInitialized();
                        zzo appMetadata = connector.buildAppMetadata(false);
                        connector.runOnService(new ServiceCallRunnable(connector, appMetadata, defaultParams));
                    }
                }

                // The controller work runs on a new plain Thread rather than the worker.
                if (zzpg.zza() && measurement.settings.isEnabled(Flags.TRIGGER_RECEIVER) && measurement.getUtils().supportsTriggers()) {
                    com.google.android.gms.measurement.internal.h_2 controller = measurement.getController();
                    Objects.requireNonNull(controller);
                    ControllerRunnable controllerRunnable = new ControllerRunnable(controller, 0);
                    new Thread(controllerRunnable).start();
                }

                // Reached on every path through this case that does not throw, including the early
                // break startup exits.
                measurement.getStore().startupFlag.set(true);
                break;
            }
            case 14: {
                // appInfo.p is always replaced, but t() runs only when a previous non-null value
                // differs. For example, null to "x" skips t(), while "x" to "y" runs it.
                ComponentBase controller = (com.google.android.gms.measurement.internal.h_2) (this.payload);
                String adUnitId = (String) (this.target);
                com.google.android.gms.measurement.internal.d_2 appInfo = controller.getAppInfo();
                String previous = appInfo.p;
                boolean changed = previous != null && !previous.equals(adUnitId);
                appInfo.p = adUnitId;
                if (changed) {
                    controller.getAppInfo().t();
                }
                break;
            }
            case 15: {
                // A session id is returned only when zzpr.zza() and SESSION_ID_LOOKUP hold,
                // consent q() is granted, the session has not expired at the clock's current time
                // and the stored id is nonzero. Any other case replies with null.
                MeasurementUtils utils = ((com.google.android.gms.measurement.internal.h_2) (this.target)).n();
                Long sessionId;
                if (zzpr.zza() && utils.runtime.settings.isEnabled(Flags.SESSION_ID_LOOKUP)) {
                    if (utils.getStore().getConsent().q()) {
                        if (!utils.getStore().isSessionExpired(utils.runtime.clock.currentTimeMillis()) && utils.getStore().sessionId.get() != 0L) {
                            sessionId = utils.getStore().sessionId.get();
                        } else {
                            sessionId = null;
                        }
                    } else {
                        utils.zzj().debug.log("Analytics storage consent denied; will not get session id");
                        sessionId = null;
                    }
                } else {
                    utils.zzj().debug.log("getSessionId has been disabled.");
                    sessionId = null;
                }

                // A RemoteException from the null reply is logged, not rethrown. A non-null id
                // goes through returnLong.
                if (sessionId != null) {
                    ((com.google.android.gms.measurement.internal.h_2) (this.target)).a.getUtils().returnLong((zzcv) (this.payload), sessionId);
                } else {
                    try {
                        ((zzcv) (this.payload)).zza(null);
                    } catch (RemoteException ex) {
                        ((com.google.android.gms.measurement.internal.h_2) (this.target)).a.zzj().error.log("getSessionId failed with exception", ex);
                    }
                }

                break;
            }
            case 16: {
                // connecting is cleared under the helper's monitor before the connected check, so
                // it is reset even when already connected. Only an unconnected connector stores
                // service, calls onConnected() and flushes pending work.
                synchronized ((ServiceConnectionHelper) this.target)
                {
                    ((ServiceConnectionHelper) this.target).connecting = false;
                    if (!((ServiceConnectionHelper) this.target).connector.isConnected()) {
                        ((ServiceConnectionHelper) this.target).connector.zzj().verbose.log("Connected to remote service");
                        ServiceConnector connector = ((ServiceConnectionHelper) this.target).connector;
                        RemoteService service = (RemoteService) this.payload;
                        connector.checkOnWorkerThread();
                        Objects.requireNonNull(service, "null reference");
                        connector.service = service;
                        connector.onConnected();
                        connector.flushPending();
                    }
                }
                break;
            }
            case 17: {
                ((com.google.android.gms.measurement.internal.j_2) this.payload).S();
                // S() runs before and U() after the runnable is queued. p is created lazily, so
                // the first queued runnable allocates the list.
                com.google.android.gms.measurement.internal.j_2 uploader = (com.google.android.gms.measurement.internal.j_2) (this.payload);
                Runnable runnable = (Runnable) (this.target);
                uploader.zzl().checkOnWorker();
                if (uploader.p == null) {
                    uploader.p = new ArrayList<>();
                }

                uploader.p.add(runnable);
                ((com.google.android.gms.measurement.internal.j_2) this.payload).U();
                break;
            }
            case 18: {
                // Builds the uploader's components in order: helper, database, callback holder,
                // preferences, timer, queue, scheduler and dispatcher. Afterwards r and s are
                // compared; a difference is only logged, and m is still set to true.
                com.google.android.gms.measurement.internal.j_2 uploader = (com.google.android.gms.measurement.internal.j_2) (this.target);
                UploadConfig uploadConfig = (UploadConfig) (this.payload);
                uploader.zzl().checkOnWorker();
                uploader.k = new UploadHelper(uploader);
                UploadDatabase database = new UploadDatabase(uploader);
                database.initializeUploadComponent();
                uploader.c = database;
                ServiceCallbackHolder callbackHolder = uploader.L();
                com.google.android.gms.measurement.internal.e_2 callback = uploader.a;
                // A null callback a throws NullPointerException with "null reference", leaving
                // every later component unbuilt and m unset.
                Objects.requireNonNull(callback, "null reference");
                callbackHolder.callback = callback;
                UploadPreferences uploadPreferences = new UploadPreferences(uploader);
                uploadPreferences.initializeUploadComponent();
                uploader.i = uploadPreferences;
                UploadTimer uploadTimer = new UploadTimer(uploader);
                uploadTimer.initializeUploadComponent();
                uploader.f = uploadTimer;
                UploadQueue uploadQueue = new UploadQueue(uploader);
                uploadQueue.initializeUploadComponent();
                uploader.h = uploadQueue;
                UploadScheduler uploadScheduler = new UploadScheduler(uploader);
                uploadScheduler.initializeUploadComponent();
                uploader.e = uploadScheduler;
                uploader.d = new UploadDispatcher(uploader);
                if (uploader.r != uploader.s) {
                    uploader.zzj().error.log("Not all upload components initialized", uploader.r, uploader.s);
                }

                uploader.m = true;
                com.google.android.gms.measurement.internal.j_2 startedUploader = (com.google.android.gms.measurement.internal.j_2) (this.target);
                startedUploader.zzl().checkOnWorker();
                startedUploader.N().runMaintenance();
                // firstRunTime is recorded only at the first start where it is still 0, using the
                // uploader's clock.
                if (startedUploader.i.firstRunTime.get() == 0L) {
                    startedUploader.i.firstRunTime.set(startedUploader.zzb().currentTimeMillis());
                }

                startedUploader.z();
                break;
            }
            // Replies to the zzcv callback with b.nextValue() through returnValue.
            case 19: {
                ((AppMeasurementDynamiteService) (this.target)).b.getUtils().returnValue((zzcv) (this.payload), ((AppMeasurementDynamiteService) (this.target)).b.nextValue());
                break;
            }
            case 20: {
                // Works like runContinuation but with a ContinueWithListener. continuation.then
                // receives the source task itself, not its result, and there is no cancellation
                // branch. A CancellationException falls into the general Exception clause and
                // fails the completion.
                PendingTask next;
                try {
                    next = (PendingTask) ((ContinueWithListener) (this.target)).continuation.then((PendingTask) (this.payload));
                } catch (TaskExecutionException ex) {
                    // A cause that is an Exception is reported unwrapped. A wrapper around an
                    // Error is reported whole.
                    if (ex.getCause() instanceof Exception) {
                        ((ContinueWithListener) (this.target)).completion.setFailure((Exception) ex.getCause());
                    } else {
                        ((ContinueWithListener) (this.target)).completion.setFailure(ex);
                    }
                    // Returning here or breaking both end run(), since nothing follows the switch.
                    return;
                } catch (Exception ex) {
                    ((ContinueWithListener) (this.target)).completion.setFailure(ex);
                    return;
                }

                // A null task is reported as a NullPointerException failure. A non-null one gets
                // this listener for success, failure and cancellation on the IMMEDIATE executor.
                if (next == null) {
                    NullPointerException ex = new NullPointerException("Continuation returned null");
                    ((ContinueWithListener) (this.target)).completion.setFailure(ex);
                } else {
                    Executor executor = TaskExecutorPool.IMMEDIATE;
                    next.addSuccessListener(executor, (ContinueWithListener) (this.target));
                    next.addFailureListener(executor, (ContinueWithListener) (this.target));
                    next.addCancelListener(executor, (ContinueWithListener) (this.target));
                }

                break;
            }

            case 21: {
                // callback is read while holding the handler's monitor. A null callback means
                // nothing is reported.
                synchronized (((ChainedListener) this.target).handler)
                {
                    Object callback = ((ChainedListener) this.target).callback;
                    if (callback != null) {
                        FailureCallback listener = (FailureCallback) callback;
                        // The task must hold a failure. A null failure throws NullPointerException
                        // while the lock is still held.
                        Exception e = ((PendingTask) (this.payload)).failure();

                        Objects.requireNonNull(e, "null reference");

                        listener.onFailure(e);
                    }
                }

                break;
            }

            case 22: {
                // Kind 22 shares the body in runContinuation, which maps the result and chains the
                // listener.
                runContinuation();

                break;
            }

            default: {
                // Drains the job's queued work. Each item whose intent action has a handler in
                // service.d goes to service.b with a WorkItemCompletion. Items without an intent
                // or a matching handler are completed at once. The loop ends when dequeueWork
                // returns null.
                ConfigurationJobService service = (ConfigurationJobService) (this.target);
                JobParameters parameters = (JobParameters) (this.payload);
                int serviceFlag = ConfigurationJobService.e;
                Objects.requireNonNull(service);
                try {
                    while (true) {
                        JobWorkItem item = parameters.dequeueWork();
                        if (item == null) {
                            return;
                        }

                        Intent intent = item.getIntent();
                        if (intent != null) {
                            P6 handler = service.d.get(intent.getAction());
                            if (handler != null) {
                                // continue skips completeWork, so this item is left to the
                                // WorkItemCompletion built from service, parameters and item.
                                service.b.a(handler, intent.getExtras(), new WorkItemCompletion(service, parameters, item));
                                continue;
                            }
                        }

                        parameters.completeWork(item);
                    }
                } catch (Throwable ex) {
                    // Any Throwable during the drain ends the job with jobFinished(parameters,
                    // true), which asks the platform to reschedule it.
                    service.jobFinished(parameters, true);
                }
                return;
            }
        }
    }

}
