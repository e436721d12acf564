/*
 * Runs one of many unrelated deferred actions, chosen by an integer kind that each constructor
 * fixes. Each constructor stores two objects in argument and target, and run switches on kind to
 * cast them back and act: reporting billing failures to listeners, cancelling a slow future,
 * timing out an IPC request, delivering a sign-in result, forwarding measurement data to a bound
 * service, and settling tasks and their listeners. Which field holds the receiver and which holds
 * the data differs from kind to kind, so a constructor and its case must agree. Kind 23 has no
 * case label and runs through the default branch.
 */
package app.tasks;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.internal.ads.zzasj;
import com.google.android.gms.internal.ads.zzcbn;
import com.google.android.gms.internal.measurement.zzcv;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzad;
import com.google.android.gms.measurement.internal.zzbg;
import com.google.android.gms.measurement.internal.zzmh;
import com.google.android.gms.measurement.internal.zznc;
import com.google.android.gms.measurement.internal.zzo;
import com.google.android.gms.signin.internal.zak;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import adloading.AdLoadTask;
import ads.AdRequestData;
import ads.AdsInitializer;
import adservices.AdServices;

import apiclient.ConnectionManager;
import apiclient.ListenerContainer;
import apiclient.SignInCoordinator;

import checks.Checks;
import events.BillingEvents;
import marker.OverloadTag;

import measurement.MeasurementPrefs;
import measurement.MeasurementService;
import measurement.MeasurementServiceImpl;
import measurement.ScreenInfo;
import measurement.ServiceClient;
import measurement.ServiceConnectionHandler;

import messaging.IpcConnection;
import messaging.IpcException;
import messaging.IpcRequest;

import tagging.TaggingJsInterface;

import tasks.CompleteListener;
import tasks.ContinuationStep;
import tasks.ListenerEntry;
import tasks.PendingTask;
import tasks.SuccessListener;
import tasks.TaskCompletion;
import tasks.TaskFailureException;

public final class PairTaskRunnable implements Runnable {
    /**
     * Fixed by the constructor, from 0 to 23; it alone decides which branch of run executes.
     */
    public final int kind;
    /**
     * Holds the object acted on for kinds 0 to 7, 12 and 23, and the data handed to target for all
     * other kinds.
     */
    public Object argument;
    /**
     * Counterpart of argument; run casts it to whatever type the constructor for this kind stored
     * here.
     */
    public Object target;

    /**
     * Kind 1: billing client in argument and listener in target; run only reports a failure to the
     * listener.
     */
    public PairTaskRunnable(
            com.android.billingclient.api.b_2 billingClient, LegacySkuDetailsListener listener) {
        this.kind = 1;
        this.argument = billingClient;
        this.target = listener;
    }


    /**
     * Kind 22: entry in target and task in argument; run hands the task's result to the entry's
     * success listener.
     */
    public PairTaskRunnable(ListenerEntry task, PendingTask result, OverloadTag dispatcher) {
        this.kind = 22;
        this.target = task;
        this.argument = result;
    }

    /**
     * Kind 11: service in target and callback in argument; run builds a QueuedTask from them.
     */
    public PairTaskRunnable(AppMeasurementDynamiteService service, zzcv callback) {
        this.kind = 11;
        this.target = service;
        this.argument = callback;
    }

    /**
     * Kind 4: bridge in argument and the click URL string in target.
     */
    public PairTaskRunnable(TaggingJsInterface bridge, String clickSignal) {
        this.kind = 4;
        this.argument = bridge;
        this.target = clickSignal;
    }

    /**
     * Kind 15: measurement object in target and the proposed consent settings in argument.
     */
    public PairTaskRunnable(com.google.android.gms.measurement.internal.h_2 service,
                         com.google.android.gms.measurement.internal.c_2 consentState) {
        this.kind = 15;
        this.target = service;
        this.argument = consentState;
    }

    /**
     * Kind 12: state in argument and the list in target; run filters the list against stored
     * timestamps.
     */
    public PairTaskRunnable(com.google.android.gms.measurement.internal.h_2 state,
                         List pendingResults) {
        this.kind = 12;
        this.argument = state;
        this.target = pendingResults;
    }

    /**
     * Kind 21: same layout as kind 22, but run passes the task itself to a complete listener.
     */
    public PairTaskRunnable(ListenerEntry task, PendingTask result) {
        this.kind = 21;
        this.target = task;
        this.argument = result;
    }

    /**
     * Kind 0: billing client in argument and purchase history listener in target.
     */
    public PairTaskRunnable(
            com.android.billingclient.api.b_2 billingClient, PurchaseHistoryListener listener) {
        this.kind = 0;
        this.argument = billingClient;
        this.target = listener;
    }

    /**
     * Kind 23: completion in argument and callable in target; no case label matches, so run uses
     * the default branch.
     */
    public PairTaskRunnable(TaskCompletion output, Callable callback) {
        this.kind = 23;
        this.argument = output;
        this.target = callback;
    }

    /**
     * Kind 8: coordinator in target and the sign-in response in argument.
     */
    public PairTaskRunnable(SignInCoordinator client, zak result) {
        this.kind = 8;
        this.target = client;
        this.argument = result;
    }

    /**
     * Kind 2: future in argument and an action to run after cancelling in target; run accepts a
     * null action.
     */
    public PairTaskRunnable(Future<?> future, Runnable cancelAction) {
        this.kind = 2;
        this.argument = future;
        this.target = cancelAction;
    }

    /**
     * Kind 10: service in target and a zzad in argument.
     */
    public PairTaskRunnable(MeasurementServiceImpl service, zzad event) {
        this.kind = 10;
        this.target = service;
        this.argument = event;
    }

    /**
     * Kind 18: connection handler in target and the service to install in argument.
     */
    public PairTaskRunnable(ServiceConnectionHandler handler, MeasurementService holder) {
        this.kind = 18;
        this.target = handler;
        this.argument = holder;
    }

    /**
     * Kind 9 carries a zzo like kind 17, but its receiver is a MeasurementServiceImpl rather than
     * a ServiceClient.
     */
    public PairTaskRunnable(MeasurementServiceImpl service, zzo request) {
        this.kind = 9;
        this.target = service;
        this.argument = request;
    }

    /**
     * Kind 5: load task in argument and request data in target.
     */
    public PairTaskRunnable(AdLoadTask renderer, AdRequestData window) {
        this.kind = 5;
        this.argument = renderer;
        this.target = window;
    }

    public PairTaskRunnable(ServiceClient helper, zzo appInfo) {
        this.kind = 17;
        this.target = helper;
        this.argument = appInfo;
    }

    /**
     * Kind 16: the screen may be null, in which case run sends an id of 0 with null names.
     */
    public PairTaskRunnable(ServiceClient helper, ScreenInfo screen) {
        this.kind = 16;
        this.target = helper;
        this.argument = screen;
    }

    /**
     * Kind 6: connection in argument and the timed request in target; run uses only the request's
     * id.
     */
    public PairTaskRunnable(IpcConnection queue, IpcRequest connection) {
        this.kind = 6;
        this.argument = queue;
        this.target = connection;
    }

    /**
     * Kind 3: initializer in argument and the context to initialise with in target.
     */
    public PairTaskRunnable(AdsInitializer initializer, Context context) {
        this.kind = 3;
        this.argument = initializer;
        this.target = context;
    }

    /**
     * Kind 7: holder in argument and notifier in target.
     */
    public PairTaskRunnable(ListenerContainer holder, ListenerContainer.Notifier notifier) {
        this.kind = 7;
        this.argument = holder;
        this.target = notifier;
    }

    /**
     * Kind 20: continuation step in target and the source task in argument.
     */
    public PairTaskRunnable(ContinuationStep bridge, PendingTask holder) {
        this.kind = 20;
        this.target = bridge;
        this.argument = holder;
    }

    /**
     * Kind 13: measurement object in target and a Bundle of conditional property fields in
     * argument.
     */
    public PairTaskRunnable(com.google.android.gms.measurement.internal.h_2 service, Bundle bundle) {
        this.kind = 13;
        this.target = service;
        this.argument = bundle;
    }

    /**
     * Kind 14: measurement object in target and the Boolean to forward in argument.
     */
    public PairTaskRunnable(com.google.android.gms.measurement.internal.h_2 service, Boolean enabled) {
        this.kind = 14;
        this.target = service;
        this.argument = enabled;
    }

    /**
     * Kind 19: handler in target and the disconnected component name in argument.
     */
    public PairTaskRunnable(ServiceConnectionHandler handler, ComponentName name) {
        this.kind = 19;
        this.target = handler;
        this.argument = name;
    }

    @Override
    public final void run() {
        // Each case casts argument and target back to the types its constructor stored; a
        // constructor and case that disagree would throw ClassCastException here.
        switch (this.kind) {
            case 0: {
                final PurchaseHistoryListener purchaseHistoryRequest =
                        (PurchaseHistoryListener) this.target;
                // Reports failure without contacting any service: the status in g_2.m is wrapped
                // in an event built from 24 and 11, passed to f.logEvent on the client, and the
                // same status reaches the listener with a null list.
                BillingStatus failedResult = com.android.billingclient.api.g_2.m;
                ((com.android.billingclient.api.b_2) this.argument).f.logEvent(
                        BillingEvents.createEvent(24, 11, failedResult));
                purchaseHistoryRequest.onPurchaseHistoryResponse(failedResult, null);
                return;
            }
            case 1: {
                final LegacySkuDetailsListener listener =
                        (LegacySkuDetailsListener) this.target;
                // Mirrors kind 0, with 8 in place of 11 in the logged event, and the SKU details
                // listener receives the null list.
                BillingStatus failedResult = com.android.billingclient.api.g_2.m;
                ((com.android.billingclient.api.b_2) this.argument).f.logEvent(
                        BillingEvents.createEvent(24, 8, failedResult));
                listener.onSkuDetailsResponse(failedResult, null);
                return;
            }
            case 2: {
                Future<?> future = (Future<?>)argument;
                Runnable cancelAction = (Runnable)target;
                // Acts as a timeout guard: only a future that is neither done nor cancelled is
                // cancelled with interruption, logged and followed by cancelAction; a future that
                // has already finished leaves everything untouched.
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    zzb.zzj("BillingClient", "Async task is taking too long, cancel it!");
                    if (cancelAction != null) {
                        cancelAction.run();
                    }
                }

                break;
            }

            case 3: {
                final AdsInitializer initializer = (AdsInitializer)argument;
                Context context = (Context)target;
                // Holding the initializer's lock serialises this initialize call with any other
                // code that synchronises on the same lock; the break inside the block exits the
                // switch.
                synchronized (initializer.lock) {
                    initializer.initialize(context);
                    break;
                }
            }

            case 4: {
                final TaggingJsInterface jsInterface = (TaggingJsInterface)argument;
                String clickSignal = (String)this.target;
                Objects.requireNonNull(jsInterface);
                Uri uri = Uri.parse(clickSignal);

                // If appending the click signal throws zzasj, the error is logged and reported and
                // the uri parsed from the original string is still opened, so the click goes
                // through without the signal.
                try {
                    uri = jsInterface.clickSignals.zza(uri, jsInterface.signalSource, jsInterface.signalTarget, null);
                } catch (zzasj e) {
                    zzcbn.zzf("Failed to append the click signal to URL: ", e);
                    AdServices.instance.errorReporter.zzw(e, "TaggingLibraryJsInterface.recordClick");
                }

                jsInterface.urlHandler.zzc(uri.toString(), null);
                break;
            }
            case 5: {
                final AdLoadTask loadTask = (AdLoadTask)this.argument;
                final AdRequestData request = (AdRequestData)this.target;
                Objects.requireNonNull(loadTask);

                // The request is built from the task's context and the stored request data; a
                // RemoteException from zzg is logged and dropped.
                try {
                    loadTask.adLoader.zzg(loadTask.requestFactory.createRequest(loadTask.requestContext, request));
                } catch (RemoteException e) {
                    zzcbn.zzh("Failed to load ad.", e);
                }
                break;
            }
            case 6: {
                IpcConnection queue = (IpcConnection) this.argument;
                IpcRequest connector = (IpcRequest) this.target;

                // The request is looked up again by id under the connection's lock; if nothing is
                // stored under that id, the timeout does nothing. Example: id 7 still present is
                // logged as Timing out request: 7, removed, failed, and then releaseIfIdle runs.
                synchronized (queue) {
                    int connectorIndex = connector.id;
                    connector = queue.requests.get(connectorIndex);
                    if (connector == null) {
                        break;
                    }
                    StringBuilder logMessage = new StringBuilder(31);
                    logMessage.append("Timing out request: ");
                    logMessage.append(connectorIndex);
                    Log.w("MessengerIpcClient", logMessage.toString());
                    // Removing before fail means the request is no longer in the map by the time
                    // fail and releaseIfIdle run.
                    queue.requests.remove(connectorIndex);
                    connector.fail(new IpcException("Timed out waiting for response", null));
                    queue.releaseIfIdle();
                    break;
                }
            }

            case 7: {
                ListenerContainer holder = (ListenerContainer) this.argument;
                ListenerContainer.Notifier notifier = (ListenerContainer.Notifier) this.target;
                Object listener = holder.listener;
                // A null listener means nothing to notify, so only onNotifyListenerFailed runs; if
                // notifyListener throws a RuntimeException, onNotifyListenerFailed runs first and
                // the exception is then rethrown to whoever called run.
                if (listener == null) {
                    notifier.onNotifyListenerFailed();
                } else {
                    try {
                        notifier.notifyListener(listener);
                    } catch (RuntimeException e) {
                        notifier.onNotifyListenerFailed();
                        throw e;
                    }
                }
                break;
            }

            case 8: {
                SignInCoordinator coordinator = (SignInCoordinator) this.target;
                zak signInResponse = (zak) this.argument;
                com.google.android.gms.common.internal.b_2 account;
                ConnectionResult signInResult = signInResponse.c;
                // There are three failure paths. Sign-in fails (signInResult), account resolution
                // fails (resolveResult), or the account or scopes are null, which fails with
                // ConnectionResult(4).
                if (signInResult.x2()) {
                    // A missing resolve response throws NullPointerException with the message null
                    // reference, which skips the disconnect below.
                    zav resolveResponse = signInResponse.d_4;
                    Objects.requireNonNull(resolveResponse, "null reference");
                    ConnectionResult resolveResult = resolveResponse.d_4;
                    if (resolveResult.x2()) {
                        account = resolveResponse.w2();
                        Set<Scope> scopes = coordinator.scopes;

                        // coordinator.callback is cast to ConnectionManager on each path of this
                        // case, so another callback type would throw ClassCastException.
                        ConnectionManager manager = (ConnectionManager) coordinator.callback;
                        if (account == null || scopes == null) {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            manager.handleFailure(new ConnectionResult(4));
                        } else {
                            // Account and scopes are stored whether or not the manager is ready;
                            // getRemoteService is called only when ready is true.
                            manager.accountAccessor = account;
                            manager.scopes = scopes;
                            if (manager.ready) {
                                manager.client.getRemoteService(account, scopes);
                            }
                        }
                    } else {
                        String resultText = String.valueOf(resolveResult);

                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(resultText), new Exception());
                        ((ConnectionManager) coordinator.callback).handleFailure(resolveResult);
                    }
                } else {
                    ((ConnectionManager) coordinator.callback).handleFailure(signInResult);
                }
                // Reached after the success path and both failure paths, so the sign-in client is
                // disconnected whichever way the result went.
                coordinator.signInClient.disconnect();
                break;
            }
            case 9: {
                MeasurementServiceImpl serviceImpl = (MeasurementServiceImpl) this.target;
                zzo appInfo = (zzo) this.argument;
                serviceImpl.core.S();
                serviceImpl.core.I(appInfo);
                break;
            }
            case 10: {
                ((MeasurementServiceImpl)this.target).core.S();
                // The same lookup runs on both branches: core.F returns app info for the
                // property's b field, and a null app info skips the call; a null d_4.w2() leads to
                // core.j, anything else to core.C.
                if (((zzad)this.argument).d_4.w2() == null) {
                    MeasurementServiceImpl serviceImpl = (MeasurementServiceImpl)this.target;
                    zzad property = (zzad)this.argument;
                    com.google.android.gms.measurement.internal.j_2 core = serviceImpl.core;
                    Objects.requireNonNull(core);
                    String str = property.b;
                    Objects.requireNonNull(str, "null reference");
                    zzo appInfo = core.F(str);
                    if (appInfo != null) {
                        core.j(property, appInfo);
                    }

                    return;
                }
                MeasurementServiceImpl serviceImpl = (MeasurementServiceImpl)this.target;
                zzad property = (zzad)this.argument;
                com.google.android.gms.measurement.internal.j_2 core = serviceImpl.core;
                Objects.requireNonNull(core);
                String str = property.b;
                Objects.requireNonNull(str, "null reference");
                zzo appInfo = core.F(str);
                if (appInfo != null) {
                    core.C(property, appInfo);
                }

                return;
            }
            case 11: {
                AppMeasurementDynamiteService service = (AppMeasurementDynamiteService)this.target;
                zzcv callback = (zzcv)this.argument;
                // After g and o, app info is built with false and handed, together with the client
                // and the callback, to enqueue inside a QueuedTask.
                ServiceClient client = service.b.s();
                client.g();
                client.o();
                zzo appInfo = client.buildAppInfo(false);
                client.enqueue(new QueuedTask(client, appInfo, callback));
                return;
            }
            case 12: {
                com.google.android.gms.measurement.internal.h_2 message_ = (com.google.android.gms.measurement.internal.h_2)this.argument;
                List list = (List)this.target;
                message_.g();
                // After g, API levels below 30 return at once: the list is not read and M is not
                // called.
                if (Build.VERSION.SDK_INT >= 30) {
                    SparseArray<Long> sparseArray = message_.d().getStoredTimestamps();
                    Iterator iterator = list.iterator();

                    while(true) {
                        zzmh entry;
                        // Entries already stored with an equal or newer timestamp are skipped.
                        do {
                            // Running out of entries is the only normal exit from the loop, so M
                            // runs once, after every kept entry has been added to N().
                            if (!iterator.hasNext()) {
                                message_.M();
                                return;
                            }

                            entry = (zzmh)iterator.next();
                        } while(sparseArray.contains(entry.d_4) && sparseArray.get(entry.d_4) >= entry.c);

                        // Example: if the stored array maps 3 to 100, an entry with d_4 3 and c
                        // 100 is skipped, one with c 101 is added, and any entry whose d_4 is
                        // missing from the array is added.
                        message_.N().add(entry);
                    }
                } else {
                    return;
                }
            }
            case 13: {
                com.google.android.gms.measurement.internal.h_2 measurement = (com.google.android.gms.measurement.internal.h_2)this.target;
                Bundle bundle = (Bundle)this.argument;
                measurement.g();
                measurement.o();
                // A null bundle or a null value throws NullPointerException here, before a.e() is
                // checked, so a malformed bundle fails even where the disabled-measurement branch
                // would have returned early.
                Objects.requireNonNull(bundle, "null reference");
                String string = bundle.getString("name");
                String string2 = bundle.getString("origin");
                Checks.checkNotEmpty(string);
                Checks.checkNotEmpty(string2);
                Objects.requireNonNull(bundle.get("value"), "null reference");
                if (!measurement.a.e()) {
                    measurement.zzj().n.a("Conditional property not set since app measurement is disabled");
                    return;
                } else {
                    zznc property = new zznc(string, bundle.getLong("triggered_timestamp"), bundle.get("value"), string2);

                    zzbg triggeredEvent;
                    zzbg timedOutEvent;
                    zzbg expiredEvent;
                    try {
                        // All three events are built before anything is stored, so an
                        // IllegalArgumentException from any one of them drops the whole
                        // conditional property and m().r is never called.
                        triggeredEvent = measurement.e().w(bundle.getString("app_id"), bundle.getString("triggered_event_name"), bundle.getBundle("triggered_event_params"), string2, 0L, true);
                        timedOutEvent = measurement.e().w(bundle.getString("app_id"), bundle.getString("timed_out_event_name"), bundle.getBundle("timed_out_event_params"), string2, 0L, true);
                        expiredEvent = measurement.e().w(bundle.getString("app_id"), bundle.getString("expired_event_name"), bundle.getBundle("expired_event_params"), string2, 0L, true);
                    } catch (IllegalArgumentException unused) {
                        // Do nothing, silently swallowing.
                        return;
                    }

                    // Constructor order matters: the timed-out event precedes the trigger timeout,
                    // the triggered event precedes time to live, and the expired event comes last;
                    // long keys missing from the bundle read as 0 from getLong.
                    zzad conditionalProperty = new zzad(bundle.getString("app_id"), string2, property, bundle.getLong("creation_timestamp"), false, bundle.getString("trigger_event_name"), timedOutEvent, bundle.getLong("trigger_timeout"), triggeredEvent, bundle.getLong("time_to_live"), expiredEvent);
                    measurement.m().r(conditionalProperty);
                    return;
                }
            }
            case 14: {
                com.google.android.gms.measurement.internal.h_2 message = (com.google.android.gms.measurement.internal.h_2)this.target;
                Boolean cmdBoolean = (Boolean)this.argument;
                // The stored Boolean is forwarded unchanged to y, together with true.
                message.y(cmdBoolean, true);
                return;
            }
            case 15: {
                com.google.android.gms.measurement.internal.h_2 measurement = (com.google.android.gms.measurement.internal.h_2)this.target;
                com.google.android.gms.measurement.internal.c_2 consentSettings = (com.google.android.gms.measurement.internal.c_2)this.argument;
                MeasurementPrefs prefs = measurement.d();
                prefs.g();

                boolean saved = false;
                com.google.android.gms.measurement.internal.c_2 storedSettings = prefs.getConsentSettings();
                // The proposed settings are written only when g_2.f, given the proposed and stored
                // a values, returns true; a write leads to m().w(false), while a false result
                // writes nothing and logs the proposed a value.
                if (com.google.android.gms.measurement.internal.g_2.f(consentSettings.a, storedSettings.a)) {
                    SharedPreferences.Editor edit = prefs.getPreferences().edit();
                    edit.putString("dma_consent_settings", consentSettings.b);
                    // apply updates the preferences in memory at once and writes them to disk in
                    // the background.
                    edit.apply();
                    saved = true;
                }

                if (saved) {
                    ((com.google.android.gms.measurement.internal.h_2)this.target).m().w(false);
                    return;
                }

                ((com.google.android.gms.measurement.internal.h_2)this.target).zzj().l.b("Lower precedence consent source ignored, proposed source", ((com.google.android.gms.measurement.internal.c_2)this.argument).a);
                return;
            }
            case 16: {
                MeasurementService service = ((ServiceClient)this.target).service;
                // With no bound service the screen update is logged as failed and dropped.
                if (service == null) {
                    ((ServiceClient)this.target).zzj().f.a("Failed to send current screen to service");
                    return;
                }

                // The idle timer is reset only when setCurrentScreen returns normally; a
                // RemoteException is logged and skips the reset.
                try {
                    if (((ScreenInfo)this.argument == null)) {
                        service.setCurrentScreen(0L, null, null, ((ServiceClient)this.target).a.a.getPackageName());
                    } else {
                        long screenId = ((ScreenInfo)this.argument).id;
                        String string = ((ScreenInfo)this.argument).name;
                        String string2 = ((ScreenInfo)this.argument).className;
                        service.setCurrentScreen(screenId, string, string2, ((ServiceClient)this.target).a.a.getPackageName());
                    }

                    ((ServiceClient)this.target).resetIdleTimer();
                } catch (RemoteException e3) {
                    ((ServiceClient)this.target).zzj().f.b("Failed to send current screen to the service", e3);
                    return;
                }

                return;
            }
            case 17: {
                ServiceClient client = (ServiceClient)this.target;
                zzo appInfo = (zzo)this.argument;
                MeasurementService service = client.service;
                if (service == null) {
                    client.zzj().f.a("Failed to send measurementEnabled to service");
                    return;
                }

                // Same shape as kind 16: the idle timer resets only after a successful call, and a
                // null appInfo throws NullPointerException, which the RemoteException handler does
                // not catch.
                try {
                    Objects.requireNonNull(appInfo, "null reference");
                    service.setMeasurementEnabled(appInfo);
                    client.resetIdleTimer();
                    return;
                } catch (RemoteException e) {
                    client.zzj().f.b("Failed to send measurementEnabled to the service", e);
                }
                return;
            }
            case 18: {
                ServiceConnectionHandler handler = (ServiceConnectionHandler)this.target;
                MeasurementService service = (MeasurementService)this.argument;
                // Under the handler's lock connecting is cleared first; the service is installed
                // only when the client reports it is not yet connected, and then the idle timer is
                // reset before pending tasks are flushed.
                synchronized (handler) {
                    handler.connecting = false;
                    if (!handler.client.isConnected()) {
                        handler.client.zzj().n.a("Connected to service");
                        ServiceClient client = handler.client;
                        client.g();
                        // A null service throws here, after connecting has already been set to
                        // false.
                        Objects.requireNonNull(service, "null reference");
                        client.service = service;
                        client.resetIdleTimer();
                        client.flushPendingTasks();
                        return;
                    }
                    return;
                }
            }
            case 19:
                // Delegates to the static handler with the handler's client and the disconnected
                // component name.
                ServiceClient.handleServiceDisconnected(((ServiceConnectionHandler)this.target).client, (ComponentName)this.argument);
                return;
            case 20: {
                ContinuationStep step = (ContinuationStep)this.target;
                PendingTask task = (PendingTask)this.argument;
                // A canceled source task cancels the completion without ever calling the
                // continuation.
                if (task.isCanceled()) {
                    step.completion.cancel();
                    return;
                }

                Object result;
                try {
                    // The completion is settled once by this block: a TaskFailureException is
                    // unwrapped to its cause when that cause is an Exception and set as is
                    // otherwise, any other Exception is set directly, and an Error from then is
                    // not caught and leaves the completion unset.
                    result = step.continuation.then(task);
                } catch (TaskFailureException failure) {
                    if (failure.getCause() instanceof Exception) {
                        step.completion.setException((Exception)failure.getCause());
                        return;
                    }

                    step.completion.setException(failure);
                    return;
                } catch (Exception exception) {
                    step.completion.setException(exception);
                    return;
                }
                step.completion.setResult(result);
                return;
            }
            case 21: {
                ListenerEntry entry = (ListenerEntry)this.target;
                PendingTask task = (PendingTask)this.argument;
                // The null check and the call both happen under entry.lock, and the listener runs
                // while that lock is held; a null listener makes this kind a no-op.
                synchronized (entry.lock) {
                    Object onCompleteListenerObj = entry.listener;
                    if (onCompleteListenerObj == null) {
                        return;
                    }

                    ((CompleteListener)onCompleteListenerObj).onComplete(task);
                    return;
                }
            }
            case 22: {
                ListenerEntry entry = (ListenerEntry)this.target;
                synchronized (entry.lock) {
                    // getResult is read only when a success listener is present, and the listener
                    // is called while entry.lock is held.
                    Object onSuccessListenerObj = entry.listener;
                    if (onSuccessListenerObj == null) {
                        return;
                    }

                    ((SuccessListener)onSuccessListenerObj).onSuccess(((PendingTask)this.argument).getResult());
                    return;
                }
            }
            default: {
                TaskCompletion completion = (TaskCompletion)this.argument;
                try {
                    Callable callable = (Callable)this.target;
                    // Any Exception from call becomes the completion's exception; other
                    // Throwables, such as Errors, are wrapped in a RuntimeException so that
                    // setException still receives an Exception.
                    completion.setResult(callable.call());
                } catch (Exception e) {
                    completion.setException(e);
                } catch (Throwable th) {
                    RuntimeException runtimeException = new RuntimeException(th);
                    completion.setException(runtimeException);
                }
                return;
            }
        }
    }
}
