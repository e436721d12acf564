/*
 * Packs sixteen kinds of deferred work into one Runnable. Each constructor records a numeric
 * taskType and stores its three inputs in the untyped fields target, argument and extra. run()
 * switches on taskType and casts those fields back to the types that constructor took. The jobs
 * cover billing consume callbacks, loading ad settings, ad signal queries, replaying lifecycle
 * callbacks, install-referrer retrieval, storing default event parameters and conditional or user
 * properties, event logging with an optional EES pass, fetching the app instance id over a remote
 * service, and finishing a measurement job. The role of each field differs per constructor, so a
 * new case must read the fields in the same roles its constructor wrote them.
 */
package app.tasks;

import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.RemoteException;
import android.security.NetworkSecurityPolicy;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.stats.ConnectionTracker;
import com.google.android.gms.internal.ads.zzbmx;
import com.google.android.gms.internal.ads.zzcaq;
import com.google.android.gms.internal.ads.zzcbn;
import com.google.android.gms.internal.measurement.zzb;
import com.google.android.gms.internal.measurement.zzby;
import com.google.android.gms.internal.measurement.zzc;
import com.google.android.gms.internal.measurement.zzcv;
import com.google.android.gms.internal.measurement.zzfi;
import com.google.android.gms.internal.measurement.zzix;
import com.google.android.gms.measurement.internal.zzad;
import com.google.android.gms.measurement.internal.zzbb;
import com.google.android.gms.measurement.internal.zzbg;
import com.google.android.gms.measurement.internal.zznc;
import com.google.android.gms.measurement.internal.zzo;
import com.revenuecat.purchases.google.BillingWrapper$consumePurchase$1$1;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import api.client.CallbackFragment;
import api.client.SupportCallbackFragment;

import ads.runtime.AdSettingsStore;

import app.tasks2.ConsumeRequest;
import app.util.ParcelWriter;

import org.json.JSONException;
import org.json.JSONObject;

import measurement.AnalyticsLogger;
import measurement.AnalyticsServiceClient;
import measurement.EventNameMap;
import measurement.JobFinisher;
import measurement.JobServiceHelper;
import measurement.MeasurementHub;
import measurement.MeasurementStore;
import measurement.ReferrerFetcher;
import measurement.ReferrerServiceConnection;
import measurement.RemoteAnalyticsService;
import measurement.ServiceBinderImpl;

public final class TaskRunnable implements Runnable {
	/**
	 * Second input of the task; its type depends on taskType, e.g. a ConsumeRequest for type 0, a
	 * Context for type 2, or a zzo for types 9, 11, 12 and 14.
	 */
	public Object argument;
	/**
	 * Third input; for types 4, 5, 7 and 9 to 15 it holds the owning object whose state run()
	 * uses, while for types 0 to 3, 8 and 16 it holds an extra parameter such as a Map, a callback
	 * or JobParameters.
	 */
	public Object extra;
	/**
	 * Selects the branch of run() and is fixed by the constructor; 16 is the one value that no
	 * case names, so it reaches the default branch.
	 */
	public final int taskType;
	/**
	 * First input; usually the object acted on, e.g. the LifecycleCallback for types 4 and 5, the
	 * event for types 10 and 11, or the AtomicReference that type 14 fills and signals.
	 */
	public Object target;

	/**
	 * Type 0: run() logs a fixed response constant and hands it, with the listener's
	 * purchaseToken, to the consume callback taken from consumeRequest.
	 */
	public TaskRunnable(com.android.billingclient.api.b_2 billingClient, ConsumeRequest consumeRequest, OtherAppsAdapter fallbackPurchaseListener) {
		this.taskType = 0;
		this.target = billingClient;
		this.argument = consumeRequest;
		this.extra = fallbackPurchaseListener;
	}

	/**
	 * Type 2: run() reloads the settings held by init from the private "admob" preferences of
	 * context.
	 */
	public TaskRunnable(AdSettingsStore init, Context context) {
		this.taskType = 2;
		this.target = init;
		this.argument = context;
		this.extra = "admob";
	}

	/**
	 * Type 1: run() forwards id and map to the emitter's handler, if one is set.
	 */
	public TaskRunnable(adevents.MessageForwarder emitter, String id, Map map) {
		this.taskType = 1;
		this.target = emitter;
		this.argument = id;
		this.extra = map;
	}

	/**
	 * Type 3: run() adds the cookie acceptance flag to bundle and issues a banner query whose
	 * result goes to callback.
	 */
	public TaskRunnable(signals.CookieSignalSource emitter, Bundle bundle, query.QueryCallback callback) {
		this.taskType = 3;
		this.target = emitter;
		this.argument = bundle;
		this.extra = callback;
	}

	/**
	 * Type 13: fetches the app instance id and delivers a result, possibly null, to resultReceiver
	 * on every path.
	 */
	public TaskRunnable(AnalyticsServiceClient client, zzo appInfo, zzcv resultReceiver) {
		this.taskType = 13;
		this.extra = client;
		this.target = appInfo;
		this.argument = resultReceiver;
	}

	/**
	 * Type 14: like type 13, but the id is placed in atomicReference and a thread waiting on that
	 * reference is notified.
	 */
	public TaskRunnable(AnalyticsServiceClient client, AtomicReference atomicReference, zzo appInfo) {
		this.taskType = 14;
		this.extra = client;
		this.target = atomicReference;
		this.argument = appInfo;
	}

	/**
	 * Type 15: sends bundle as the default event parameters through the client's remote service.
	 */
	public TaskRunnable(AnalyticsServiceClient client, zzo appInfo, Bundle bundle) {
		this.taskType = 15;
		this.extra = client;
		this.target = appInfo;
		this.argument = bundle;
	}

	/**
	 * Type 4: replays callbacks on lifecycleCallback up to the fragment's lifecycleState, passing
	 * the saved bundle stored under key.
	 */
	public TaskRunnable(CallbackFragment fragment, LifecycleCallback lifecycleCallback, String key) {
		this.taskType = 4;
		this.extra = fragment;
		this.target = lifecycleCallback;
		this.argument = key;
	}

	/**
	 * Type 5: same replay as type 4, driven by a SupportCallbackFragment.
	 */
	public TaskRunnable(SupportCallbackFragment fragment, LifecycleCallback lifecycleCallback, String key) {
		this.taskType = 5;
		this.extra = fragment;
		this.target = lifecycleCallback;
		this.argument = key;
	}

	/**
	 * Type 7: queries referrerService once for the connection's package, then unbinds
	 * serviceConnection.
	 */
	public TaskRunnable(ReferrerServiceConnection referrerConnection, zzby referrerService, ServiceConnection serviceConnection) {
		this.taskType = 7;
		this.extra = referrerConnection;
		this.target = referrerService;
		this.argument = serviceConnection;
	}

	/**
	 * Type 16, handled by the default branch: logs through logger and finishes jobParameters
	 * through the helper's callback.
	 */
	public TaskRunnable(JobServiceHelper jobHelper, AnalyticsLogger logger, JobParameters jobParameters) {
		this.taskType = 16;
		this.target = jobHelper;
		this.argument = logger;
		this.extra = jobParameters;
	}

	/**
	 * Type 8: normalises bundle and stores it, serialised, as the default event parameters row for
	 * appId.
	 */
	public TaskRunnable(ServiceBinderImpl binder, String appId, Bundle bundle) {
		this.taskType = 8;
		this.target = binder;
		this.argument = appId;
		this.extra = bundle;
	}

	/**
	 * Type 9: stores or removes the conditional property, choosing removal when d_4.w2() is null.
	 */
	public TaskRunnable(ServiceBinderImpl binder, zzad property, zzo appInfo) {
		this.taskType = 9;
		this.extra = binder;
		this.target = property;
		this.argument = appInfo;
	}

	/**
	 * Type 10: logs event for appId through the engine.
	 */
	public TaskRunnable(ServiceBinderImpl binder, zzbg event, String appId) {
		this.taskType = 10;
		this.extra = binder;
		this.target = event;
		this.argument = appId;
	}

	/**
	 * Type 11: logs event for appInfo after campaign filtering and an optional EES pass.
	 */
	public TaskRunnable(ServiceBinderImpl binder, zzbg event, zzo appInfo) {
		this.taskType = 11;
		this.extra = binder;
		this.target = event;
		this.argument = appInfo;
	}

	/**
	 * Type 12: stores or removes userProperty, choosing removal when w2() is null.
	 */
	public TaskRunnable(ServiceBinderImpl binder, zznc userProperty, zzo appInfo) {
		this.taskType = 12;
		this.extra = binder;
		this.target = userProperty;
		this.argument = appInfo;
	}

	/**
	 * Runs type 14 while holding the AtomicReference's monitor, which the notify() in the finally
	 * block requires. The reference receives the fetched id. It is set to null when analytics
	 * storage consent is denied. It keeps its previous value when the service is missing or the
	 * call throws RemoteException.
	 */
	private final void fetchAppInstanceId() {
		AtomicReference atomicReference = (AtomicReference) this.target;
		synchronized (atomicReference) {
			try {
				// Consent is checked first, so no remote call is made when analytics storage is
				// not allowed.
				if (((AnalyticsServiceClient) this.extra).preferences().consentSettings().isAnalyticsStorageAllowed()) {
					RemoteAnalyticsService remoteService = ((AnalyticsServiceClient) this.extra).service;
					// With no bound service the method returns early; the finally block still
					// notifies, and the reference keeps its previous value.
					if (remoteService == null) {
						((AnalyticsServiceClient) this.extra).zzj().error.log("Failed to get app instance id");
						return;
					}
					atomicReference = (AtomicReference) this.target;
					Objects.requireNonNull((zzo)this.argument, "null reference");
					// The returned id is put into the reference even when it is null; only a
					// non-null id is cached and persisted below.
					atomicReference.set(remoteService.getAppInstanceId((zzo)this.argument));
					String appInstanceId = (String) ((AtomicReference) this.target).get();
					if (appInstanceId != null) {
						((AnalyticsServiceClient) this.extra).identityState().cachedAppInstanceId.set(appInstanceId);
						((AnalyticsServiceClient) this.extra).preferences().storedAppInstanceId.setValue(appInstanceId);
					}
					((AnalyticsServiceClient) this.extra).resetIdleTimer();
				} else {
					((AnalyticsServiceClient) this.extra).zzj().info.log("Analytics storage consent denied; will not get app instance id");
					((AnalyticsServiceClient) this.extra).identityState().cachedAppInstanceId.set(null);
					((AnalyticsServiceClient) this.extra).preferences().storedAppInstanceId.setValue(null);
					// Denied consent clears the cached id, the stored id and the reference, so
					// null is what the reference holds when the waiter is woken.
					atomicReference = (AtomicReference) this.target;
					atomicReference.set(null);
				}
			} catch (RemoteException e) {
				((AnalyticsServiceClient) this.extra).zzj().error.logArg("Failed to get app instance id", e);
			} finally {
				// Wake up the thread waiting on the reference in every outcome.
				((AtomicReference) this.target).notify();
			}
		}
	}

	/**
	 * Dispatches on taskType. Each case casts the three fields to the types its constructor stored
	 * and ends in a return, so no case falls through into the next.
	 */
	@Override
	public final void run() {
		MeasurementStore store;
		switch (this.taskType) {
			case 0:
				com.android.billingclient.api.b_2 holder = (com.android.billingclient.api.b_2) this.target;
				ConsumeRequest consumeRequest = (ConsumeRequest) this.argument;
				OtherAppsAdapter fallbackPurchaseListener = (OtherAppsAdapter) this.extra;
				// The response is a fixed constant and is not read from consumeRequest, so the
				// callback receives the same result every time this task runs.
				BillingResponse result = com.android.billingclient.api.g_2.m;
				holder.f.logEvent(ParcelWriter.buildAdEntryProto(24, 4, result));
				// The purchase token comes from the fallback listener, not from consumeRequest.
				String purchaseToken = fallbackPurchaseListener.purchaseToken;

				BillingWrapper$consumePurchase$1$1.a(
						(listeners.ConsumeListener) consumeRequest.callback,
						result,
						purchaseToken
				);
				return;
			case 1:
				adevents.MessageForwarder forwarder = (adevents.MessageForwarder) target;
				zzbmx messageHandler = forwarder.handler;
				// Without a handler the message is dropped with no log.
				if (messageHandler != null) {
					messageHandler.zzd((String) argument, (Map) extra);
					return;
				}
				return;
			case 2:
				AdSettingsStore settingsStore = (AdSettingsStore) target;
				Context appContext = (Context) argument;
				// Mode 0 is Context.MODE_PRIVATE.
				SharedPreferences sharedPreferences = appContext.getSharedPreferences("admob", 0);
				SharedPreferences.Editor editor = sharedPreferences.edit();
				// The preferences are swapped and every field is reloaded under
				// settingsStore.lock, so code that takes the same lock sees the reload as one
				// step.
				synchronized (settingsStore.lock) {
					settingsStore.sharedPreferences = sharedPreferences;
					settingsStore.editor = editor;
					NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
					// Each setting falls back to the value already in the store when its key is
					// absent. E.g. with no "use_https" key, useHttps keeps whatever it held
					// before.
					settingsStore.useHttps = settingsStore.sharedPreferences.getBoolean("use_https", settingsStore.useHttps);
					settingsStore.contentUrlOptedOut = settingsStore.sharedPreferences.getBoolean("content_url_opted_out", settingsStore.contentUrlOptedOut);
					settingsStore.contentUrlHashes = settingsStore.sharedPreferences.getString("content_url_hashes", settingsStore.contentUrlHashes);
					settingsStore.gadIdless = settingsStore.sharedPreferences.getBoolean("gad_idless", settingsStore.gadIdless);
					settingsStore.contentVerticalOptedOut = settingsStore.sharedPreferences.getBoolean("content_vertical_opted_out", settingsStore.contentVerticalOptedOut);
					settingsStore.contentVerticalHashes = settingsStore.sharedPreferences.getString("content_vertical_hashes", settingsStore.contentVerticalHashes);
					settingsStore.versionCode = settingsStore.sharedPreferences.getInt("version_code", settingsStore.versionCode);
					// The app settings pair is rebuilt from its JSON text and last update time;
					// each part defaults to the current zzcaq's zzc() and zza() values.
					String appSettingsJson = settingsStore.sharedPreferences.getString("app_settings_json", settingsStore.appSettings.zzc());
					long appSettingsLastUpdate = settingsStore.sharedPreferences.getLong("app_settings_last_update_ms", settingsStore.appSettings.zza());
					settingsStore.appSettings = new zzcaq(appSettingsJson, appSettingsLastUpdate);
					settingsStore.appLastBackgroundTimeMs = settingsStore.sharedPreferences.getLong("app_last_background_time_ms", settingsStore.appLastBackgroundTimeMs);
					settingsStore.requestInSessionCount = settingsStore.sharedPreferences.getInt("request_in_session_count", settingsStore.requestInSessionCount);
					settingsStore.firstAdRequestTimeMs = settingsStore.sharedPreferences.getLong("first_ad_req_time_ms", settingsStore.firstAdRequestTimeMs);
					settingsStore.neverPoolSlots = settingsStore.sharedPreferences.getStringSet("never_pool_slots", settingsStore.neverPoolSlots);
					settingsStore.displayCutout = settingsStore.sharedPreferences.getString("display_cutout", settingsStore.displayCutout);
					settingsStore.appMeasurementNpa = settingsStore.sharedPreferences.getInt("app_measurement_npa", settingsStore.appMeasurementNpa);
					settingsStore.sdAppMeasureNpa = settingsStore.sharedPreferences.getInt("sd_app_measure_npa", settingsStore.sdAppMeasureNpa);
					settingsStore.sdAppMeasureNpaTimestamp = settingsStore.sharedPreferences.getLong("sd_app_measure_npa_ts", settingsStore.sdAppMeasureNpaTimestamp);
					settingsStore.inspectorInfo = settingsStore.sharedPreferences.getString("inspector_info", settingsStore.inspectorInfo);
					settingsStore.linkedDevice = settingsStore.sharedPreferences.getBoolean("linked_device", settingsStore.linkedDevice);
					settingsStore.linkedAdUnit = settingsStore.sharedPreferences.getString("linked_ad_unit", settingsStore.linkedAdUnit);
					settingsStore.gdprApplies = settingsStore.sharedPreferences.getString("IABTCF_gdprApplies", settingsStore.gdprApplies);
					settingsStore.purposeConsents = settingsStore.sharedPreferences.getString("IABTCF_PurposeConsents", settingsStore.purposeConsents);
					settingsStore.tcString = settingsStore.sharedPreferences.getString("IABTCF_TCString", settingsStore.tcString);
					settingsStore.hasConsentForCookies = settingsStore.sharedPreferences.getInt("gad_has_consent_for_cookies", settingsStore.hasConsentForCookies);
					try {
						// Unlike the other keys, a missing native_advanced_settings key yields an
						// empty JSON object rather than the current value.
						settingsStore.nativeAdvancedSettings = new JSONObject(settingsStore.sharedPreferences.getString("native_advanced_settings", "{}"));
					} catch (JSONException jsonException) {
						// Malformed JSON is only logged, and nativeAdvancedSettings keeps its
						// previous value.
						zzcbn.zzk("Could not convert native advanced settings to json object", jsonException);
					}
					// Called last, still under the lock, after every field has been loaded.
					settingsStore.onSettingsLoaded();
				}
				return;
			case 3:
				signals.CookieSignalSource signalSource = (signals.CookieSignalSource) target;
				Bundle bundle = (Bundle) argument;
				boolean acceptThirdPartyCookies = false;
				// The cookie manager may be null, in which case the flag stays false.
				CookieManager cookieManager = services.AdRuntime.instance.webViewHelper.getCookieManager(signalSource.context);
				if (cookieManager != null) {
					acceptThirdPartyCookies = cookieManager.acceptThirdPartyCookies(signalSource.webView);
				}
				// The flag is written into the caller's own bundle, which is then attached as
				// extras for AdMobAdapter.
				bundle.putBoolean("accept_3p_cookie", acceptThirdPartyCookies);
				Context adContext = signalSource.context;
				com.google.android.gms.ads.a_2 adFormat = com.google.android.gms.ads.a_2.BANNER;
				adrequest.RequestSpec.Builder requestBuilder = new adrequest.RequestSpec.Builder();
				requestBuilder.addExtras((Class<Object>) (Class) AdMobAdapter.class, bundle);
				// The query's result is delivered to the QueryCallback stored in extra.
				query.QueryRequest.generate(adContext, adFormat, new adrequest.RequestSpec(requestBuilder), (query.QueryCallback) extra);
				return;
			case 4:
				// Replays steps in order up to the fragment's state. E.g. at lifecycleState 3, e()
				// gets the bundle saved under the key, then h() and f() run, and i() is skipped
				// because 3 < 4. At state 0 nothing runs.
				if (((CallbackFragment) extra).lifecycleState > 0) {
					LifecycleCallback lifecycleCallback = (LifecycleCallback) target;
					Bundle savedState = ((CallbackFragment) extra).savedState;
					// A null savedState gives a null bundle instead of a lookup.
					lifecycleCallback.e(savedState != null ? savedState.getBundle((String) argument) : null);
				}
				if (((CallbackFragment) extra).lifecycleState >= 2) {
					((LifecycleCallback) target).h();
				}
				if (((CallbackFragment)extra).lifecycleState >= 3) {
					((LifecycleCallback) target).f();
				}
				if (((CallbackFragment)extra).lifecycleState >= 4) {
					((LifecycleCallback) target).i();
				}
				if (((CallbackFragment)extra).lifecycleState >= 5) {
					// At state 5 or above no further callback is invoked; the target is only
					// checked for null.
					Objects.requireNonNull((LifecycleCallback)target);
				}
				return;
			case 5:
				// Same replay as type 4, reading the state and saved bundle from the support
				// fragment.
				if (((SupportCallbackFragment)extra).lifecycleState > 0) {
					Bundle savedState = ((SupportCallbackFragment)extra).savedState;
					((LifecycleCallback) target).e(savedState != null ? savedState.getBundle((String) argument) : null);
				}
				if (((SupportCallbackFragment)extra).lifecycleState >= 2) {
					((LifecycleCallback) target).h();
				}
				if (((SupportCallbackFragment)extra).lifecycleState >= 3) {
					((LifecycleCallback) target).f();
				}
				if (((SupportCallbackFragment)extra).lifecycleState >= 4) {
					((LifecycleCallback) target).i();
				}
				if (((SupportCallbackFragment)extra).lifecycleState >= 5) {
					Objects.requireNonNull((LifecycleCallback)target);
				}
				return;
			case 7:
				final zzby referrerService = (zzby) this.target;
				ServiceConnection serviceConnection = (ServiceConnection) this.argument;
				final ReferrerServiceConnection referrerConnection = (ReferrerServiceConnection) this.extra;
				final ReferrerFetcher fetcher = referrerConnection.fetcher;
				final String packageName = referrerConnection.packageName;
				// The hub checks that it is on its worker thread both before the query and before
				// unbinding.
				fetcher.hub.zzl().checkOnWorkerThread();
				// A null referrerService is logged as a warning, and the connection is still
				// unbound below.
				if (referrerService != null) {
					Bundle referrerRequest = new Bundle();
					referrerRequest.putString("package_name", packageName);
					try {
						// The request bundle carries only package_name; a null response is logged
						// as an error.
						Bundle referrerResponse = referrerService.zza(referrerRequest);
						if (referrerResponse == null) {
							fetcher.hub.zzj().error.log("Install Referrer Service returned a null response");
						}
					} catch (Exception e) {
						// Any exception from the call is caught so the unbind after it still runs;
						// only the exception's message is logged.
						fetcher.hub.zzj().error.logArg("Exception occurred while retrieving the Install Referrer", e.getMessage());
					}
				} else {
					fetcher.hub.zzj().warn.log("Attempting to use Install Referrer Service while it is not initialized");
				}
				fetcher.hub.zzl().checkOnWorkerThread();
				// Unbinds through ConnectionTracker on every path: success, null response,
				// exception or missing service.
				ConnectionTracker.getInstance().unbindService(fetcher.hub.context(), serviceConnection);
				return;
			case 8:
				zzbb eventParams;
				ServiceBinderImpl serviceBinder = (ServiceBinderImpl) target;
				String appId = (String) argument;
				Bundle defaultParams = (Bundle) extra;
				store = serviceBinder.engine.store();
				// The store must be on its worker thread and initialised before it is touched.
				store.assertOnWorkerThread();
				store.assertInitialized();
				MeasurementHub hub = store.hub;
				// An empty appId is rejected before any work.
				validation.Args.requireNotEmpty(appId);
				validation.Args.requireNotEmpty("dep");
				TextUtils.isEmpty("");
				// A null or empty bundle is stored as an empty parameter set rather than skipped.
				if (defaultParams == null || defaultParams.isEmpty()) {
					eventParams = new zzbb(new Bundle());
				} else {
					// Works on a copy, so removing or rewriting entries leaves the caller's bundle
					// as it was.
					Bundle paramsCopy = new Bundle(defaultParams);
					Iterator iterator = paramsCopy.keySet().iterator();
					// Null keys, and keys whose value normalises to null, fall through to
					// iterator.remove(). Keys with a usable value are rewritten and skip the
					// removal through continue. E.g. {"a": 1, "b": value normalising to null}
					// keeps only "a".
					while (iterator.hasNext()) {
						String next = (String) iterator.next();
						if (next == null) {
							hub.zzj().error.log("Param name can't be null");
						} else {
							Object normalizedValue = hub.utils().normalizeParamValue(next, paramsCopy.get(next));
							if (normalizedValue != null) {
								hub.utils().putParam(paramsCopy, next, normalizedValue);
								continue;
							}
							hub.zzj().warn.logArg("Param value can't be null", hub.formatter.formatParamName(next));
						}
						iterator.remove();
					}
					eventParams = new zzbb(paramsCopy);
				}
				com.google.android.gms.measurement.internal.k_2 protoConverter = store.protoConverter();
				// All parameters are packed into one event message: each key gets a parameter
				// builder named after it, filled by protoConverter.F with a value that must not be
				// null.
				zzfi.zze.zza eventBuilder = zzfi.zze.zze().zza(0L);
				Iterator paramNames = eventParams.b.keySet().iterator();
				while (paramNames.hasNext()) {
					String paramName = (String) paramNames.next();
					zzfi.zzg.zza paramBuilder = zzfi.zzg.zze().zza(paramName);
					Object paramValue = eventParams.y2(paramName);
					Objects.requireNonNull(paramValue, "null reference");
					protoConverter.F(paramBuilder, paramValue);
					eventBuilder.zza(paramBuilder);
				}
				// The serialised message bytes are what gets stored, and their length is logged.
				byte[] paramsBytes = ((zzfi.zze) ((zzix) eventBuilder.zzab())).zzbv();
				store.zzj().verbose.logArgs("Saving default event parameters, appId, data size", store.hub.formatter.formatAppId(appId), Integer.valueOf(paramsBytes.length));
				ContentValues contentValues = new ContentValues();
				contentValues.put("app_id", appId);
				contentValues.put("parameters", paramsBytes);
				try {
					// Conflict mode 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row that clashes on
					// a unique constraint is replaced. A return of -1 means the insert failed and
					// is logged. An SQLiteException is logged and not rethrown.
					if (store.database().insertWithOnConflict("default_event_params", null, contentValues, 5) == -1) {
						store.zzj().error.logArg("Failed to insert default event parameters (got -1). appId", AnalyticsLogger.wrapAppId(appId));
						return;
					}
					return;
				} catch (SQLiteException e) {
					store.zzj().error.logArgs("Error storing default event parameters. appId", AnalyticsLogger.wrapAppId(appId), e);
					return;
				}
			case 9:
				((ServiceBinderImpl)extra).engine.ensureInitialized();
				// ensureInitialized() runs before either branch.
				if (((zzad)target).d_4.w2() == null) {
					((ServiceBinderImpl)extra).engine.removeConditionalProperty((zzad)target, (zzo) argument);
				} else {
					((ServiceBinderImpl)extra).engine.storeConditionalProperty((zzad)target, (zzo) argument);
				}
				return;
			case 10:
				((ServiceBinderImpl)extra).engine.ensureInitialized();
				((ServiceBinderImpl)extra).engine.logEventForApp((zzbg)target, (String) argument);
				return;
			case 11:
				ServiceBinderImpl binder = (ServiceBinderImpl) extra;
				zzbg event = (zzbg) target;
				zzo appInfo = (zzo) argument;
				Objects.requireNonNull(binder);
				// Campaign events coming from the install referrer are renamed so they are not counted twice.
				boolean filtered = false;
				// E.g. a _cmp event whose _cis parameter is "referrer API" becomes _cmpx with the
				// same parameters. A _cmp event without parameters, or with another _cis value,
				// passes unchanged.
				if ("_cmp".equals(event.b)) {
					zzbb campaignParams = event.c;
					if (campaignParams != null && campaignParams.b.size() != 0) {
						String string = event.c.b.getString("_cis");
						if ("referrer broadcast".equals(string) || "referrer API".equals(string)) {
							filtered = true;
						}
					}
				}
				if (filtered) {
					binder.engine.zzj().debug.logArg("Event has been filtered ", event.toString());
					// The replacement keeps the original c, d_4 and e fields; only the name
					// changes.
					event = new zzbg("_cmpx", event.c, event.d_4, event.e);
				}
				zzo targetApp = (zzo) this.argument;
				// The EES path is tried only when the engine's eesConfigs report a config for the
				// app id in targetApp.b.
				if (((ServiceBinderImpl) this.extra).engine.eesConfigs().A(targetApp.b)) {
					((ServiceBinderImpl) this.extra).engine.zzj().verbose.logArg("EES config found for", targetApp.b);
					com.google.android.gms.measurement.internal.e_2 eesConfigs = ((ServiceBinderImpl) this.extra).engine.eesConfigs();
					String configAppId = targetApp.b;
					// An empty app id, or no entry in eesConfigs.j, gives null, and the event is
					// then logged unchanged below.
					zzb ees = TextUtils.isEmpty(configAppId) ? null : (zzb) eesConfigs.j.get(configAppId);
					if (ees == null) {
						((ServiceBinderImpl) this.extra).engine.zzj().verbose.logArg("EES not loaded for", targetApp.b);
					} else {
						boolean eesApplied = false;
						try {
							// Parameters are converted to a map, and the name goes through
							// EventNameMap; the original name is kept when lookup returns null.
							Map eventParamsMap = ((ServiceBinderImpl) this.extra).engine.converter().bundleToMap(event.c.w2(), true);
							String internalName = EventNameMap.lookup(event.b);
							String eventName = internalName != null ? internalName : event.b;
							// A zzc thrown here is logged and leaves eesApplied false, so the
							// event takes the plain logging path after the EES block.
							eesApplied = ees.zza(new com.google.android.gms.internal.measurement.zzad(eventName, event.e, eventParamsMap));
						} catch (zzc eesError) {
							((ServiceBinderImpl) this.extra).engine.zzj().error.logArgs("EES error. appId, eventName", targetApp.b, event.b);
						}
						// When applied, the event is logged, replaced first by the EES result if
						// zzd() is true. Each created event is then logged when zzc() is true.
						if (eesApplied) {
							if (ees.zzd()) {
								((ServiceBinderImpl) this.extra).engine.zzj().verbose.logArg("EES edited event", event.b);
								event = ((ServiceBinderImpl) this.extra).engine.converter().toEvent(ees.zza().zzb());
							}
							((ServiceBinderImpl) this.extra).engine.ensureInitialized();
							((ServiceBinderImpl) this.extra).engine.logEvent(event, (zzo) this.argument);
							if (ees.zzc()) {
								for (com.google.android.gms.internal.measurement.zzad createdEvent : ees.zza().zzc()) {
									((ServiceBinderImpl) this.extra).engine.zzj().verbose.logArg("EES logging created event", createdEvent.zzb());
									zzbg loggedEvent = ((ServiceBinderImpl) this.extra).engine.converter().toEvent(createdEvent);
									((ServiceBinderImpl) this.extra).engine.ensureInitialized();
									((ServiceBinderImpl) this.extra).engine.logEvent(loggedEvent, (zzo) this.argument);
								}
							}
							// Returning here keeps the event from being logged a second time by
							// the plain path below.
							return;
						} else {
							((ServiceBinderImpl) this.extra).engine.zzj().verbose.logArg("EES was not applied to event", event.b);
						}
					}
				}
				((ServiceBinderImpl) extra).engine.ensureInitialized();
				((ServiceBinderImpl) extra).engine.logEvent(event, (zzo) argument);
				return;
			case 12:
				((ServiceBinderImpl)extra).engine.ensureInitialized();
				// Removal by the property's name c is chosen when w2() returns null.
				if (((zznc)target).w2() == null) {
					((ServiceBinderImpl)extra).engine.removeUserProperty(((zznc)target).c, (zzo) argument);
				} else {
					((ServiceBinderImpl)extra).engine.storeUserProperty((zznc)target, (zzo) argument);
				}
				return;
			case 13:
				// Starts as null so the finally block delivers null whenever no id is fetched,
				// including the early returns and a RemoteException.
				String appInstanceId = null;
				try {
					// Denied consent clears the cached and stored id; the early return still
					// passes through finally, so the receiver gets null.
					if (!((AnalyticsServiceClient)extra).preferences().consentSettings().isAnalyticsStorageAllowed()) {
						((AnalyticsServiceClient)extra).zzj().info.log("Analytics storage consent denied; will not get app instance id");
						((AnalyticsServiceClient)extra).identityState().cachedAppInstanceId.set(null);
						((AnalyticsServiceClient)extra).preferences().storedAppInstanceId.setValue(null);
						return;
					}
					RemoteAnalyticsService idService = ((AnalyticsServiceClient)extra).service;
					if (idService == null) {
						((AnalyticsServiceClient)extra).zzj().error.log("Failed to get app instance id");
						return;
					}
					Objects.requireNonNull((zzo) this.target, "null reference");
					appInstanceId = idService.getAppInstanceId((zzo) this.target);
					// Only a non-null id is cached and persisted; the receiver gets the returned
					// value either way.
					if (appInstanceId != null) {
						((AnalyticsServiceClient) extra).identityState().cachedAppInstanceId.set(appInstanceId);
						((AnalyticsServiceClient) extra).preferences().storedAppInstanceId.setValue(appInstanceId);
					}
					((AnalyticsServiceClient)extra).resetIdleTimer();
				} catch (RemoteException e) {
					((AnalyticsServiceClient)extra).zzj().error.logArg("Failed to get app instance id", e);
				} finally {
					((AnalyticsServiceClient)extra).utils().deliverString((zzcv) this.argument, appInstanceId);
				}
				return;
			case 14:
				fetchAppInstanceId();
				return;
			case 15:
				AnalyticsServiceClient serviceClient = ((AnalyticsServiceClient)extra);
				RemoteAnalyticsService defaultsService = serviceClient.service;
				// With no bound service the parameters are dropped after an error log.
				if (defaultsService == null) {
					serviceClient.zzj().error.log("Failed to send default event parameters to service");
					return;
				}
				try {
					Objects.requireNonNull((zzo)target, "null reference");
					// A RemoteException from the call is logged and not rethrown.
					defaultsService.sendDefaultEventParameters((Bundle)argument, (zzo)target);
					return;
				} catch (RemoteException e) {
					((AnalyticsServiceClient)extra).zzj().error.logArg("Failed to send default event parameters to service", e);
					return;
				}
			// Reached only by taskType 16, the value set by the JobServiceHelper constructor.
			default:
				JobServiceHelper jobHelper = (JobServiceHelper) target;
				AnalyticsLogger jobLogger = (AnalyticsLogger) argument;
				JobParameters jobParameters = (JobParameters) extra;
				// The helper is null-checked before the log line, so a null helper throws before
				// anything is logged or finished.
				Objects.requireNonNull(jobHelper);
				// After this log line the job is finished with false as the second argument.
				jobLogger.verbose.log("AppMeasurementJobService processed last upload request.");
				((JobFinisher)jobHelper.callback).finishJob(jobParameters, false);

		}
	}
}
