package app.shared;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import com.bumptech.glide.load.EncodeStrategy;
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfb;
import com.google.android.gms.internal.play_billing.zzff;
import com.google.android.gms.internal.play_billing.zzfm;
import com.google.android.gms.internal.play_billing.zzfy;
import com.google.android.gms.internal.play_billing.zzfz;
import com.yandex.metrica.ConfigurationJobService;
import com.yandex.metrica.impl.ob.O6;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import billing.BillingListener;
import billing.BillingLogger;
import billing.BillingReceiver;
import billing.PurchaseListener;
import bitmap.BitmapResource;
import callback.ValueCallback;
import callback.ValueHolder;
import chart.ChartState;
import chart.Insets;
import chart.Padding;
import checks.Preconditions;
import collections.Lists;
import common.BaseClient;
import containers.CompactMap;
import emitter.Emitter;
import encoding.CacheKey;
import encoding.EncodeOptions;
import encoding.ResourceEncoder;
import engine.Encoder;
import engine.Resource;
import app.games.client.GamesClient;
import app.games.client.GamesService;
import app.games.client.PopupWindowHolder;
import listeners.ErrorListener;
import mediation.AdapterListener;
import messaging.ClientWrapper;
import messaging.ResultMapper;
import recycle.BitmapPool;
import registry.ListenerRegistry;
import shapes.ColorSet;
import shapes.Shape;
import tasks.ContinuationCompletionListener;
import tasks.ContinuationListener;
import tasks.OnCompleteListener;
import tasks.Task;
import tasks.TaskImpl;
import tasks.TaskListener;

/**
 * Multi-purpose holder whose two untyped slots mean something different per constructor; each
 * method casts them to the types its own constructor stored, so calling a method on an instance
 * built by another constructor fails with ClassCastException.
 */
public class ObjectHolder implements ResourceEncoder, ErrorListener, OnCompleteListener, ContinuationListener, ValueCallback, O6 {
    public Object primary;
    public Object secondary;

    public ObjectHolder(int type) {
        // Any type other than 6 yields two HashMaps, the pair read back by getMap.
        if (type != 6) {
            this.primary = new HashMap<>();
            this.secondary = new HashMap<>();
        } else {
            this.primary = new AtomicReference<>();
            this.secondary = new CompactMap<>();
        }
    }

    @Override
    public void onComplete(Task task) {
        ((ListenerRegistry) this.secondary).listeners.remove((TaskListener) this.primary);
    }

    public void notifyService() {
        BaseClient gamesClient = (GamesClient) this.primary;
        IBinder binder = ((PopupWindowHolder) this.secondary).token;
        Bundle bundle = ((PopupWindowHolder) this.secondary).toBundle();
        // When disconnected the update is dropped silently rather than queued.
        if (gamesClient.isConnected()) {
            try {
                ((GamesService) gamesClient.getService()).updatePopupWindow(binder, bundle);
            } catch (RemoteException e) {
                // A RemoteException is logged, not rethrown, so callers see no failure.
                GamesClient.logServiceDeath(e);
            }
        }
    }

    public void unregisterReceiver() {
        BillingReceiver billingReceiver = (BillingReceiver) this.secondary;
        Context context = (Context) this.primary;
        // Guards against unregistering twice; the flag is cleared so a second call only logs.
        if (billingReceiver.registered) {
            context.unregisterReceiver((BillingReceiver) billingReceiver.owner.secondary);
            billingReceiver.registered = false;
            return;
        }
        zzb.zzj("BillingBroadcastManager", "Receiver is not registered.");
    }

    @Override
    public Object then(Task task) {
        ClientWrapper clientWrapper = (ClientWrapper) this.primary;
        Bundle bundle = (Bundle) this.secondary;
        if (task.isSuccessful()) {
            Bundle bundle2 = (Bundle) task.getResult();
            // Only a result carrying the "google.messenger" key triggers a second send; any other
            // outcome, including failure or a null bundle, returns the original task unchanged.
            if (bundle2 != null && bundle2.containsKey("google.messenger")) {
                Task<Bundle> request = clientWrapper.send(bundle);
                // Direct executor: the mapping continuation runs on whichever thread completes the
                // request.
                Executor executor = Runnable::run;
                ResultMapper mapper = ResultMapper.INSTANCE;
                TaskImpl requestImpl = (TaskImpl) request;
                TaskImpl mapped = new TaskImpl<>();
                requestImpl.listenerQueue.add(new ContinuationCompletionListener(executor, mapper, mapped));
                // Needed when the request has already finished before the listener was queued,
                // otherwise the mapped task would never complete.
                requestImpl.notifyIfComplete();
                task = mapped;
            }
        }
        return task;
    }

    public ObjectHolder(Context context, zzfm clientInfo) {
        this.secondary = new BillingLogger(context);
        this.primary = clientInfo;
    }

    public ObjectHolder(Context context, PurchaseListener purchaseListener, BillingListener billingListener, ObjectHolder holder) {
        this.primary = context;
        this.secondary = new BillingReceiver(this, purchaseListener, billingListener, holder);
    }

    public ObjectHolder(TextView textView) {
        this.primary = textView;
    }

    public ObjectHolder(CustomEventAdapter customEventAdapter, AdapterListener listener) {
        this.primary = customEventAdapter;
        this.secondary = listener;
    }

    public ObjectHolder(com.google.android.gms.measurement.internal.j_2 measurement, String str) {
        this.secondary = measurement;
        this.primary = str;
    }

    public ObjectHolder(ConfigurationJobService configurationJobService, JobParameters jobParameters) {
        this.secondary = configurationJobService;
        this.primary = jobParameters;
    }

    public ObjectHolder(ClientWrapper clientWrapper, Bundle bundle) {
        this.primary = clientWrapper;
        this.secondary = bundle;
    }

    public ObjectHolder(String str, Object obj) {
        this.primary = str;
        this.secondary = obj;
    }

    public ObjectHolder(GamesClient gamesClient, int i) {
        this.primary = gamesClient;
        // The session holder starts with a fresh Binder token, later passed to updatePopupWindow.
        initSession(i);
    }

    public ObjectHolder(ListenerRegistry listenerRegistry, TaskListener taskListener) {
        this.secondary = listenerRegistry;
        this.primary = taskListener;
    }

    public ObjectHolder(BitmapPool bitmapPool, ResourceEncoder resourceEncoder) {
        this.primary = bitmapPool;
        this.secondary = resourceEncoder;
    }

    public ObjectHolder(ValueHolder valueHolder) {
        this.secondary = valueHolder;
    }

    public ObjectHolder(Emitter emitter) {
        // Fails fast on a null emitter, which ChartState also keeps.
        Preconditions.checkNotNull(emitter, "emitter");
        this.primary = emitter;
        ColorSet[] colorSets = new ColorSet[3];
        ColorSet.Companion companion = ColorSet.Companion;
        colorSets[0] = ColorSet.FIRST;
        colorSets[1] = ColorSet.SECOND;
        colorSets[2] = ColorSet.THIRD;
        List l = Lists.listOf(colorSets);
        // Default colors as packed RGB ints without an alpha byte.
        List l2 = Lists.listOf(new Integer[]{16572810, 16740973, 16003181, 11832815});
        List l3 = Lists.listOf(new Shape[]{Shape.Basic.INSTANCE, Shape.Alternate.INSTANCE});
        Padding.Factor factor = new Padding.Factor(0.5d, 0.5d);
        Insets insets = new Insets(false, 0.0f, 0.0f, 0.0f, 0.0f, 31);
        // Range 0 to 360 with a 2000 ms value; the setters below replace this state with modified
        // copies.
        this.secondary = new ChartState(0, 360, 30.0f, 0.0f, 0.9f, l, l2, l3, 2000L, true, factor, 0, insets, emitter);
    }

    @Override
    public void a() {
        // Any failure to finish the job is swallowed so the caller never sees it.
        try {
            ((ConfigurationJobService) this.secondary).jobFinished((JobParameters) this.primary, false);
        } catch (Throwable unused) {
        }
    }

    @Override
    public void onError(String str, int i, Throwable th, byte[] bArr, Map<String, List<String>> map) {
        com.google.android.gms.measurement.internal.j_2 measurement = (com.google.android.gms.measurement.internal.j_2) this.secondary;
        String name = (String) this.primary;
        // The name and header map are read or ignored; only the code, cause and body are
        // forwarded.
        measurement.v(true, i, th, bArr);
    }

    @Override
    public boolean encode(Object obj, File file, EncodeOptions encodeOptions) {
        return encodeBitmap((Resource) obj, file, encodeOptions);
    }

    @Override
    public EncodeStrategy getGeneratedResourceKey(EncodeOptions encodeOptions) {
        return ((ResourceEncoder) this.secondary).getGeneratedResourceKey(encodeOptions);
    }

    public ObjectHolder setAngle(int startAngle) {
        // Each setter calls ChartState.copy with a bitmask whose set bits mark fields to keep from
        // the old state; the one cleared bit is the field taken from the argument. Here 16382 =
        // 0x3FFE clears bit 0, the start angle; setRadius uses 16381, clearing bit 1.
        this.secondary = ChartState.copy((ChartState) this.secondary, startAngle, 0, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, null, 0, null, null, 16382);
        return this;
    }

    public ObjectHolder setColors(List<Integer> colors) {
        Preconditions.checkNotNull(colors, "colors");
        // 16319 clears bit 6, the colors list.
        this.secondary = ChartState.copy((ChartState) this.secondary, 0, 0, 0.0f, 0.0f, 0.0f, null, colors, null, 0L, false, null, 0, null, null, 16319);
        return this;
    }

    public boolean encodeBitmap(Resource<BitmapDrawable> resource, File file, EncodeOptions encodeOptions) {
        // Unwraps the drawable's Bitmap and rewraps it with the pool so the delegate encoder
        // handles a bitmap resource.
        return ((ResourceEncoder) this.secondary).encode(new BitmapResource(resource.get().getBitmap(), (BitmapPool) this.primary), file, encodeOptions);
    }

    public Map<CacheKey, Encoder<?>> getMap(boolean z) {
        // True selects the map in the second slot, false the first.
        return (Map) (z ? this.secondary : this.primary);
    }

    public TextClassifier getTextClassifier() {
        TextClassifier textClassifier = (TextClassifier) this.secondary;
        // A classifier in the second slot wins; otherwise the system one is looked up each call,
        // falling back to NO_OP when the service is absent.
        if (textClassifier == null) {
            TextClassificationManager textClassificationManager = ((TextView) this.primary).getContext().getSystemService(TextClassificationManager.class);
            if (textClassificationManager != null) {
                return textClassificationManager.getTextClassifier();
            }
            return TextClassifier.NO_OP;
        }
        return textClassifier;
    }

    public ObjectHolder setCenter(Padding center) {
        // 15359 clears bit 10, the center padding.
        this.secondary = ChartState.copy((ChartState) this.secondary, 0, 0, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, center, 0, null, null, 15359);
        return this;
    }

    public ObjectHolder setOffset(float offsetX, float offsetY) {
        // 16371 clears bits 2 and 3, both offsets together.
        this.secondary = ChartState.copy((ChartState) this.secondary, 0, 0, offsetX, offsetY, 0.0f, null, null, null, 0L, false, null, 0, null, null, 16371);
        return this;
    }

    public ObjectHolder setShapes(List<? extends Shape> shapes) {
        Preconditions.checkNotNull(shapes, "shapes");
        // 16255 clears bit 7, the shapes list.
        this.secondary = ChartState.copy((ChartState) this.secondary, 0, 0, 0.0f, 0.0f, 0.0f, null, null, shapes, 0L, false, null, 0, null, null, 16255);
        return this;
    }

    public ObjectHolder setRadius(int radius) {
        this.secondary = ChartState.copy((ChartState) this.secondary, 0, radius, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, null, 0, null, null, 16381);
        return this;
    }

    public ObjectHolder setDelay(long delay) {
        // 16127 clears bit 8, the delay.
        this.secondary = ChartState.copy((ChartState) this.secondary, 0, 0, 0.0f, 0.0f, 0.0f, null, null, null, delay, false, null, 0, null, null, 16127);
        return this;
    }

    public void logEvent(zzfb billingEvent) {
        try {
            zzfy builder = zzfz.zzv();
            zzfm clientInfo = (zzfm) this.primary;
            // Client info is optional; events log without it when null.
            if (clientInfo != null) {
                builder.zzk(clientInfo);
            }
            builder.zzi(billingEvent);
            ((BillingLogger) this.secondary).log((zzfz) builder.zzc());
        } catch (Throwable unused) {
            zzb.zzj("BillingLogger", "Unable to log.");
        }
    }

    public void logProductEvent(zzff productEvent) {
        try {
            zzfy builder = zzfz.zzv();
            zzfm clientInfo = (zzfm) this.primary;
            if (clientInfo != null) {
                builder.zzk(clientInfo);
            }
            builder.zzj(productEvent);
            ((BillingLogger) this.secondary).log((zzfz) builder.zzc());
        } catch (Throwable unused) {
            zzb.zzj("BillingLogger", "Unable to log.");
        }
    }

    public void initSession(int playersCount) {
        // Replaces any previous session holder and its token.
        this.secondary = new PopupWindowHolder(playersCount, new Binder(), null);
    }
}
