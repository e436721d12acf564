/*
 * Packs many unrelated helpers into one class whose two untyped slots, primary and secondary, take
 * their meaning from the constructor used. Depending on that constructor it binds SQL arguments,
 * remaps a tree of visibility blocks, lazily computes a value, looks up string resources, holds a
 * cross-process file lock, wraps a messenger binder, or forwards ad and trigger callbacks. Each
 * method casts the slots to the types its matching constructor stored. Calling a method on an
 * instance built by a different constructor therefore throws ClassCastException or
 * NullPointerException.
 */
package ipc;

import android.content.Context;
import android.content.res.Resources;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import app.rules.BlockBase;
import app.rules.ContainerBlock;
import app.rules.GalleryBlock;
import app.rules.GridBlock;
import app.rules.PagerBlock;
import app.rules.StateBlock;
import app.rules.TabsBlock;
import app.rules.VisibilityInfo;

import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.cloudmessaging.zzd;
import com.google.android.gms.internal.ads.zzcbf;
import com.google.android.gms.internal.ads.zzfqv;
import com.google.android.gms.measurement.internal.h_2;
import com.google.android.gms.measurement.internal.zzmh;
import com.yandex.mobile.ads.R;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import ads.runtime.AdsUtil;

import collections.Lists;

import contracts.Handle;

import expressions.Resolver;

import functions.Producer;

import mediation.MediationListener;

import registry.ItemRegistry;

import services.AdServices;

import sqlite.FrameworkProgram;

public class ParamBindingHelper implements ArgumentBinder, zzcbf, Handle {
    /**
     * First slot, for example the key string, the ItemRegistry, the Producer, the FileChannel or
     * the Messenger, depending on the constructor.
     */
    public Object primary;
    /**
     * Second slot, for example the argument array, the lazily cached value, the Resources, the
     * FileLock or the trigger service.
     */
    public Object secondary;

    public ParamBindingHelper() {
        this.primary = new ConcurrentHashMap();
        this.secondary = new AtomicInteger(0);
    }

    @Override // ipc.ArgumentBinder
    public void bindTo(BindableProgram statement) {
        // Expects the Object[] stored by the (String, Object[]) constructor; when it is null, as
        // after the (String, int) constructor, nothing is bound.
        Object[] args = (Object[]) this.secondary;
        if (args != null) {
            int length = args.length;
            int i = 0;
            while (i < length) {
                Object arg = args[i];
                // bind indices are 1-based
                int index = i + 1;
                // Dispatches on each argument's runtime type. Float widens to a double, while
                // Integer, Short, Byte and Boolean (as 1 or 0) become longs.
                if (arg == null) {
                    ((FrameworkProgram) statement).delegate.bindNull(index);
                } else if (arg instanceof byte[]) {
                    ((FrameworkProgram) statement).delegate.bindBlob(index, (byte[]) arg);
                } else if (arg instanceof Float) {
                    ((FrameworkProgram) statement).delegate.bindDouble(index, ((Float) arg).floatValue());
                } else if (arg instanceof Double) {
                    ((FrameworkProgram) statement).delegate.bindDouble(index, (Double) arg);
                } else if (arg instanceof Long) {
                    ((FrameworkProgram) statement).delegate.bindLong(index, (Long) arg);
                } else if (arg instanceof Integer) {
                    ((FrameworkProgram) statement).delegate.bindLong(index, (Integer) arg);
                } else if (arg instanceof Short) {
                    ((FrameworkProgram) statement).delegate.bindLong(index, ((Short) arg).shortValue());
                } else if (arg instanceof Byte) {
                    ((FrameworkProgram) statement).delegate.bindLong(index, ((Byte) arg).byteValue());
                } else if (arg instanceof String) {
                    ((FrameworkProgram) statement).delegate.bindString(index, (String) arg);
                } else if (arg instanceof Boolean) {
                    ((FrameworkProgram) statement).delegate.bindLong(index, ((Boolean) arg).booleanValue() ? 1L : 0L);
                } else {
                    // Any other type, such as a Character or a List, aborts the loop with
                    // IllegalArgumentException, leaving the earlier indices already bound.
                    throw new IllegalArgumentException("Cannot bind " + arg + " at index " + index + " Supported types: null, byte[], float, double, long, int, short, byte, string");
                }
                // Moves to the next argument; for args [null, "a", 3] the calls are bindNull(1),
                // bindString(2, "a") and bindLong(3, 3).
                i = index;
            }
        }
    }

    /**
     * This method and the next three rebuild a block by mapping its children through mapItems and
     * copying the block with the new child list, then wrap the copy in the matching VisibilityInfo
     * kind.
     */
    public VisibilityInfo.Container remapContainer(ContainerBlock type, Resolver transformer) {
        return new VisibilityInfo.Container(type.copy(mapItems(type.getItems(), transformer)));
    }

    public VisibilityInfo.Gallery remapGallery(GalleryBlock type, Resolver transformer) {
        return new VisibilityInfo.Gallery(type.copy(mapItems(type.getItems(), transformer)));
    }

    public VisibilityInfo.Grid remapGrid(GridBlock type, Resolver transformer) {
        return new VisibilityInfo.Grid(type.copy(mapItems(type.getItems(), transformer)));
    }

    public VisibilityInfo.Pager remapPager(PagerBlock type, Resolver transformer) {
        return new VisibilityInfo.Pager(type.copy(mapItems(type.getItems(), transformer)));
    }

    /**
     * State blocks hold entries rather than plain items, so their children go through mapStates
     * instead.
     */
    public VisibilityInfo.State remapState(StateBlock type, Resolver transformer) {
        return new VisibilityInfo.State(type.copy(mapStates(type.getStates(), transformer)));
    }

    public VisibilityInfo.Tabs remapTabs(TabsBlock type, Resolver transformer) {
        List arrayList = new ArrayList();
        for (TabsBlock.Tab tab : type.getItems()) {
            List<VisibilityInfo> listMapItem = mapItem(tab.item, transformer);
            // A tab is rebuilt, keeping its title and action, only when mapping yields exactly one
            // item; otherwise the original tab is kept.
            if (listMapItem.size() == 1) {
                arrayList.add(new TabsBlock.Tab(listMapItem.get(0), tab.title, tab.action));
            } else {
                arrayList.add(tab);
            }
        }
        return new VisibilityInfo.Tabs(type.copy(arrayList));
    }

    public List<VisibilityInfo> mapItem(VisibilityInfo item, Resolver transformer) {
        if (item.base().getId() != null) {
            // remapping an item that carries an id always fails
            Objects.requireNonNull((ItemRegistry) this.primary);
            throw null;
        }
        // Recurses into the children of each nested kind; any other kind passes through unchanged.
        if (item instanceof VisibilityInfo.Container) {
            item = remapContainer(((VisibilityInfo.Container) item).value, transformer);
        } else if (item instanceof VisibilityInfo.Grid) {
            item = remapGrid(((VisibilityInfo.Grid) item).value, transformer);
        } else if (item instanceof VisibilityInfo.Gallery) {
            item = remapGallery(((VisibilityInfo.Gallery) item).value, transformer);
        } else if (item instanceof VisibilityInfo.Pager) {
            item = remapPager(((VisibilityInfo.Pager) item).value, transformer);
        } else if (item instanceof VisibilityInfo.State) {
            item = remapState(((VisibilityInfo.State) item).value, transformer);
        } else if (item instanceof VisibilityInfo.Tabs) {
            item = remapTabs(((VisibilityInfo.Tabs) item).value, transformer);
        }
        // Returned as a list so mapItems can flatten the results with addAll.
        return Lists.of(item);
    }

    /**
     * Expects the service stored by the (h_2, zzmh) constructor in secondary. It calls g, clears
     * the flag i, calls M and then logs the throwable through zzj().f, in that order.
     */
    public void onRegisterTriggerFailed(Throwable throwable) {
        ((h_2) this.secondary).g();
        h_2 service = (h_2) this.secondary;
        service.i = false;
        service.M();
        ((h_2) this.secondary).zzj().f.b("registerTriggerAsync failed with throwable", throwable);
    }

    @Override // com.google.android.gms.internal.ads.zzcbf
    public boolean zza(String str) {
        zzfqv shared = AdsUtil.shared;
        AdsUtil adsUtil = AdServices.INSTANCE.adsUtil;
        // Forwards the context and string stored by the (Context, String) constructor together
        // with the argument. The method returns true whatever the handler does.
        AdsUtil.handle((Context) this.secondary, (String) this.primary, str);
        return true;
    }

    /**
     * A null context fails at once with "null reference".
     */
    public ParamBindingHelper(Context context) {
        Objects.requireNonNull(context, "null reference");
        Resources resources = context.getResources();
        this.secondary = resources;
        // Records the package that owns a known string resource, so getStringResource searches
        // that package by name.
        this.primary = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    public ParamBindingHelper(Context context, String str) {
        this.secondary = context;
        this.primary = str;
    }

    /**
     * Exactly one slot ends up non-null: a plain IMessenger binder fills primary with a Messenger,
     * while the compat descriptor fills secondary with a zzd.
     */
    public ParamBindingHelper(IBinder iBinder) throws RemoteException {
        String interfaceDescriptor = iBinder.getInterfaceDescriptor();
        if ("android.os.IMessenger".equals(interfaceDescriptor)) {
            this.primary = new Messenger(iBinder);
            this.secondary = null;
            return;
        }
        // Any other descriptor is logged and rejected with RemoteException, so the caller never
        // receives a half-built instance.
        if (!"com.google.android.gms.iid.IMessengerCompat".equals(interfaceDescriptor)) {
            String strValueOf = String.valueOf(interfaceDescriptor);
            Log.w("MessengerIpcClient", strValueOf.length() != 0 ? "Invalid interface descriptor: ".concat(strValueOf) : new String("Invalid interface descriptor: "));
            throw new RemoteException();
        }
        this.secondary = new zzd(iBinder);
        this.primary = null;
    }

    public ParamBindingHelper(CustomEventAdapter customEventAdapter, MediationListener listener) {
        this.primary = customEventAdapter;
        this.secondary = listener;
    }

    /**
     * The service goes in secondary, where onRegisterTriggerFailed reads it, and the zzmh goes in
     * primary.
     */
    public ParamBindingHelper(h_2 service, zzmh zzmhVar) {
        this.secondary = service;
        this.primary = zzmhVar;
    }

    /**
     * secondary stays null, which makes the first getLazyValue call run the producer.
     */
    public ParamBindingHelper(Producer initializer) {
        this.primary = initializer;
    }

    /**
     * Both branches of initKind leave secondary null; kind 7 stores only the name, while any other
     * kind goes through initItems with no arguments.
     */
    public ParamBindingHelper(String name, int kind) {
        initKind(name, kind);
    }

    public ParamBindingHelper(String name, Map variableValues) {
        this.primary = name;
        this.secondary = variableValues;
    }

    /**
     * The setup used by the SQL binder: getKey returns the string and bindTo binds the array in
     * order.
     */
    public ParamBindingHelper(String defaultValue, Object[] formatArgs) {
        initItems(defaultValue, formatArgs);
    }

    /**
     * Holds the channel and lock acquired by openCrossProcessLock until release2 gives them up.
     */
    public ParamBindingHelper(FileChannel fileChannel, FileLock fileLock) {
        this.primary = fileChannel;
        this.secondary = fileLock;
    }

    /**
     * Sets up the tree remapper: mapItem and mapStates cast primary to ItemRegistry.
     */
    public ParamBindingHelper(ItemRegistry registry) {
        this.primary = registry;
        this.secondary = new LinkedHashSet();
    }

    /**
     * Opens or creates the named file under the app's files directory and blocks until it holds an
     * exclusive lock on it. On any failure the result is null, so callers must check it and call
     * release2 once the returned lock is no longer needed.
     */
    public static ParamBindingHelper openCrossProcessLock(Context context, String str) {
        FileChannel fileChannel = null;
        FileLock fileLockLock = null;
        try {
            File file = new File(context.getFilesDir(), str);
            fileChannel = new RandomAccessFile(file, "rw").getChannel();
            fileLockLock = fileChannel.lock();
            return new ParamBindingHelper(fileChannel, fileLockLock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            if (fileLockLock != null) {
                try {
                    fileLockLock.release();
                } catch (IOException unused) {
                }
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException unused2) {
                }
            }
            return null;
        }
    }

    /**
     * Casts primary to String, so this only works for constructors that store a string there.
     */
    @Override // ipc.ArgumentBinder
    public String getKey() {
        return (String) this.primary;
    }

    /**
     * Concatenates the mapped result of each item in input order; an empty list gives an empty
     * list.
     */
    public List<VisibilityInfo> mapItems(List<? extends VisibilityInfo> items, Resolver transformer) {
        ArrayList arrayList = new ArrayList();
        Iterator<? extends VisibilityInfo> it = items.iterator();
        while (it.hasNext()) {
            arrayList.addAll(mapItem(it.next(), transformer));
        }
        return arrayList;
    }

    public List<StateBlock.Entry> mapStates(List<? extends StateBlock.Entry> states, Resolver transformer) {
        ArrayList arrayList = new ArrayList();
        for (StateBlock.Entry entry : states) {
            VisibilityInfo visibilityItem = entry.visibilityItem;
            // An entry with no item, or an item with no base, yields a null id and is passed to
            // mapState.
            BlockBase base = visibilityItem != null ? visibilityItem.base() : null;
            String id = base != null ? base.getId() : null;
            // An entry whose item carries an id fails just as in mapItem.
            if (id != null) {
                Objects.requireNonNull((ItemRegistry) this.primary);
                throw null;
            }
            arrayList.add(mapState(entry, transformer));
        }
        return arrayList;
    }

    /**
     * Computes the value once and caches it in secondary; there is no locking, so two threads can
     * both run the producer.
     */
    public Object getLazyValue() {
        if (this.secondary == null) {
            this.secondary = ((Producer) this.primary).invoke();
        }
        Object obj = this.secondary;
        // A producer that returns null also lands here, and because secondary stays null the next
        // call runs the producer again.
        if (obj == null) {
            throw new ConcurrentModificationException("Set to null by another thread");
        }
        return obj;
    }

    public String getStringResource(String resourceName) {
        int identifier = ((Resources) this.secondary).getIdentifier(resourceName, "string", (String) this.primary);
        // getIdentifier returns 0 when no string of that name exists in the package, and the
        // method then answers null.
        if (identifier == 0) {
            return null;
        }
        return ((Resources) this.secondary).getString(identifier);
    }

    /**
     * Releases the lock before closing its channel; if release throws, the close call is skipped
     * and the error is only logged.
     */
    public void release2() {
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel) this.primary).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    public StateBlock.Entry mapState(StateBlock.Entry state, Resolver transformer) {
        VisibilityInfo visibilityItem = state.visibilityItem;
        List<VisibilityInfo> listMapItem = visibilityItem != null ? mapItem(visibilityItem, transformer) : null;
        // Builds a new entry only when the item mapped to exactly one result, copying the
        // animations, state id and swipe-out actions; otherwise the original entry is returned.
        return (listMapItem == null || listMapItem.size() != 1) ? state : new StateBlock.Entry(state.animationIn, state.animationOut, listMapItem.get(0), state.stateId, state.swipeOutActions);
    }

    /**
     * Only kind 7 is singled out; every other value stores the name with a null argument array.
     */
    private void initKind(String visibilityVariableName, int kind) {
        if (kind != 7) {
            initItems(visibilityVariableName, null);
        } else {
            this.primary = visibilityVariableName;
        }
    }

    /**
     * Shared by the (String, Object[]) and (String, int) constructors to fill both slots.
     */
    private void initItems(String defaultValue, Object[] formatArgs) {
        this.primary = defaultValue;
        this.secondary = formatArgs;
    }
}
