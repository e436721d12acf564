package app.games.client;

import android.os.Parcel;

import com.google.android.gms.games.internal.zzaa;
import com.google.android.gms.internal.games.zzb;
import com.google.android.gms.internal.games.zzc;

/**
 * Binder stub for IGamesClient. Transaction 1001 is answered with a {@link zzaa} built from
 * the popup holder of the listener's owner.
 */
public class GamesClientStub extends zzb implements IGamesClient {
    public GamesClientStub() {
        super("com.google.android.gms.games.internal.IGamesClient");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1001:
                // This cast succeeds only when the stub is a PopupListener; any other subclass
                // throws ClassCastException here.
                GamesClient.PopupListener popupListener = (GamesClient.PopupListener) this;
                zzaa bundle = new zzaa((PopupWindowHolder) popupListener.owner.popup);
                // The no-exception marker has to be written before the payload, because the caller
                // reads the reply in that order.
                reply.writeNoException();
                zzc.zzb(reply, bundle);
                return true;
        }
        // Any other code returns false, so this stub does not answer it.
        return false;
    }
}
