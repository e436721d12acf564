/*
 * Serializes values into an Android Parcel as tagged fields, alongside a few unrelated helpers for
 * colors, theme attributes, hashing, lookup and proto building. Each field starts with an int that
 * combines the field id i with a constant. Fixed-size values follow that int directly.
 * Variable-size values are wrapped by beginVariableHeader, which writes a zero length placeholder
 * and returns where the payload starts, and finishHeader, which later patches that placeholder
 * with the payload length. The two calls must be paired around one payload, because finishHeader
 * seeks four bytes before the position it is given. A null object writes either the bare field id
 * or nothing, depending on writeNull.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import com.google.android.gms.internal.ads.zzber;
import com.google.android.gms.internal.ads.zzcbm;
import com.google.android.gms.internal.ads.zzcbn;
import com.google.android.gms.internal.ads.zzccd;
import com.google.android.gms.internal.play_billing.zzfa;
import com.google.android.gms.internal.play_billing.zzfb;
import com.google.android.gms.internal.play_billing.zzfe;
import com.google.android.gms.internal.play_billing.zzff;
import com.google.android.gms.internal.play_billing.zzfh;
import com.google.android.gms.internal.play_billing.zzfj;

import app.tasks.TaskRuntime;
import app.tasks.AdEntry;

import ads.runtime.AdDebugLogger;
import futures.UpdateTask;
import metadata.MetadataField;
import metadataregistry.MetadataFields;
import attrs.AttributeResolver;
import colors.ColorMath;
import validation.ErrorResult;
import validation.ErrorKind;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class ParcelWriter {
    public static TaskRuntime sharedInstance;

    /**
     * True only for MISSING_VARIABLE, INVALID_VALUE and TYPE_MISMATCH; every other kind counts as
     * not an error state.
     */
    public static final boolean isErrorState(ErrorResult errorResult) {
        ErrorKind errorKind = errorResult.kind;
        return errorKind == ErrorKind.MISSING_VARIABLE || errorKind == ErrorKind.INVALID_VALUE || errorKind == ErrorKind.TYPE_MISMATCH;
    }

    /**
     * Frames the whole array as one variable-size field: the element count, then for each element
     * either 0 for null or a size-prefixed nested parcelable written with flags.
     */
    public static <T extends Parcelable> void writeParcelableArray(Parcel parcel, int i, T[] items, int flags, boolean writeNull) {
        if (items == null) {
            if (writeNull) {
                // i | 0 is just i, so a null with writeNull leaves only the field id, with no
                // length or payload; the other writers handle null the same way.
                parcel.writeInt(i | 0);
                return;
            }
            return;
        }
        int beginVariableHeader = beginVariableHeader(parcel, i);
        int length = items.length;
        parcel.writeInt(length);
        for (int index = 0; index < length; index++) {
            Parcelable parcelable = items[index];
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                writeNestedParcelable(parcel, parcelable, flags);
            }
        }
        finishHeader(parcel, beginVariableHeader);
    }

    /**
     * Same layout as writeParcelableArray, except every element is written with flags 0.
     */
    public static <T extends Parcelable> void writeParcelableList(Parcel parcel, int i, List<T> list, boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                parcel.writeInt(i | 0);
                return;
            }
            return;
        }
        int beginVariableHeader = beginVariableHeader(parcel, i);
        int size = list.size();
        parcel.writeInt(size);
        for (int index = 0; index < size; index++) {
            T t = list.get(index);
            if (t == null) {
                parcel.writeInt(0);
            } else {
                writeNestedParcelable(parcel, t, 0);
            }
        }
        finishHeader(parcel, beginVariableHeader);
    }

    public static void writeLongObject(Parcel parcel, int i, Long value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                parcel.writeInt(i | 0);
                return;
            }
            return;
        }
        // Long fields carry no length word; the value follows the header int directly.
        parcel.writeInt(i | 524288);
        parcel.writeLong(value.longValue());
    }

    /**
     * Starts a whole-object frame with the constant 20293 as the field id. Pass the returned
     * position to finishHeader once all fields are written.
     */
    public static int writeObjectHeader(Parcel parcel) {
        return beginVariableHeader(parcel, 20293);
    }

    // Fills in the length placeholder written by beginVariableHeader.
    public static void finishHeader(Parcel parcel, int i) {
        // Example: if beginVariableHeader returned 108, the placeholder sits at 104. If the
        // payload ends at 140, this writes 32 at 104 and moves back to 140, so later writes append
        // after the payload.
        int dataPosition = parcel.dataPosition();
        parcel.setDataPosition(i - 4);
        parcel.writeInt(dataPosition - i);
        parcel.setDataPosition(dataPosition);
    }

    /**
     * Appends the class's simple name, an opening brace and the identity hash in hex, and leaves
     * the brace unclosed, e.g. Foo{1b6d3586. A null object gives just null.
     */
    public static void appendObjectIdentity(Object obj, StringBuilder sb) {
        if (obj == null) {
            sb.append("null");
            return;
        }
        String simpleName = obj.getClass().getSimpleName();
        // Anonymous classes have an empty simple name, so this falls back to the full class name.
        // It cuts the name after its last character 46, unless that character is absent or first.
        if (simpleName.length() <= 0) {
            simpleName = obj.getClass().getName();
            int lastIndexOf = simpleName.lastIndexOf(46);
            if (lastIndexOf > 0) {
                simpleName = simpleName.substring(lastIndexOf + 1);
            }
        }
        sb.append(simpleName);
        sb.append('{');
        sb.append(Integer.toHexString(System.identityHashCode(obj)));
    }

    public static int resolveAttrData(Context context, int i, int defaultValue) {
        TypedValue value = AttributeResolver.resolve(context, i);
        // An unresolved attribute yields defaultValue instead of an exception.
        return value != null ? value.data : defaultValue;
    }

    public static int resolveStyleAttribute(View view, int i) {
        // Passes the view's canonical class name to resolveOrThrow along with the context and
        // attribute id.
        return AttributeResolver.resolveOrThrow(view.getContext(), i, view.getClass().getCanonicalName());
    }

    public static int blendColorWithAlpha(int i, int color, float alphaFraction) {
        // Scales the color's own alpha by alphaFraction and rounds it before compositing with i.
        // Example: alpha 255 with fraction 0.5 gives 127.5, which rounds to 128.
        return ColorMath.composite(ColorMath.withAlpha(color, Math.round(Color.alpha(color) * alphaFraction)), i);
    }

    public static int computeSetHash(Set<?> set) {
        // Sums element hash codes, counting null as 0 and letting int overflow wrap, so the result
        // does not depend on iteration order and follows the Set.hashCode rule.
        int i = 0;
        for (Object obj : set) {
            i += obj != null ? obj.hashCode() : 0;
        }
        return i;
    }

    public static String findMappedValue(String str, String[] keys, String[] values) {
        // keys and values are parallel arrays; entries beyond the shorter array are never checked.
        int min = Math.min(keys.length, values.length);
        for (int i = 0; i < min; i++) {
            String candidate = keys[i];
            // A null str matches a null key, and the first matching index wins. The method returns
            // null both when nothing matches and when the matched value is null.
            if (str == null && candidate == null) {
                return values[i];
            }
            if (str != null && str.equals(candidate)) {
                return values[i];
            }
        }
        return null;
    }

    public static MetadataField<?> getSingleBundleField(MetadataBundle metadataBundle) {
        Objects.requireNonNull(metadataBundle);
        // The set collapses keys that map to the same field, so the size check counts distinct
        // fields rather than raw keys.
        HashSet hashSet = new HashSet();
        for (String str : metadataBundle.b.keySet()) {
            hashSet.add(MetadataFields.forName(str));
        }
        if (hashSet.size() == 1) {
            return (MetadataField) hashSet.iterator().next();
        }
        throw new IllegalArgumentException("bundle should have exactly 1 populated field");
    }

    public static void updateAdDebugLogging(Context context) {
        int i = zzcbm.zza;
        // Runs only when the flag read through zzber.zza.zze() is true.
        if (((Boolean) zzber.zza.zze()).booleanValue()) {
            int developmentSettings;
            try {
                // Reads the global development_settings_enabled setting with 0 as the default. If
                // the read throws, it logs and returns without starting an update.
                developmentSettings = Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0);
            } catch (Exception e) {
                zzcbn.zzk("Fail to determine debug setting.", e);
                return;
            }
            // Starts the update only when that setting is nonzero and zzcbm.zzl() returns false.
            // The resulting task is passed to zzccd.zza together with a name.
            if (developmentSettings != 0 && !zzcbm.zzl()) {
                UpdateTask updateTask = new AdDebugLogger(context).updateEnablement();
                zzcbn.zzi("Updating ad debug logging enablement.");
                zzccd.zza(updateTask, "AdDebugLogUpdater.updateEnablement");
            }
        }
    }

    public static zzfb buildAdEntryProto(int i, int count, AdEntry adEntry) {
        // Builds an inner entry from adEntry's key and value plus i, adds it to the outer builder,
        // sets count there, then builds and casts the outer message.
        zzfa zzv = zzfb.zzv();
        zzfh entryBuilder = zzfj.zzv();
        entryBuilder.zzj(adEntry.key);
        entryBuilder.zzi(adEntry.value);
        entryBuilder.zzk(i);
        zzv.zzi(entryBuilder);
        zzv.zzk(count);
        return (zzfb) zzv.zzc();
    }

    public static zzff buildIntProto(int i) {
        // Sets the single int on a fresh builder, then builds and casts the message.
        zzfe zzv = zzff.zzv();
        zzv.zzj(i);
        return (zzff) zzv.zzc();
    }

    public static void writeBooleanValue(Parcel parcel, int i, boolean value) {
        // Booleans are stored as an int, 1 or 0, after the header.
        parcel.writeInt(i | 262144);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeBooleanArray(Parcel parcel, int i, boolean[] values, boolean writeNull) {
        if (values == null) {
            if (writeNull) {
                parcel.writeInt(i | 0);
                return;
            }
            return;
        }
        int beginVariableHeader = beginVariableHeader(parcel, i);
        parcel.writeBooleanArray(values);
        finishHeader(parcel, beginVariableHeader);
    }

    public static void writeBooleanObject(Parcel parcel, int i, Boolean bool, boolean writeNull) {
        if (bool == null) {
            if (writeNull) {
                parcel.writeInt(i | 0);
                return;
            }
            return;
        }
        parcel.writeInt(i | 262144);
        parcel.writeInt(bool.booleanValue() ? 1 : 0);
    }

    public static void writeBundle(Parcel parcel, int i, Bundle bundle, boolean writeNull) {
        if (bundle == null) {
            if (writeNull) {
                parcel.writeInt(i | 0);
                return;
            }
            return;
        }
        int beginVariableHeader = beginVariableHeader(parcel, i);
        parcel.writeBundle(bundle);
        finishHeader(parcel, beginVariableHeader);
    }

    public static void writeByteArray(Parcel parcel, int i, byte[] bytes, boolean writeNull) {
        if (bytes == null) {
            if (writeNull) {
                parcel.writeInt(i | 0);
                return;
            }
            return;
        }
        int beginVariableHeader = beginVariableHeader(parcel, i);
        parcel.writeByteArray(bytes);
        finishHeader(parcel, beginVariableHeader);
    }

    public static void writeFloatValue(Parcel parcel, int i, float value) {
        // Float and int values use the same header constant and are written without a length word.
        parcel.writeInt(i | 262144);
        parcel.writeFloat(value);
    }

    public static void writeIntegerObject(Parcel parcel, int i, Integer num, boolean writeNull) {
        if (num == null) {
            if (writeNull) {
                parcel.writeInt(i | 0);
                return;
            }
            return;
        }
        parcel.writeInt(i | 262144);
        parcel.writeInt(num.intValue());
    }

    public static void writeParcelableValue(Parcel parcel, int i, Parcelable parcelable, int flags, boolean writeNull) {
        if (parcelable == null) {
            if (writeNull) {
                parcel.writeInt(i | 0);
                return;
            }
            return;
        }
        int beginVariableHeader = beginVariableHeader(parcel, i);
        // The parcelable writes itself between beginVariableHeader and finishHeader, so the
        // field's length covers whatever writeToParcel emits.
        parcelable.writeToParcel(parcel, flags);
        finishHeader(parcel, beginVariableHeader);
    }

    public static void writeStringArray(Parcel parcel, int i, String[] values, boolean writeNull) {
        if (values == null) {
            if (writeNull) {
                parcel.writeInt(i | 0);
                return;
            }
            return;
        }
        int beginVariableHeader = beginVariableHeader(parcel, i);
        parcel.writeStringArray(values);
        finishHeader(parcel, beginVariableHeader);
    }

    public static void writeStringList(Parcel parcel, int i, List<String> list, boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                parcel.writeInt(i | 0);
                return;
            }
            return;
        }
        int beginVariableHeader = beginVariableHeader(parcel, i);
        parcel.writeStringList(list);
        finishHeader(parcel, beginVariableHeader);
    }

    public static void writeBinder(Parcel parcel, int i, IBinder iBinder, boolean writeNull) {
        if (iBinder == null) {
            if (writeNull) {
                parcel.writeInt(i | 0);
                return;
            }
            return;
        }
        int beginVariableHeader = beginVariableHeader(parcel, i);
        parcel.writeStrongBinder(iBinder);
        finishHeader(parcel, beginVariableHeader);
    }

    public static void writeIntValue(Parcel parcel, int i, int value) {
        parcel.writeInt(i | 262144);
        parcel.writeInt(value);
    }

    public static void writeIntArray(Parcel parcel, int i, int[] values, boolean writeNull) {
        if (values == null) {
            if (writeNull) {
                parcel.writeInt(i | 0);
                return;
            }
            return;
        }
        int beginVariableHeader = beginVariableHeader(parcel, i);
        parcel.writeIntArray(values);
        finishHeader(parcel, beginVariableHeader);
    }

    public static void writeLongValue(Parcel parcel, int i, long j) {
        parcel.writeInt(i | 524288);
        parcel.writeLong(j);
    }

    public static void writeNestedParcel(Parcel parcel, int i, Parcel source, boolean writeNull) {
        if (source == null) {
            if (writeNull) {
                parcel.writeInt(i | 0);
            }
        } else {
            int beginVariableHeader = beginVariableHeader(parcel, i);
            // Copies all of source's bytes, from 0 to dataSize, into a length-framed field,
            // regardless of source's current position.
            parcel.appendFrom(source, 0, source.dataSize());
            finishHeader(parcel, beginVariableHeader);
        }
    }

    public static void writeStringValue(Parcel parcel, int i, String str, boolean writeNull) {
        if (str == null) {
            if (writeNull) {
                parcel.writeInt(i | 0);
                return;
            }
            return;
        }
        int beginVariableHeader = beginVariableHeader(parcel, i);
        parcel.writeString(str);
        finishHeader(parcel, beginVariableHeader);
    }

    // Writes a presence marker, then the parcelable, then patches the marker with the written size.
    public static void writeNestedParcelable(Parcel parcel, Parcelable parcelable, int i) {
        // Records where the marker int goes, so it can be overwritten once the payload size is
        // known.
        int dataPosition = parcel.dataPosition();
        // The placeholder 1 is replaced below with the payload size. Example: a payload from 200
        // to 224 turns it into 24, and writing resumes at 224.
        parcel.writeInt(1);
        int start = parcel.dataPosition();
        parcelable.writeToParcel(parcel, i);
        int end = parcel.dataPosition();
        parcel.setDataPosition(dataPosition);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    // Writes the field header with a length placeholder and returns where the payload starts.
    public static int beginVariableHeader(Parcel parcel, int i) {
        // ORs i with a value whose upper 16 bits are all set. The following zero is the length
        // placeholder that finishHeader patches, and the returned position, just past it, is the
        // value finishHeader expects.
        parcel.writeInt(i | (-65536));
        parcel.writeInt(0);
        return parcel.dataPosition();
    }
}
