/*
 * Rebuilds a zzaa from a parcel: it walks fields until the end position from the header, keeps
 * field 1 as a Bundle and field 2 as an IBinder, skips other ids, and leaves absent fields null.
 */
package app.games.client;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.games.internal.zzaa;

import parcel.ParcelReader;

/**
 * A Creator for {@link zzaa}.
 */
public final class BundleBinderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        Bundle bundle = null;
        IBinder iBinder = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps only the low 16 bits, so header 0x00050002 yields id 2.
            char fieldId = (char) header;
            if (fieldId == 1) {
                bundle = ParcelReader.readBundle(parcel, header);
            } else if (fieldId != 2) {
                ParcelReader.skipField(parcel, header);
            } else {
                iBinder = ParcelReader.readBinder(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new zzaa(bundle, iBinder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzaa[size];
    }
}
