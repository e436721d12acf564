/*
 * Rebuilds a zzbb from a parcel by walking its fields up to the end position returned by
 * readHeader. Field 1 is read as a string, field 2 as an int, and every other field is skipped.
 */
package ads.runtime;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.util.zzbb;

import parcels.ParcelFieldReader;

public final class ParcelableStatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelFieldReader.readHeader(parcel);
        // Absent fields leave null and 0, and a repeated field overwrites the earlier value.
        String str = null;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits, so for example header 0x00040002 yields field
            // id 2.
            char fieldId = (char) header;
            if (fieldId == 1) {
                str = ParcelFieldReader.readString(parcel, header);
            } else if (fieldId != 2) {
                ParcelFieldReader.skipField(parcel, header);
            } else {
                i = ParcelFieldReader.readInt(parcel, header);
            }
        }
        ParcelFieldReader.ensureAtEnd(parcel, end);
        return new zzbb(str, i);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzbb[size];
    }
}
